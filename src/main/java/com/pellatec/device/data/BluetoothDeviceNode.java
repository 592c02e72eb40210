/*
 * Name and address of one Bluetooth device, both empty by default.
 */
package com.pellatec.device.data;

public class BluetoothDeviceNode {
	public String strName = "";
	public String strAddress = "";
	public BluetoothDeviceNode (){}
}
