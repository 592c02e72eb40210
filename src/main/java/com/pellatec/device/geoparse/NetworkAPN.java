/*
 * Holds the access point name, user and password, all empty by default. The copy constructor
 * shares the three String values, which is harmless because Java strings cannot change.
 */
package com.pellatec.device.geoparse;

public class NetworkAPN {
    public String                          StrName;
    public String                          StrUser;
    public String                          StrPassword;

    public NetworkAPN() {
        StrName     = "";
        StrUser     = "";
        StrPassword = "";
    }

    public NetworkAPN(NetworkAPN parameter) {
        this.StrName     = parameter.StrName;
        this.StrUser     = parameter.StrUser;
        this.StrPassword = parameter.StrPassword;
    }
}
