/*
 * Gives the three instrument working modes the codes Static 0, Base 1 and Rover 2. They are taken
 * from a shared counter in declaration order, and swigToEnum resolves codes back.
 */
package com.pellatec.device.geoparse;

public enum EInstrumentWorkingMode {
  Static,
  Base,
  Rover;

  public int swigValue() {
    return swigValue;
  }

  public static EInstrumentWorkingMode swigToEnum(int swigValue) {
    EInstrumentWorkingMode[] swigValues = EInstrumentWorkingMode.class.getEnumConstants();
    // The index shortcut holds for every constant here, since each code equals its position; the
    // scan and the throw handle anything outside 0 to 2.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EInstrumentWorkingMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EInstrumentWorkingMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EInstrumentWorkingMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EInstrumentWorkingMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
