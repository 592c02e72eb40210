/*
 * Feeds single @GNSS reply lines to the shared GeoDeviceParse and checks which fields of
 * mDeviceInfo and mConfigWorkMode they set. setUp re-initializes the singleton before each test so
 * that values from another test do not carry over. Lines without a checksum star or with ERROR are
 * not taken. Later replies overwrite or keep earlier values field by field.
 */
package com.pellatec.device;

import static com.pellatec.support.ReceiverTestBase.gnss;
import static org.junit.Assert.assertEquals;

import com.pellatec.base.GeoResources;
import com.pellatec.device.data.GeoDeviceParse;
import com.pellatec.device.geoparse.EBaseStartUpType;
import com.pellatec.device.geoparse.EDifType;
import com.pellatec.device.geoparse.InstrumentDeviceInfo;
import com.pellatec.example.ExampleResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The receiver's replies as GeoDeviceParse reads them. */
@RunWith(RobolectricTestRunner.class)
public class GeoDeviceParseTest {
	private final GeoDeviceParse mParse = GeoDeviceParse.getInstance();

	@Before
	public void setUp() {
		GeoResources.initInstance(new ExampleResources());
		mParse.Initialize();
	}

	@Test
	public void diffTypeBasePositionAndAntennaMeasure() {
		// Each value maps to its own type, and the later reply overwrites the earlier one.
		mParse.processGnssLine(gnss("GET,GPS.BASE.DIFF_TYPE,OK,CMRPLUS"));
		assertEquals(EDifType.CMRPlus, mParse.mConfigWorkMode.RoverMode.DifferentialType);
		mParse.processGnssLine(gnss("GET,GPS.BASE.DIFF_TYPE,OK,CMR"));
		assertEquals(EDifType.CMR, mParse.mConfigWorkMode.RoverMode.DifferentialType);

		// work is the object the parser keeps updating, so it is read after each line.
		InstrumentDeviceInfo work = mParse.mConfigWorkMode;
		// Coordinates are ordered longitude|latitude|altitude; a REPEAT reply without them keeps
		// the values from the previous reply.
		mParse.processGnssLine(gnss("GET,GPS.BASE.POSITION,OK,REPEAT,121.5|31.25|12.5"));
		assertEquals(EBaseStartUpType.Repeat, work.BaseMode.StartupType);
		mParse.processGnssLine(gnss("GET,GPS.BASE.POSITION,OK,REPEAT"));
		assertEquals(121.5, work.BaseMode.BLHCor.getDLongitude(), 1e-9);
		assertEquals(31.25, work.BaseMode.BLHCor.getDLatitude(), 1e-9);
		assertEquals(12.5, work.BaseMode.BLHCor.getDAltitude(), 1e-9);
		mParse.processGnssLine(gnss("GET,GPS.BASE.POSITION,OK,SINGLE"));
		assertEquals(EBaseStartUpType.Single, work.BaseMode.StartupType);

		// 1|1500 sets mode 1 and height 1.5, the number divided by 1000; a reply carrying only the
		// mode leaves the height as it was.
		mParse.processGnssLine(gnss("GET,DEVICE.ANT_MEASURE,OK,1|1500"));
		assertEquals(1, work.StaticMode.Antenna.getMeasureMode());
		assertEquals(1.5, work.StaticMode.Antenna.getMeasureHeight(), 1e-9);
		mParse.processGnssLine(gnss("GET,DEVICE.ANT_MEASURE,OK,2"));
		assertEquals(2, work.StaticMode.Antenna.getMeasureMode());
		assertEquals(1.5, work.StaticMode.Antenna.getMeasureHeight(), 1e-9);
	}

	@Test
	public void shortLogListIsReadAndCopiedWithTheWorkingMode() {
		// Each NAME:interval pair goes to its own field, and the copy constructor carries NmeaMode
		// across.
		mParse.processGnssLine(gnss("GET,DEVICE.LOGLIST,OK,GGA:5|GSV:1"));
		InstrumentDeviceInfo copy = new InstrumentDeviceInfo(mParse.mConfigWorkMode);
		assertEquals(5, copy.NmeaMode.NMEAIntervalGGA);
		assertEquals(1, copy.NmeaMode.NMEAIntervalGSV);
	}

	@Test
	public void linesWithoutStarOrOkAreRejectedAndStatusCodesBecomeText() {
		// None of these three sets the serial: the first lacks a checksum star, the second carries
		// ERROR, and the third is a SET reply.
		mParse.processGnssLine("@GNSS,GET,DEVICE.INFO.SERIAL,OK,GR0001");
		mParse.processGnssLine(gnss("GET,DEVICE.INFO.SERIAL,ERROR,GR0002"));
		mParse.processGnssLine(gnss("SET,DEVICE.INFO.SERIAL,GR0003,OK"));
		assertEquals("", mParse.mDeviceInfo.StrSerial);
		// Text before the @ is skipped, and the reply is still parsed.
		mParse.processGnssLine("noise" + gnss("GET,DEVICE.INFO.SERIAL,OK,GR0004"));
		assertEquals("GR0004", mParse.mDeviceInfo.StrSerial);

		mParse.processGnssLine(gnss("GET,DEVICE.STATUS,OK,3"));
		mParse.processGnssLine(gnss("GET,RADIO.STATUS,OK,4"));
		mParse.processGnssLine(gnss("GET,NETWORK.STATUS,OK,5"));
		mParse.processGnssLine(gnss("GET,DEVICE.RECORD.STATUS,OK,6"));
		// Each numeric status becomes the text "Status n".
		assertEquals("Status 3", mParse.mDeviceInfo.StrStatus);
		assertEquals("Status 4", mParse.mConfigWorkMode.DataLink.UHF.StrStatus);
		assertEquals("Status 5", mParse.mConfigWorkMode.DataLink.Network.StrStatus);
		assertEquals("Status 6", mParse.mConfigWorkMode.StaticMode.StrStatus);
		// Error code 0400 leaves StrError empty, while 0401 is kept as the code text.
		mParse.processGnssLine(gnss("GET,NETWORK.ERRORCODE,OK,0400"));
		assertEquals("", mParse.mConfigWorkMode.DataLink.Network.StrError);
		mParse.processGnssLine(gnss("GET,NETWORK.ERRORCODE,OK,0401"));
		assertEquals("0401", mParse.mConfigWorkMode.DataLink.Network.StrError);
	}
}
