package com.pellatec.device.geoparse;

/**
 * Antenna geometry reported by the receiver, in metres: radius DR, DH from the base to the
 * measuring mark, and the phase centre heights DHl1 and DHl2.
 */
public class DeviceInfoAntenna {
    public String                          StrType;
    public double                          DR;
    public double                          DH;
    public double                          DHl1;
    public double                          DHl2;

    public DeviceInfoAntenna() {
        StrType = "";
    }
}
