/*
 * Callbacks for received bytes and for socket state changes.
 */
package com.pellatec.device.CorsManage;

public abstract class SocketConnectListener {
	public abstract void OnReceiverCallBack(int nLength,byte[] data);
	public abstract void OnConnectStatusCallBack(NetworkState networkState);
}
