/*
 * Parses mount points from an NTRIP source table and from the receiver's @GNSS mount-point reply.
 * The list is saved with SaveSourceTable and read back through a fresh SourecTableManage on the
 * same folder.
 */
package com.pellatec.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pellatec.device.CorsManage.SourecTableManage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The source table file, in both of its forms. */
public class SourceTableFileTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	private SourecTableManage readBack() {
		SourecTableManage read = new SourecTableManage();
		read.setConfigPath(mFolder.getRoot().getPath());
		assertTrue(read.ReadSourceTable());
		return read;
	}

	@Test
	public void bothFormsAreSavedAndReadBack() {
		SourecTableManage table = new SourecTableManage();
		table.setConfigPath(mFolder.getRoot().getPath());
		// Before anything is saved, ReadSourceTable returns false.
		assertFalse(table.ReadSourceTable());

		// Lines before SOURCETABLE and STR lines with too few fields are skipped, leaving MNT1 and
		// MNT2.
		table.parseSourceTable("junk;line\nSOURCETABLE 200 OK\nSTR;MNT1;a;b\nSTR;short\nSTR;MNT2;a;b\nENDSOURCETABLE\n");
		assertArrayEquals(new String[] {"MNT1", "MNT2"}, table.getMountPointList());
		assertTrue(table.SaveSourceTable());
		assertArrayEquals(new String[] {"MNT1", "MNT2"}, readBack().getMountPointList());

		// The @GNSS form is split on | with the part from * dropped, and saving again replaces the
		// earlier list.
		table.parseGnssSourceTable("@GNSS,GET,NETWORK.MOUNTPOINTLIST,OK,A1|B2*3C");
		table.SaveSourceTable();
		assertArrayEquals(new String[] {"A1", "B2"}, readBack().getMountPointList());

		// An empty list field gives null, not an empty array.
		table.parseGnssSourceTable("@GNSS,GET,NETWORK.MOUNTPOINTLIST,OK*3C");
		assertNull(table.getMountPointList());
	}
}
