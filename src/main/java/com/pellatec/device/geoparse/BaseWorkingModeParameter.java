/*
 * Holds the base-station start-up settings: a default constructor fills in starting values, and a
 * copy constructor duplicates another instance.
 */
package com.pellatec.device.geoparse;

import com.pellatec.coordconvert.BLHCoord;

public class BaseWorkingModeParameter {
	public EBaseStartUpType                     StartupType;
    public boolean						        BAutoStartup;
    public double						        DPDOPThreshold;
    public int							        NDelayStartup;
    public String						        StrBaseSiteID;
    public BLHCoord                             BLHCor;
    
    public BaseWorkingModeParameter() {   
    	// The defaults are Single start-up, auto start off, a threshold of 3.5, a delay of 180, an
    	// empty site ID and a fresh coordinate.
    	StartupType   = EBaseStartUpType.Single; 
        BAutoStartup  = false;
        BLHCor        = new BLHCoord();
        DPDOPThreshold= 3.5;
        NDelayStartup = 180;
        StrBaseSiteID = "";
	}
    
    public BaseWorkingModeParameter(BaseWorkingModeParameter parameter){
    	// Builds a new BLHCoord and copies latitude, longitude and altitude into it, so the copy
    	// does not share its coordinate object with parameter; a null parameter throws
    	// NullPointerException here.
    	this.BLHCor       = new BLHCoord();
    	this.BLHCor.setDLatitude(parameter.BLHCor.getDLatitude());
    	this.BLHCor.setDLongitude(parameter.BLHCor.getDLongitude());
    	this.BLHCor.setDAltitude(parameter.BLHCor.getDAltitude());
    	this.StartupType   = parameter.StartupType; 
        this.BAutoStartup  = parameter.BAutoStartup;
        this.DPDOPThreshold= parameter.DPDOPThreshold;
        this.NDelayStartup = parameter.NDelayStartup;
        this.StrBaseSiteID = parameter.StrBaseSiteID;
    }
}
