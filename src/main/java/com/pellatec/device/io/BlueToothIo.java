/*
 * Connects to a device over a Bluetooth RFCOMM socket identified by a "name|MAC" string given to
 * setDevice, which must come before connect. connect opens the socket on a worker thread and
 * reports the outcome through the connect listener from that thread. On success it takes both
 * streams and starts ReadThread, which forwards each received chunk to the receiver listener,
 * while sendData writes to the output stream. disConnect, also called by the reader on errors,
 * sends the disconnect callback, clears the connect listener, stops the reader and closes the
 * socket and streams.
 */
package com.pellatec.device.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.pellatec.device.data.DeviceLinkerType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

//通过蓝牙和设备进行连接通信的对象
public class BlueToothIo extends DataIoInterface
{
	@Override
	public DeviceLinkerType getDeviceType() {
		return DeviceLinkerType.BLUETOOTH;
	}

	@Override
	public boolean sendData(int nLength,byte[] data) {
		// Returns false until a connection has produced an output stream; nLength must not exceed
		// data.length or write throws and false is returned.
		if(mOutputStream == null)return false;
		try {
			mOutputStream.write(data,0, nLength);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean setDevice(String strDevice) {
		// split treats its argument as a regex, so the pipe is escaped; trailing empty parts are
		// dropped, so "name|" gives one part and returns false with the fields unchanged.
		String[] strings = strDevice.split("\\|");
		if(strings.length == 2){
			mstrName = strings[0];
			mstrAddress = strings[1];
			return true;
		}else{
			return false;
		}
	}

	@Override
	public String getDevice() {
		// When length is 2, split never leaves the second part empty, so an empty address means
		// setDevice has not yet succeeded.
		if(mstrAddress.length() == 0)return null;
		//设备名称|MAC地址
		return String.format("%s|%s", mstrName,mstrAddress);
	}

	@Override
	public void connect() {
		// Without an address the failure is reported at once on the caller's thread, before any
		// thread is started.
		if(mstrAddress.length() == 0){
			//没有设置连接的地址
			if(mConnectListener != null){
				mConnectListener.OnConnectCallBack(false);
			}
			return;
		}
		//初始化蓝牙相关的连接对象，进行连接
    	final BluetoothDevice device = mBtAdapter.getRemoteDevice(mstrAddress);
		//初始化完成，进行连接操作，这个操作需要放到线程中进行处理，可以通过事件通知进行回调
		new Thread(new Runnable(){
			public void run() {
				// The lock is static, so connects on every instance and every ReadThread loop run
				// one at a time.
				synchronized (mLock) {
				try {
					try {
						mTransferSocket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
					} catch (IOException e) {
						mTransferSocket = null;
					}

					if(mTransferSocket == null){
						//创建连接失败
						if(mConnectListener != null){
							mConnectListener.OnConnectCallBack(false);
						}
						return;
					}
					
					// The start time sets a minimum delay before a failed connect is reported.
					long nStartMillTime = System.currentTimeMillis();
					try {
						mTransferSocket.connect();
					} catch (IOException e) {
						try {
							mTransferSocket.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						mTransferSocket = null;
						//连接出错的时间不能太短
						try {
							//判断是否需要完成最小连接的时间： 6秒
							long havePassTime = System.currentTimeMillis() - nStartMillTime;
							// A failure within 6 s is held until 7 s have passed: failing after
							// 2000 ms sleeps 5000 ms more.
							if(havePassTime < 6000)
							Thread.sleep(7000 - havePassTime);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
					if(mTransferSocket == null){
						//创建连接失败
						if(mConnectListener != null){
							mConnectListener.OnConnectCallBack(false);
						}
						return;
					}
					//连接成功，
					try {
						//进行通信接收线程初始化，进行接收的线程也需要处理
						mInputStream = mTransferSocket.getInputStream();
						mOutputStream = mTransferSocket.getOutputStream();
						mReadThread = new ReadThread();
						mReadThread.start();
						//通知连接回调
						if(mConnectListener != null){
							mConnectListener.OnConnectCallBack(true);
						}
					} catch (IOException e) {
						//通信相关的线程初始化失败
						try {
							if(mTransferSocket != null){
								mTransferSocket.close();
							}
							if(mInputStream != null){
								mInputStream.close();
							}
							if(mOutputStream != null){
								mOutputStream.close();
							}
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						mTransferSocket = null;
						mInputStream = null;
						mOutputStream = null;
						e.printStackTrace();
						if(mConnectListener != null){
							mConnectListener.OnConnectCallBack(false);
						}
					}
				} catch (Exception e) {
					// disConnect sends the disconnect callback and sets the connect listener to
					// null before this check runs.
					disConnect();//连接过程中有错误，进行链路断开
					if(mConnectListener != null){
						mConnectListener.OnConnectCallBack(false);
					}
				}
				}
			}
		}).start();
	}

	@Override
	public void disConnect() {
		if(mConnectListener != null){
			mConnectListener.OnDisConnectCallBack();
		}
		mConnectListener = null;
		if(mReadThread != null){
			// The interrupt flag is checked only between reads, so a blocked read ends only when
			// the socket closed below makes it fail.
			mReadThread.interrupt();
			mReadThread = null;
		}
		if(mTransferSocket != null){
			try {
				//关闭通信链路和数据流
				mTransferSocket.close();
				if(mInputStream != null){
					mInputStream.close();
				}
				if(mOutputStream != null){
					mOutputStream.close();
				}
				mInputStream = null;
				mOutputStream = null;
				mTransferSocket = null;
			} catch (IOException e) {
				e.printStackTrace();
			}catch(Exception e){
				//异常直接处理完成
			}
		}
	}
	//-------------------------------------------------------------------------
	private BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
	private BluetoothSocket mTransferSocket = null;//负责通信的数据太接口
	String mstrName = "";
	String mstrAddress = "";
	//进行通信数据接收的接收线程对象
	ReadThread mReadThread = null;
	//读取数据和发送数据的接口
	InputStream mInputStream = null;
	OutputStream mOutputStream = null;
	//查询和连接的锁定对象
	private final static Object mLock = new Object();
	//进行数据接收的线程
	class ReadThread extends Thread{
		@Override
		public void run() {
			// The same buffer is reused for every read, so a listener that keeps data must copy
			// the first byteRead bytes before the next callback.
			final int nMaxBufLength = 1024;
			byte[] buffer = new byte[nMaxBufLength];
			int byteRead = -1;
			// The lock is held for the whole loop, so a connect on any instance waits until this
			// reader stops.
			synchronized(mLock){
			//使用超级循环不停地从数据流中接收数据
			while(!isInterrupted())
			{
	            try {
	            	if(mInputStream != null)
	            	{
	                  	// A read of -1 at end of stream goes to the else branch, which disconnects
	                  	// and ends the loop.
	                  	byteRead = mInputStream.read(buffer);
	                  	if( (byteRead > 0) && (byteRead <= buffer.length) ){//这里有可能会在读线程阻塞的时候，发现所有线程被清理，造成空指针的运行异常，但是系统不会崩溃，只崩溃当前线程，进行捕获异常提示。
	                  		if(mReceiverListener != null){
	        					mReceiverListener.OnReceiverCallBack(byteRead,buffer);
	        		    	}
	                  	}else{
	                  		//数据接收错误,断开连接
	                  		disConnect();
	                  		break;
	                  	}
	            	}else{
	            		//数据流已关闭，结束接收
	            		break;
	            	}
				} catch (IOException e) {
					//断开连接
            		disConnect();
					break;
				}
						
			}}
		}
	}
}
