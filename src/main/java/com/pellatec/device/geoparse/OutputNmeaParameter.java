/*
 * Eight int intervals, one for each NMEA sentence type, all 0 until set; the copy constructor
 * copies each of them by value.
 */
package com.pellatec.device.geoparse;

/**
 * Output interval of each NMEA sentence as the receiver reports it in DEVICE.LOGLIST.
 */
public class OutputNmeaParameter {
    public int                             NMEAIntervalGGA;
    public int                             NMEAIntervalZDA;
    public int                             NMEAIntervalGSA;
    public int                             NMEAIntervalGSV;
    public int                             NMEAIntervalGST;
    public int                             NMEAIntervalVTG;
    public int                             NMEAIntervalRMC;
    public int                             NMEAIntervalGLL;

    public OutputNmeaParameter() {
    }

    /**
     * Copies the fields one by one, so a sentence type added as a field must also be added here,
     * or every copy will reset it to 0.
     */
    public OutputNmeaParameter(OutputNmeaParameter parameter) {
        this.NMEAIntervalGGA = parameter.NMEAIntervalGGA;
        this.NMEAIntervalZDA = parameter.NMEAIntervalZDA;
        this.NMEAIntervalGSA = parameter.NMEAIntervalGSA;
        this.NMEAIntervalGSV = parameter.NMEAIntervalGSV;
        this.NMEAIntervalGST = parameter.NMEAIntervalGST;
        this.NMEAIntervalVTG = parameter.NMEAIntervalVTG;
        this.NMEAIntervalRMC = parameter.NMEAIntervalRMC;
        this.NMEAIntervalGLL = parameter.NMEAIntervalGLL;
    }
}
