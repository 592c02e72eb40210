/*
 * Plain holder pairing a command string with its RTK type and node.
 */
package com.pellatec.device.data;

import com.pellatec.parse.RtkCommandNode;
import com.pellatec.parse.RtkCommandType;

public class RtkCommand {
	public String strCommand = "";
	public RtkCommandType commandType = null;
	public RtkCommandNode commandNode = null;
}
