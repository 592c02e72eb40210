/*
 * Runs the phone-side NTRIP client against a caster played by a loopback ServerSocket on a daemon
 * thread. The caster answers source-table requests, refuses bad credentials with 401, and
 * otherwise streams CORRECTIONS and collects uploads. Each connection is read up to its blank
 * header line, recorded in mRequests, served, then closed before the next is accepted. Tests drive
 * CorsClientManage, SocketClientManage and the saved ConfigNtripParameter, checking the
 * mount-point list, the framing of relayed corrections, the GGA upload and the login status
 * events.
 */
package com.pellatec.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellatec.base.CRC32Calculate;
import com.pellatec.device.CorsManage.CorsClientManage;
import com.pellatec.device.CorsManage.NetworkState;
import com.pellatec.device.CorsManage.SocketClientManage;
import com.pellatec.device.CorsManage.SourecTableManage;
import com.pellatec.device.data.ConfigNtripParameter;
import com.pellatec.device.data.GeoDeviceParse;
import com.pellatec.device.event.DeviceUpdateEvent.UpdateMountPointSuccessStatus;
import com.pellatec.device.event.DeviceUpdateEvent.UpdateNetworkConnectStatus;
import com.pellatec.support.ReceiverTestBase;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** NTRIP from the phone, with a ServerSocket of the test as the caster. */
public class NtripClientTest extends ReceiverTestBase {
	/** 24 mount points, MNT1 to MNT24, in 2.4 KB: more than two of the client's 1024-byte reads. */
	private static final String TABLE;
	/**
	 * Filled in the static block in the same order as the table lines, so it doubles as the
	 * expected mount-point list.
	 */
	private static final String[] MOUNT_POINTS = new String[24];
	static {
		StringBuilder table = new StringBuilder("SOURCETABLE 200 OK\r\nContent-Type: text/plain\r\n\r\n");
		for (int i = 0; i < MOUNT_POINTS.length; i++) {
			MOUNT_POINTS[i] = "MNT" + (i + 1);
			table.append("STR;" + MOUNT_POINTS[i] + ";" + MOUNT_POINTS[i] + ";RTCM 3.2;1005(1);2;GPS;NET;CHN;31.00;121.00;0;0;TestCaster;none;B;N;9600;\r\n");
		}
		TABLE = table.append("ENDSOURCETABLE\r\n").toString();
	}
	/**
	 * Eight bytes the caster sends after a successful login; the test expects them back unchanged
	 * inside the receiver frames.
	 */
	private static final byte[] CORRECTIONS = {(byte) 0xD3, 0x00, 0x13, 0x3E, (byte) 0xD0, 0x01, 0x02, (byte) 0xFF};
	private ServerSocket mCaster;
	/** What the caster got after each request's header, as text. */
	private final LinkedBlockingQueue<String> mRequests = new LinkedBlockingQueue<String>();
	/**
	 * Text the caster reads after a login reply, such as the GGA the client uploads.
	 */
	private final LinkedBlockingQueue<String> mUploads = new LinkedBlockingQueue<String>();

