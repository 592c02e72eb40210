/*
 * Numbers the five extend source types 0 to 4 as declared, None 0 through CORS 4. Each code
 * therefore equals the constant's position, so swigToEnum can index directly.
 */
package com.pellatec.device.geoparse;

public enum EDifExtendSourceType {
  None,
  Ntrip,
  UDP,
  SerialPort,
  CORS;

  public int swigValue() {
    return swigValue;
  }

  public static EDifExtendSourceType swigToEnum(int swigValue) {
    EDifExtendSourceType[] swigValues = EDifExtendSourceType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EDifExtendSourceType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EDifExtendSourceType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EDifExtendSourceType() {
    // The post-increment hands out the current counter value and then advances it, so None takes 0
    // and UDP takes 2.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EDifExtendSourceType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
