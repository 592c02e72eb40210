/*
 * Checks CommonFunction's plane geometry: intersections, included and offset angles, azimuths and
 * offset distances. It also checks the geodetic BLH-to-XYZ conversion and distance, and the
 * parsing and formatting of time strings. Results come back through one-element arrays or a
 * parameter object, and the return value says whether a result exists.
 */
package com.pellatec.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellatec.coordconvert.BLHCoord;
import com.pellatec.parse.GnssDataTime;

import org.junit.Test;

/** Plane and geodetic geometry, time strings. */
public class CommonFunctionTest {
	/**
	 * One-element out arrays that the geometry functions write into; they are reused, so each
	 * assert reads what the latest call wrote.
	 */
	private final double[] x = new double[1];
	private final double[] y = new double[1];

	@Test
	public void intersections() {
		// The diagonals of the square from (0,0) to (2,2) cross at (1,1). A pair of parallel
		// horizontal lines and a pair of parallel vertical lines both give false.
		assertTrue(CommonFunction.CalJiaohui(0, 0, 2, 2, 0, 2, 2, 0, x, y));
		assertEquals(1, x[0], 1e-9);
		assertEquals(1, y[0], 1e-9);
		assertFalse(CommonFunction.CalJiaohui(0, 0, 1, 0, 0, 1, 1, 1, x, y));
		assertFalse(CommonFunction.CalJiaohui(0, 0, 0, 1, 1, 0, 1, 1, x, y));

		assertTrue(CommonFunction.GetLineJoinPoint(0, 0, 2, 0, 1, -1, 1, 1, x, y, false));
		assertEquals(1, x[0], 1e-9);
		assertEquals(0, y[0], 1e-9);
		// (0,0)-(2,0) and x = 3 only meet on an extension, so only the last argument true finds x
		// = 3. Collinear segments touching at (1,0) return that point, and parallel lines fail
		// either way.
		assertFalse(CommonFunction.GetLineJoinPoint(0, 0, 2, 0, 3, -1, 3, 1, x, y, false));
		assertTrue(CommonFunction.GetLineJoinPoint(0, 0, 2, 0, 3, -1, 3, 1, x, y, true));
		assertEquals(3, x[0], 1e-9);
		assertTrue(CommonFunction.GetLineJoinPoint(0, 0, 1, 0, 1, 0, 2, 0, x, y, false));
		assertEquals(1, x[0], 1e-9);
		assertFalse(CommonFunction.GetLineJoinPoint(0, 0, 1, 0, 0, 1, 1, 1, x, y, true));
		assertTrue(CommonFunction.GetPointInLine(0, 0, 2, 2, 1, 1));
		assertFalse(CommonFunction.GetPointInLine(0, 0, 2, 2, 3, 3));
	}

	@Test
	public void includedAndOffsetAngles() {
		double[] dAngle = new double[1];
		// Lines pointing the same way give 0, and the second pair gives 270, so the angle is not
		// folded into 0–180. A first line of zero length gives false.
		assertTrue(CommonFunction.CalculateincludedAngle(1, 0, 0, 0, 3, 5, 2, 5, dAngle));
		assertEquals(0, dAngle[0], 1e-9);
		assertTrue(CommonFunction.CalculateincludedAngle(1, 0, 0, 0, 0, 1, 0, 0, dAngle));
		assertEquals(270, dAngle[0], 1e-9);
		assertFalse(CommonFunction.CalculateincludedAngle(1, 1, 1, 1, 0, 1, 0, 0, dAngle));

		// The offset is measured at (1,0) from the direction (0,0)→(1,0) and is signed: (2,1)
		// gives +45 and (2,-1) gives −45. A zero-length base gives false.
		assertTrue(CommonFunction.CalculateOffsetAngle(0, 0, 1, 0, 2, 1, dAngle));
		assertEquals(45, dAngle[0], 1e-9);
		assertTrue(CommonFunction.CalculateOffsetAngle(0, 0, 1, 0, 2, -1, dAngle));
		assertEquals(-45, dAngle[0], 1e-9);
		assertFalse(CommonFunction.CalculateOffsetAngle(0, 0, 0, 0, 2, 1, dAngle));
	}

	@Test
	public void distancesAzimuthAndBLHtoXYZ() {
		assertEquals(5, CommonFunction.GetDistance(0, 0, 3, 4), 1e-9);
		// Azimuths can be negative: toward (0,-1) the result is −90, not 270.
		assertEquals(-90, CommonFunction.GetAzimuth(0, 0, 0, -1), 1e-9);
		ToolsCaculateOffsetDistanceParameter offset = new ToolsCaculateOffsetDistanceParameter();
		// For the point (1,3) and the line (0,0)-(4,0), the perpendicular offset is 3. Its foot
		// (1,0) lies 1 from the start and 3 from the end.
		assertTrue(CommonFunction.CalculateOffsetDistance(0, 0, 4, 0, 1, 3, offset));
		assertEquals(3, offset.dOffsetDistance, 1e-9);
		assertEquals(1, offset.dStartVerticalDistance, 1e-9);
		assertEquals(3, offset.dEndVerticalDistance, 1e-9);

		double[] dX = new double[1], dY = new double[1], dZ = new double[1];
		// The arguments are latitude, longitude, then height. At 0° latitude and 90° east, Y is
		// 6378137 m plus the 10 m height; at the pole, Z is 6356752.314 m, the WGS-84 semi-axes.
		CommonFunction.BLHtoXYZ(0, 90, 10, dX, dY, dZ);
		assertEquals(0, dX[0], 1e-6);
		assertEquals(6378147, dY[0], 1e-6);
		CommonFunction.BLHtoXYZ(90, 0, 0, dX, dY, dZ);
		assertEquals(6356752.314, dZ[0], 1e-3);

		BLHCoord start = new BLHCoord();
		BLHCoord end = new BLHCoord();
		end.setDAltitude(100);
		end.setDLongitude(0.001);
		// 0.001° of longitude on the equator is about 111.3195 m. With false, the 100 m height
		// difference is added as a right-angle leg; with true it is ignored.
		assertEquals(Math.hypot(111.3195, 100), CommonFunction.GetDistance(start, end, false), 1e-3);
		assertEquals(111.3195, CommonFunction.GetDistance(start, end, true), 1e-3);
	}

	@Test
	public void timeStrings() {
		GnssDataTime time = CommonFunction.getDataTime("2019-06-15 08:30:12");
		assertEquals(2019, time.getYear());
		assertEquals(6, time.getMonth());
		assertEquals(15, time.getDay());
		assertEquals(8, time.getHour());
		assertEquals(30, time.getMinute());
		assertEquals(12, time.getSecond());
		// A date with no time part is not parsed, so the year stays 0.
		assertEquals(0, CommonFunction.getDataTime("2019-06-15").getYear());
		assertEquals("", CommonFunction.UTCTimeToString(0.0));
		// 43631.75 days after 1899-12-30 is 2019-06-15 18:00 UTC, whatever the device's zone
		java.util.TimeZone zone = java.util.TimeZone.getDefault();
		// The default zone is moved away from UTC and restored in finally. This shows the output
		// ignores the zone and leaves the zone unchanged for other tests.
		try {
			java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
			// Fields are not zero-padded, so 18:00:00 is written 18:0:0.000.
			assertEquals("2019-6-15T18:0:0.000Z", CommonFunction.UTCTimeToString(43631.75));
		} finally {
			java.util.TimeZone.setDefault(zone);
		}
		assertEquals(0, CommonFunction.parseInt("x"));
	}
}
