/*
 * Mutable holder for one geodetic point: every value starts at 0.0, and the getters and setters
 * read and write the fields directly, with no range check or conversion.
 */
package com.pellatec.coordconvert;

/**
 * Geodetic coordinate: latitude and longitude in degrees, ellipsoid height in metres.
 */
public class BLHCoord {
	private double DLatitude = 0.0;
	private double DLongitude = 0.0;
	private double DAltitude = 0.0;

	public double getDLatitude() {
		return DLatitude;
	}
	public void setDLatitude(double dLatitude) {
		DLatitude = dLatitude;
	}
	public double getDLongitude() {
		return DLongitude;
	}
	public void setDLongitude(double dLongitude) {
		DLongitude = dLongitude;
	}
	public double getDAltitude() {
		return DAltitude;
	}
	public void setDAltitude(double dAltitude) {
		DAltitude = dAltitude;
	}
}
