/*
 * Checks two things on GeoGnssData. The first is IsRegisterValidity_Instrument with yyyyMMdd-style
 * text: it passes with no fix set, and with a fix dated 2011-01-01. Against a 2019-06-15 fix it
 * passes from that day on and fails for any earlier day. The second is getStatusMark, which gives
 * each solution status its English text from ExampleResources.
 */
package com.pellatec.device.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellatec.base.GeoResources;
import com.pellatec.example.ExampleResources;
import com.pellatec.parse.GnssDataTime;
import com.pellatec.parse.GnssLocationData;
import com.pellatec.parse.GnssSolutionStatus;

import org.junit.Test;

/** The instrument registration date check and the solution status text. */
public class GeoGnssDataTest {
	/**
	 * Builds a location that carries only a year, month and day in its time, enough for the
	 * registration checks here.
	 */
	private static GnssLocationData fix(int nYear, int nMonth, int nDay) {
		GnssLocationData location = new GnssLocationData();
		GnssDataTime time = new GnssDataTime();
		time.setYear(nYear);
		time.setMonth(nMonth);
		time.setDay(nDay);
		location.setDatatime(time);
		return location;
	}

	@Test
	public void registrationIsValidUntilTheExpiryDayOfTheFixDate() {
		GeoGnssData data = new GeoGnssData();
		assertTrue(data.IsRegisterValidity_Instrument("2019"));
		assertTrue(data.IsRegisterValidity_Instrument("20000101"));
		// With a 2011 fix an expiry of 2000 still passes, so the check does not refuse every
		// expiry earlier than the fix date.
		data.setLocationData(fix(2011, 1, 1));
		assertTrue(data.IsRegisterValidity_Instrument("20000101"));
		data.setLocationData(fix(2019, 6, 15));
		assertTrue(data.IsRegisterValidity_Instrument("20190615"));
		assertTrue(data.IsRegisterValidity_Instrument("20190701"));
		assertTrue(data.IsRegisterValidity_Instrument("20200101"));
		// The boundary: 20190615 passed above, one day earlier fails, as do an earlier month and
		// an earlier year.
		assertFalse(data.IsRegisterValidity_Instrument("20190614"));
		assertFalse(data.IsRegisterValidity_Instrument("20190531"));
		assertFalse(data.IsRegisterValidity_Instrument("20181231"));
	}

	@Test
	public void statusMarkNamesEachSolution() {
		// The expected texts are those of ExampleResources, so that instance is installed before
		// any mark is read.
		GeoResources.initInstance(new ExampleResources());
		GeoGnssData data = new GeoGnssData();
		// Paired by position with GnssSolutionStatus.values(), so this array must follow that
		// enum's declaration order and be at least as long.
		String[] expected = {"None state", "SINGLE state", "DIF3D state", "FIXED state", "FLOAT state", "BASE state"};
		GnssSolutionStatus[] statuses = GnssSolutionStatus.values();
		for (int i = 0; i < statuses.length; i++) {
			data.setSolutionType(statuses[i]);
			assertEquals(expected[i], data.getStatusMark());
		}
	}
}
