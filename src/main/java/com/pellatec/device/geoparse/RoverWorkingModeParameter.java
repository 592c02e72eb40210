/*
 * Rover settings and status: differential type (RTCM3 by default), elevation mask (0), raw
 * recording flag (false) and status text (empty); the copy constructor copies all four fields by
 * value.
 */
package com.pellatec.device.geoparse;

public class RoverWorkingModeParameter {
    public EDifType                        DifferentialType;
    public int                             ElevationMask;
    public boolean                         RecordRaw;
    public String                          StrStatus;

    public RoverWorkingModeParameter() {
        DifferentialType = EDifType.RTCM3;
        StrStatus        = "";
    }

    public RoverWorkingModeParameter(RoverWorkingModeParameter parameter) {
        this.DifferentialType = parameter.DifferentialType;
        this.ElevationMask    = parameter.ElevationMask;
        this.RecordRaw        = parameter.RecordRaw;
        this.StrStatus        = parameter.StrStatus;
    }
}
