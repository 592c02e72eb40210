package com.pellatec.device.data;

/**
 * One receiver command of a batch. strAnswerHead is the text a reply must contain to answer it,
 * nInterval the ticks between resends (0: no reply is awaited) and nTimeOut the ticks left before
 * it is given up.
 */
public class SendCommand {
	public String strCommand = "";
	public String strAnswerHead = "";
	public String strFunction = "";
	public int nInterval = 0;
	public int nTimeOut = 0;
}
