/*
 * Holds one satellite entry of a GnssSateInfoList as a plain bean with no range checks; the sky
 * plot and SNR bar views read these fields.
 */
package com.pellatec.parse;

/**
 * One satellite of a GSV report: elevation and azimuth in degrees, SNR in dB-Hz.
 */
public class GnssSateInfo {
	private int mnPrn = 0;
	/**
	 * A new entry defaults to GPS and to SATSTA_TRACK. A satellite whose system or status is never
	 * set therefore counts as a tracked GPS satellite that is not used in the solution.
	 */
	private GnssSateSystem mType = GnssSateSystem.SATSYS_GPS;
	private GnssSateStatus mStatus = GnssSateStatus.SATSTA_TRACK;
	private int mnElevation = 0;
	private int mnAzimuth = 0;
	private float mfSnr1 = 0f;

	public int getPrn() {
		return mnPrn;
	}
	public void setPrn(int nPrn) {
		mnPrn = nPrn;
	}
	public GnssSateSystem getType() {
		return mType;
	}
	public void setType(GnssSateSystem type) {
		mType = type;
	}
	public GnssSateStatus getStatus() {
		return mStatus;
	}
	public void setStatus(GnssSateStatus status) {
		mStatus = status;
	}
	public int getElevation() {
		return mnElevation;
	}
	public void setElevation(int nElevation) {
		mnElevation = nElevation;
	}
	public int getAzimuth() {
		return mnAzimuth;
	}
	public void setAzimuth(int nAzimuth) {
		mnAzimuth = nAzimuth;
	}
	public float getSnr1() {
		return mfSnr1;
	}
	public void setSnr1(float fSnr1) {
		mfSnr1 = fSnr1;
	}
}
