package com.pellatec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellatec.device.event.DeviceUpdateEvent.DeviceConnectResultStatus;
import com.pellatec.device.event.DeviceUpdateEvent.DeviceDisConnectResultStatus;
import com.pellatec.support.ReceiverTestBase;

import org.junit.Test;

/** Job 1: the link to the receiver over network TCP. */
public class DeviceLinkTest extends ReceiverTestBase {
	@Test
	public void networkLinkConnectsReportsTheDropAndTheFailure() throws Exception {
		connectReceiver();
		waitUntil(() -> mDeviceManage.isConncet());
		assertEquals("127.0.0.1|" + getServer().getLocalPort(), mDeviceManage.getSelectedDevice());

		getClient().close();
		waitFor(DeviceDisConnectResultStatus.class, e -> true);
		waitUntil(() -> !mDeviceManage.isConncet());

		getServer().close();
		assertTrue(mDeviceManage.connect());
		waitFor(DeviceConnectResultStatus.class, e -> !e.getIsConnectSuccess());
	}
}
