/*
 * Checks that AngleFormat writes one angle in format numbers 0 to 5 and reads each text back
 * within 1e-6 degrees. Also checks that CommonFunction.RAD converts between dd.mmss and radians in
 * both directions.
 */
package com.pellatec.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Angle text in six formats and back; dd.mmss and radians. */
public class AngleFormatTest {
	/**
	 * 30°15′5.3″ is written 30.150530 in dd.mmss and 108905.30 in seconds, since 30·3600 + 15·60 +
	 * 5.3 = 108905.3.
	 */
	private static final double ANGLE = 30.0 + 15.0 / 60 + 5.3 / 3600;

	@Test
	public void eachFormatWritesAndReadsBackTheAngle() {
		String[] expected = {"30.150530", "-30:15:05.30", "030°15′05.30″", "30.2514722", "108905.30", "0.527987"};
		for (int nFormat = 0; nFormat < 6; nFormat++) {
			double dAngle = nFormat == 1 ? -ANGLE : ANGLE;
			String strText = AngleFormat.GetStrDegreeFromDecimalDegree(dAngle, nFormat, nFormat == 3 ? 3 : 2);
			// Only the first eight characters of the radian text are compared, so digits after
			// 0.527987 are not checked.
			assertEquals(expected[nFormat], nFormat == 5 ? strText.substring(0, 8) : strText);
			assertEquals(strText, dAngle, AngleFormat.GetDecimalDegree(strText, nFormat), 1e-6);
		}
		assertEquals(-ANGLE, AngleFormat.GetDecimalDegree("-030°15′05.30″", 2), 1e-6);
		assertEquals(-ANGLE, AngleFormat.GetDecimalDegree("-30.150530", 0), 1e-6);
		assertEquals(0, AngleFormat.GetDecimalDegree("", 0), 0);
		// with no decimals the seconds keep two digits, so 5″ reads back as 5″
		assertEquals("30.1505", AngleFormat.GetStrDegreeFromDecimalDegree(30.0 + 15.0 / 60 + 5.0 / 3600, 0, 0));
		assertEquals(30.0 + 15.0 / 60 + 5.0 / 3600, AngleFormat.GetDecimalDegree("30.1505", 0), 1e-9);
	}

	@Test
	public void secondsNearSixtyCarryIntoMinutesAndDegrees() {
		// 0.99999999° is 59′59.999964″. At two decimals this rounds to 60.00″, which must carry
		// into 31:00:00.00.
		assertEquals("31:00:00.00", AngleFormat.GetStrDegreeFromDecimalDegree(30.99999999, 1, 2));
	}

	@Test
	public void radConvertsBetweenDdMmSsAndRadians() {
		// With false, radians become dd.mmss: 30.5° is 30°30′, written 30.3. With true, 30.15
		// means 30°15′, which is 30.25°.
		assertEquals(30.3, CommonFunction.RAD(Math.toRadians(30.5), false), 1e-9);
		assertEquals(-30.150530, CommonFunction.RAD(-Math.toRadians(ANGLE), false), 1e-9);
		assertEquals(Math.toRadians(30.25), CommonFunction.RAD(30.15, true), 1e-12);
		assertEquals(Math.toRadians(30.5043194), CommonFunction.RAD(30.301555, true), 1e-9);
		assertEquals(-Math.toRadians(30.5), CommonFunction.RAD(-30.3, true), 1e-12);
	}
}
