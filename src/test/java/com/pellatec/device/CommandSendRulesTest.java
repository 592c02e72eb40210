/*
 * Drives the shared CommandSendManage with hand-built SendCommand lists against a receiver that
 * records each line into mReceived and mostly stays silent. The tests pin down resend intervals,
 * time-outs, heads sent without an interval, error replies and a scan-list value that does not end
 * its head. idleSeconds moves time forward between checks. Status events in mEvents show when a
 * command is given up (2), refused (4) or the batch ends (3).
 */
package com.pellatec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellatec.device.data.CommandSendManage;
import com.pellatec.device.data.SendCommand;
import com.pellatec.device.event.DeviceUpdateEvent.CommandSendFinishStatus;
import com.pellatec.device.event.DeviceUpdateEvent.DeviceCommandSendStatus;
import com.pellatec.device.event.DeviceUpdateEvent.UpdateWifiScanlistStatus;
import com.pellatec.support.ReceiverTestBase;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The rules the command batches rest on: resends, time-outs, unanswered heads, refusals. */
public class CommandSendRulesTest extends ReceiverTestBase {
	/**
	 * Holds every line the simulated receiver gets, in arrival order; counting iterates it without
	 * removing anything, while poll takes lines off.
	 */
	private final LinkedBlockingQueue<String> mReceived = new LinkedBlockingQueue<String>();

	/**
	 * The function label is the command text itself, so the events can be told apart by command.
	 */
	private static SendCommand command(String strCommand, String strAnswerHead, int nInterval, int nTimeOut) {
		SendCommand command = new SendCommand();
		command.strCommand = strCommand;
		command.strAnswerHead = strAnswerHead;
		command.nInterval = nInterval;
		command.nTimeOut = nTimeOut;
		command.strFunction = strCommand;
		return command;
	}

	private void start(SendCommand... commands) {
		ArrayList<SendCommand> list = new ArrayList<SendCommand>();
		for (SendCommand command : commands)
			list.add(command);
		CommandSendManage.getInstance().setSendCommandList(list);
		CommandSendManage.getInstance().StartSendCommand();
	}

	/**
	 * The 200 ms pause lets lines already in flight reach mReceived before they are counted.
	 */
	private int receivedCount(String strCommand) throws InterruptedException {
		Thread.sleep(200);
		int nCount = 0;
		for (String strLine : mReceived)
			if (strLine.equals(strCommand))
				nCount++;
		return nCount;
	}

	@Test
	public void unansweredCommandIsResentEveryIntervalAndGivenUpAfterItsTimeOut() throws Exception {
		connectReceiver();
		answerCommands(strLine -> {
			mReceived.add(strLine);
			return null;
		});
		// Interval 3 and time-out 6: sends at 0, 3 and 6 seconds give the counts 1, 2 and 3 below.
		start(command("GET,GPS.STATUS", "@GNSS,GET,GPS.STATUS,OK", 3, 6));
		assertEquals(1, receivedCount("GET,GPS.STATUS"));
		idleSeconds(3);
		assertEquals(2, receivedCount("GET,GPS.STATUS"));
		idleSeconds(3);
		assertEquals(3, receivedCount("GET,GPS.STATUS"));
		// At 7 idle seconds the command is still pending; by 8 it has been given up, and no fourth
		// copy was sent.
		idleSeconds(1);
		assertTrue(mEvents.stream().noneMatch(e -> e instanceof DeviceCommandSendStatus && ((DeviceCommandSendStatus) e).getStatus() == 2));
		idleSeconds(1);
		waitFor(DeviceCommandSendStatus.class, e -> e.getStatus() == 2);
		waitFor(DeviceCommandSendStatus.class, e -> e.getStatus() == 3);
		assertEquals(3, receivedCount("GET,GPS.STATUS"));
	}

	@Test
	public void headWithoutIntervalIsDroppedAtOnce() throws Exception {
		connectReceiver();
		answerCommands(strLine -> {
			mReceived.add(strLine);
			return null;
		});
		// LOGALL has interval 0, so it is sent once and dropped without waiting for its reply, and
		// GETALL follows at once.
		start(command("LOGALL", "@GNSS,LOGALL,OK", 0, 9), command("GETALL", "@GNSS,GET,DEVICE.CUR_DATALINK", 3, 9));
		assertEquals("LOGALL", mReceived.poll(5, TimeUnit.SECONDS));
		assertEquals("GETALL", mReceived.poll(5, TimeUnit.SECONDS));
		// Only GETALL is left queued; stopping ends that batch so it does not run on into later
		// tests on the shared manager.
		assertEquals(1, CommandSendManage.getInstance().getCommandSize());
		CommandSendManage.getInstance().StopSendCommand();
	}

	@Test
	public void refusedRegistrationEndsTheBatchAndScanList19IsWaitedOut() throws Exception {
		connectReceiver();
		answerCommands(strLine -> {
			mReceived.add(strLine);
			if (strLine.startsWith("SET,DEVICE.REGI"))
				return gnss(strLine + ",ERROR");
			if (strLine.equals("GET,DEVICE.WIFI.SCANLIST"))
				return gnss("GET,DEVICE.WIFI.SCANLIST,OK,19");
			return null;
		});
		// The registration reply ends in ERROR instead of OK. That posts status 4 and drops the
		// rest of the batch, GETALL included, before CommandSendFinishStatus.
		start(command("SET,DEVICE.REGI,1234", "@GNSS,SET,DEVICE.REGI,1234,OK", 3, 9), command("GETALL", "@GNSS,GET,DEVICE.CUR_DATALINK", 3, 9));
		waitFor(DeviceCommandSendStatus.class, e -> e.getStatus() == 4);
		waitFor(CommandSendFinishStatus.class, e -> true);
		assertEquals(0, CommandSendManage.getInstance().getCommandSize());

		// A scan-list reply whose value is 19 does not answer the head: the command stays queued,
		// no scan-list event is posted, and it is resent once its 3-second interval comes round.
		start(command("GET,DEVICE.WIFI.SCANLIST", "@GNSS,GET,DEVICE.WIFI.SCANLIST", 3, 90));
		assertEquals(1, receivedCount("GET,DEVICE.WIFI.SCANLIST"));
		idleSeconds(2);
		assertEquals(1, CommandSendManage.getInstance().getCommandSize());
		assertTrue(mEvents.stream().noneMatch(e -> e instanceof UpdateWifiScanlistStatus));
		idleSeconds(1);
		assertEquals(2, receivedCount("GET,DEVICE.WIFI.SCANLIST"));

		// a reply without the list field answers the head with an empty list
		CommandSendManage.getInstance().processRtkBackCommand(gnss("GET,DEVICE.WIFI.SCANLIST,ERROR").trim());
		// The reply is passed in directly, trimmed of the whitespace gnss() ends it with, and it
		// also removes the last queued command.
		assertEquals(0, waitFor(UpdateWifiScanlistStatus.class, e -> true).getWifiScanlist().length);
		assertEquals(0, CommandSendManage.getInstance().getCommandSize());
	}
}
