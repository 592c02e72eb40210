/*
 * Checks CBufferData's line reading across appends, its size limit and its Delete and Find. Also
 * checks CParseString's typed field access with its fallbacks to 0 and "". Last, it checks that
 * DebugFileManage appends text logs and writes binary bytes only while a file is open.
 */
package com.pellatec.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Byte buffer lines, field splitting, and the debug log files. */
public class BufferAndFilesTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	/**
	 * Reads at most one line into a 4096-byte array. A negative length means no complete line, and
	 * line is then left empty.
	 */
	private static int readLine(CBufferData buffer, StringBuilder line) {
		byte[] bytes = new byte[4096];
		int nLength = buffer.ReadLine(bytes);
		line.setLength(0);
		if (nLength >= 0)
			line.append(new String(bytes, 0, nLength));
		return nLength;
	}

	@Test
	public void bufferGivesLinesAcrossAppendsAndRefusesWhatDoesNotFit() {
		CBufferData buffer = new CBufferData();
		StringBuilder line = new StringBuilder();
		// "\r\n" ends "AB" and is not returned. "C" has no terminator, so it stays held and the
		// next read gives -1.
		assertTrue(buffer.Append("AB\r\nC".getBytes(), 5));
		assertEquals(2, readLine(buffer, line));
		assertEquals("AB", line.toString());
		assertEquals(-1, readLine(buffer, line));
		// "D\n" completes the held "C", so a line may span two Appends.
		buffer.Append("D\n".getBytes(), 2);
		assertEquals(2, readLine(buffer, line));
		assertEquals("CD", line.toString());
		assertEquals(0, buffer.GetBufferLen());

		byte[] longLine = new byte[2100];
		Arrays.fill(longLine, (byte) 'x');
		longLine[2099] = '\n';
		// ReadLine does not return this 2100-byte line: it gives -1 and leaves all 2100 bytes in
		// place, with the '\n' at index 2099. Only Delete clears them.
		buffer.Append(longLine, longLine.length);
		assertEquals(-1, readLine(buffer, line));
		assertEquals(2100, buffer.GetBufferLen());
		assertEquals(2099, buffer.Find((byte) '\n'));
		buffer.Delete(2100);

		// An Append of 32769 bytes is refused as a whole and stores nothing, while 32768 bytes is
		// accepted. A Delete larger than the content returns 0.
		assertFalse(buffer.Append(new byte[32769], 32769));
		assertEquals(0, buffer.GetBufferLen());
		assertTrue(buffer.Append(new byte[32768], 32768));
		assertEquals(0, buffer.Delete(40000));
		assertEquals(0, buffer.GetAt(0));
	}

	@Test
	public void parseStringGivesTypedFields() {
		CParseString parse = new CParseString();
		// Trailing empty fields are not counted, so "12,3.5,abc,1,," gives 4 fields. A field that
		// does not parse as the asked type gives 0, and an index out of range gives 0 or "".
		assertEquals(4, parse.split("12,3.5,abc,1,,", ","));
		assertEquals(12, parse.getValueInt(0));
		assertEquals(0, parse.getValueInt(1));
		assertEquals(3.5, parse.getValueDouble(1), 0);
		assertEquals(0, parse.getValueDouble(2), 0);
		assertEquals("abc", parse.getValueString(2));
		assertTrue(parse.getValueBoolean(3));
		assertFalse(parse.getValueBoolean(0));
		assertEquals("", parse.getValueString(9));
		assertEquals(0, parse.getValueInt(-1));
	}

	@Test
	public void debugFilesAppendLogLinesAndHoldEveryBinaryWrite() throws Exception {
		DebugFileManage debug = DebugFileManage.GetInstance();
		File log = new File(mFolder.getRoot(), "debug.log");
		// Each writeLog call appends to the named file rather than replacing it.
		debug.writeLog(log.getPath(), "first\n");
		debug.writeLog(log.getPath(), "second\n");
		assertEquals("first\nsecond\n", new String(Files.readAllBytes(log.toPath())));

		File bin = new File(mFolder.getRoot(), "raw.bin");
		debug.Create(bin.getPath());
		assertTrue(debug.IsOpen());
		// Only the first count bytes are written: 3 of the 4 here. After Close, a Write is dropped
		// and the file keeps its bytes.
		debug.Write(new byte[] {1, 2, 3, 4}, 3);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(bin.toPath()));
		debug.Close();
		assertFalse(debug.IsOpen());
		debug.Write(new byte[] {9}, 1);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(bin.toPath()));
	}
}
