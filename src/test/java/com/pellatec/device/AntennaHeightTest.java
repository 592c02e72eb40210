/*
 * Feeds four ANTENNA.* replies into the shared GeoDeviceParse, then checks the heights that
 * RoverAntennaPar and StaticAntennaParameter derive from a measured 1.5 in each measure type or
 * mode. The expected arrays spell out the arithmetic: 2.25 is 1.5 squared, 0.0081 is 0.09 squared,
 * 0.0144 is 0.12 squared, and 0.03, 0.06 and 0.07 are the offsets added on top.
 */
package com.pellatec.device;

import static com.pellatec.support.ReceiverTestBase.gnss;
import static org.junit.Assert.assertEquals;

import com.pellatec.base.GeoResources;
import com.pellatec.device.data.GeoDeviceParse;
import com.pellatec.device.geoparse.EAntennaMeasureType;
import com.pellatec.device.geoparse.RoverAntennaPar;
import com.pellatec.device.geoparse.StaticAntennaParameter;
import com.pellatec.example.ExampleResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Antenna heights from the receiver's ANTENNA.* values. */
@RunWith(RobolectricTestRunner.class)
public class AntennaHeightTest {
	@Test
	public void roverAndStaticHeightsFromTheReportedAntenna() {
		GeoResources.initInstance(new ExampleResources());
		GeoDeviceParse parse = GeoDeviceParse.getInstance();
		parse.Initialize();
		parse.processGnssLine(gnss("GET,ANTENNA.R,OK,900"));
		parse.processGnssLine(gnss("GET,ANTENNA.H,OK,300"));
		parse.processGnssLine(gnss("GET,ANTENNA.HL1,OK,600"));
		parse.processGnssLine(gnss("GET,ANTENNA.HL2,OK,800"));
		// The reported 900 under ANTENNA.R comes back as a DR of 0.09.
		assertEquals(0.09, parse.mDeviceInfo.InfoAntenna.DR, 1e-12);

		RoverAntennaPar rover = new RoverAntennaPar();
		rover.setMeasureHeight(1.5);
		double[] roverExpected = {1.5 + 0.03 + 0.06, 1.5, Math.sqrt(2.25 - 0.0081) + 0.06, Math.sqrt(2.25 - 0.0144) + 0.03 + 0.06};
		// The expected values follow the declaration order of EAntennaMeasureType, so reordering
		// or adding a constant breaks this loop; the third entry, for example, is sqrt(2.25 -
		// 0.0081) + 0.06, about 1.5573.
		EAntennaMeasureType[] types = EAntennaMeasureType.values();
		for (int i = 0; i < types.length; i++) {
			rover.setType(types[i]);
			assertEquals(types[i].name(), roverExpected[i], rover.getAntennaHeight(), 1e-9);
		}
		// A slant measure of 0.05, shorter than 0.09, yields only the 0.06 offset, so the
		// square-root term contributes 0 rather than NaN.
		rover.setType(EAntennaMeasureType.Slanting);
		rover.setMeasureHeight(0.05);
		assertEquals(0.06, rover.getAntennaHeight(), 1e-9);

		StaticAntennaParameter stat = new StaticAntennaParameter();
		stat.setMeasureHeight(1.5);
		double[] staticExpected = {1.5, Math.sqrt(2.25 - 0.0081) + 0.07, 1.57, Math.sqrt(2.25 - 0.0144) + 0.03 + 0.07, 1.5 + 0.03 + 0.07};
		// Modes 0 to 4 index staticExpected: mode 0 returns the measured 1.5 unchanged, and mode 2
		// adds 0.07 to give 1.57.
		for (int nMode = 0; nMode < 5; nMode++) {
			stat.setMeasureMode(nMode);
			assertEquals("mode " + nMode, staticExpected[nMode], stat.getAntennaHeight(), 1e-9);
		}
		// Mode 1 with 0.05 likewise drops the slant term to 0, leaving 0.07.
		stat.setMeasureMode(1);
		stat.setMeasureHeight(0.05);
		assertEquals(0.07, stat.getAntennaHeight(), 1e-9);
	}
}
