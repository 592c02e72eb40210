/*
 * Gives the two link types integer codes, SerialPort 0 and Bluetooth 1, taken from a counter as
 * the constants are built; swigToEnum reverses the mapping.
 */
package com.pellatec.device.geoparse;

public enum ECommunicateType {
  SerialPort,
  Bluetooth;

  public int swigValue() {
    return swigValue;
  }

  public static ECommunicateType swigToEnum(int swigValue) {
    ECommunicateType[] swigValues = ECommunicateType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // This scan runs only when the index check fails; because each code equals its position, a
    // code outside 0 and 1 finds nothing here and throws.
    for (ECommunicateType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ECommunicateType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ECommunicateType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ECommunicateType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
