/*
 * Feeds hand-made NMEA and receiver reply text into a fresh CDataParseManage per test and records
 * what its listener reports: fixes, satellite lists, reply lines and reference stations. Each
 * nmea() string has a correct checksum and CR LF, so a test breaks the checksum only on purpose.
 * The cases cover which input is decoded at all, how a GGA is combined with ZDA, RMC, GST, VTG and
 * GSA into one fix, how GSV groups build and replace the satellite list, and how GEREF is read.
 */
package com.pellatec.parse;

import static com.pellatec.support.ReceiverTestBase.nmea;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** The decoder's own rules, through its listener. */
public class CDataParseManageTest {
	private final ArrayList<GnssLocationData> mFixes = new ArrayList<GnssLocationData>();
	private final ArrayList<GnssSateInfoList> mSatellites = new ArrayList<GnssSateInfoList>();
	private final ArrayList<String> mReplies = new ArrayList<String>();
	private final ArrayList<GnssRefStationData> mStations = new ArrayList<GnssRefStationData>();
	private final CDataParseManage mParse = new CDataParseManage();
	{
		// Runs for each test's new instance, so every test starts with empty lists and its own
		// decoder.
		mParse.RegGnssOutputListener(new GnssOutputListener() {
			public void OnGnssLocationCallBack(GnssLocationData location) { mFixes.add(location); }
			public void OnGnssSateInfoBack(GnssSateInfoList sateInfoList) { mSatellites.add(sateInfoList); }
			public void OnGnssPoseSensorCallBack(PoseSensorData posesensor) { }
			public void OnRtkRespondBack(boolean bSucceed, RtkCommandType commandType, RtkCommandNode commandNode, String strValue) { }
			public void OnRtkRespondBack(String strGnssLine) { mReplies.add(strGnssLine); }
			public void OnGnssRefStationCallBack(GnssRefStationData refStation) { mStations.add(refStation); }
		});
	}

	private boolean feed(String strData) {
		byte[] bytes = strData.getBytes();
		// Passes on whatever ProcessParse returns. Below, it is false for feeds that decode
		// nothing and true once a whole line is decoded.
		return mParse.ProcessParse(bytes, bytes.length);
	}

	@Test
	public void badChecksumPartialLinesAndOtherLinesAreNotDecoded() {
		String strGGA = nmea("GPGGA,010203.00,3000.0000,N,12000.0000,E,1,08,1.0,10.0,M,0.0,M,,");
		// The date comes first: the next test shows that a GGA seen before any ZDA gives no fix.
		feed(nmea("GPZDA,010203.00,15,06,2019,00,00"));
		// A digit inserted before '*' changes the body, so the sent checksum no longer matches.
		assertFalse(feed(strGGA.replace("*", "0*")));
		// "hello" has no '$', and the first 20 characters of the GGA stay buffered until the next
		// feed completes them.
		assertFalse(feed("hello\r\n" + strGGA.substring(0, 20)));
		assertTrue(mFixes.isEmpty());
		// The "xx" before '@' is skipped, and the reply line reaches OnRtkRespondBack without its
		// line end.
		assertTrue(feed(strGGA.substring(20) + "xx@GNSS,LOGALL,OK*00\n"));
		assertEquals(1, mFixes.size());
		assertEquals("@GNSS,LOGALL,OK*00", mReplies.get(0));
		// The stored GGA is the whole sentence, CR LF included, as nmea() built it.
		assertEquals(strGGA, mParse.GetGnssDataGGA());

		// a head shorter than '$', talker and type is skipped, and the next line is decoded
		assertTrue(feed(nmea("G,1234") + strGGA));
		assertEquals(2, mFixes.size());
	}

