/*
 * Callback that receives a status string.
 */
package com.pellatec.device.CorsManage;

public abstract class SocketCorstListener {
	public abstract void OnCorstStatusCallBack(String strStatus);
}
