/*
 * Connects the shared DeviceManage to a loopback TCP receiver and to the phone's GPS provider
 * under Robolectric. Drops, failed connects and a disabled provider come back as connect and
 * disconnect events. The phone's NMEA is routed into the same decoder whose satellites GeoGnssData
 * holds.
 */
package com.pellatec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import com.pellatec.device.event.DeviceUpdateEvent.DeviceConnectResultStatus;
import com.pellatec.device.event.DeviceUpdateEvent.DeviceDisConnectResultStatus;
import com.pellatec.device.location.GeoGnssData;
import com.pellatec.support.ReceiverTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The link to the receiver over network TCP and the phone's GPS. */
public class DeviceLinkTest extends ReceiverTestBase {
	@Test
	public void networkLinkConnectsReportsTheDropAndTheFailure() throws Exception {
		connectReceiver();
		// The selected device is stored as host and port joined by a bar.
		assertEquals("127.0.0.1|" + getServer().getLocalPort(), mDeviceManage.getSelectedDevice());

		// Closing the test's end of the socket is seen by the library as a drop.
		getClient().close();
		waitFor(DeviceDisConnectResultStatus.class, e -> true);
		waitUntil(() -> !mDeviceManage.isConncet());

		// With the server gone, connect() still returns true, and the failure comes only through
		// the event.
		getServer().close();
		assertTrue(mDeviceManage.connect());
		waitFor(DeviceConnectResultStatus.class, e -> !e.getIsConnectSuccess());
	}

	private LocationManager connectPhoneGps() throws Exception {
		LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The GPS provider on the shadow LocationManager is enabled before connect(), which
		// reports success by event.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		mDeviceManage.setDeviceConnectType(0);
		mDeviceManage.setDeviceConnectType(3);
		assertTrue(mDeviceManage.connect());
		assertTrue(waitFor(DeviceConnectResultStatus.class, e -> true).getIsConnectSuccess());
		return locationManager;
	}

	@Test
	public void phoneGpsLinkFeedsItsNmeaToTheDecoderAndReportsTheProviderOff() throws Exception {
		LocationManager locationManager = connectPhoneGps();

		// One GSV sentence listing a single satellite, PRN 07, which is decoded as 7.
		shadowOf(locationManager).simulateNmeaMessage(nmea("GPGSV,1,1,01,07,40,80,41"), 0);
		waitUntil(() -> GeoGnssData.getInstance().getSateInfoList() != null);
		assertEquals(7, GeoGnssData.getInstance().getSateInfoList().get(0).getPrn());

		// Turning the provider off while connected ends the link with a disconnect event.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		waitFor(DeviceDisConnectResultStatus.class, e -> true);
	}

	@Test
	public void phoneGpsDisconnectLetsANetworkLinkConnect() throws Exception {
		connectPhoneGps();
		// After the phone GPS link is torn down, a network link connects normally on the same
		// DeviceManage.
		mDeviceManage.disConnect();
		waitFor(DeviceDisConnectResultStatus.class, e -> true);
		connectReceiver();
	}
}
