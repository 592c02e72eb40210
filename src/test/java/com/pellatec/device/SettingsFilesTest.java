/*
 * Saves ConfigDeviceManage and ConfigNtripParameter settings into a temporary folder and loads
 * them back into fresh instances, so what gets checked is the round trip rather than the object in
 * memory. It also covers a missing file, which leaves the defaults, a path that cannot be written,
 * a stored value that is not a number, and empty strings.
 */
package com.pellatec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellatec.device.data.ConfigDeviceManage;
import com.pellatec.device.data.ConfigNtripParameter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device and NTRIP settings files. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFilesTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	@Test
	public void deviceSettingsAreSavedAndLoadedBack() {
		// With no file in the folder, LoadConfig leaves connect type 0 and device type 1.
		ConfigDeviceManage missing = new ConfigDeviceManage();
		missing.setConfigPath(mFolder.getRoot().getPath());
		missing.LoadConfig();
		assertEquals(0, missing.getDeviceConnectType());
		assertEquals(1, missing.getDeviceType());

		ConfigDeviceManage config = new ConfigDeviceManage();
		// The sub folder does not exist yet; SaveConfig creates it, as the load from it below
		// shows.
		config.setConfigPath(mFolder.getRoot().getPath() + "/sub");
		config.setDeviceConnectType(2);
		config.setDeviceType(3);
		config.setBluetoothName("Rover");
		config.setBluetoothAddress("00:11:22:33:44:55");
		config.setWifiName("Field");
		config.SaveConfig();

		// A fresh instance proves the values came from the file.
		ConfigDeviceManage loaded = new ConfigDeviceManage();
		loaded.setConfigPath(mFolder.getRoot().getPath() + "/sub");
		loaded.LoadConfig();
		assertEquals(2, loaded.getDeviceConnectType());
		assertEquals(3, loaded.getDeviceType());
		assertEquals("Rover", loaded.getBluetoothName());
		assertEquals("00:11:22:33:44:55", loaded.getBluetoothAddress());
		assertEquals("Field", loaded.getWifiName());
	}

	@Test
	public void ntripSettingsAreSavedAndReadBack() {
		ConfigNtripParameter missing = new ConfigNtripParameter();
		missing.setConfigPath(mFolder.getRoot().getPath());
		// ConfigRead reports false for a missing file and leaves port 6060 and auto connect off.
		assertFalse(missing.ConfigRead());
		assertEquals(6060, missing.getPort());
		assertFalse(missing.isAutoConnect());

		ConfigNtripParameter config = new ConfigNtripParameter();
		config.setConfigPath(mFolder.getRoot().getPath());
		config.setIP("127.0.0.1");
		config.setPort(2101);
		config.setUser("user");
		config.setPassword("pass");
		config.setMountPoint("MNT1");
		config.setAutoConnect(true);
		// ConfigSave reports success by returning true.
		assertTrue(config.ConfigSave());

		ConfigNtripParameter read = new ConfigNtripParameter();
		read.setConfigPath(mFolder.getRoot().getPath());
		assertTrue(read.ConfigRead());
		assertEquals("127.0.0.1", read.getIP());
		assertEquals(2101, read.getPort());
		assertEquals("user", read.getUser());
		assertEquals("pass", read.getPassword());
		assertEquals("MNT1", read.getMountPoint());
		assertTrue(read.isAutoConnect());

		ConfigNtripParameter unwritable = new ConfigNtripParameter();
		// A config path that ConfigSave cannot write under makes it return false instead of
		// throwing.
		unwritable.setConfigPath(mFolder.getRoot().getPath() + "/NtripParameter.cfg");
		assertFalse(unwritable.ConfigSave());
	}

	@Test
	public void nonNumericFlagEndsTheLoad() throws Exception {
		// The file is written by hand in the XML form LoadConfig reads. RTKflag comes first and is
		// kept as device type 3; the non-numeric flag after it then stops the load without an
		// exception.
		java.nio.file.Files.writeString(mFolder.getRoot().toPath().resolve("M5_configure_GPS.cfg"),
				"<HEAD><View_Config><GPSParameter><RTKflag>3</RTKflag><flag>x</flag></GPSParameter></View_Config></HEAD>");
		ConfigDeviceManage config = new ConfigDeviceManage();
		config.setConfigPath(mFolder.getRoot().getPath());
		config.LoadConfig();
		assertEquals(3, config.getDeviceType());
	}

	@Test
	public void emptyValuesLoadBackEmpty() {
		ConfigDeviceManage config = new ConfigDeviceManage();
		config.setConfigPath(mFolder.getRoot().getPath());
		config.setDeviceConnectType(2);
		// Empty strings come back as empty strings, not null or missing, in both settings files.
		config.setBluetoothName("");
		config.SaveConfig();
		ConfigDeviceManage loaded = new ConfigDeviceManage();
		loaded.setConfigPath(mFolder.getRoot().getPath());
		loaded.LoadConfig();
		assertEquals("", loaded.getBluetoothName());

		ConfigNtripParameter ntrip = new ConfigNtripParameter();
		ntrip.setConfigPath(mFolder.getRoot().getPath());
		ntrip.setPort(2101);
		ntrip.setUser("");
		ntrip.ConfigSave();
		ConfigNtripParameter read = new ConfigNtripParameter();
		read.setConfigPath(mFolder.getRoot().getPath());
		read.ConfigRead();
		assertEquals("", read.getUser());
	}
}
