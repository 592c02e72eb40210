/*
 * Encodes the twelve EDifType formats as 0 to 11 in declaration order, RTCM3 0 through NONE 11,
 * and swigToEnum converts codes back.
 */
package com.pellatec.device.geoparse;

public enum EDifType {
  RTCM3,
  CMR,
  RTCM_RTK,
  RTCM_RTD,
  RTCA,
  NOVATELX,
  RTCM32,
  SBAS,
  ROX,
  sCMRx,
  CMRPlus,
  NONE;

  public int swigValue() {
    return swigValue;
  }

  public static EDifType swigToEnum(int swigValue) {
    EDifType[] swigValues = EDifType.class.getEnumConstants();
    // For example, 11 falls within the 12 constants and NONE stores 11, so it returns at once; 12
    // matches nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EDifType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EDifType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EDifType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EDifType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Each constant sets this once, and because codes follow declaration order, inserting a constant
   * shifts every later code.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
