/*
 * Bundles three switches, which start false, with a NetworkParameter that the constructor creates,
 * so IpConfig starts non-null.
 */
package com.pellatec.device.geoparse;

public class GpsDataCallBack {
        //是否连接网络；
    public boolean	bAutoConn;               
    public boolean	bGGACallback;
    public boolean	bDataCallback;
    public NetworkParameter IpConfig;
    
    public GpsDataCallBack() {   
        IpConfig      = new NetworkParameter();
	}
}