	@Before
	public void startCaster() throws IOException {
		// Port 0 takes any free port, with a backlog of 5, bound to loopback only.
		mCaster = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			// accept throws once mCaster is closed, and the closed check then ends the loop.
			while (!mCaster.isClosed()) {
				try (Socket client = mCaster.accept()) {
					serve(client);
				} catch (IOException e) {
					// closed
				}
			}
		});
		// A daemon thread, so a blocked accept never keeps the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	@After
	public void stopCaster() throws IOException {
		// Auto connect is switched off and the shared client closed, so neither carries into the
		// next test.
		ConfigNtripParameter.getInstance().setAutoConnect(false);
		CorsClientManage.GetInstance().Close();
		mCaster.close();
	}

	private void serve(Socket client) throws IOException {
		InputStream in = client.getInputStream();
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		// Reads one byte at a time up to the blank line, so no byte past the header is consumed;
		// end of stream before that drops the connection without recording a request.
		while (!header.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n")) {
			int nByte = in.read();
			if (nByte < 0)
				return;
			header.write(nByte);
		}
		String strRequest = header.toString(StandardCharsets.US_ASCII);
		mRequests.add(strRequest);
		// Only user:pass in Basic form is accepted.
		String strGood = Base64.getEncoder().encodeToString("user:pass".getBytes(StandardCharsets.US_ASCII));
		if (strRequest.startsWith("GET / ")) {
			// sent in two parts, cut inside the line of MNT12
			int nCut = TABLE.indexOf("MNT12;") + 3;
			client.getOutputStream().write(TABLE.substring(0, nCut).getBytes(StandardCharsets.US_ASCII));
			client.getOutputStream().flush();
			sleep(200);
			client.getOutputStream().write(TABLE.substring(nCut).getBytes(StandardCharsets.US_ASCII));
		} else if (!strRequest.contains("Basic " + strGood)) {
			client.getOutputStream().write("HTTP/1.0 401 Unauthorized\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
		} else {
			// ICY 200 OK is flushed on its own, and the 300 ms pause keeps it apart from the
			// correction bytes, which the client must then relay by themselves.
			client.getOutputStream().write("ICY 200 OK\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			client.getOutputStream().flush();
			sleep(300);
			client.getOutputStream().write(CORRECTIONS);
			client.getOutputStream().flush();
			byte[] buffer = new byte[1024];
			int nRead;
			// Reads uploads until the client closes the socket.
			while ((nRead = in.read(buffer)) > 0)
				mUploads.add(new String(buffer, 0, nRead, StandardCharsets.US_ASCII));
		}
	}

	/**
	 * Keeps the interrupt flag set when the sleep is interrupted.
	 */
	private static void sleep(int nMillis) {
		try {
			Thread.sleep(nMillis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Test
	public void sourceTableGivesTheMountPoints() throws Exception {
		// Without credentials or a mount point the request is GET /, and the split table has to be
		// read across several reads.
		CorsClientManage.GetInstance().setNetworkParameter("127.0.0.1", mCaster.getLocalPort());
		CorsClientManage.GetInstance().onUpdateMountPoint();
		assertTrue(waitFor(UpdateMountPointSuccessStatus.class, e -> true).IsGetMountPointSuccess());
		// All 24 names come back in order, MNT12 included despite the cut.
		assertArrayEquals(MOUNT_POINTS, SourecTableManage.getInstance().getMountPointList());
	}

	@Test
	public void loginRelaysFramedCorrectionsAndUploadsTheGga() throws Exception {
		connectReceiver();
		String strGGA = nmea("GPGGA,120000.00,3100.0000,N,12100.0000,E,1,12,0.8,10.0,M,5.0,M,,");
		// The GGA is fed in as if from the receiver, so the client has a position to upload.
		sendToLibrary(strGGA);
		CorsClientManage.GetInstance().setNetworkParameter("127.0.0.1", mCaster.getLocalPort(), "user", "pass", "MNT1");
		CorsClientManage.GetInstance().onCorsLogin();
		waitFor(UpdateNetworkConnectStatus.class, e -> e.getStatus().equals("login successed"));
		// The first request after login asks for the chosen mount point over HTTP/1.0.
		assertTrue(mRequests.poll(5, TimeUnit.SECONDS).startsWith("GET /MNT1 HTTP/1.0\r\n"));

		// every chunk after the caster's reply reaches the receiver framed: CC 33 00 00 01 00, length,
		// data, CRC32, low bytes first
		byte[] expected = CORRECTIONS;
		DataInputStream in = new DataInputStream(getClient().getInputStream());
		ByteArrayOutputStream relayed = new ByteArrayOutputStream();
		// Frames are read until at least the eight correction bytes have arrived, since the client
		// may split them over several frames; head[6] = 8 and head[7] = 0, for example, give 8 | 0
		// << 8 = 8 data bytes.
		while (relayed.size() < expected.length) {
			byte[] head = new byte[8];
			in.readFully(head);
			assertArrayEquals(new byte[] {(byte) 0xCC, 0x33, 0, 0, 1, 0}, java.util.Arrays.copyOf(head, 6));
			byte[] data = new byte[(head[6] & 0xff) | (head[7] & 0xff) << 8];
			in.readFully(data);
			byte[] crc = new byte[4];
			in.readFully(crc);
			// The CRC is taken over the data bytes only, not the header.
			assertArrayEquals(CRC32Calculate.checksum(data), crc);
			relayed.write(data);
		}
		assertArrayEquals(expected, relayed.toByteArray());

		// After 11 idle seconds the client has sent the GGA to the caster unchanged.
		idleSeconds(11);
		assertEquals(strGGA, mUploads.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void socketWithoutListenerConnectsAndCloses() throws Exception {
		// A SocketClientManage used without a listener still connects and closes, and it records
		// the disconnect as its last state.
		SocketClientManage client = new SocketClientManage();
		client.setNetworkParameter("127.0.0.1", mCaster.getLocalPort());
		client.Connect();
		assertTrue(client.IsConnected());
		client.Close();
		assertEquals(NetworkState.NETWORK_STATE_DISCONNECT_SUCCEED, client.getLastNetworkState());
	}

	@Test
	public void wrongPasswordFailsTheLogin() throws Exception {
		// The wrong password draws the caster's 401, which becomes the login failed status.
		CorsClientManage.GetInstance().setNetworkParameter("127.0.0.1", mCaster.getLocalPort(), "user", "wrong", "MNT1");
		CorsClientManage.GetInstance().onCorsLogin();
		waitFor(UpdateNetworkConnectStatus.class, e -> e.getStatus().equals("login failed"));
	}

	@Test
	public void blueDataLinkLogsInWithTheSavedSettingsAndOtherLinksClose() throws Exception {
		ConfigNtripParameter config = ConfigNtripParameter.getInstance();
		config.setIP("127.0.0.1");
		config.setPort(mCaster.getLocalPort());
		config.setUser("user");
		config.setPassword("pass");
		config.setMountPoint("MNT2");
		// With auto connect on, the saved settings are what the client logs in with.
		config.setAutoConnect(true);
		connectReceiver();
		// A BLUE data-link reply from the receiver starts the login, using MNT2 from the saved
		// settings.
		sendToLibrary(gnss("GET,DEVICE.CUR_DATALINK,OK,BLUE"));
		waitFor(UpdateNetworkConnectStatus.class, e -> e.getStatus().equals("login successed"));
		assertTrue(mRequests.poll(5, TimeUnit.SECONDS).startsWith("GET /MNT2 "));
		assertTrue(CorsClientManage.GetInstance().IsConnected());

		// Switching the data link to UHF closes the NTRIP client; re-initializing the parser then
		// clears the data-link state for later tests.
		sendToLibrary(gnss("GET,DEVICE.CUR_DATALINK,OK,UHF"));
		waitUntil(() -> !CorsClientManage.GetInstance().IsConnected());
		GeoDeviceParse.getInstance().Initialize();
	}
}
