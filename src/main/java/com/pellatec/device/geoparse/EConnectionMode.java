/*
 * Encodes eight connection modes as 0 to 7 in declaration order, GSM first and TCPServer last.
 * Each constant's constructor advances a counter to assign the code, and swigToEnum maps a code
 * back.
 */
package com.pellatec.device.geoparse;

public enum EConnectionMode {
  GSM,
  PPP,
  Ntrip,
  Custom,
  ZHD,
  Huace,
  Dual,
  TCPServer;

  public int swigValue() {
    return swigValue;
  }

  public static EConnectionMode swigToEnum(int swigValue) {
    EConnectionMode[] swigValues = EConnectionMode.class.getEnumConstants();
    // For example, 5 passes the bounds check and the constant at index 5 stores 5, so Huace comes
    // back without the loop.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EConnectionMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EConnectionMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EConnectionMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EConnectionMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
