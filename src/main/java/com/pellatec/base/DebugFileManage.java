/*
 * Writes debug output to files through one shared instance. writeLog opens, appends to and closes
 * a named text file on each call, apart from any other state. Create, Write, IsOpen and Close
 * manage one binary stream held in moutStream: Create opens it, Write is ignored while none is
 * open, and Close releases it. I/O errors are swallowed, so a failed open just leaves the object
 * closed.
 */
package com.pellatec.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 该类主要完成记录日志的相关功能
 *
 */
public class DebugFileManage {
    private static DebugFileManage mDebugFile = null;

    // 获取DebugFileManage实例对象
    public static DebugFileManage GetInstance() {
        // Created on the first call; later calls return the same instance.
        if (mDebugFile == null) {
            mDebugFile = new DebugFileManage();
        }
        return mDebugFile;
    }

    // 以追加方式写入日志，路径需已存在
    public void writeLog(String strPathFileName, String strLog) {
        FileWriter newFile = null;
        try {
            // Append mode keeps earlier log text; a failed open only prints the trace and skips
            // the write.
            newFile = new FileWriter(strPathFileName, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (newFile != null) {
            try {
                newFile.write(strLog);
            } catch (IOException e) {
            }
            try {
                newFile.close();
            } catch (IOException e) {
            }
        }
    }

    FileOutputStream moutStream = null;

    // 创建BinFile对象
    public void Create(String strFileName) {
        // Closing first lets Create be called again without leaving the previous stream open; the
        // new file is truncated.
        Close();

        File newFile = new File(strFileName);
        try {
            moutStream = new FileOutputStream(newFile);
        } catch (FileNotFoundException e) {
        }
    }

    // 关闭
    public void Close() {
        if (moutStream != null) {
            try {
                moutStream.close();
            } catch (IOException e) {
            }
            moutStream = null;
        }
    }

    // 判断BinFile文件是否打开
    public boolean IsOpen() {

        if (null != moutStream) {
            return true;
        }
        return false;
    }

    // 将byte[]数据记入文件
    public void Write(byte[] bytes, int nLength) {
        if (!IsOpen()) {
            return;
        }

        try {
            // nLength must lie between 0 and bytes.length, since writing starts at offset 0.
            moutStream.write(bytes, 0, nLength);
            moutStream.flush();
        } catch (IOException e) {
        }
    }
}
