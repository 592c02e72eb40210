/*
 * Collects an instrument's whole configuration: a working mode, one settings object per area such
 * as data link or satellite systems, and three remote-update strings. The default constructor
 * builds fresh defaults for every area. The copy constructor builds a new object for each area
 * through that type's own copy constructor, so the two instances share no settings objects.
 */
package com.pellatec.device.geoparse;

public class InstrumentDeviceInfo {
	public EInstrumentWorkingMode          Mode;
    public StaticWorkingModeParameter      StaticMode;
    public RoverWorkingModeParameter       RoverMode;
    public BaseWorkingModeParameter        BaseMode;
    public DataLinkParameter               DataLink;
    public OutputNmeaParameter             NmeaMode;
    public DifferenceSbasParameter         Sbas;
    public SateSystemEableParameter        SatelliteSystem;
    public String                          StrDataRemoteUpdataIP;
    public String                          StrDataRemoteUpdataPort;
    public String                          StrDataRemoteUpdataTime;
    
    public InstrumentDeviceInfo() {   
		// New instances start in Rover mode, with empty strings rather than null.
		this.Mode              = EInstrumentWorkingMode.Rover;
		this.StaticMode        = new StaticWorkingModeParameter();
		this.RoverMode         = new RoverWorkingModeParameter();
		this.BaseMode          = new BaseWorkingModeParameter();	
		this.DataLink          = new DataLinkParameter();
		this.NmeaMode          = new OutputNmeaParameter();
		this.Sbas              = new DifferenceSbasParameter();
		this.SatelliteSystem   = new SateSystemEableParameter();
		this.StrDataRemoteUpdataIP = "";
		this.StrDataRemoteUpdataPort = "";
		this.StrDataRemoteUpdataTime = "";
	}
    
    public InstrumentDeviceInfo(InstrumentDeviceInfo parameter){
    	// A null parameter throws NullPointerException here, before any area is copied. The mode
    	// and the three strings are assigned directly, and sharing them cannot couple the two
    	// instances because enum constants and Strings cannot change.
    	this.Mode              = parameter.Mode;
		this.StaticMode        = new StaticWorkingModeParameter(parameter.StaticMode);
		this.RoverMode         = new RoverWorkingModeParameter(parameter.RoverMode);
		this.BaseMode          = new BaseWorkingModeParameter(parameter.BaseMode);	
		this.DataLink          = new DataLinkParameter(parameter.DataLink);
		this.NmeaMode          = new OutputNmeaParameter(parameter.NmeaMode);
		this.Sbas              = new DifferenceSbasParameter(parameter.Sbas);
		this.SatelliteSystem   = new SateSystemEableParameter(parameter.SatelliteSystem);
		this.StrDataRemoteUpdataIP = parameter.StrDataRemoteUpdataIP;
		this.StrDataRemoteUpdataPort = parameter.StrDataRemoteUpdataPort;
		this.StrDataRemoteUpdataTime = parameter.StrDataRemoteUpdataTime;
    }
}
