package com.pellatec.parse;

/**
 * SATSTA_RESOLVE: used in the solution; SATSTA_TRACK: tracked but not used.
 */
public enum GnssSateStatus {
	SATSTA_RESOLVE, SATSTA_TRACK
}
