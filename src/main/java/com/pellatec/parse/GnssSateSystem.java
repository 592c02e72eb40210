/*
 * Lists the satellite systems a GnssSateInfo can carry; GPS is its default.
 */
package com.pellatec.parse;

public enum GnssSateSystem {
	SATSYS_GPS, SATSYS_GLONASS, SATSYS_SBAS, SATSYS_GALILEO, SATSYS_BD
}
