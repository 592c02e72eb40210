/*
 * Plain record for one stream of a caster source table; every field starts as an empty string.
 */
package com.pellatec.device.CorsManage;

public class StreamDetails {
	//------------属性区域---------------------------------------------------------
	public String strMountpoint ="";
	public String strIdentifier ="";
	public String strFormat ="";
	public String strFormatDetails ="";
	public String strCarrier ="";
	public String strNavSystem ="";
	public String strNetwork ="";
	public String strCountry ="";
	public String strLatitude ="";
	public String strLongitude ="";
	public String strNMEA ="";
	public String strSolution ="";
	public String strGenerator ="";
	public String strCompression ="";
	public String strAuthentication ="";
	public String strCharges ="";
	public String strBitrate ="";
	public String strMiscellaneous ="";
}