	@Test
	public void ggaGivesSignedDegreesQualityHeightsAndTheCarriedDate() {
		String strSouthWest = nmea("GNGGA,235959.00,3030.0000,S,12015.0000,W,0,08,1.1,10.0,M,-2.5,M,,");
		feed(strSouthWest);
		// The GGA is kept but reported as no fix until a date is known.
		assertTrue(mFixes.isEmpty());
		assertEquals(strSouthWest, mParse.GetGnssDataGGA());
		feed(nmea("GPZDA,000001.00,15,06,2019,00,00"));
		feed(strSouthWest);
		feed(nmea("GPGST,000001.00,1.0,1.0,1.0,0.0,0.03,0.04,0.05"));
		feed(nmea("GPVTG,90.0,T,,M,1.0,N,36.0,K,A"));
		feed(nmea("GPGSA,A,3,01,02,,,,,,,,,,,1.9,1.1,1.5"));
		// GGA qualities 1, 2, 4, 5 and 7 map to the five statuses checked below.
		int[] qualities = {1, 2, 4, 5, 7};
		for (int nQuality : qualities)
			feed(nmea("GPGGA,000001.00,3030.0000,N,12015.0000,E," + nQuality + ",08,1.1,10.0,M,-2.5,M,1.5,0023"));
		feed(nmea("GPRMC,000002.00,A,3030.0000,N,12015.0000,E,10.0,45.0,010720,,,A"));
		feed(nmea("GPGGA,000002.00,3030.0000,N,12015.0000,E,3,08,1.1,10.0,M,-2.5,M,,"));

		GnssLocationData first = mFixes.get(0);
		// 3030.0000 S is -(30 + 30/60) = -30.5, and 12015.0000 W is -(120 + 15/60) = -120.25. A
		// quality-0 GGA is still reported, as ST_INVALID_FIX.
		assertEquals(-30.5, first.getLatitude(), 1e-9);
		assertEquals(-120.25, first.getLongitude(), 1e-9);
		assertEquals(GnssSolutionStatus.ST_INVALID_FIX, first.getSolutionType());

		GnssSolutionStatus[] expected = {GnssSolutionStatus.ST_GPS_FIX, GnssSolutionStatus.ST_DGPS_FIX,
				GnssSolutionStatus.ST_RTK_FIX, GnssSolutionStatus.ST_FRTK_FIX, GnssSolutionStatus.ST_FIXEDPOS_FIX};
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], mFixes.get(i + 1).getSolutionType());
		GnssLocationData fix = mFixes.get(1);
		assertEquals(30.5, fix.getLatitude(), 1e-9);
		assertEquals(120.25, fix.getLongitude(), 1e-9);
		assertEquals(2019, fix.getDatatime().getYear());
		assertEquals(6, fix.getDatatime().getMonth());
		assertEquals(15, fix.getDatatime().getDay());
		assertEquals(1, fix.getDatatime().getSecond());
		// 7.5 = 10.0 + (-2.5): the GGA altitude plus the undulation. The base id "0023" reads as
		// 23.
		assertEquals(7.5, fix.getAltitude(), 1e-9);
		assertEquals(-2.5, fix.getUndulation(), 1e-9);
		assertEquals(1.5f, fix.getAgeOfDiff(), 1e-6);
		assertEquals(23, fix.getNBaseId());
		// Hrms 0.05 = sqrt(0.03² + 0.04²) from the GST latitude and longitude errors; Vrms is its
		// height error, 0.05.
		assertEquals(0.05f, fix.getHrms(), 1e-6);
		assertEquals(0.05f, fix.getVrms(), 1e-6);
		assertEquals(1.9f, fix.getPdop(), 1e-6);
		assertEquals(1.1f, fix.getHdop(), 1e-6);
		assertEquals(1.5f, fix.getVdop(), 1e-6);
		assertEquals(90f, fix.getAzimuth(), 1e-4);
		// The VTG's 36.0 km/h gives 10 m/s, and its true course of 90 becomes the azimuth.
		assertEquals(10f, fix.getVelocity(), 1e-4);

		GnssLocationData last = mFixes.get(mFixes.size() - 1);
		// The RMC date 010720 replaces the ZDA's, giving July 2020. Its 10 knots become 10 × 1852
		// / 3600 ≈ 5.14 m/s, and its course of 45 becomes the azimuth. A quality-3 GGA is
		// ST_INVALID_FIX.
		assertEquals(2020, last.getDatatime().getYear());
		assertEquals(7, last.getDatatime().getMonth());
		assertEquals(45f, last.getAzimuth(), 1e-4);
		assertEquals(10 * 1852f / 3600f, last.getVelocity(), 1e-4);
		assertEquals(GnssSolutionStatus.ST_INVALID_FIX, last.getSolutionType());
	}

	@Test
	public void gsvGroupsReplaceTheirTalkersSatellitesAndKeepTheOthers() {
		feed(nmea("GPGSA,A,3,05,,,,,,,,,,,,1.5,0.8,1.2"));
		feed(nmea("GPGSV,2,1,05,05,45,120,42,12,30,200,38,40,20,100,30,130,10,150,33"));
		// The first of two GSV messages gives no list; the group is reported when its last message
		// arrives.
		assertTrue(mSatellites.isEmpty());
		feed(nmea("GPGSV,2,2,05,20,10,10,"));
		feed(nmea("GLGSV,1,1,01,70,50,50,40"));
		feed(nmea("GBGSV,1,1,01,03,60,60,44"));
		// One list per completed talker group: GP, then GL, then GB, each holding all satellites
		// so far, 5 + 1 + 1 = 7.
		assertEquals(3, mSatellites.size());
		GnssSateInfoList all = mSatellites.get(2);
		assertEquals(7, all.size());
		// PRN 05 is in the GSA, so it is resolved; 12 is only tracked. PRNs 40 and 130 under the
		// GP talker count as SBAS, and 20's empty SNR reads as 0.
		assertEquals(GnssSateStatus.SATSTA_RESOLVE, all.get(0).getStatus());
		assertEquals(GnssSateStatus.SATSTA_TRACK, all.get(1).getStatus());
		assertEquals(GnssSateSystem.SATSYS_GPS, all.get(1).getType());
		assertEquals(GnssSateSystem.SATSYS_SBAS, all.get(2).getType());
		assertEquals(GnssSateSystem.SATSYS_SBAS, all.get(3).getType());
		assertEquals(20, all.get(4).getPrn());
		assertEquals(0f, all.get(4).getSnr1(), 0);
		assertEquals(GnssSateSystem.SATSYS_GLONASS, all.get(5).getType());
		assertEquals(GnssSateSystem.SATSYS_BD, all.get(6).getType());
		assertEquals(60, all.get(6).getElevation());
		assertEquals(60, all.get(6).getAzimuth());

		feed(nmea("GPGSV,1,1,01,07,10,20,30"));
		GnssSateInfoList replaced = mSatellites.get(3);
		// The new GP group replaces the five GPS and SBAS satellites with one and keeps GL and GB:
		// 1 + 1 + 1 = 3.
		assertEquals(3, replaced.size());
		assertEquals(7, replaced.get(0).getPrn());

		// GLONASS and BeiDou sent no group since GPS's previous one: gone
		feed(nmea("GPGSV,1,1,01,07,10,20,30"));
		assertEquals(1, mSatellites.get(4).size());

		// a GNGSA with system id 2 marks GLONASS satellites as used
		feed(nmea("GNGSA,A,3,70,,,,,,,,,,,,1.5,0.8,1.2,2"));
		feed(nmea("GLGSV,1,1,01,70,50,50,40"));
		// Index 1 is the GLONASS satellite, after the kept GPS 07.
		assertEquals(GnssSateStatus.SATSTA_RESOLVE, mSatellites.get(5).get(1).getStatus());
	}

	@Test
	public void gerefGivesTheReferenceStation() {
		feed(nmea("GEREF,0012,31.5,121.25,12.5,3"));
		GnssRefStationData station = mStations.get(0);
		// The id "0012" reads as 12; latitude, longitude and height are plain degrees and metres,
		// not NMEA ddmm.
		assertEquals(12, station.getId());
		assertEquals(31.5, station.getLatitude(), 1e-9);
		assertEquals(121.25, station.getLongitude(), 1e-9);
		assertEquals(12.5, station.getAltitude(), 1e-9);
		assertEquals(3, station.getDiffType());
	}
}
