package com.pellatec.device.io;

/**
 * Gets each chunk the link receives; only the first nLength bytes of data are valid.
 */
public abstract class ReceiverListener {
	public abstract void OnReceiverCallBack(int nLength,byte[] data);
}
