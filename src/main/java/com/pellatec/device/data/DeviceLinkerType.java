/*
 * Lists the kinds of device link: Bluetooth, Wi-Fi, local, network or unknown.
 */
package com.pellatec.device.data;

public enum DeviceLinkerType {
	BLUETOOTH, WIFI, LOCAL, NETWORK, UNKNOWN
}
