/*
 * Static survey settings and status: sample rate, cut angle, PDOP threshold, auto-record flag,
 * point name and an antenna block. The numbers start at 0, BAutoRecord starts false and the
 * strings start empty, and the antenna block is always a fresh object.
 */
package com.pellatec.device.geoparse;

public class StaticWorkingModeParameter {
    public int                             NSampleRate;
    public int                             NCutAngle;
    public double                          DPDOPThreshold;
    public boolean                         BAutoRecord;
    public String                          StrPointName;
    public String                          StrStatus;
    public StaticAntennaParameter          Antenna;

    public StaticWorkingModeParameter() {
        StrPointName = "";
        StrStatus    = "";
        Antenna      = new StaticAntennaParameter();
    }

    /**
     * The copy gets its own antenna block.
     */
    public StaticWorkingModeParameter(StaticWorkingModeParameter parameter) {
        this.NSampleRate    = parameter.NSampleRate;
        this.NCutAngle      = parameter.NCutAngle;
        this.DPDOPThreshold = parameter.DPDOPThreshold;
        this.BAutoRecord    = parameter.BAutoRecord;
        this.StrPointName   = parameter.StrPointName;
        this.StrStatus      = parameter.StrStatus;
        this.Antenna        = new StaticAntennaParameter();
        // The antenna's measure mode and then its measure height are carried over through getters
        // and setters into the block made just above, so the source's antenna object is never
        // shared.
        this.Antenna.setMeasureMode(parameter.Antenna.getMeasureMode());
        this.Antenna.setMeasureHeight(parameter.Antenna.getMeasureHeight());
    }
}
