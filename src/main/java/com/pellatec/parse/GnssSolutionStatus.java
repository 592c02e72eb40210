package com.pellatec.parse;

/**
 * Solution of a fix, from the GGA quality 0, 1, 2, 4, 5 and 7 in that order.
 */
public enum GnssSolutionStatus {
	ST_INVALID_FIX, ST_GPS_FIX, ST_DGPS_FIX, ST_RTK_FIX, ST_FRTK_FIX, ST_FIXEDPOS_FIX
}
