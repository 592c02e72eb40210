/*
 * Four flags for GPS, GLONASS, SBAS and BeiDou use, all false by default; the copy constructor
 * copies each flag, so changing a copy leaves its source alone.
 */
package com.pellatec.device.geoparse;

public class SateSystemEableParameter {
    public boolean                         UseGPS;
    public boolean                         UseGlonass;
    public boolean                         UseSBAS;
    public boolean                         UseBeiDou;

    public SateSystemEableParameter() {
    }

    public SateSystemEableParameter(SateSystemEableParameter parameter) {
        this.UseGPS     = parameter.UseGPS;
        this.UseGlonass = parameter.UseGlonass;
        this.UseSBAS    = parameter.UseSBAS;
        this.UseBeiDou  = parameter.UseBeiDou;
    }
}
