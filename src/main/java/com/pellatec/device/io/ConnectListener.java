/*
 * Callbacks a link calls with the result of a connection attempt and again on disconnect.
 */
package com.pellatec.device.io;

public abstract class ConnectListener {
	//连接状态：成功，失败，正在连接
	public enum CommanderStatus {
		SUCCESS, FAIL, STATE
	}
	public abstract void OnConnectCallBack(boolean bSucceed);
	public abstract void OnDisConnectCallBack();
}
