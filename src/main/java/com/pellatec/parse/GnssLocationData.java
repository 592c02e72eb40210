/*
 * Holds one position fix as a mutable bean with one getter and one setter per field. Nothing here
 * checks a range or converts a unit, so whoever fills an object must keep the units the class
 * comment gives. Until a setter is called, a new object reads as an invalid fix: every number is
 * zero and the time is a fresh GnssDataTime with all fields zero.
 */
package com.pellatec.parse;

/**
 * One fix: degrees and metres (Altitude is the ellipsoid height, Undulation the geoid
 * separation), accuracies in metres, Velocity in m/s, Azimuth in degrees, AgeOfDiff in seconds.
 */
public class GnssLocationData {
	/**
	 * Starts as ST_INVALID_FIX, the value for GGA quality 0, so a fix whose solution was never set
	 * reports no fix rather than a GPS fix.
	 */
	private GnssSolutionStatus mSolutionType = GnssSolutionStatus.ST_INVALID_FIX;
	private double mdLongitude = 0.0;
	private double mdLatitude = 0.0;
	private double mdAltitude = 0.0;
	/**
	 * Each fix gets its own GnssDataTime at construction, and getDatatime returns that same
	 * object, so changing its fields changes this fix.
	 */
	private GnssDataTime mDatatime = new GnssDataTime();
	private float mfHrms = 0f;
	private float mfVrms = 0f;
	private float mfPdop = 0f;
	private float mfHdop = 0f;
	private float mfVdop = 0f;
	private float mfAgeOfDiff = 0f;
	private float mfVelocity = 0f;
	private float mfAzimuth = 0f;
	private double mdUndulation = 0.0;
	private int mnBaseId = 0;

	public GnssSolutionStatus getSolutionType() {
		return mSolutionType;
	}
	public void setSolutionType(GnssSolutionStatus solutionType) {
		mSolutionType = solutionType;
	}
	public double getLongitude() {
		return mdLongitude;
	}
	public void setLongitude(double dLongitude) {
		mdLongitude = dLongitude;
	}
	public double getLatitude() {
		return mdLatitude;
	}
	public void setLatitude(double dLatitude) {
		mdLatitude = dLatitude;
	}
	public double getAltitude() {
		return mdAltitude;
	}
	public void setAltitude(double dAltitude) {
		mdAltitude = dAltitude;
	}
	public GnssDataTime getDatatime() {
		return mDatatime;
	}
	/**
	 * Stores the reference it is given, not a copy, so two fixes given one time object share it;
	 * passing null makes getDatatime return null.
	 */
	public void setDatatime(GnssDataTime datatime) {
		mDatatime = datatime;
	}
	public float getHrms() {
		return mfHrms;
	}
	public void setHrms(float fHrms) {
		mfHrms = fHrms;
	}
	public float getVrms() {
		return mfVrms;
	}
	public void setVrms(float fVrms) {
		mfVrms = fVrms;
	}
	public float getPdop() {
		return mfPdop;
	}
	public void setPdop(float fPdop) {
		mfPdop = fPdop;
	}
	public float getHdop() {
		return mfHdop;
	}
	public void setHdop(float fHdop) {
		mfHdop = fHdop;
	}
	public float getVdop() {
		return mfVdop;
	}
	public void setVdop(float fVdop) {
		mfVdop = fVdop;
	}
	public float getAgeOfDiff() {
		return mfAgeOfDiff;
	}
	public void setAgeOfDiff(float fAgeOfDiff) {
		mfAgeOfDiff = fAgeOfDiff;
	}
	public float getVelocity() {
		return mfVelocity;
	}
	public void setVelocity(float fVelocity) {
		mfVelocity = fVelocity;
	}
	public float getAzimuth() {
		return mfAzimuth;
	}
	public void setAzimuth(float fAzimuth) {
		mfAzimuth = fAzimuth;
	}
	public double getUndulation() {
		return mdUndulation;
	}
	public void setUndulation(double dUndulation) {
		mdUndulation = dUndulation;
	}
	public int getNBaseId() {
		return mnBaseId;
	}
	public void setNBaseId(int nBaseId) {
		mnBaseId = nBaseId;
	}
}
