/*
 * Assigns the seven data-link types the codes 0 to 6 in order, from None 0 up to L_Band 6, and
 * swigToEnum looks a code back up.
 */
package com.pellatec.device.geoparse;

public enum EDataLinkType {
  None,
  Network,
  UHF,
  ExtendSerialPort,
  ExtendSource,
  DUAL,
  L_Band;

  public int swigValue() {
    return swigValue;
  }

  /**
   * Tries direct indexing first, then scans every constant, and throws IllegalArgumentException
   * for a code such as -1 that matches none.
   */
  public static EDataLinkType swigToEnum(int swigValue) {
    EDataLinkType[] swigValues = EDataLinkType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EDataLinkType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EDataLinkType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EDataLinkType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EDataLinkType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
