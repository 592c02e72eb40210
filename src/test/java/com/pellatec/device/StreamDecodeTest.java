package com.pellatec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pellatec.device.data.GeoDeviceParse;
import com.pellatec.device.event.DeviceUpdateEvent.DeviceRtkBackCommandEvent;
import com.pellatec.device.location.GeoGnssData;
import com.pellatec.support.ReceiverTestBase;

import java.time.LocalDate;

import org.junit.Test;

/** Job 2: the receiver's stream decoded as DeviceManage joins the parts. */
public class StreamDecodeTest extends ReceiverTestBase {
	@Test
	public void streamFillsSatellitesAndRepliesAndDropsFixesAfter2020() throws Exception {
		connectReceiver();
		LocalDate today = LocalDate.now();
		String strStream = nmea(String.format("GPZDA,120000.00,%02d,%02d,%d,00,00", today.getDayOfMonth(), today.getMonthValue(), today.getYear()))
				+ nmea("GPGGA,120000.00,3112.0000,N,12130.0000,E,4,12,0.8,10.0,M,5.0,M,1.0,0001")
				+ nmea("GPGSA,A,3,05,12,,,,,,,,,,,1.5,0.8,1.2")
				+ nmea("GPGSV,1,1,02,05,45,120,42,12,30,200,38")
				+ gnss("GET,DEVICE.INFO.MODEL,OK,ROVER");
		int nHalf = strStream.length() / 2 + 3;
		sendToLibrary(strStream.substring(0, nHalf));
		Thread.sleep(100);
		sendToLibrary(strStream.substring(nHalf));

		waitFor(DeviceRtkBackCommandEvent.class, e -> e.getRtkBackCommand().contains("DEVICE.INFO.MODEL"));
		assertEquals("ROVER", GeoDeviceParse.getInstance().mDeviceInfo.StrModel);
		waitUntil(() -> GeoGnssData.getInstance().getSateInfoList() != null);
		assertEquals(2, GeoGnssData.getInstance().getSateInfoList().size());
		assertEquals(12, GeoGnssData.getInstance().getSateInfoList().get(1).getPrn());
		assertFalse(GeoGnssData.getInstance().isValidate());
	}
}
