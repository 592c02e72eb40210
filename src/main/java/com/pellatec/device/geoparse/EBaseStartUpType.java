/*
 * Numbers the two base start-up types in declaration order, Single as 0 and Repeat as 1, and
 * swigToEnum converts codes back.
 */
package com.pellatec.device.geoparse;

public enum EBaseStartUpType {
  Single,
  Repeat;

  public int swigValue() {
    return swigValue;
  }

  public static EBaseStartUpType swigToEnum(int swigValue) {
    EBaseStartUpType[] swigValues = EBaseStartUpType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EBaseStartUpType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code other than 0 or 1 ends here.
    throw new IllegalArgumentException("No enum " + EBaseStartUpType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EBaseStartUpType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EBaseStartUpType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read its own enum's
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
