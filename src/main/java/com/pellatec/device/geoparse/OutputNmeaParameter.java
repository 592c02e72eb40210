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
}
