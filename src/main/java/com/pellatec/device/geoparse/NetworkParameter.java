/*
 * Holds the settings and reported state of the receiver's network link: connection mode, baud, GGA
 * upload interval, flags, status and error text, and the APN, NTRIP and GSM sub-blocks. A copy
 * made with the copy constructor can be edited without affecting its source.
 */
package com.pellatec.device.geoparse;

public class NetworkParameter {
    public EConnectionMode                 ConnectionMode;
    public int                             Baud;
    public int                             UploadGGAInterval;
    public boolean                         AutoConnect;
    public boolean                         Network_Relay;
    public String                          SignalLevel;
    public String                          Local_Ip;
    public String                          StrStatus;
    public String                          StrError;
    public NetworkAPN                      APN;
    public NtripParameter                  Ntrip;
    public GSMParameter                    GSM;

    /** The base station number dialled in GSM mode. */
    public static class GSMParameter {
        public String                      StrBaseNumber = "";
    }

    /**
     * Defaults to Ntrip mode, with empty strings and fresh sub-blocks. Baud and UploadGGAInterval
     * start at 0, and AutoConnect and Network_Relay start false.
     */
    public NetworkParameter() {
        ConnectionMode = EConnectionMode.Ntrip;
        SignalLevel    = "";
        Local_Ip       = "";
        StrStatus      = "";
        StrError       = "";
        APN            = new NetworkAPN();
        Ntrip          = new NtripParameter();
        GSM            = new GSMParameter();
    }

    /**
     * Strings and the enum are shared, since none of them can be changed. APN and Ntrip go through
     * their own copy constructors, so the copy never shares a mutable block with the source.
     */
    public NetworkParameter(NetworkParameter parameter) {
        this.ConnectionMode    = parameter.ConnectionMode;
        this.Baud              = parameter.Baud;
        this.UploadGGAInterval = parameter.UploadGGAInterval;
        this.AutoConnect       = parameter.AutoConnect;
        this.Network_Relay     = parameter.Network_Relay;
        this.SignalLevel       = parameter.SignalLevel;
        this.Local_Ip          = parameter.Local_Ip;
        this.StrStatus         = parameter.StrStatus;
        this.StrError          = parameter.StrError;
        this.APN               = new NetworkAPN(parameter.APN);
        this.Ntrip             = new NtripParameter(parameter.Ntrip);
        // GSMParameter has no copy constructor, so a new instance is made and its one field
        // copied. Sharing the source's object would let an edit to one base number change the
        // other.
        this.GSM               = new GSMParameter();
        this.GSM.StrBaseNumber = parameter.GSM.StrBaseNumber;
    }
}
