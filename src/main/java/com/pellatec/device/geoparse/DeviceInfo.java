/*
 * Flat record of the identity, versions, power, Wi-Fi, L-band and RTK state a receiver reports,
 * with nested blocks for its antenna, its GNSS board, its radio, its network modem and a reference
 * station. The constructor gives every String field an empty value and every nested block its own
 * fresh object. Readers can therefore call string methods and write into sub-blocks without null
 * checks. Primitive fields keep Java defaults: UseWifi and UseTts start false, and SensorModel and
 * nRTKTimeout start at 0.
 */
package com.pellatec.device.geoparse;

import com.pellatec.parse.GnssRefStationData;

/**
 * Facts the receiver reports about itself; GeoDeviceParse fills it from the replies.
 */
public class DeviceInfo {
    public String                          StrSerial;
    public String                          StrModel;
    public String                          StrHardwareVer;
    public String                          StrBiosVer;
    public String                          StrFirmwareVer;
    public String                          StrManufactureDate;
    public String                          StrGpsboard;
    public String                          StrOsVersion;
    public String                          StrMCUVersion;
    public String                          DdExpireDate;
    public String                          StrStatus;
    public String                          StrSysMode;
    public String                          StrCurDatalink;
    public String                          StrCurLanguage;
    public String                          StrPowerSource;
    public String                          StrPowerLevel;
    public String                          StrBluetoothModel;
    public String                          StrBatteryID;
    public String                          StrSensorVerHardware;
    public String                          StrSensorVerFirmware;
    public String                          StrSensorParameter;
    public String                          StrWifiMode;
    public String                          StrWifiSSID;
    public String                          StrWifiPassWord;
    public String                          LbandStrType;
    public String                          LbandStrSalellite;
    public String                          LbandStrBaud;
    public String                          LbandStrFrequency;
    public boolean                         UseWifi;
    public boolean                         UseTts;
    public int                             SensorModel;
    public int                             nRTKTimeout;
    public ERTKStatus                      RTKStatus;
    public DeviceInfoAntenna               InfoAntenna;
    public DeviceInfoBoard                 InfoGPS;
    public DeviceInfoBoard                 InfoRadio;
    public DeviceInfoBoard                 InfoNetwork;
    public GnssRefStationData              RefStation;

    public DeviceInfo() {
        StrSerial            = "";
        StrModel             = "";
        StrHardwareVer       = "";
        StrBiosVer           = "";
        StrFirmwareVer       = "";
        StrManufactureDate   = "";
        StrGpsboard          = "";
        StrOsVersion         = "";
        StrMCUVersion        = "";
        DdExpireDate         = "";
        StrStatus            = "";
        StrSysMode           = "";
        StrCurDatalink       = "";
        StrCurLanguage       = "";
        StrPowerSource       = "";
        StrPowerLevel        = "";
        StrBluetoothModel    = "";
        StrBatteryID         = "";
        StrSensorVerHardware = "";
        StrSensorVerFirmware = "";
        StrSensorParameter   = "";
        StrWifiMode          = "";
        StrWifiSSID          = "";
        StrWifiPassWord      = "";
        LbandStrType         = "";
        LbandStrSalellite    = "";
        LbandStrBaud         = "";
        LbandStrFrequency    = "";
        // RTKStatus starts at None rather than null, so it can be compared before any status has
        // been stored.
        RTKStatus            = ERTKStatus.None;
        InfoAntenna          = new DeviceInfoAntenna();
        // InfoGPS, InfoRadio and InfoNetwork are three separate DeviceInfoBoard instances, so
        // writing one board's serial or version never changes another's.
        InfoGPS              = new DeviceInfoBoard();
        InfoRadio            = new DeviceInfoBoard();
        InfoNetwork          = new DeviceInfoBoard();
        // RefStation starts as an empty GnssRefStationData rather than null; this is the same type
        // CDataParseManage builds from each $GEREF sentence.
        RefStation           = new GnssRefStationData();
    }
}
