/*
 * Links the receiver over a TCP socket. setDevice stores the target, and connect opens the socket
 * on its own thread, starts a ReadThread and then reports the result to mConnectListener.
 * ReadThread hands each chunk it reads to mReceiverListener, while sendData queues writes on one
 * writer thread so they keep their order. The stream fields are shared by the connect thread, the
 * reader, the writer and disConnect, which closes and nulls them.
 */
package com.pellatec.device.io;

import com.pellatec.base.CommonFunction;
import com.pellatec.device.data.DeviceLinkerType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//通过WIFI(TCP)和设备进行连接通信的对象
public class TcpSocketIo extends DataIoInterface
{
	@Override
	public DeviceLinkerType getDeviceType() {
		return DeviceLinkerType.WIFI;
	}

	/**
	 * Returns false until a connect has opened the output stream. The bytes are copied and written
	 * in order on one writer thread, since Android refuses network writes on the main thread.
	 */
	@Override
	public boolean sendData(int nLength,byte[] data) {
		// The field is read once, so a queued write still uses this stream even if disConnect
		// nulls the field before the task runs.
		final OutputStream outputStream = mOutputStream;
		if(outputStream == null)return false;
		// Copying lets the caller reuse data at once; an nLength above data.length pads the copy
		// with zero bytes.
		final byte[] bytes = Arrays.copyOf(data, nLength);
		mWriter.execute(new Runnable(){
			public void run() {
				try {
					outputStream.write(bytes);
					outputStream.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		return true;
	}

	@Override
	public boolean setDevice(String strDevice) {
		// Expects exactly "IP|port"; otherwise nothing changes.
		String[] strings = strDevice.split("\\|");
		if(strings.length != 2)
			return false;
		mstrAddressIP = strings[0];
		mnPort = CommonFunction.parseInt(strings[1]);
		return true;
	}

	@Override
	public String getDevice() {
		return String.format("%s|%d", mstrAddressIP,mnPort);
	}

	@Override
	public void connect() {
		//连接操作放到线程中进行处理，通过回调通知结果
		new Thread(new Runnable(){
			public void run() {
				Socket socket = new Socket();
				try {
					// Blocks this thread for up to 10 000 ms before failing with an exception.
					socket.connect(new InetSocketAddress(mstrAddressIP, mnPort), 10*1000);
					mInputStream = socket.getInputStream();
					mOutputStream = socket.getOutputStream();
				} catch (Exception e) {
					//创建连接失败
					try {
						socket.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					mInputStream = null;
					mOutputStream = null;
					if(mConnectListener != null){
						mConnectListener.OnConnectCallBack(false);
					}
					return;
				}
				// Only a successful attempt replaces mSocket, so a failure leaves the earlier
				// value as it was.
				mSocket = socket;
				mReadThread = new ReadThread();
				mReadThread.start();
				if(mConnectListener != null){
					mConnectListener.OnConnectCallBack(true);
				}
			}
		}).start();
	}

	/**
	 * The listener is notified first and then cleared, as in BlueToothIo.
	 */
	@Override
	public void disConnect() {
		if(mConnectListener != null){
			mConnectListener.OnDisConnectCallBack();
		}
		// With the listener cleared, a second disConnect call from the caller or the ReadThread
		// notifies no one.
		mConnectListener = null;
		if(mReadThread != null){
			mReadThread.interrupt();
			mReadThread = null;
		}
		try {
			//关闭通信链路和数据流
			if(mSocket != null){
				// Interrupting does not wake a blocked socket read; closing the socket makes that
				// read throw, which ends the loop.
				mSocket.close();
			}
			if(mInputStream != null){
				mInputStream.close();
			}
			if(mOutputStream != null){
				mOutputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		mSocket = null;
		mInputStream = null;
		mOutputStream = null;
	}
	//-------------------------------------------------------------------------
	protected String mstrAddressIP = "";
	protected int mnPort = 0;
	private Socket mSocket = null;
	private final ExecutorService mWriter = Executors.newSingleThreadExecutor();
	ReadThread mReadThread = null;
	InputStream mInputStream = null;
	OutputStream mOutputStream = null;
	//进行数据接收的线程
	class ReadThread extends Thread{
		@Override
		public void run() {
			byte[] buffer = new byte[1024];
			InputStream inputStream = mInputStream;
			while(!isInterrupted() && inputStream != null)
			{
				try {
					int byteRead = inputStream.read(buffer);
					if(byteRead <= 0){
						//对方关闭连接
						break;
					}
					if(mReceiverListener != null){
						// The same buffer is reused by the next read, so the listener must use the
						// bytes before it returns.
						mReceiverListener.OnReceiverCallBack(byteRead,buffer);
					}
				} catch (IOException e) {
					break;
				}
			}
			// A loop ended by disConnect finds the thread interrupted and reports nothing more.
			if(!isInterrupted()){
				disConnect();
			}
		}
	}
}
