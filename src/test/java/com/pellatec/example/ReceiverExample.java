package com.pellatec.example;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pellatec.base.GeoResources;
import com.pellatec.device.CorsManage.CorsClientManage;
import com.pellatec.device.CorsManage.SourecTableManage;
import com.pellatec.device.data.CommandSendManage;
import com.pellatec.device.data.DeviceManage;
import com.pellatec.device.data.GPSCommand;
import com.pellatec.device.data.GeoDeviceParse;
import com.pellatec.device.event.DeviceUpdateEvent;
import com.pellatec.device.geoparse.DeviceInfo;
import com.pellatec.device.geoparse.NtripParameter;
import com.pellatec.device.location.GeoGnssData;
import com.pellatec.parse.GnssSateInfo;
import com.pellatec.parse.GnssSateInfoList;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library in use, doing the app's part and no more; Robolectric is the Android host. Started by
 * name (see README): -Dexample.receiver=host:port, and for the NTRIP part -Dexample.caster=host:port
 * -Dexample.account=user:password -Dexample.mountpoint=name.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverExample {
	/**
	 * Volatile so the loop in runUntil sees changes made by whichever thread the EventBus handlers
	 * run on.
	 */
	private volatile boolean mbBatchDone = false;
	/**
	 * Null means no answer yet; runUntil waits for any non-null value, success or failure.
	 */
	private volatile Boolean mbMountPoints = null;
	private volatile String mstrLogin = null;
	private volatile int mnCorrections = 0;

	public void onEvent(DeviceUpdateEvent.DeviceConnectResultStatus event) {
		System.out.println("event: DeviceConnectResultStatus " + event.getIsConnectSuccess());
	}

	public void onEvent(DeviceUpdateEvent.DeviceCommandSendStatus event) {
		System.out.println("event: DeviceCommandSendStatus " + event.getStatus() + " " + event.getFunction());
		// Once a status of 3 arrives the flag stays true, because of the or-assignment, until
		// run() clears it before the next batch.
		mbBatchDone |= event.getStatus() == 3;
	}

	public void onEvent(DeviceUpdateEvent.UpdateMountPointSuccessStatus event) {
		System.out.println("event: UpdateMountPointSuccessStatus " + event.IsGetMountPointSuccess());
		mbMountPoints = event.IsGetMountPointSuccess();
	}

	public void onEvent(DeviceUpdateEvent.UpdateNetworkConnectStatus event) {
		System.out.println("event: UpdateNetworkConnectStatus " + event.getStatus());
		mstrLogin = event.getStatus();
	}

	public void onEvent(DeviceUpdateEvent.ReceiverNetworkData event) {
		mnCorrections++;
	}

	public void onEvent(DeviceUpdateEvent.DeviceDisConnectResultStatus event) {
		System.out.println("event: DeviceDisConnectResultStatus");
	}

	/** Runs the app's main looper until the condition holds or the seconds are up. */
	private static void runUntil(BooleanSupplier condition, int nSeconds) {
		// The condition is checked before each round, so a true condition returns at once. Each
		// round advances the main looper's clock 100 ms and sleeps 100 ms, so 15 seconds allows up
		// to 150 rounds. An interrupt ends the wait early.
		for (int i = 0; i < nSeconds * 10 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Test
	public void run() {
		String strReceiver = System.getProperty("example.receiver");
		assertNotNull("set -Dexample.receiver=host:port", strReceiver);
		GeoResources.initInstance(new ExampleResources());
		// Obtained before anything else touches it, so it is created on the test's main thread.
		CommandSendManage.getInstance();
		DeviceManage deviceManage = DeviceManage.GetInstance();
		deviceManage.initDeviceMange(RuntimeEnvironment.getApplication());
		EventBus.getDefault().register(this);

		// Type 2 is the network link, as ReceiverTestBase uses it.
		deviceManage.setDeviceConnectType(2);
		deviceManage.setSelectedDevice(strReceiver.replace(':', '|'));
		deviceManage.connect();
		runUntil(deviceManage::isConncet, 15);
		// Without a link within 15 s the example just ends and the run passes.
		if (!deviceManage.isConncet())
			return;

		CommandSendManage.getInstance().setSendCommandList(GPSCommand.getInstance().Cmd_Read(true, ""));
		CommandSendManage.getInstance().StartSendCommand();
		runUntil(() -> mbBatchDone, 60);
		// A condition that never holds runs the looper for the full 3 s. This lets streamed NMEA
		// arrive before the device info and satellites are printed.
		runUntil(() -> false, 3);
		DeviceInfo info = GeoDeviceParse.getInstance().mDeviceInfo;
		System.out.println("device: model " + info.StrModel + ", serial " + info.StrSerial + ", firmware " + info.StrFirmwareVer
				+ ", data link " + info.StrCurDatalink + ", expires " + info.DdExpireDate);
		printSatellites();

		String strCaster = System.getProperty("example.caster");
		if (strCaster != null) {
			// Split without a limit: "host:2101" gives two parts, while text with no colon makes
			// caster[1] throw.
			String[] caster = strCaster.split(":");
			// The default ":" gives two empty parts, so account[1] always exists. The limit of 2
			// keeps later colons in the password: "user:pa:ss" gives "user" and "pa:ss".
			String[] account = System.getProperty("example.account", ":").split(":", 2);
			NtripParameter ntrip = new NtripParameter();
			ntrip.TCPPar.StrIP = caster[0];
			ntrip.TCPPar.Port = Integer.parseInt(caster[1]);
			ntrip.AccountPar.StrUser = account[0];
			ntrip.AccountPar.StrPassword = account[1];
			// Cleared so that only the mount point batch's own status 3 ends the wait below.
			mbBatchDone = false;
			CommandSendManage.getInstance().setSendCommandList(GPSCommand.getInstance().Cmd_Get_DataLink_Network_Mountpoint(ntrip));
			CommandSendManage.getInstance().StartSendCommand();
			runUntil(() -> mbBatchDone, 120);
			System.out.println("mount points from the receiver's modem: " + Arrays.toString(SourecTableManage.getInstance().getMountPointList()));

			CorsClientManage cors = CorsClientManage.GetInstance();
			cors.setNetworkParameter(caster[0], ntrip.TCPPar.Port, account[0], account[1], System.getProperty("example.mountpoint", ""));
			mbMountPoints = null;
			cors.onUpdateMountPoint();
			runUntil(() -> mbMountPoints != null, 15);
			System.out.println("mount points from the phone: " + Arrays.toString(SourecTableManage.getInstance().getMountPointList()));

			mstrLogin = null;
			cors.onCorsLogin();
			// A fixed 12 s during which correction chunks are counted.
			runUntil(() -> false, 12);
			System.out.println("corrections relayed: " + mnCorrections + " chunks");
			cors.Close();
		}
		deviceManage.disConnect();
		EventBus.getDefault().unregister(this);
	}

	private static void printSatellites() {
		GnssSateInfoList satellites = GeoGnssData.getInstance().getSateInfoList();
		if (satellites == null) {
			System.out.println("satellites: none yet");
			return;
		}
		TreeMap<String, Integer> counts = new TreeMap<String, Integer>();
		for (GnssSateInfo satellite : satellites)
			counts.merge(satellite.getType().name().substring(7), 1, Integer::sum);
		System.out.println("satellites: " + satellites.size() + " " + counts);
	}
}
