/*
 * Maps antenna measurement types to integer codes. Each constant takes the next counter value, so
 * Pole is 0 through AltimetryTablet 3, and swigToEnum turns a code back into its constant.
 */
package com.pellatec.device.geoparse;

public enum EAntennaMeasureType {
  Pole,
  Upright,
  Slanting,
  AltimetryTablet;

  public int swigValue() {
    return swigValue;
  }

  public static EAntennaMeasureType swigToEnum(int swigValue) {
    EAntennaMeasureType[] swigValues = EAntennaMeasureType.class.getEnumConstants();
    // The fast path indexes the array by the code: for example, 2 returns Slanting, while 7 fails
    // both searches and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EAntennaMeasureType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EAntennaMeasureType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EAntennaMeasureType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EAntennaMeasureType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
