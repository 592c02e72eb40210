/*
 * A plain stand-in for the GNSS RTK receiver, for trying the library without one. It is not the
 * receiver's firmware: it keeps the settings the library reads and writes, answers its commands,
 * streams NMEA from this machine's clock and a fixed position, checks the correction frames the
 * library relays to it, and with a base port plays the base receiver that feeds an NTRIP caster.
 *
 *   java stubs/GnssReceiver.java <port> [<base port>] [<latitude> <longitude> <height>]
 *
 * It listens on 127.0.0.1 only.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GnssReceiver {
	static double sdLatitude = 31.0;
	static double sdLongitude = 121.0;
	static double sdHeight = 10.0;

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java stubs/GnssReceiver.java <port> [<base port>] [<latitude> <longitude> <height>]");
			System.exit(2);
		}
		int nPositionArg = 1;
		if (args.length == 2 || args.length == 5) {
			int nBasePort = Integer.parseInt(args[1]);
			nPositionArg = 2;
			startDaemon(() -> serveBase(nBasePort));
		}
		if (args.length >= nPositionArg + 3) {
			sdLatitude = Double.parseDouble(args[nPositionArg]);
			sdLongitude = Double.parseDouble(args[nPositionArg + 1]);
			sdHeight = Double.parseDouble(args[nPositionArg + 2]);
		}
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 5, InetAddress.getLoopbackAddress());
		System.out.println("receiver stand-in on 127.0.0.1:" + args[0]);
		while (true) {
			Socket client = server.accept();
			System.out.println("library linked from " + client.getRemoteSocketAddress());
			startDaemon(() -> new Rover(client).run());
		}
	}

	static void startDaemon(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		thread.start();
	}

	/** NMEA checksum: XOR of the characters after the first one. */
	static String withChecksum(String strLead, String strBody) {
		int nSum = 0;
		for (int i = 0; i < strBody.length(); i++)
			nSum ^= strBody.charAt(i);
		return String.format("%s%s*%02X\r\n", strLead, strBody, nSum);
	}

	/** The CRC32 of the correction frames: reflected 0xEDB88320, starting at 0, no final XOR. */
	static long frameCrc(byte[] data, int nOffset, int nLength) {
		long lCrc = 0;
		for (int i = nOffset; i < nOffset + nLength; i++) {
			lCrc ^= data[i] & 0xff;
			for (int j = 0; j < 8; j++)
				lCrc = (lCrc & 1) != 0 ? (lCrc >>> 1) ^ 0xEDB88320L : lCrc >>> 1;
		}
		return lCrc;
	}

	/** The rover side: one linked library. */
	static class Rover {
		final Socket mSocket;
		OutputStream mOut;
		final Map<String, String> mSettings = new LinkedHashMap<String, String>();
		volatile long mlLastCorrection = 0;

		Rover(Socket socket) {
			mSocket = socket;
			String[][] defaults = {
				{"DEVICE.INFO.SERIAL", "GR0001"}, {"DEVICE.INFO.MODEL", "ROVER"}, {"DEVICE.INFO.HARDWARE_VER", "1.0"},
				{"DEVICE.INFO.BIOS_VER", "1.0"}, {"DEVICE.INFO.FIRMWARE_VER", "1.0.0"}, {"DEVICE.INFO.MANUFACTURE_DATE", "20190101"},
				{"DEVICE.INFO.GPSBOARD", "BOARD1"}, {"DEVICE.SYS_MODE", "ROVER"}, {"DEVICE.STATUS", "1"},
				{"DEVICE.POWER_LEVEL", "80"}, {"DEVICE.EXPIRE_DATE", "20200101"}, {"DEVICE.RECORD.STATUS", "0"},
				{"GPS.INFO.SERIAL", "GB0001"}, {"GPS.INFO.MODEL", "BOARD1"}, {"GPS.INFO.FIRMWARE_VER", "2.0"},
				{"GPS.ELE_MASK", "10"}, {"GPS.BASE.DIFF_TYPE", "RTCM32"}, {"GPS.BASE.SITE_ID", "0001"},
				{"GPS.GPS", "ENABLE"}, {"GPS.GLONASS", "ENABLE"}, {"GPS.SBAS", "ENABLE"}, {"GPS.BEIDOU", "ENABLE"},
				{"RADIO.INFO.MODEL", "RADIO1"}, {"RADIO.STATUS", "0"}, {"RADIO.BAUD", "9600"}, {"RADIO.CHANNEL", "1"},
				{"RADIO.FREQUENCY", "450.05|451.05|452.05|453.05|454.05|455.05|456.05|457.05"}, {"RADIO.POWER", "LOW"},
				{"NETWORK.INFO.MODEL", "MODEM1"}, {"NETWORK.INFO.IMEI", "000000000000000"}, {"NETWORK.STATUS", "0"},
				{"NETWORK.ERRORCODE", "0400"}, {"NETWORK.MODE", "NTRIP"}, {"NETWORK.ADDR", "127.0.0.1"},
				{"NETWORK.PORT", "2101"}, {"NETWORK.MOUNTPOINT", "MNT1"}, {"NETWORK.MOUNTPOINTUSERPASS", "user|pass"},
				{"NETWORK.APN", "internet"}, {"ANTENNA.TYPE", "ANT1"}, {"ANTENNA.R", "900"}, {"ANTENNA.H", "300"},
				{"ANTENNA.HL1", "600"}, {"ANTENNA.HL2", "800"}, {"BLUETOOTH.MODEL", "BT1"},
				{"PORTS.REMOTE.ADDR", "127.0.0.1"}, {"PORTS.REMOTE.PORT", "9902"}, {"PORTS.REMOTE.UPLOAD", "60"},
				{"DEVICE.WIFI.MODE", "CLIENT"}, {"DEVICE.WIFI.SSID", "Field"}, {"DEVICE.WIFI.PASS", "12345678"},
				{"DEVICE.WIFI.SCANLIST", "Field|Office"}, {"DEVICE.CUR_DATALINK", "UHF"},
			};
			for (String[] setting : defaults)
				mSettings.put(setting[0], setting[1]);
		}

		synchronized void send(String strText) throws IOException {
			mOut.write(strText.getBytes(StandardCharsets.US_ASCII));
			mOut.flush();
		}

		void reply(String strBody) throws IOException {
			send(withChecksum("@", "GNSS," + strBody));
		}

		void run() {
			try {
				mOut = mSocket.getOutputStream();
				startDaemon(this::streamNmea);
				InputStream in = mSocket.getInputStream();
				ByteArrayOutputStream line = new ByteArrayOutputStream();
				int nByte;
				while ((nByte = in.read()) != -1) {
					if (nByte == 0xCC && line.size() == 0) {
						readFrame(in);
					} else if (nByte == '\n') {
						String strCommand = line.toString(StandardCharsets.US_ASCII).trim();
						line.reset();
						if (!strCommand.isEmpty())
							answer(strCommand);
					} else if (nByte != '\r') {
						line.write(nByte);
					}
				}
			} catch (IOException e) {
				// the library closed the link
			}
			System.out.println("library unlinked");
			try {
				mSocket.close();
			} catch (IOException e) {
			}
		}

		/** 0xCC 0x33, two more header words, the length low byte first, the data, the CRC32 low byte first. */
		void readFrame(InputStream in) throws IOException {
			byte[] head = in.readNBytes(7);
			if (head.length < 7 || (head[0] & 0xff) != 0x33) {
				System.out.println("correction frame: bad header");
				return;
			}
			int nLength = (head[5] & 0xff) | (head[6] & 0xff) << 8;
			byte[] data = in.readNBytes(nLength + 4);
			if (data.length < nLength + 4)
				return;
			long lCrc = 0;
			for (int i = 3; i >= 0; i--)
				lCrc = lCrc << 8 | (data[nLength + i] & 0xff);
			boolean bGood = lCrc == frameCrc(data, 0, nLength);
			if (bGood)
				mlLastCorrection = System.currentTimeMillis();
			System.out.println("correction frame: " + nLength + " bytes, CRC " + (bGood ? "good" : "BAD"));
		}

		void answer(String strCommand) throws IOException {
			String[] fields = strCommand.split(",", 3);
			String strVerb = fields[0].toUpperCase(Locale.ROOT);
			if (strVerb.equals("GETALL")) {
				StringBuilder all = new StringBuilder();
				for (String strName : mSettings.keySet())
					if (!strName.equals("DEVICE.CUR_DATALINK"))
						all.append(withChecksum("@", "GNSS,GET," + strName + ",OK," + mSettings.get(strName)));
				send(all.toString());
				// the library takes GETALL as answered when the data link line arrives, so it comes last
				reply("GET,DEVICE.CUR_DATALINK,OK," + mSettings.get("DEVICE.CUR_DATALINK"));
			} else if (strVerb.equals("GET") && fields.length == 2) {
				String strName = fields[1].toUpperCase(Locale.ROOT);
				if (strName.equals("NETWORK.MOUNTPOINTLIST"))
					reply("GET,NETWORK.MOUNTPOINTLIST,OK," + fetchMountPoints());
				else
					reply("GET," + strName + ",OK," + mSettings.getOrDefault(strName, ""));
			} else if (fields[0].equals("SET") && fields.length == 3) {
				if (fields[1].equals("DEVICE.REGI")) {
					// the stand-in registers nothing
					reply(strCommand + ",ERROR");
					return;
				}
				mSettings.put(fields[1], fields[2]);
				reply(strCommand + ",OK");
			} else {
				reply(strCommand + ",OK");
			}
		}

		/** What the receiver's modem does: asks the caster for its source table and keeps the STR mount points. */
		String fetchMountPoints() {
			List<String> mountPoints = new ArrayList<String>();
			try (Socket caster = new Socket()) {
				caster.connect(new InetSocketAddress(mSettings.get("NETWORK.ADDR"), Integer.parseInt(mSettings.get("NETWORK.PORT"))), 5000);
				caster.setSoTimeout(5000);
				caster.getOutputStream().write("GET / HTTP/1.0\r\nUser-Agent: NTRIP GnssReceiver\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				ByteArrayOutputStream table = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int nRead;
				while ((nRead = caster.getInputStream().read(buffer)) > 0) {
					table.write(buffer, 0, nRead);
					if (table.toString(StandardCharsets.US_ASCII).contains("ENDSOURCETABLE"))
						break;
				}
				for (String strLine : table.toString(StandardCharsets.US_ASCII).split("\r?\n"))
					if (strLine.startsWith("STR;"))
						mountPoints.add(strLine.split(";")[1]);
			} catch (Exception e) {
				System.out.println("mount points: caster not reached: " + e.getMessage());
			}
			return String.join("|", mountPoints);
		}

		void streamNmea() {
			try {
				while (!mSocket.isClosed()) {
					send(epoch(ZonedDateTime.now(ZoneOffset.UTC)));
					Thread.sleep(1000);
				}
			} catch (Exception e) {
				// the link is gone
			}
		}

		String epoch(ZonedDateTime now) {
			String strTime = String.format(Locale.ROOT, "%02d%02d%02d.00", now.getHour(), now.getMinute(), now.getSecond());
			long lAge = (System.currentTimeMillis() - mlLastCorrection) / 1000;
			// A real RTK receiver reaches a fixed solution by solving with the corrections. This
			// stub reports quality 4 whenever a CRC-good correction frame arrived less than 10 s
			// ago, and quality 1 otherwise.
			boolean bFixed = lAge < 10;
			StringBuilder out = new StringBuilder();
			out.append(withChecksum("$", String.format(Locale.ROOT, "GPZDA,%s,%02d,%02d,%d,00,00", strTime, now.getDayOfMonth(), now.getMonthValue(), now.getYear())));
			out.append(withChecksum("$", String.format(Locale.ROOT, "GPGGA,%s,%s,%s,%d,12,0.8,%.3f,M,10.000,M,%s,0001",
					strTime, nmeaAngle(sdLatitude, "NS", 2), nmeaAngle(sdLongitude, "EW", 3), bFixed ? 4 : 1,
					sdHeight - 10.0, bFixed ? String.valueOf(lAge) : "")));
			out.append(withChecksum("$", "GPGSA,A,3,05,12,15,18,24,,,,,,,,1.6,0.8,1.4"));
			out.append(withChecksum("$", "GLGSA,A,3,70,71,80,,,,,,,,,,1.6,0.8,1.4"));
			out.append(withChecksum("$", "GBGSA,A,3,03,06,09,,,,,,,,,,1.6,0.8,1.4"));
			// The GST error figures are two fixed sets chosen by that same flag, not values
			// estimated from any measurement as a receiver's would be.
			out.append(withChecksum("$", String.format(Locale.ROOT, "GPGST,%s,0.5,0.02,0.01,0.0,%.3f,%.3f,%.3f", strTime,
					bFixed ? 0.010 : 1.2, bFixed ? 0.012 : 1.4, bFixed ? 0.020 : 2.5)));
			out.append(withChecksum("$", "GPVTG,0.0,T,,M,0.0,N,0.0,K,A"));
			out.append(withChecksum("$", "GPGSV,2,1,07,05,65,045,47,12,40,120,44,15,30,200,41,18,25,300,39"));
			out.append(withChecksum("$", "GPGSV,2,2,07,24,15,010,35,130,35,150,36,137,30,210,34"));
			out.append(withChecksum("$", "GLGSV,1,1,03,70,55,080,45,71,20,160,38,80,35,250,40"));
			out.append(withChecksum("$", "GBGSV,1,1,04,03,50,140,42,06,45,220,41,09,60,330,43,14,10,020,30"));
			out.append(withChecksum("$", String.format(Locale.ROOT, "GEREF,0001,%.8f,%.8f,%.3f,3", sdLatitude, sdLongitude, sdHeight)));
			return out.toString();
		}

		static String nmeaAngle(double dDegree, String strHemispheres, int nDegreeDigits) {
			double dAbs = Math.abs(dDegree);
			int nDegree = (int) dAbs;
			String strFormat = "%0" + nDegreeDigits + "d%07.4f,%c";
			return String.format(Locale.ROOT, strFormat, nDegree, (dAbs - nDegree) * 60, strHemispheres.charAt(dDegree < 0 ? 1 : 0));
		}
	}

	/** The base side: an RTCM 3 message 1005 (this station's position) every second to whoever connects. */
	static void serveBase(int nPort) {
		try (ServerSocket server = new ServerSocket(nPort, 5, InetAddress.getLoopbackAddress())) {
			System.out.println("base stream (RTCM 3 1005) on 127.0.0.1:" + nPort);
			while (true) {
				Socket client = server.accept();
				startDaemon(() -> {
					try (Socket socket = client) {
						while (true) {
							socket.getOutputStream().write(rtcm1005());
							socket.getOutputStream().flush();
							Thread.sleep(1000);
						}
					} catch (Exception e) {
						// the caster went away
					}
				});
			}
		} catch (IOException e) {
			System.out.println("base port: " + e.getMessage());
		}
	}

	static byte[] rtcm1005() {
		double a = 6378137.0, f = 1 / 298.257223563, e2 = f * (2 - f);
		double dLat = Math.toRadians(sdLatitude), dLon = Math.toRadians(sdLongitude);
		double n = a / Math.sqrt(1 - e2 * Math.sin(dLat) * Math.sin(dLat));
		double x = (n + sdHeight) * Math.cos(dLat) * Math.cos(dLon);
		double y = (n + sdHeight) * Math.cos(dLat) * Math.sin(dLon);
		double z = (n * (1 - e2) + sdHeight) * Math.sin(dLat);
		BitWriter bits = new BitWriter(19);
		bits.put(1005, 12);
		bits.put(1, 12);          // station id
		bits.put(0, 6);           // ITRF realisation year
		bits.put(0b1001, 4);      // GPS, no GLONASS, no Galileo, reference station
		bits.put(Math.round(x * 10000), 38);
		bits.put(0, 2);           // single receiver oscillator, reserved
		bits.put(Math.round(y * 10000), 38);
		bits.put(0, 2);           // quarter cycle indicator
		bits.put(Math.round(z * 10000), 38);
		byte[] frame = new byte[3 + 19 + 3];
		frame[0] = (byte) 0xD3;
		frame[1] = 0;
		frame[2] = 19;
		System.arraycopy(bits.mBytes, 0, frame, 3, 19);
		int nCrc = crc24q(frame, 22);
		frame[22] = (byte) (nCrc >> 16);
		frame[23] = (byte) (nCrc >> 8);
		frame[24] = (byte) nCrc;
		return frame;
	}

	static int crc24q(byte[] data, int nLength) {
		int nCrc = 0;
		for (int i = 0; i < nLength; i++) {
			nCrc ^= (data[i] & 0xff) << 16;
			for (int j = 0; j < 8; j++) {
				nCrc <<= 1;
				if ((nCrc & 0x1000000) != 0)
					nCrc ^= 0x1864CFB;
			}
		}
		return nCrc & 0xFFFFFF;
	}

	static class BitWriter {
		final byte[] mBytes;
		int mnBit = 0;

		BitWriter(int nBytes) {
			mBytes = new byte[nBytes];
		}

		void put(long lValue, int nBits) {
			for (int i = nBits - 1; i >= 0; i--, mnBit++)
				if (((lValue >> i) & 1) != 0)
					mBytes[mnBit / 8] |= (byte) (0x80 >> (mnBit % 8));
		}
	}
}
