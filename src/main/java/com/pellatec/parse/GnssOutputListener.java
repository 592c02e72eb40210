/*
 * Receives each kind of decoded receiver output: fixes, satellite lists, pose data, reference
 * stations, and replies both decoded and as a raw line. A concrete subclass must implement all six
 * abstract methods, including both OnRtkRespondBack overloads.
 */
package com.pellatec.parse;

/**
 * What CDataParseManage hands on from the receiver stream.
 */
public abstract class GnssOutputListener {
	public abstract void OnGnssLocationCallBack(GnssLocationData location);
	public abstract void OnGnssSateInfoBack(GnssSateInfoList sateInfoList);
	public abstract void OnGnssPoseSensorCallBack(PoseSensorData posesensor);
	public abstract void OnRtkRespondBack(boolean bSucceed,RtkCommandType commandType,
			RtkCommandNode commandNode,String strValue);
	public abstract void OnRtkRespondBack(String strGnssLine);
	public abstract void OnGnssRefStationCallBack(GnssRefStationData refStation);
}
