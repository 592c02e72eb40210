/*
 * Holds the correction reference station as a mutable bean: its id, position and diff type, each
 * with a plain getter and setter and no checks. A new object has every field set to 0.
 */
package com.pellatec.parse;

/**
 * Reference station of the corrections: degrees, metres, and the diff type as a number.
 */
public class GnssRefStationData {
	private int mnId = 0;
	private double mdLatitude = 0.0;
	private double mdLongitude = 0.0;
	private double mdAltitude = 0.0;
	/**
	 * The diff type is a bare int with no enum behind it in this class, so any value is accepted
	 * as given.
	 */
	private int mnDiffType = 0;

	public int getId() {
		return mnId;
	}
	public void setId(int nId) {
		mnId = nId;
	}
	public double getLatitude() {
		return mdLatitude;
	}
	public void setLatitude(double dLatitude) {
		mdLatitude = dLatitude;
	}
	public double getLongitude() {
		return mdLongitude;
	}
	public void setLongitude(double dLongitude) {
		mdLongitude = dLongitude;
	}
	public double getAltitude() {
		return mdAltitude;
	}
	public void setAltitude(double dAltitude) {
		mdAltitude = dAltitude;
	}
	public int getDiffType() {
		return mnDiffType;
	}
	public void setDiffType(int nDiffType) {
		mnDiffType = nDiffType;
	}
}
