/*
 * Streams NMEA and @GNSS text through a loopback receiver into DeviceManage and checks the decoded
 * results in GeoGnssData, GeoDeviceParse and the mock Location. The stream is sent in two pieces,
 * so DeviceManage has to join a sentence cut between reads.
 */
package com.pellatec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.location.Location;

import com.pellatec.device.data.DeviceManage;
import com.pellatec.device.data.GeoDeviceParse;
import com.pellatec.device.event.DeviceUpdateEvent.DeviceRtkBackCommandEvent;
import com.pellatec.device.location.GeoGnssData;
import com.pellatec.support.ReceiverTestBase;

import java.time.LocalDate;

import org.junit.Test;

/** The receiver's stream decoded as DeviceManage joins the parts. */
public class StreamDecodeTest extends ReceiverTestBase {
	@Test
	public void streamFillsSatellitesAndRepliesAndDropsFixesAfter2020() throws Exception {
		connectReceiver();
		LocalDate today = LocalDate.now();
		// ZDA carries today's date, GSV lists two satellites, 05 and 12, and the GNSS reply comes
		// last.
		String strStream = nmea(String.format("GPZDA,120000.00,%02d,%02d,%d,00,00", today.getDayOfMonth(), today.getMonthValue(), today.getYear()))
				+ nmea("GPGGA,120000.00,3112.0000,N,12130.0000,E,4,12,0.8,10.0,M,5.0,M,1.0,0001")
				+ nmea("GPGSA,A,3,05,12,,,,,,,,,,,1.5,0.8,1.2")
				+ nmea("GPGSV,1,1,02,05,45,120,42,12,30,200,38")
				+ gnss("GET,DEVICE.INFO.MODEL,OK,ROVER");
		// Adding 3 past the midpoint cuts inside a sentence, and the 100 ms pause keeps the two
		// writes apart.
		int nHalf = strStream.length() / 2 + 3;
		sendToLibrary(strStream.substring(0, nHalf));
		Thread.sleep(100);
		sendToLibrary(strStream.substring(nHalf));

		waitFor(DeviceRtkBackCommandEvent.class, e -> e.getRtkBackCommand().contains("DEVICE.INFO.MODEL"));
		assertEquals("ROVER", GeoDeviceParse.getInstance().mDeviceInfo.StrModel);
		waitUntil(() -> GeoGnssData.getInstance().getSateInfoList() != null);
		assertEquals(2, GeoGnssData.getInstance().getSateInfoList().size());
		assertEquals(12, GeoGnssData.getInstance().getSateInfoList().get(1).getPrn());
		// With today's date the fix is not marked valid; the next test's fix, dated 2019, is kept.
		assertFalse(GeoGnssData.getInstance().isValidate());
	}

	@Test
	public void keptFixBecomesTheMockLocationAtItsUtcTime() throws Exception {
		// the Location that DeviceManage hands to the mock provider
		java.lang.reflect.Field field = DeviceManage.class.getDeclaredField("mlocation");
		field.setAccessible(true);
		Location location = (Location) field.get(mDeviceManage);
		java.util.TimeZone zone = java.util.TimeZone.getDefault();
		try {
			// summer time in Berlin: two hours ahead of UTC, one of them daylight saving
			java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
			connectReceiver();
			sendToLibrary(nmea("GPZDA,120000.00,15,06,2019,00,00")
					+ nmea("GPGGA,120000.00,3112.0000,N,12130.0000,E,4,12,0.8,10.0,M,5.0,M,1.0,0001"));
			// Waiting until the time is within a day of the expected value skips any earlier
			// value. The exact check then shows the ZDA time taken as UTC: 1560600000000 ms is
			// 12:00 UTC, and a shift for the Berlin zone would be off by 7200000.
			waitUntil(() -> Math.abs(location.getTime() - 1560600000000L) < 86400000L);
			assertEquals(1560600000000L, location.getTime());
		} finally {
			// The default zone is restored so later tests do not run in Berlin time.
			java.util.TimeZone.setDefault(zone);
		}
	}
}
