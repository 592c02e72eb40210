/*
 * Groups the chosen data link type with its UHF, network and external serial settings. The default
 * constructor sets Type to None and creates one fresh block of each kind. The copy constructor
 * deep-copies all three blocks through their own copy constructors, so the source and each of its
 * blocks must be non-null.
 */
package com.pellatec.device.geoparse;

public class DataLinkParameter {
    public EDataLinkType                   Type;
    public boolean                         bUseLband;
    public boolean                         bUseFixedLife;
    public UHFParamter                     UHF;
    public NetworkParameter                Network;
    public SerialPortParameter             External;

    public DataLinkParameter() {
        Type     = EDataLinkType.None;
        UHF      = new UHFParamter();
        Network  = new NetworkParameter();
        External = new SerialPortParameter();
    }

    public DataLinkParameter(DataLinkParameter parameter) {
        this.Type          = parameter.Type;
        this.bUseLband     = parameter.bUseLband;
        this.bUseFixedLife = parameter.bUseFixedLife;
        this.UHF           = new UHFParamter(parameter.UHF);
        this.Network       = new NetworkParameter(parameter.Network);
        this.External      = new SerialPortParameter(parameter.External);
    }
}
