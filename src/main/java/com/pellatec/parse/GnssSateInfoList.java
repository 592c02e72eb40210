package com.pellatec.parse;

/**
 * The satellites of one report, every system together.
 */
public class GnssSateInfoList extends VectorGnssSateInfo {
	private static final long serialVersionUID = 1L;
}
