package com.pellatec.device.geoparse;

/**
 * Identity of one board inside the receiver; DeviceInfo holds one each for the GNSS board, the
 * radio and the network modem.
 */
public class DeviceInfoBoard {
    public String                          StrSerial;
    public String                          StrModel;
    public String                          StrHardwareVer;
    public String                          StrBiosVer;
    public String                          StrFirmwareVer;
    public String                          StrManufactureDate;
    public String                          StrFunctionality;
    public String                          StrImei;

    public DeviceInfoBoard() {
        StrSerial          = "";
        StrModel           = "";
        StrHardwareVer     = "";
        StrBiosVer         = "";
        StrFirmwareVer     = "";
        StrManufactureDate = "";
        StrFunctionality   = "";
        StrImei            = "";
    }
}
