/*
 * Runs command batches from GPSCommand through the shared CommandSendManage against a simulated
 * receiver whose replies come from answer(), then checks what GeoDeviceParse, SourecTableManage
 * and the posted events end up holding. Each batch is handed over with setSendCommandList and
 * started with StartSendCommand. Progress arrives as DeviceCommandSendStatus events, matched by
 * status and function label. Parsed replies raise their own update events.
 */
package com.pellatec.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellatec.device.CorsManage.SourecTableManage;
import com.pellatec.device.data.CommandSendManage;
import com.pellatec.device.data.GPSCommand;
import com.pellatec.device.data.GeoDeviceParse;
import com.pellatec.device.event.DeviceUpdateEvent.DeviceCommandSendStatus;
import com.pellatec.device.event.DeviceUpdateEvent.UpdateMountPointSuccessStatus;
import com.pellatec.device.event.DeviceUpdateEvent.UpdateWifiScanlistStatus;
import com.pellatec.device.geoparse.EInstrumentWorkingMode;
import com.pellatec.device.geoparse.NtripParameter;
import com.pellatec.support.ReceiverTestBase;

import java.util.ArrayList;

import org.junit.Test;

/** Command batches sent one at a time, and the replies parsed. */
public class CommandBatchTest extends ReceiverTestBase {
	/** A receiver that echoes SET and other commands with OK and answers GET from a few settings. */
	private static String answer(String strCommand) {
		// GETALL is answered by three replies joined into one string, so they must be split apart
		// before parsing.
		if (strCommand.equals("GETALL"))
			return gnss("GET,DEVICE.INFO.MODEL,OK,BASE") + gnss("GET,DEVICE.STATUS,OK,2")
					+ gnss("GET,DEVICE.CUR_DATALINK,OK,UHF");
		// No reply at all, so this command can only end by running out its time-out.
		if (strCommand.equals("GET,PORTS.REMOTE.ADDR"))
			return null;
		if (strCommand.equals("GET,PORTS.REMOTE.UPLOAD"))
			return gnss("GET,PORTS.REMOTE.UPLOAD,OK,60");
		if (strCommand.equals("GET,PORTS.REMOTE.PORT"))
			return gnss("GET,PORTS.REMOTE.PORT,OK,9902");
		if (strCommand.equals("GET,NETWORK.MOUNTPOINTLIST"))
			return gnss("GET,NETWORK.MOUNTPOINTLIST,OK,MNT1|MNT2");
		if (strCommand.equals("GET,DEVICE.WIFI.SCANLIST"))
			return gnss("GET,DEVICE.WIFI.SCANLIST,OK,Field|Office");
		// Any other GET gets OK with an empty value field.
		if (strCommand.startsWith("GET,"))
			return gnss(strCommand + ",OK,");
		// Everything else, SET included, is echoed with a trailing OK.
		return gnss(strCommand + ",OK");
	}

	private void send(ArrayList<com.pellatec.device.data.SendCommand> commands) {
		CommandSendManage.getInstance().setSendCommandList(commands);
		// StartSendCommand must report true, or the batch never began and none of the events
		// waited for below would arrive.
		assertTrue(CommandSendManage.getInstance().StartSendCommand());
	}

	@Test
	public void readBatchReportsProgressAndFillsTheDeviceInfo() throws Exception {
		connectReceiver();
		answerCommands(CommandBatchTest::answer);
		send(GPSCommand.getInstance().Cmd_Read(true, ""));

		// Waiting for the status 0 event under this label gives the GETALL and upload replies time
		// to be parsed before the fields are read.
		waitFor(DeviceCommandSendStatus.class, e -> e.getStatus() == 0 && e.getFunction().equals("获取回传地址"));
		assertEquals("BASE", GeoDeviceParse.getInstance().mDeviceInfo.StrModel);
		assertEquals(EInstrumentWorkingMode.Base, GeoDeviceParse.getInstance().mConfigWorkMode.Mode);
		// Status code 2 is shown as the text "Status 2".
		assertEquals("Status 2", GeoDeviceParse.getInstance().mDeviceInfo.StrStatus);
		assertEquals("60", GeoDeviceParse.getInstance().mConfigWorkMode.StrDataRemoteUpdataTime);

		// Twelve idle seconds let the command that gets no reply run out its time-out, reported as
		// status 2 under the same label; status 3 follows as the batch ends.
		idleSeconds(12);
		waitFor(DeviceCommandSendStatus.class, e -> e.getStatus() == 2 && e.getFunction().equals("获取回传地址"));
		waitFor(DeviceCommandSendStatus.class, e -> e.getStatus() == 3);
		// The port is read only after status 3, and by then the queue is empty.
		assertEquals("9902", GeoDeviceParse.getInstance().mConfigWorkMode.StrDataRemoteUpdataPort);
		assertEquals(0, CommandSendManage.getInstance().getCommandSize());
		// the cutoff angle is set under the key the receiver reports it by
		assertEquals("SET,GPS.ELE_MASK,15\r\n", GPSCommand.getInstance().SetCutoffAngle(15));
	}

	@Test
	public void modemMountPointsAndWifiScanListArriveAsEvents() throws Exception {
		connectReceiver();
		answerCommands(CommandBatchTest::answer);
		NtripParameter ntrip = new NtripParameter();
		ntrip.TCPPar.StrIP = "127.0.0.1";
		ntrip.TCPPar.Port = 2101;
		// The mount-point batch uses the given NTRIP parameters; the MNT1|MNT2 reply is split on
		// the bar into SourecTableManage's list and posts an update event.
		send(GPSCommand.getInstance().Cmd_Get_DataLink_Network_Mountpoint(ntrip));

		assertTrue(waitFor(UpdateMountPointSuccessStatus.class, e -> true).IsGetMountPointSuccess());
		assertArrayEquals(new String[] {"MNT1", "MNT2"}, SourecTableManage.getInstance().getMountPointList());
		// Waiting for status 3 lets the first batch end before the next one is started.
		waitFor(DeviceCommandSendStatus.class, e -> e.getStatus() == 3);

		send(GPSCommand.getInstance().Cmd_Get_WIFI_Scanlist(true, "CLIENT"));
		// The Field|Office reply is split into two names.
		assertArrayEquals(new String[] {"Field", "Office"}, waitFor(UpdateWifiScanlistStatus.class, e -> true).getWifiScanlist());
	}
}
