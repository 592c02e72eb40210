package com.pellatec.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pellatec.base.GeoResources;
import com.pellatec.device.data.CommandSendManage;
import com.pellatec.device.data.DeviceManage;
import com.pellatec.example.ExampleResources;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up of the tests that run through DeviceManage: the caller's GeoResources, the
 * events the library posts, and a ServerSocket that plays the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ReceiverTestBase {
	protected final LinkedBlockingQueue<Object> mEvents = new LinkedBlockingQueue<Object>();
	protected DeviceManage mDeviceManage;
	private ServerSocket mServer;
	private Socket mClient;

	public void onEvent(Object event) {
		mEvents.add(event);
	}

	@Before
	public void setUpReceiverTest() {
		GeoResources.initInstance(new ExampleResources());
		// CommandSendManage's Handler belongs to the thread that first asks for it: the main one.
		CommandSendManage.getInstance();
		mDeviceManage = DeviceManage.GetInstance();
		mDeviceManage.initDeviceMange(RuntimeEnvironment.getApplication());
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDownReceiverTest() throws IOException {
		mDeviceManage.disConnect();
		EventBus.getDefault().unregister(this);
		if (mServer != null)
			mServer.close();
	}

	/** NMEA sentence with its checksum and CR LF. */
	public static String nmea(String strBody) {
		int nSum = 0;
		for (int i = 0; i < strBody.length(); i++)
			nSum ^= strBody.charAt(i);
		return String.format("$%s*%02X\r\n", strBody, nSum);
	}

	/** A receiver reply line: "@GNSS," the body, then the checksum. */
	public static String gnss(String strBody) {
		return nmea("GNSS," + strBody).replace("$GNSS", "@GNSS");
	}

	/** Opens the test's receiver and links DeviceManage to it over NETWORK. */
	protected void connectReceiver() throws Exception {
		mServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		mServer.setSoTimeout(20000);
		mDeviceManage.setDeviceConnectType(2);
		mDeviceManage.setSelectedDevice("127.0.0.1|" + mServer.getLocalPort());
		mDeviceManage.connect();
		mClient = mServer.accept();
		waitFor(com.pellatec.device.event.DeviceUpdateEvent.DeviceConnectResultStatus.class, e -> e.getIsConnectSuccess());
		// The event is posted before the link's status is set, on the link's connect thread.
		waitUntil(() -> mDeviceManage.isConncet());
	}

	protected void sendToLibrary(String strData) throws IOException {
		OutputStream out = mClient.getOutputStream();
		out.write(strData.getBytes(StandardCharsets.US_ASCII));
		out.flush();
	}

	/** Answers every command line the library sends with what answer gives; null: no answer. */
	protected void answerCommands(Function<String, String> answer) {
		Thread thread = new Thread(() -> {
			try {
				InputStream in = mClient.getInputStream();
				StringBuilder line = new StringBuilder();
				int nByte;
				while ((nByte = in.read()) != -1) {
					if (nByte != '\n') {
						if (nByte != '\r')
							line.append((char) nByte);
						continue;
					}
					String strReply = line.length() == 0 ? null : answer.apply(line.toString());
					line.setLength(0);
					if (strReply != null)
						sendToLibrary(strReply);
				}
			} catch (IOException e) {
				// the link was closed
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	/** Waits up to 20 s for an event of the type that passes the test, running the main looper. */
	protected <T> T waitFor(Class<T> type, Predicate<T> test) throws InterruptedException {
		long nEnd = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < nEnd) {
			shadowOf(Looper.getMainLooper()).idle();
			Object event = mEvents.poll(20, TimeUnit.MILLISECONDS);
			if (type.isInstance(event) && test.test(type.cast(event)))
				return type.cast(event);
		}
		assertNotNull("no " + type.getSimpleName() + " event", null);
		return null;
	}

	/** Waits up to 20 s, running the main looper, until the condition holds. */
	protected void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
		long nEnd = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("condition not met in time", System.currentTimeMillis() < nEnd);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Runs the main looper's ticks for n seconds, one second at a time. */
	protected void idleSeconds(int nSeconds) throws InterruptedException {
		for (int i = 0; i < nSeconds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Thread.sleep(20);
		}
	}

	protected Socket getClient() {
		return mClient;
	}

	protected ServerSocket getServer() {
		return mServer;
	}
}
