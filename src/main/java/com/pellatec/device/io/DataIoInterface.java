/*
 * Base class for links to the receiver. Each link holds one connect listener and one receive
 * listener, and registering again replaces the previous one. The String form of sendData encodes
 * the text with the platform default charset and passes the bytes to the subclass's byte version.
 */
package com.pellatec.device.io;

import com.pellatec.device.data.DeviceLinkerType;

//和设备进行通信的链路的基类
public abstract class DataIoInterface
{
	protected ConnectListener mConnectListener = null;
	protected ReceiverListener mReceiverListener = null;

	public void regConnectListener(ConnectListener listener) {
		mConnectListener = listener;
	}

	public void regIoListener(ReceiverListener listener) {
		mReceiverListener = listener;
	}

	public boolean sendData(String strData) {
		byte[] bytes = strData.getBytes();
		return sendData(bytes.length, bytes);
	}

	public abstract boolean sendData(int nLength,byte[] data);
	public abstract DeviceLinkerType getDeviceType();
	public abstract boolean setDevice(String strDevice);
	public abstract String getDevice();
	public abstract void connect();
	public abstract void disConnect();
}
