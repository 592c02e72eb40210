/*
 * Codes five power modes 0 to 4 in declaration order, Low 0 to Hemisphere_200 4, and swigToEnum
 * converts a code back.
 */
package com.pellatec.device.geoparse;

public enum EPowerMode {
  Low,
  Medium,
  High,
  Hemisphere_100,
  Hemisphere_200;

  public int swigValue() {
    return swigValue;
  }

  public static EPowerMode swigToEnum(int swigValue) {
    EPowerMode[] swigValues = EPowerMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EPowerMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Thrown for any code without a constant, for example 5 or a negative value.
    throw new IllegalArgumentException("No enum " + EPowerMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EPowerMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EPowerMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits outside the enum, whose constructors may not touch its own non-constant
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
