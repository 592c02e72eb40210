/*
 * Ties RTK states to fixed integer codes: None is 0, and BasePending to RoverFix are 601 to 605,
 * set through the int constructor. swigToEnum finds a constant by its code.
 */
package com.pellatec.device.geoparse;

public enum ERTKStatus {
  None(0),
  BasePending(601),
  BaseTransmit(602),
  BaseStop(603),
  RoverSingle(604),
  RoverFix(605);

  public int swigValue() {
    return swigValue;
  }

  public static ERTKStatus swigToEnum(int swigValue) {
    ERTKStatus[] swigValues = ERTKStatus.class.getEnumConstants();
    // Only None passes this shortcut. A code of 3 lands on BaseStop, whose code is 603, so the
    // check fails, the scan finds no match and it throws. A code of 603 exceeds the six constants,
    // so the scan finds BaseStop.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ERTKStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ERTKStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ERTKStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ERTKStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
