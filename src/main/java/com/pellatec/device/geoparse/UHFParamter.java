/*
 * Radio link settings and status: baud, protocol, channel number, spacing, frequency limits, a
 * table of channel frequencies, power mode and the protocol list. The copy constructor duplicates
 * every field, including the frequency table, so the result can be changed without touching the
 * source.
 */
package com.pellatec.device.geoparse;

public class UHFParamter {
    public int                             Baud;
    public int                             Protocol;
    public int                             ChannelNumber;
    public double                          Spacing;
    public double                          FrequencyLimitUpper;
    public double                          FrequencyLimitLower;
    public double[]                        FrequencyofChannel;
    public EPowerMode                      PowerMode;
    public String                          Available_Protocol;
    public boolean                         IsHaveAvailable_Protocol;
    public String                          StrStatus;

    public UHFParamter() {
        // The frequency table starts with eight slots, each 0.0, and PowerMode starts at Low.
        FrequencyofChannel = new double[8];
        PowerMode          = EPowerMode.Low;
        Available_Protocol = "";
        StrStatus          = "";
    }

    public UHFParamter(UHFParamter parameter) {
        this.Baud                     = parameter.Baud;
        this.Protocol                 = parameter.Protocol;
        this.ChannelNumber            = parameter.ChannelNumber;
        this.Spacing                  = parameter.Spacing;
        this.FrequencyLimitUpper      = parameter.FrequencyLimitUpper;
        this.FrequencyLimitLower      = parameter.FrequencyLimitLower;
        // clone() gives a new array of the same length, so editing a channel frequency in the copy
        // leaves the source table unchanged. The source array must not be null.
        this.FrequencyofChannel       = parameter.FrequencyofChannel.clone();
        this.PowerMode                = parameter.PowerMode;
        this.Available_Protocol       = parameter.Available_Protocol;
        this.IsHaveAvailable_Protocol = parameter.IsHaveAvailable_Protocol;
        this.StrStatus                = parameter.StrStatus;
    }
}
