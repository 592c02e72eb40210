/*
 * A plain ArrayList of GnssSateInfo, extended by GnssSateInfoList.
 */
package com.pellatec.parse;

import java.util.ArrayList;

public class VectorGnssSateInfo extends ArrayList<GnssSateInfo> {
	private static final long serialVersionUID = 1L;
}
