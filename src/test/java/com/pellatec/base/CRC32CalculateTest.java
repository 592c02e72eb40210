/*
 * Checks the CRC-32 value of a fixed input and that checksum returns it as four bytes.
 */
package com.pellatec.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The CRC32 of the correction frames. */
@RunWith(RobolectricTestRunner.class)
public class CRC32CalculateTest {
	@Test
	public void knownVectorAndLowByteFirstChecksum() {
		byte[] data = "123456789".getBytes();
		assertEquals(0x2DFD2D88L, CRC32Calculate.CalculateBlockCRC32(data.length, data));
		// checksum puts the low byte first, so 0x2DFD2D88 becomes 88 2D FD 2D; empty input gives
		// four zero bytes.
		assertArrayEquals(new byte[] {(byte) 0x88, 0x2D, (byte) 0xFD, 0x2D}, CRC32Calculate.checksum(data));
		assertArrayEquals(new byte[] {(byte) 0x96, 0x30, 0x07, 0x77}, CRC32Calculate.checksum(new byte[] {1}));
		assertArrayEquals(new byte[] {0, 0, 0, 0}, CRC32Calculate.checksum(new byte[0]));
	}
}
