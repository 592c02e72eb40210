/*
 * Turns text reply lines from a GNSS receiver into shared state on one lazily created instance:
 * module identity and status go into mDeviceInfo, and working-mode, recording and data-link
 * settings go into mConfigWorkMode. processGnssLine checks each line's shape, cuts it at the first
 * '*', and dispatches on the command name in comma field 2 to a handler that reads field 4 through
 * extractSubString, converts it and writes the matching fields. Most handlers return a success
 * flag, but processGnssLine uses it only for DEVICE.CUR_DATALINK, which can open or close the CORS
 * client, and for NETWORK.ERRORCODE. Numeric status codes become text through GeoResources.
 */
package com.pellatec.device.data;

import android.util.Log;

import com.pellatec.base.CommonFunction;
import com.pellatec.base.GeoResources;
import com.pellatec.device.CorsManage.CorsClientManage;
import com.pellatec.device.geoparse.DeviceInfo;
import com.pellatec.device.geoparse.EBaseStartUpType;
import com.pellatec.device.geoparse.EConnectionMode;
import com.pellatec.device.geoparse.EDataLinkType;
import com.pellatec.device.geoparse.EDifType;
import com.pellatec.device.geoparse.EInstrumentWorkingMode;
import com.pellatec.device.geoparse.EPowerMode;
import com.pellatec.device.geoparse.ERTKStatus;
import com.pellatec.device.geoparse.InstrumentDeviceInfo;

/**
 * All parsed state is exposed through public fields, with no getters. Most handlers keep a field's
 * earlier value when a reply lacks a usable value, so state builds up line by line until
 * Initialize replaces it.
 */
public class GeoDeviceParse {
    /**
     * Set true when a DEVICE.ENABLE_WIFI or DEVICE.ENABLE_TTS reply is dispatched, whatever its
     * value and even if the value is missing. It records that such a reply was seen; the YES/NO
     * setting itself goes to mDeviceInfo.UseWifi or UseTts.
     */
    public boolean IsHavWIFI;

    // 是否使用了L-Band差分，默认没有使用，在第一次收到厂家返回的指令后，才会标定
    public boolean    IsUseLband = false;
    /**
     * Set true the first time a NETWORK.RELAY reply is dispatched, before its value is read. The
     * enabled or disabled state itself goes to DataLink.Network.Network_Relay.
     */
    public boolean 	mUseNetWorkRelay = false;
    // 工作模式
    public InstrumentDeviceInfo mConfigWorkMode = new InstrumentDeviceInfo();
    /**
     * Receives serial numbers, versions, statuses and other module details from the handlers.
     * Initialize replaces this object and mConfigWorkMode with new ones, so references taken
     * before that call stop seeing later updates.
     */
    public DeviceInfo           mDeviceInfo     = new DeviceInfo();

    /**
     * Created on the first getInstance call and never set back to null afterwards.
     */
    private static GeoDeviceParse mGeoDeviceParse = null;

    /**
     * Builds the instance on first use and runs Initialize once at that moment. Later calls return
     * the same object and do not reset it; call Initialize directly to clear the state.
     */
    public static GeoDeviceParse getInstance() {
        if (mGeoDeviceParse == null) {
            mGeoDeviceParse = new GeoDeviceParse();
            mGeoDeviceParse.Initialize();
        }
        return mGeoDeviceParse;
    }

    /**
     * 初始化
     */
    public void Initialize() {
        // Clears every flag and swaps in a new InstrumentDeviceInfo and DeviceInfo, so all values
        // parsed so far are discarded.
        IsHavWIFI = false;
        IsUseLband = false;
        mUseNetWorkRelay = false;
        mConfigWorkMode = new InstrumentDeviceInfo();
        mDeviceInfo = new DeviceInfo();
    }

    /**
     * 处理GNSS一行数据
     *
     * @param strLine 一行字符
     */
    public void processGnssLine(String strLine) {
        // 如果找不到@，表明当前字符不是合格的GNSS指令，返回
        int nFind = -1;

        // Anything before the first '@' is dropped, so field 0 always starts at the '@'. For
        // example "xx@A,B,DEVICE.STATUS,OK,5*" followed by more text becomes
        // "@A,B,DEVICE.STATUS,OK,5*" plus that text, and a line without '@' changes nothing.
        nFind = strLine.indexOf('@');
        if (nFind == -1) {
            return;
        }
        strLine = strLine.substring(nFind);

        // 如果第二字段是空的，表明当前字符不是合格的GNSS指令，返回
        String strFunction = extractSubString(strLine, 2, ",");
        // Fields are counted from 0 after splitting on commas: field 2 is the command name, field
        // 3 the reply flag, field 4 the value. A line with fewer than three fields gives null
        // here, and an empty name is rejected too.
        if (strFunction == null || strFunction.isEmpty()) {
            return;
        }

        // 如果第三字段不是OK的，表明当前字符不是合格的GNSS指令，返回
        String strTem = extractSubString(strLine, 3, ",");
        // The test is exact and case-sensitive, and it runs before the line is cut at '*'. A reply
        // whose flag is directly followed by the asterisk, as in "...,OK*", has "OK*..." as field
        // 3 and is dropped here.
        if (strTem == null || !strTem.equals("OK")) {
            return;
        }

        // 如果没有*，表明不是完整的指令，返回
        nFind = strLine.indexOf("*");
        // The first '*' and everything after it are removed before any handler runs, so no handler
        // ever sees an asterisk in its value. Values in the last field also lose surrounding
        // whitespace later, because extractSubString trims its input.
        if (nFind != -1) {
            strLine = strLine.substring(0, nFind);
        }
        else {
            return;
        }


        // The name is compared with exact, case-sensitive command names from top to bottom. The
        // first matching branch wins, and a name with no branch is ignored without touching any
        // state.
        if (strFunction.equals("DEVICE.INFO.SERIAL")) {
            getDeviceInfoSerial(strLine);
        }
        else if (strFunction.equals("DEVICE.ENABLE_WIFI")) {
            // IsHavWIFI is raised before the handler runs, here and for DEVICE.ENABLE_TTS below,
            // so it turns true even when the reply's value field is empty or missing.
            IsHavWIFI = true;
            getDeviceIsEnableWIFI(strLine);
        }
        else if (strFunction.equals("DEVICE.ENABLE_TTS")) {
            IsHavWIFI = true;
            getDeviceIsEnableTts(strLine);
        }
        else if (strFunction.equals("DEVICE.INFO.MODEL")) {
            getDeviceInfoModel(strLine);
        }
        else if (strFunction.equals("DEVICE.INFO.HARDWARE_VER")) {
            getDeviceInfoHardwareVer(strLine);
        }
        else if (strFunction.equals("DEVICE.INFO.BIOS_VER")) {
            getDeviceInfoBiosVer(strLine);
        }
        else if (strFunction.equals("DEVICE.INFO.FIRMWARE_VER")) {
            getDeviceInfoFirmwareVer(strLine);
        }
        else if (strFunction.equals("DEVICE.INFO.MANUFACTURE_DATE")) {
            getDeviceInfoManufactureDate(strLine);
        }
        else if (strFunction.equals("DEVICE.INFO.GPSBOARD")) {
            getDeviceInfoGpsboard(strLine);
        }
        else if (strFunction.equals("DEVICE.INFO.OS_VER")) {
            getDeviceInfoOSVersion(strLine);
        }
        else if (strFunction.equals("DEVICE.INFO.MCU_VER")) {
            getDeviceInfoMCUVersion(strLine);
        }
        else if (strFunction.equals("DEVICE.EXPIRE_DATE")) {
            getDeviceExpireDate(strLine);
        }
        else if (strFunction.equals("DEVICE.STATUS")) {
            getDeviceStatus(strLine);
        }
        else if (strFunction.equals("DEVICE.SYS_MODE")) {
            getDeviceSysMode(strLine);
        }
        else if (strFunction.equals("DEVICE.CUR_DATALINK")) {
            // getDeviceCurDatalink returns true only when field 4 is present. Only then does the
            // new link type decide what happens to the CORS client: an ExtendSource link, which
            // the receiver reports as "BLUE", may open a connection, and any other type closes one
            // that is open.
            if (getDeviceCurDatalink(strLine)) {
                if (EDataLinkType.ExtendSource == mConfigWorkMode.DataLink.Type) {
                    // A login is started only when ConfigNtripParameter has auto-connect on and
                    // the client is not already connected, so repeated "BLUE" replies do not log
                    // in again.
                    if (ConfigNtripParameter.getInstance().isAutoConnect()) {
                        if (!CorsClientManage.GetInstance().IsConnected()) {
                            // The server, port, user, password and mount point come from
                            // ConfigNtripParameter. The NETWORK.ADDR, NETWORK.PORT and
                            // NETWORK.MOUNTPOINT values parsed into mConfigWorkMode are not used
                            // for this login.
                            CorsClientManage.GetInstance()
                                    .setNetworkParameter(ConfigNtripParameter.getInstance().getIP(), ConfigNtripParameter.getInstance().getPort(),
                                            ConfigNtripParameter.getInstance().getUser(),
                                            ConfigNtripParameter.getInstance().getPassword(),
                                            ConfigNtripParameter.getInstance().getMountPoint());
                            CorsClientManage.GetInstance().onCorsLogin();
                        }
                    }
                } else {
                    // Covers UHF, Network, None, L_Band, DUAL and external serial links alike. An
                    // open CORS connection is closed, and if none is open nothing happens.
                    if (CorsClientManage.GetInstance().IsConnected()) {
                        CorsClientManage.GetInstance().Close();
                    }
                }
            }
        }
        else if (strFunction.equals("DEVICE.CUR_LANGUAGE")) {
            getDeviceCurLanguage(strLine);
        }
        else if (strFunction.equals("DEVICE.AVAILABLE_DATALINK")) {
            getDeviceAvailableDatalink(strLine);
        }
        else if (strFunction.equals("DEVICE.AVAILABLE_LANGUAGE")) {
            getDeviceAvailableLanguage(strLine);
        }
        else if (strFunction.equals("DEVICE.AVAILABLE_SYSMODE")) {
            getDeviceAvailableSysmode(strLine);
        }
        else if (strFunction.equals("DEVICE.POWER_SOURCE")) {
            getDevicePowerSource(strLine);
        }
        else if (strFunction.equals("DEVICE.POWER_LEVEL")) {
            getDevicePowerLevel(strLine);
        }
        else if (strFunction.equals("DEVICE.ANT_HEIGHT")) {
            getDeviceAntHeight(strLine);
        }
        else if (strFunction.equals("DEVICE.ANT_MEASURE")) {
            getDeviceAntMeasure(strLine);
        }
        else if (strFunction.equals("DEVICE.RECORD.STATUS")) {
            getDeviceRecordStatus(strLine);
        }
        else if (strFunction.equals("DEVICE.RECORD.MODE")) {
            getDeviceRecordModel(strLine);
        }
        else if (strFunction.equals("DEVICE.RECORD.CUTANGLE")) {
            getDeviceRecordCutangle(strLine);
        }
        else if (strFunction.equals("DEVICE.RECORD.INTERVAL")) {
            getDeviceRecordInterval(strLine);
        }
        else if (strFunction.equals("DEVICE.RECORD.POINTNAME")) {
            getDeviceRecordPointname(strLine);
        }
        else if (strFunction.equals("DEVICE.RECORD.PDOP_THRESHOLD")) {
            getDeviceRecordPdopThreshold(strLine);
        }
        else if (strFunction.equals("DEVICE.RECORD.AUTO_REC")) {
            getDeviceRecordAutoRec(strLine);
        }
        else if (strFunction.equals("DEVICE.RTK.RECORD_RAW")) {
            getDeviceRtkRecordRaw(strLine);
        }
        else if (strFunction.equals("ANTENNA.TYPE")) {
            getAntennaType(strLine);
        }
        else if (strFunction.equals("ANTENNA.R")) {
            getAntennaR(strLine);
        }
        else if (strFunction.equals("ANTENNA.H")) {
            getAntennaH(strLine);
        }
        else if (strFunction.equals("ANTENNA.HL1")) {
            getAntennaHl1(strLine);
        }
        else if (strFunction.equals("ANTENNA.HL2")) {
            getAntennaHl2(strLine);
        }
        else if (strFunction.equals("GPS.INFO.SERIAL")) {
            getGpsInfoSerial(strLine);
        }
        else if (strFunction.equals("GPS.INFO.MODEL")) {
            getGpsInfoModel(strLine);
        }
        else if (strFunction.equals("GPS.INFO.HARDWARE_VER")) {
            getGpsInfoHardwareVer(strLine);
        }
        else if (strFunction.equals("GPS.INFO.BIOS_VER")) {
            getGpsInfoBiosVer(strLine);
        }
        else if (strFunction.equals("GPS.INFO.FIRMWARE_VER")) {
            getGpsInfoFirmwareVer(strLine);
        }
        else if (strFunction.equals("GPS.INFO.MANUFACTURE_DATE")) {
            getGpsInfoManufactureDate(strLine);
        }
        else if (strFunction.equals("GPS.INFO.FUNCTIONALITY")) {
            getGpsInfoFunctionality(strLine);
        }
        else if (strFunction.equals("GPS.BASE.POSITION")) {
            getGpsBasePosition(strLine);
        }
        else if (strFunction.equals("GPS.BASE.DIFF_TYPE")) {
            getGpsBaseDiffType(strLine);
        }
        else if (strFunction.equals("GPS.BASE.SITE_ID")) {
            getGpsBaseSiteId(strLine);
        }
        else if (strFunction.equals("GPS.BASE.PDOP_THRESHOLD")) {
            getGpsBasePdopThreshold(strLine);
        }
        else if (strFunction.equals("GPS.BASE.DELAY_START")) {
            getGpsBaseDelayStart(strLine);
        }
        else if (strFunction.equals("GPS.BASE.AUTO_BASE")) {
            getGpsBaseAutoBase(strLine);
        }
        else if (strFunction.equals("GPS.ELE_MASK")) {
            getGpsEleMask(strLine);
        }
        else if (strFunction.equals("GPS.STATUS")) {
            getGpsStatus(strLine);
        }
        else if (strFunction.equals("GPS.GPS")) {
            getGpsGPS(strLine);
        }
        else if (strFunction.equals("GPS.GLONASS")) {
            getGpsGlonass(strLine);
        }
        else if (strFunction.equals("GPS.SBAS")) {
            getGpsSBAS(strLine);
        }
        else if (strFunction.equals("GPS.BEIDOU")) {
            getGpsBeiDou(strLine);
        }
        else if (strFunction.equals("RADIO.INFO.SERIAL")) {
            getRadioInfoSerial(strLine);
        }
        else if (strFunction.equals("RADIO.INFO.MODEL")) {
            getRadioInfoModel(strLine);
        }
        else if (strFunction.equals("RADIO.INFO.HARDWARE_VER")) {
            getRadioInfoHardwareVer(strLine);
        }
        else if (strFunction.equals("RADIO.INFO.BIOS_VER")) {
            getRadioInfoBiosVer(strLine);
        }
        else if (strFunction.equals("RADIO.INFO.FIRMWARE_VER")) {
            getRadioInfoFirmwareVer(strLine);
        }
        else if (strFunction.equals("RADIO.INFO.MANUFACTURE_DATE")) {
            getRadioInfoManufactureDate(strLine);
        }
        else if (strFunction.equals("RADIO.BAUD")) {
            getRadioBaud(strLine);
        }
        else if (strFunction.equals("RADIO.MODE")) {
            getRadioMode(strLine);
        }
        else if (strFunction.equals("RADIO.STATUS")) {
            getRadioStatus(strLine);
        }
        else if (strFunction.equals("RADIO.FREQUENCY")) {
            getRadioFrequency(strLine);
        }
        else if (strFunction.equals("RADIO.CHANNEL_SPACING")) {
            getRadioChannelSpacing(strLine);
        }
        else if (strFunction.equals("RADIO.FREQ_UPPER_LIMIT")) {
            getRadioFreqUpperLimit(strLine);
        }
        else if (strFunction.equals("RADIO.FREQ_LOWER_LIMIT")) {
            getRadioFreqLowerLimit(strLine);
        }
        else if (strFunction.equals("RADIO.CHANNEL")) {
            getRadioChannel(strLine);
        }
        else if (strFunction.equals("RADIO.POWER")) {
            getRadioPower(strLine);
        }
        else if (strFunction.equals("RADIO.AVAILABLE_MODE")) {
            getRadioAvailable_mode(strLine);
        }
        else if (strFunction.equals("NETWORK.INFO.SERIAL")) {
            getNetworkInfoSerial(strLine);
        }
        else if (strFunction.equals("NETWORK.INFO.MODEL")) {
            getNetworkInfoModel(strLine);
        }
        else if (strFunction.equals("NETWORK.INFO.HARDWARE_VER")) {
            getNetworkInfoHardwareVer(strLine);
        }
        else if (strFunction.equals("NETWORK.INFO.BIOS_VER")) {
            getNetworkInfoBiosVer(strLine);
        }
        else if (strFunction.equals("NETWORK.INFO.FIRMWARE_VER")) {
            getNetworkInfoFirmwareVer(strLine);
        }
        else if (strFunction.equals("NETWORK.INFO.MANUFACTURE_DATE")) {
            getNetworkInfoManufactureDate(strLine);
        }
        else if (strFunction.equals("NETWORK.INFO.IMEI")) {
            getNetworkInfoImei(strLine);
        }
        else if (strFunction.equals("NETWORK.STATUS")) {
            getNetworkStatus(strLine);
        }
        else if (strFunction.equals("NETWORK.BAUD")) {
            getNetworkBaud(strLine);
        }
        else if (strFunction.equals("NETWORK.SIGNAL_LEVEL")) {
            getNetworkSignalLevel(strLine);
        }
        else if (strFunction.equals("NETWORK.MODE")) {
            getNetworkMode(strLine);
        }
        else if (strFunction.equals("NETWORK.ADDR")) {
            getNetworkAddr(strLine);
        }
        else if (strFunction.equals("NETWORK.PORT")) {
            getNetworkPort(strLine);
        }
        else if (strFunction.equals("NETWORK.BASE_NUMBER")) {
            getNetworkBaseNumber(strLine);
        }
        else if (strFunction.equals("NETWORK.APN")) {
            getNetworkApn(strLine);
        }
        else if (strFunction.equals("NETWORK.APNUSER")) {
            getNetworkUser(strLine);
        }
        else if (strFunction.equals("NETWORK.APNPASS")) {
            getNetworkPass(strLine);
        }
        else if (strFunction.equals("NETWORK.MOUNTPOINT")) {
            getNetworkMountpoint(strLine);
        }
        else if (strFunction.equals("NETWORK.MOUNTPOINTUSERPASS")) {
            getNetworkDomainpass(strLine);
        }
        else if (strFunction.equals("NETWORK.UPLOADGGA")) {
            getNetworkUploadgga(strLine);
        }
        else if (strFunction.equals("NETWORK.AUTO_CONNECT")) {
            getNetworkAutoConnect(strLine);
        }
        else if (strFunction.equals("EXTERNAL.BAUD")) {
            getExternalBaud(strLine);
        }
        else if (strFunction.equals("BLUETOOTH.MODEL")) {
            getBluetoothModel(strLine);
        }
        else if (strFunction.equals("DEVICE.LOGLIST")) {
            getDeviceLogList(strLine);
        }
        else if (strFunction.equals("GPS.REFSTATION.LOCATION")) {
            getGPSRefstationLocation(strLine);
        }
        else if (strFunction.equals("GPS.REFSTATION.ID")) {
            getGPSRefstationID(strLine);
        }
        else if (strFunction.equals("NETWORK.STATUS")) {
            getNetworkStatus(strLine);
        }
        else if (strFunction.equals("NETWORK.ERRORCODE")) {
            // getNetworkErrorCode must succeed first. It parses the code with Integer.parseInt, so
            // a non-numeric code throws out of processGnssLine, and it stores the GeoResources
            // text for the code. This block then overwrites StrError.
            if (getNetworkErrorCode(strLine)) {
                // Field 4 is read again from the cut line, so strCurTem holds the raw digits, for
                // example "0401", not the text GeoResources produced.
                String strCurTem = extractSubString(strLine, 4, ",");
                if (strCurTem != null && !strCurTem.isEmpty()) {
                    strCurTem = extractSubString(strCurTem, 0, "\\*");
                    // The comparison is on the string. "0400" clears the error to "", while "400"
                    // without the leading zero is kept as the error text "400". For "0401" the
                    // code first parses to 401 and gets its GeoResources text, then StrError ends
                    // up as "0401".
                    if (strCurTem.equals("0400")) {
                        mConfigWorkMode.DataLink.Network.StrError = "";
                    }
                    else {
                        mConfigWorkMode.DataLink.Network.StrError = strCurTem;
                    }
                }
            }
        }
        else if (strFunction.equals("DEVICE.RTK.STATUS")) {
            getDeviceRTKStatus(strLine);
        }
        else if (strFunction.equals("SENSOR.INFO.MODEL")) {
            getDeviceSensorModel(strLine);
        }
        else if (strFunction.equals("SENSOR.INFO.HARDWARE_VER")) {
            getDeviceSensorInfoHardware(strLine);
        }
        else if (strFunction.equals("SENSOR.INFO.FIRMWARE_VER")) {
            getDeviceSensorInfoFirmwareVer(strLine);
        }
        else if (strFunction.equals("SENSOR.PARAMETER")) {
            getDeviceSensorParameter(strLine);
        }
        else if (strFunction.equals("DEVICE.BATTERY_ID")) {
            getDeviceBatteryID(strLine);
        }
        else if (strFunction.equals("LBAND.ENABLE")) {
            // IsUseLband is raised as soon as an LBAND.ENABLE reply is dispatched, whether its
            // value is YES or NO. The YES/NO result goes to DataLink.bUseLband.
            IsUseLband = true;
            getLbandEnable(strLine);
        }
        else if (strFunction.equals("LBAND.FREQ")) {
            getLbandFrequency(strLine);
        }
        else if (strFunction.equals("LBAND.BAUD")) {
            getLbandBaud(strLine);
        }
        else if (strFunction.equals("LBAND.SATID")) {
            getLbandSalellite(strLine);
        }
        else if (strFunction.equals("LBAND.TYPE")) {
            getLbandType(strLine);
        }
        else if (strFunction.equals("DEVICE.WIFI.MODE")) {
            getDeviceWifiMode(strLine);
        }
        else if (strFunction.equals("DEVICE.WIFI.SSID")) {
            getDeviceWifiSSID(strLine);
        }
        else if (strFunction.equals("DEVICE.WIFI.PASS")) {
            getDeviceWifiPassword(strLine);
        }
        else if (strFunction.equals("PORTS.REMOTE.ADDR")) {
            getDeviceRemoteUpdateIP(strLine);
        }
        else if (strFunction.equals("PORTS.REMOTE.PORT")) {
            getDeviceRemoteUpdatePort(strLine);
        }
        else if (strFunction.equals("PORTS.REMOTE.UPLOAD")) {
            getDeviceRemoteUpdateTime(strLine);
        }
        else if (strFunction.equals("GPS.RTKTIMEOUT")) {
        Get_GPS_RTKTimeout(strLine);
    }

        else if (strFunction.equals("NETWORK.LOCAL_IP")) {
            Get_NETWORK_LOCAL_IP(strLine);
        }
        else if (strFunction.equals("NETWORK.RELAY")) {
            // 如果接到了这个消息，说明当前数采支持网络中转功能
            mUseNetWorkRelay = true;
            getNetworkRelay(strLine);
        }

    }

    /**
     * Stores field 4 as text without checking that it is a valid address. A missing or empty field
     * returns false and leaves the previous Local_Ip.
     */
    private boolean Get_NETWORK_LOCAL_IP(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mConfigWorkMode.DataLink.Network.Local_Ip = strTem;
        return true;
    }
    /**
     * 获取MCU版本
     *
     * @param strLine
     * @return
     */
    private boolean getDeviceInfoMCUVersion(String strLine) {
        // Field 4 is taken from the line already cut at '*', so the version text holds no
        // asterisk. A missing or empty field keeps the old StrMCUVersion.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.StrMCUVersion = strTem;
        return true;
    }

    /**
     * 获取OS版本
     *
     * @param strLine
     * @return
     */
    private boolean getDeviceInfoOSVersion(String strLine) {
        // Same pattern as the MCU version. Only a non-empty field 4 replaces StrOsVersion;
        // otherwise the old value stays and false is returned.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.StrOsVersion = strTem;
        return true;
    }

    /**
     * 获取L-Band type
     *
     * @param strLine
     * @return
     */
    private boolean getLbandType(String strLine) {
        // The L-band type is kept as raw text, with no mapping to an enum. An empty or missing
        // value leaves the previous type.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.LbandStrType = strTem;
        return true;
    }

    /**
     * 获取L-Band salellite
     *
     * @param strLine
     * @return
     */
    private boolean getLbandSalellite(String strLine) {
        // Stores the L-band satellite identifier exactly as the receiver sent it. A missing value
        // returns false without change.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.LbandStrSalellite = strTem;
        return true;
    }

    /**
     * 获取L-Band baud
     *
     * @param strLine
     * @return
     */
    private boolean getLbandBaud(String strLine) {
        // The baud rate is kept as text here, unlike getRadioBaud and getNetworkBaud, which parse
        // an integer.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.LbandStrBaud = strTem;
        return true;
    }

    /**
     * 获取L-Band Frequency
     *
     * @param strLine
     * @return
     */
    private boolean getLbandFrequency(String strLine) {
        // The frequency is kept as text in LbandStrFrequency and is not converted to a number.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.LbandStrFrequency = strTem;
        return true;
    }

    /**
     * 获取L-Band 是否使能
     *
     * @param strLine
     * @return
     */
    protected boolean getLbandEnable(String strLine) {
        // A value containing YES anywhere, for example "YES", sets bUseLband true. Any other
        // non-empty text, such as "NO", sets it false. A missing value leaves it unchanged.
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            if (strTem.indexOf("YES") != -1) {
                mConfigWorkMode.DataLink.bUseLband = true;
            }
            else {
                mConfigWorkMode.DataLink.bUseLband = false;
            }
            return true;
        }
        return false;
    }

    /**
     * 获取Available_mode
     *
     * @param strLine
     * @return
     */
    private boolean getRadioAvailable_mode(String strLine) {
        // Stores the list of available radio protocols as one text value and raises
        // IsHaveAvailable_Protocol. Nothing in this class sets that flag back to false.
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            mConfigWorkMode.DataLink.UHF.Available_Protocol = strTem;
            mConfigWorkMode.DataLink.UHF.IsHaveAvailable_Protocol = true;
            return true;
        }
        return false;
    }


    /**
     * 获取设备序列号
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceInfoSerial(String strLine) {
        // Unlike most handlers, this one rejects only null. An empty field 4, as in "...,OK,,X",
        // replaces the serial with "".
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null) {
            return false;
        }
        mDeviceInfo.StrSerial = strTem;
        return true;
    }

    /**
     * 获取设备型号
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceInfoModel(String strLine) {
        // The raw model text is kept in StrModel before it is mapped to a working mode.
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            mDeviceInfo.StrModel = strTem;

            // Only exact matches count: "ROVER" gives Rover, "BASE" gives Base, and any other
            // model text, including "rover" in lower case, gives Static. DEVICE.SYS_MODE writes
            // the same Mode with the same rule, so the reply handled last decides.
            if (strTem.equals("ROVER")) {
                mConfigWorkMode.Mode = EInstrumentWorkingMode.Rover;
            }
            else if (strTem.equals("BASE")) {
                mConfigWorkMode.Mode = EInstrumentWorkingMode.Base;
            }
            else {
                mConfigWorkMode.Mode = EInstrumentWorkingMode.Static;
            }
            return true;
        }
        return false;
    }

    /**
     * 获取硬件版本
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceInfoHardwareVer(String strLine) {
        // A missing or empty value returns false and keeps the old hardware version.
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            mDeviceInfo.StrHardwareVer = strTem;
            return true;
        }
        return false;
    }

    /**
     * 获取BIOS版本
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceInfoBiosVer(String strLine) {
        // Stores the BIOS version text as received. The old value survives an empty reply.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.StrBiosVer = strTem;
        return true;
    }

    /**
     * 获取firmware版本
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceInfoFirmwareVer(String strLine) {
        // Stores the firmware version text as received. The old value survives an empty reply.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.StrFirmwareVer = strTem;
        return true;
    }

    /**
     * 获取制造日期
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceInfoManufactureDate(String strLine) {
        // The manufacture date is kept as text and not parsed or checked for format.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.StrManufactureDate = strTem;
        return true;
    }

    /**
     * 获取GNSS模块型号
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceInfoGpsboard(String strLine) {
        // Stores the GNSS board name as text. A missing value returns false and changes nothing.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }
        mDeviceInfo.StrGpsboard = strTem;
        return true;
    }

    /**
     * 获取设备到期日期
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceExpireDate(String strLine) {
        // The expiry date is stored as text with no parsing, and only its length is checked.
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            // Values shorter than eight characters are ignored but still reported as success. For
            // example, a four-character value leaves DdExpireDate unchanged and returns true.
            if (strTem.length() >= 8) {
                mDeviceInfo.DdExpireDate = strTem;
            }
            return true;
        }
        return false;
    }

    /**
     * 获取设备状态
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceStatus(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            // The second split on '*' keeps the whole value, because the line has already lost its
            // asterisk. It also trims it, so " 5 " becomes "5" before parsing.
            strTem = extractSubString(strTem, 0, "\\*");
            // Integer.parseInt accepts only an optional sign and digits. Any other text throws
            // NumberFormatException out of processGnssLine instead of returning false. A valid
            // code is turned into display text by GetNetworkStatus.
            int lResult = Integer.parseInt(strTem);
            mDeviceInfo.StrStatus = GetNetworkStatus(lResult);
            return true;
        }
        return false;
    }

    /**
     * Sets the working mode from DEVICE.SYS_MODE with the same exact-match rule as
     * getDeviceInfoModel: ROVER, BASE, and Static for anything else. The raw text is kept in
     * StrSysMode.
     */
    protected boolean getDeviceSysMode(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            mDeviceInfo.StrSysMode = strTem;
            if (strTem.equals("ROVER")) {
                mConfigWorkMode.Mode = EInstrumentWorkingMode.Rover;
            }
            else if (strTem.equals("BASE")) {
                mConfigWorkMode.Mode = EInstrumentWorkingMode.Base;
            }
            else {
                mConfigWorkMode.Mode = EInstrumentWorkingMode.Static;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps the receiver's link name to EDataLinkType and keeps the raw name in StrCurDatalink. The
     * result feeds the CORS connect or close logic in processGnssLine.
     */
    protected boolean getDeviceCurDatalink(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            mDeviceInfo.StrCurDatalink = strTem;
            if (strTem.equals("NO_DATALINK")) {
            		// L波搜索频率的时候，当前数据链为NO_DATALINK，此时保留L波链路
                if(mConfigWorkMode.DataLink.Type != EDataLinkType.L_Band){
                		mConfigWorkMode.DataLink.Type = EDataLinkType.None;
                }
                
            }
            else if (strTem.equals("UHF")) {
                mConfigWorkMode.DataLink.Type = EDataLinkType.UHF;
            }
            else if (strTem.equals("NETWORK")) {
                mConfigWorkMode.DataLink.Type = EDataLinkType.Network;
            }
            else if (strTem.equals("EXT")) {
                mConfigWorkMode.DataLink.Type = EDataLinkType.ExtendSerialPort;
            }
            else if (strTem.equals("BLUE")) {
                // "BLUE" maps to ExtendSource, the only type for which processGnssLine may start
                // the CORS client.
                mConfigWorkMode.DataLink.Type = EDataLinkType.ExtendSource;
            }
            else if (strTem.equals("DUAL")) {
                mConfigWorkMode.DataLink.Type = EDataLinkType.DUAL;
            }
            else {
                // Any unrecognised link name falls back to UHF, so a name the parser does not know
                // shows as UHF instead of leaving Type as it was.
                mConfigWorkMode.DataLink.Type = EDataLinkType.UHF;
            }
            return true;
        }
        return false;
    }

    /**
     * 获取语言选项
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceCurLanguage(String strLine) {
        // Stores the current language text. A missing value keeps the earlier one.
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            mDeviceInfo.StrCurLanguage = strTem;
            return true;
        }
        return false;
    }

    /**
     * 获取支持的链路模式
     */

    protected boolean getDeviceAvailableDatalink(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }

        strTem = strTem.toUpperCase();

        return true;
    }

    /**
     * 获取支持的工作模式
     */

    protected boolean getDeviceAvailableSysmode(String strLine) {
        return true;
    }

    /**
     * 获取支持的语音语种
     */

    protected boolean getDeviceAvailableLanguage(String strLine) {
        return true;
    }

    /**
     * 电源类型
     */
    protected boolean getDevicePowerSource(String strLine) {
        // Keeps the power source as raw text. A missing or empty field returns false.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }

        mDeviceInfo.StrPowerSource = strTem;
        return true;
    }

    /**
     * 电源电量
     */
    protected boolean getDevicePowerLevel(String strLine) {
        // The power level is stored as text, not as a number, so callers must parse it themselves.
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return false;
        }

        mDeviceInfo.StrPowerLevel = strTem;
        return true;
    }

    /**
     * 获取天线高
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceAntHeight(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            return true;
        }
        return false;
    }

    /**
     * 获取天线测量模式
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceAntMeasure(String strLine) {
        // Field 4 has the form mode|height. Each part is applied only if it is non-empty, so
        // "|1500" updates just the height and "2" just the mode.
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            try {
                // Both parts are split on an escaped '|' because the delimiter is a regular
                // expression.
                String strTemOfMeasure = extractSubString(strTem, 0, "\\|");
                if (isEnableString(strTemOfMeasure)) {
                    int lResult = CommonFunction.parseInt(strTemOfMeasure);
                    mConfigWorkMode.StaticMode.Antenna.setMeasureMode(lResult);
                }

                // If parsing or a setter throws at this point, the mode set just before keeps its
                // new value, while the method still returns false from the catch.
                String strTemOfInput = extractSubString(strTem, 1, "\\|");
                if (isEnableString(strTemOfInput)) {
                    double dResult = CommonFunction.parseDouble(strTemOfInput);
                    // The height arrives in thousandths and is divided by 1000. For example
                    // "1|1500" gives mode 1 and height 1.5.
                    mConfigWorkMode.StaticMode.Antenna.setMeasureHeight(dResult / 1000.0);
                }
            }
            catch (Exception e) {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * 获取记录状态
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceRecordStatus(String strLine) {
        // Trims the value through the '*' split and then needs plain digits for Integer.parseInt,
        // which otherwise throws. The code becomes text through GetNetworkStatus, like the device
        // status.
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            strTem = extractSubString(strTem, 0, "\\*");
            int lResult = Integer.parseInt(strTem);
            mConfigWorkMode.StaticMode.StrStatus = GetNetworkStatus(lResult);
            return true;
        }
        return false;
    }

    /**
     * 获取记录模式(是否自动)
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceRecordModel(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (isEnableString(strTem)) {
            // AUTO anywhere in the value turns automatic recording on. DEVICE.RECORD.AUTO_REC
            // writes the same BAutoRecord flag from a YES test, so the later of the two replies
            // wins.
            if (strTem.indexOf("AUTO") != -1) {
                mConfigWorkMode.StaticMode.BAutoRecord = true;
            }
            else {
                mConfigWorkMode.StaticMode.BAutoRecord = false;
            }
            return true;
        }
        return false;
    }

    /**
     * 获取记录卫星截止角
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceRecordCutangle(String strLine) {
        // Unlike the handlers that use Integer.parseInt directly, any exception from
        // CommonFunction.parseInt is caught and returned as false, so NCutAngle stays as it was.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        try {
            int lResult = CommonFunction.parseInt(strTem);
            mConfigWorkMode.StaticMode.NCutAngle = lResult;
        }
        catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 获取历元(点)间隔
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceRecordInterval(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        // Splitting a null value again still yields null, so a missing field reaches the check
        // below. The split also trims the value.
        strTem = extractSubString(strTem, 0, "\\*");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The unit test is case-insensitive because it runs on an upper-cased copy. The cut index
        // taken from that copy also fits the original, since upper-casing keeps the length of
        // these ASCII values.
        if (strTem.toUpperCase().indexOf("HZ") != -1) {
            String Result = strTem.substring(0, strTem.toUpperCase().indexOf("HZ"));
            int nInterval = CommonFunction.parseInt(Result);
            // The rate is converted by integer division of 1000: "5HZ" gives 200, "10hz" gives
            // 100, and "3HZ" gives 333. A number of 0 makes the division throw
            // ArithmeticException.
            mConfigWorkMode.StaticMode.NSampleRate = 1000 / nInterval;
        }
        else {
            // Values without HZ are cut at the first S, so "2S" or "2s" gives 2. A value
            // containing neither HZ nor S makes indexOf return -1 and substring throw
            // StringIndexOutOfBoundsException.
            String Result = strTem.substring(0, strTem.toUpperCase().indexOf("S"));
            int nInterval = CommonFunction.parseInt(Result);
            // Seconds are scaled up by 1000, so "2S" gives 2000, the same scale the HZ branch
            // produces (5HZ gives 200).
            mConfigWorkMode.StaticMode.NSampleRate = nInterval * 1000;
        }
        return true;
    }

    /**
     * 获取记录文件的点名
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceRecordPointname(String strLine) {
        // Stores the point name for recording. Because the line was split on commas, a name
        // containing a comma keeps only its first part.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mConfigWorkMode.StaticMode.StrPointName = strTem;
        return true;
    }

    /**
     * 获取记录的PDOP阈值
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceRecordPdopThreshold(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The threshold is stored as given, with no range check.
        double lResult = CommonFunction.parseDouble(strTem);
        mConfigWorkMode.StaticMode.DPDOPThreshold = lResult;
        return true;
    }

    /**
     * 获取是否自动记录
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceRecordAutoRec(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // YES anywhere in the value turns auto recording on. Any other non-empty text turns it
        // off.
        if (strTem.indexOf("YES") != -1) {
            mConfigWorkMode.StaticMode.BAutoRecord = true;
        }
        else {
            mConfigWorkMode.StaticMode.BAutoRecord = false;
        }
        return true;
    }

    /**
     * 获取Rtk连续记录raw
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceRtkRecordRaw(String strLine) {
        // Raw recording in rover mode is on only when the value contains YES. Other non-empty text
        // switches it off.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        if (strTem.indexOf("YES") != -1) {
            mConfigWorkMode.RoverMode.RecordRaw = true;
        }
        else {
            mConfigWorkMode.RoverMode.RecordRaw = false;
        }
        return true;
    }

    /**
     * 获取天线类型
     *
     * @param strLine
     * @return
     */
    protected boolean getAntennaType(String strLine) {
        // The whole reply is logged at error level before any check, so every ANTENNA.TYPE reply
        // appears in the log even when its value is missing.
        Log.e("GeoDeviceParse", "AntennaType:" + strLine);
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoAntenna.StrType = strTem;
        return true;
    }

    /**
     * 获取天线R
     *
     * @param strLine
     * @return
     */
    protected boolean getAntennaR(String strLine) {
        // The value is parsed by CommonFunction.parseDouble with no exception handling here.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        double lResult = CommonFunction.parseDouble(strTem);
        // The raw number is scaled by 0.0001, so "1234" becomes 0.1234. The same factor is used
        // for H, HL1 and HL2 below.
        mDeviceInfo.InfoAntenna.DR = lResult * 0.0001;
        return true;
    }

    /**
     * 获取天线H
     *
     * @param strLine
     * @return
     */
    protected boolean getAntennaH(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        double lResult = CommonFunction.parseDouble(strTem);
        // Same scaling as DR: "500" becomes 0.05.
        mDeviceInfo.InfoAntenna.DH = lResult * 0.0001;
        return true;
    }

    /**
     * 获取天线Hl1
     *
     * @param strLine
     * @return
     */
    protected boolean getAntennaHl1(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        double lResult = CommonFunction.parseDouble(strTem);
        // Scaled by 0.0001 like the other antenna offsets.
        mDeviceInfo.InfoAntenna.DHl1 = lResult * 0.0001;
        return true;
    }

    /**
     * 获取天线Hl2
     *
     * @param strLine
     * @return
     */
    protected boolean getAntennaHl2(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        double lResult = CommonFunction.parseDouble(strTem);
        // Scaled by 0.0001 like the other antenna offsets. An empty field keeps the old DHl2.
        mDeviceInfo.InfoAntenna.DHl2 = lResult * 0.0001;
        return true;
    }

    /**
     * 获取GPS序列号
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsInfoSerial(String strLine) {
        // The GPS.INFO handlers from here on store field 4 as text in InfoGPS and keep the old
        // value on an empty or missing field.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoGPS.StrSerial = strTem;
        return true;
    }

    /**
     * 获取GPS型号
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsInfoModel(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Stores the GNSS module model text.
        mDeviceInfo.InfoGPS.StrModel = strTem;
        return true;
    }

    /**
     * 获取GPS硬件版本
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsInfoHardwareVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Stores the module hardware version text.
        mDeviceInfo.InfoGPS.StrHardwareVer = strTem;
        return true;
    }

    /**
     * 获取GPS BIOS版本
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsInfoBiosVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Stores the module BIOS version text.
        mDeviceInfo.InfoGPS.StrBiosVer = strTem;
        return true;
    }

    /**
     * 获取GPS固件版本
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsInfoFirmwareVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Stores the module firmware version text.
        mDeviceInfo.InfoGPS.StrFirmwareVer = strTem;
        return true;
    }

    /**
     * 获取GPS制造日期
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsInfoManufactureDate(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The date is kept as text, not parsed.
        mDeviceInfo.InfoGPS.StrManufactureDate = strTem;
        return true;
    }

    /**
     * 获取GPS功能
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsInfoFunctionality(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The functionality string is kept whole, including any '|' it contains, since only commas
        // split the line.
        mDeviceInfo.InfoGPS.StrFunctionality = strTem;
        return true;
    }

    /**
     * 获取基站启动方式
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsBasePosition(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Any value not containing SINGLE counts as repeat start-up, including unexpected text.
        // The coordinates are read only on that path.
        if (strTem.indexOf("SINGLE") != -1) {
            mConfigWorkMode.BaseMode.StartupType = EBaseStartUpType.Single;
        }
        else {
            mConfigWorkMode.BaseMode.StartupType = EBaseStartUpType.Repeat;
            // Field 5 holds longitude|latitude|altitude. When it is absent, the start-up type
            // still changes, the stored coordinates stay as they were, and the method returns
            // true.
            String strPosition = extractSubString(strLine, 5, ",");
            if (strPosition == null || strPosition.isEmpty()) {
                return true;
            }

            // Longitude comes first: "114.1|22.5|30.2" sets longitude 114.1, latitude 22.5 and
            // altitude 30.2. A missing part is passed as null to CommonFunction.parseDouble.
            strTem = extractSubString(strPosition, 0, "\\|");
            mConfigWorkMode.BaseMode.BLHCor.setDLongitude(CommonFunction.parseDouble(strTem));

            strTem = extractSubString(strPosition, 1, "\\|");
            mConfigWorkMode.BaseMode.BLHCor.setDLatitude(CommonFunction.parseDouble(strTem));

            strTem = extractSubString(strPosition, 2, "\\|");
            mConfigWorkMode.BaseMode.BLHCor.setDAltitude(CommonFunction.parseDouble(strTem));
        }
        return true;
    }

    /**
     * 获取基站差分数据类型
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsBaseDiffType(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Matching is by substring, so the order matters. RTCM32 must come before RTCM3, and both
        // before plain RTCM, because "RTCM32" contains the other two; CMRPLUS comes before CMR for
        // the same reason. A value matching no test leaves DifferentialType as it was and still
        // returns true.
        if (strTem.indexOf("RTCM32") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.RTCM32;
        }
        else if (strTem.indexOf("RTCM3") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.RTCM3;
        }
        else if (strTem.indexOf("RTCM") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.RTCM_RTK;
        }
        else if (strTem.indexOf("RTCA") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.RTCA;
        }
        else if (strTem.indexOf("CMRPLUS") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.CMRPlus;
        }
        else if (strTem.indexOf("CMR") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.CMR;
        }
        else if (strTem.indexOf("DGPS") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.RTCM_RTD;
        }
        else if (strTem.indexOf("NOVATELX") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.NOVATELX;
        }
        else if (strTem.indexOf("ROX") != -1) {
            mConfigWorkMode.RoverMode.DifferentialType = EDifType.ROX;
        }

        return true;
    }

    /**
     * 基站差分ID号
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsBaseSiteId(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The site ID is kept as text, so leading zeros survive.
        mConfigWorkMode.BaseMode.StrBaseSiteID = strTem;
        return true;
    }

    /**
     * 获取基站PDOP阈值
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsBasePdopThreshold(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // No range check is applied to the base PDOP threshold.
        double lResult = CommonFunction.parseDouble(strTem);
        mConfigWorkMode.BaseMode.DPDOPThreshold = lResult;
        return true;
    }

    /**
     * 获取基站延迟启动时间
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsBaseDelayStart(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The delay is stored as the integer from CommonFunction.parseInt, without any unit
        // conversion.
        int lResult = CommonFunction.parseInt(strTem);
        mConfigWorkMode.BaseMode.NDelayStartup = lResult;
        return true;
    }

    /**
     * 获取基站自动启动
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsBaseAutoBase(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Auto start-up is on only when the value contains YES.
        if (strTem.indexOf("YES") != -1) {
            mConfigWorkMode.BaseMode.BAutoStartup = true;
        }
        else {
            mConfigWorkMode.BaseMode.BAutoStartup = false;
        }
        return true;
    }

    /**
     * 获取高度截止角
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsEleMask(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The elevation mask is stored as an integer, so a decimal value depends on how
        // CommonFunction.parseInt handles it.
        int lResult = CommonFunction.parseInt(strTem);
        mConfigWorkMode.RoverMode.ElevationMask = lResult;
        return true;
    }

    /**
     * 获取GPS状态
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsStatus(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Unlike the radio and network statuses, the GPS status is stored as raw text and not
        // mapped through GetNetworkStatus.
        mConfigWorkMode.RoverMode.StrStatus = strTem;
        return true;
    }

    /**
     * 获取GPS是否启用GPS
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsGPS(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Only text containing DISABLE turns the constellation off; "ENABLE" or any other text
        // turns it on. GLONASS, SBAS and BeiDou below follow the same rule.
        if (strTem.indexOf("DISABLE") != -1) {
            mConfigWorkMode.SatelliteSystem.UseGPS = false;
        }
        else {
            mConfigWorkMode.SatelliteSystem.UseGPS = true;
        }
        return true;
    }

    /**
     * 获取GPS是否启用Glonass
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsGlonass(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // GLONASS uses the same DISABLE-only test as GPS.
        if (strTem.indexOf("DISABLE") != -1) {
            mConfigWorkMode.SatelliteSystem.UseGlonass = false;
        }
        else {
            mConfigWorkMode.SatelliteSystem.UseGlonass = true;
        }
        return true;
    }

    /**
     * 获取GPS是否启用SBAS
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsSBAS(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // SBAS uses the same DISABLE-only test.
        if (strTem.indexOf("DISABLE") != -1) {
            mConfigWorkMode.SatelliteSystem.UseSBAS = false;
        }
        else {
            mConfigWorkMode.SatelliteSystem.UseSBAS = true;
        }
        return true;
    }

    /**
     * 获取GPS是否启用北斗
     *
     * @param strLine
     * @return
     */
    protected boolean getGpsBeiDou(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // BeiDou uses the same DISABLE-only test. A missing value leaves UseBeiDou unchanged.
        if (strTem.indexOf("DISABLE") != -1) {
            mConfigWorkMode.SatelliteSystem.UseBeiDou = false;
        }
        else {
            mConfigWorkMode.SatelliteSystem.UseBeiDou = true;
        }
        return true;
    }

    /**
     * 获取电台序列号
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioInfoSerial(String strLine) {
        // The RADIO.INFO handlers store field 4 as text in InfoRadio and keep the old value when
        // it is empty.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoRadio.StrSerial = strTem;
        return true;
    }

    /**
     * 获取电台型号
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioInfoModel(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoRadio.StrModel = strTem;
        return true;
    }

    /**
     * 获取电台硬件版本
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioInfoHardwareVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoRadio.StrHardwareVer = strTem;
        return true;
    }

    /**
     * 获取电台BIOS版本
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioInfoBiosVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoRadio.StrBiosVer = strTem;
        return true;
    }

    /**
     * 获取电台固件版本号
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioInfoFirmwareVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoRadio.StrFirmwareVer = strTem;
        return true;
    }

    /**
     * 获取电台制造日期
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioInfoManufactureDate(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoRadio.StrManufactureDate = strTem;
        return true;
    }

    /**
     * 获取电台波特率
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioBaud(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The radio baud is stored as an integer.
        int lResult = CommonFunction.parseInt(strTem);
        mConfigWorkMode.DataLink.UHF.Baud = lResult;
        return true;
    }

    /**
     * 获取电台协议模式
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioMode(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The protocol is kept as a number, not as the text list that getRadioAvailable_mode
        // stores.
        int lResult = CommonFunction.parseInt(strTem);
        mConfigWorkMode.DataLink.UHF.Protocol = lResult;
        return true;
    }

    /**
     * 获取电台状态
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioStatus(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The extra split trims the value, so " 2" becomes "2".
        strTem = extractSubString(strTem, 0, "\\*");
        // Integer.parseInt throws NumberFormatException on non-digit text, and the exception
        // leaves processGnssLine.
        int StatusNet = Integer.parseInt(strTem);
        mConfigWorkMode.DataLink.UHF.StrStatus = GetNetworkStatus(StatusNet);
        return true;
    }

    /**
     * 获取电台每个通道对应的频率
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioFrequency(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Always reads eight '|'-separated entries into FrequencyofChannel[0..7], so that array
        // must have at least eight slots. Entries past the eighth are ignored, and missing ones
        // pass null to CommonFunction.parseDouble.
        for (int i = 0; i < 8; i++) {
            double dResult = CommonFunction.parseDouble(extractSubString(strTem, i, "\\|"));
            mConfigWorkMode.DataLink.UHF.FrequencyofChannel[i] = dResult;
        }

        return true;
    }

    /**
     * 获取电台信道间隔
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioChannelSpacing(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The spacing is stored as given, with no unit conversion.
        double dResult = CommonFunction.parseDouble(strTem);
        mConfigWorkMode.DataLink.UHF.Spacing = dResult;
        return true;
    }

    /**
     * 获取电台可配置频率上限
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioFreqUpperLimit(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The upper limit is stored without being compared with the lower limit.
        double dResult = CommonFunction.parseDouble(strTem);
        mConfigWorkMode.DataLink.UHF.FrequencyLimitUpper = dResult;
        return true;
    }

    /**
     * 获取电台可配置频率下限
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioFreqLowerLimit(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The lower limit is stored without being compared with the upper limit.
        double dResult = CommonFunction.parseDouble(strTem);
        mConfigWorkMode.DataLink.UHF.FrequencyLimitLower = dResult;
        return true;
    }

    /**
     * 获取电台通道
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioChannel(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        int lResult = CommonFunction.parseInt(strTem);
        // Channels above 8 are capped, so 12 becomes 8. There is no lower bound, so 0 or a
        // negative number is stored as it is.
        if (lResult > 8) {
            mConfigWorkMode.DataLink.UHF.ChannelNumber = 8;
        }
        else {
            mConfigWorkMode.DataLink.UHF.ChannelNumber = lResult;
        }
        return true;
    }

    /**
     * 获取电台发射功率
     *
     * @param strLine
     * @return
     */
    protected boolean getRadioPower(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // HIGH and LOW are tested before the numeric forms. A value matching none keeps the
        // previous PowerMode but still returns true. Because matching is by substring, "1000"
        // picks the 100 setting.
        if (strTem.indexOf("HIGH") != -1) {
            mConfigWorkMode.DataLink.UHF.PowerMode = EPowerMode.High;
        }
        else if (strTem.indexOf("LOW") != -1) {
            mConfigWorkMode.DataLink.UHF.PowerMode = EPowerMode.Low;
        }
        else if (strTem.indexOf("100") != -1) {
            mConfigWorkMode.DataLink.UHF.PowerMode = EPowerMode.Hemisphere_100;
        }
        else if (strTem.indexOf("200") != -1) {
            mConfigWorkMode.DataLink.UHF.PowerMode = EPowerMode.Hemisphere_200;
        }
        return true;
    }

    /**
     * 获取网络流量模块序列号
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkInfoSerial(String strLine) {
        // The NETWORK.INFO handlers store module details as text in InfoNetwork and skip empty
        // values.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoNetwork.StrSerial = strTem;
        return true;
    }

    /**
     * 获取网络流量模块型号
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkInfoModel(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoNetwork.StrModel = strTem;
        return true;
    }

    /**
     * 获取网络流量模块硬件版本
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkInfoHardwareVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoNetwork.StrHardwareVer = strTem;
        return true;
    }

    /**
     * 获取网络流量模块BIOS版本
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkInfoBiosVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoNetwork.StrBiosVer = strTem;
        return true;
    }

    /**
     * 获取网络流量模块固件版本
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkInfoFirmwareVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoNetwork.StrFirmwareVer = strTem;
        return true;
    }

    /**
     * 获取网络流量模块制造日期
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkInfoManufactureDate(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoNetwork.StrManufactureDate = strTem;
        return true;
    }

    /**
     * 获取网络流量模块IMEI号
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkInfoImei(String strLine) {
        // The IMEI is kept as text, so leading zeros are preserved.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.InfoNetwork.StrImei = strTem;
        return true;
    }

    /**
     * 获取厂家定的网络状态
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkStatus(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The split on '*' trims the value before Integer.parseInt, which throws on non-digit
        // text.
        strTem = extractSubString(strTem, 0, "\\*");
        int StatusNet = Integer.parseInt(strTem);
        // The code is shown as text from GeoResources, not kept as a number.
        mConfigWorkMode.DataLink.Network.StrStatus = GetNetworkStatus(StatusNet);
        return true;
    }

    /**
     * 获取厂家定的网络出错信息
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkErrorCode(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        strTem = extractSubString(strTem, 0, "\\*");
        int lResult = Integer.parseInt(strTem);
        // This text is replaced right after by the NETWORK.ERRORCODE branch in processGnssLine,
        // which keeps the raw code or clears it for "0400".
        mConfigWorkMode.DataLink.Network.StrError = GetNetworkStatus(lResult);
        return true;
    }

    /**
     * 获取波特率
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkBaud(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The network module baud is stored as an integer.
        int lResult = CommonFunction.parseInt(strTem);
        mConfigWorkMode.DataLink.Network.Baud = lResult;
        return true;
    }

    /**
     * 获取信号强度
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkSignalLevel(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The signal level is stored as text.
        mConfigWorkMode.DataLink.Network.SignalLevel = strTem;
        return true;
    }

    /**
     * 获取网络模式
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkMode(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // NTRIP is tested first. TCP_CLIENT shares the PPP mode. CUSTOM3 and CUSTOM2 are tested
        // before CUSTOM because both contain it. A value matching none falls back to Ntrip, unlike
        // getRadioPower, which keeps the old value.
        if (strTem.indexOf("NTRIP") != -1) {
            mConfigWorkMode.DataLink.Network.ConnectionMode = EConnectionMode.Ntrip;
        }
        else if (strTem.indexOf("PPP") != -1 || strTem.indexOf("TCP_CLIENT") != -1) {
            mConfigWorkMode.DataLink.Network.ConnectionMode = EConnectionMode.PPP;
        }
        else if (strTem.indexOf("CSD") != -1) {
            mConfigWorkMode.DataLink.Network.ConnectionMode = EConnectionMode.GSM;
        }
        else if (strTem.indexOf("CUSTOM3") != -1) {
            mConfigWorkMode.DataLink.Network.ConnectionMode = EConnectionMode.Huace;
        }
        else if (strTem.indexOf("CUSTOM2") != -1) {
            mConfigWorkMode.DataLink.Network.ConnectionMode = EConnectionMode.ZHD;
        }
        else if (strTem.indexOf("CUSTOM") != -1) {
            mConfigWorkMode.DataLink.Network.ConnectionMode = EConnectionMode.Custom;
        }
        else if(strTem.indexOf("TCP_SERVER") != -1)
        {
            mConfigWorkMode.DataLink.Network.ConnectionMode = EConnectionMode.TCPServer;
        }
        else {
            mConfigWorkMode.DataLink.Network.ConnectionMode = EConnectionMode.Ntrip;
        }
        return true;
    }

    /**
     * 获取最后一次网络模式连接的网络IP地址
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkAddr(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The address is stored as text in the NTRIP TCP parameters, without validation.
        mConfigWorkMode.DataLink.Network.Ntrip.TCPPar.StrIP = strTem;
        return true;
    }

    /**
     * 获取最后一次网络模式连接的网络端口号
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkPort(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Integer.parseInt is used directly, so a non-numeric port throws NumberFormatException
        // out of processGnssLine instead of returning false.
        mConfigWorkMode.DataLink.Network.Ntrip.TCPPar.Port = Integer.parseInt(strTem);
        return true;
    }

    /**
     * 获取服务器基站编号
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkBaseNumber(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Stores the base number as text.
        mConfigWorkMode.DataLink.Network.GSM.StrBaseNumber = strTem;
        return true;
    }

    /**
     * 获取APN设置
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkApn(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Stores the APN name as text. An empty reply keeps the old name, unlike the APN user and
        // password below.
        mConfigWorkMode.DataLink.Network.APN.StrName = strTem;
        return true;
    }

    /**
     * 获取移动网络使用用户名
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkUser(String strLine) {
        // Unlike most handlers, an empty or missing value clears StrUser to "" before false is
        // returned.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            mConfigWorkMode.DataLink.Network.APN.StrUser = "";
            return false;
        }

        mConfigWorkMode.DataLink.Network.APN.StrUser = strTem;
        return true;
    }

    /**
     * 获取移动网络使用密码
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkPass(String strLine) {
        // As with the APN user, an empty or missing value clears StrPassword to "".
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            mConfigWorkMode.DataLink.Network.APN.StrPassword = "";
            return false;
        }

        mConfigWorkMode.DataLink.Network.APN.StrPassword = strTem;
        return true;
    }

    /**
     * 获取CORS挂载点
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkMountpoint(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // A mount point containing a comma would keep only its first part, since the line was
        // split on commas.
        mConfigWorkMode.DataLink.Network.Ntrip.StrMountPoint = strTem;
        return true;
    }

    /**
     * 获取CORS用户名|密码
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkDomainpass(String strLine) {
        // Field 4 holds user|password. With no '|', the password becomes null. A comma in either
        // part cuts the value there, because the line was split on commas first.
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mConfigWorkMode.DataLink.Network.Ntrip.AccountPar.StrUser = extractSubString(strTem, 0, "\\|");
        mConfigWorkMode.DataLink.Network.Ntrip.AccountPar.StrPassword = extractSubString(strTem, 1, "\\|");
        return true;
    }

    /**
     * 自动上传GGA
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkUploadgga(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The GGA upload interval is stored as an integer.
        int lResult = CommonFunction.parseInt(strTem);
        mConfigWorkMode.DataLink.Network.UploadGGAInterval = lResult;
        return true;
    }

    /**
     * 获取自动连接
     *
     * @param strLine
     * @return
     */
    protected boolean getNetworkAutoConnect(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Any value containing NO, such as "NO" or "NONE", gives false. Everything else, including
        // unexpected text, gives true.
        if (strTem.indexOf("NO") != -1) {
            mConfigWorkMode.DataLink.Network.AutoConnect = false;
        }
        else {
            mConfigWorkMode.DataLink.Network.AutoConnect = true;
        }
        return true;
    }

    /**
     * 获取外部数据链路波特率
     *
     * @param strLine
     * @return
     */
    protected boolean getExternalBaud(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The external link baud is stored as an integer.
        int lResult = CommonFunction.parseInt(strTem);
        mConfigWorkMode.DataLink.External.Baud = lResult;
        return true;
    }

    /**
     * 获取蓝牙型号
     *
     * @param strLine
     * @return
     */
    protected boolean getBluetoothModel(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // Stores the Bluetooth model as text.
        mDeviceInfo.StrBluetoothModel = strTem;
        return true;
    }

    /**
     * 获取设备log信息
     *
     * @param strLine
     * @return
     */
    protected boolean getDeviceLogList(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // At most eight '|'-separated entries are read; more are ignored.
        for (int i = 0; i < 8; i++) {
            String strSub = extractSubString(strTem, i, "\\|");

            // Each entry has the form "XXX:n"; for example, "GGA:5" sets the GGA interval to 5.
            // Missing entries and entries of four characters or fewer carry no number and are
            // skipped. The prefix comparison is case-sensitive and includes the colon, and
            // unknown prefixes are ignored.
            if (strSub != null && strSub.length() > 4) {
                // The number is parsed before the prefix is checked, so even an entry with an
                // unknown prefix goes through CommonFunction.parseInt.
                int lResult = CommonFunction.parseInt(strSub.substring(4));
                if (strSub.substring(0, 4).equals("GGA:")) {
                    mConfigWorkMode.NmeaMode.NMEAIntervalGGA = lResult;
                }
                else if (strSub.substring(0, 4).equals("ZDA:")) {
                    mConfigWorkMode.NmeaMode.NMEAIntervalZDA = lResult;
                }
                else if (strSub.substring(0, 4).equals("GSA:")) {
                    mConfigWorkMode.NmeaMode.NMEAIntervalGSA = lResult;
                }
                else if (strSub.substring(0, 4).equals("GSV:")) {
                    mConfigWorkMode.NmeaMode.NMEAIntervalGSV = lResult;
                }
                else if (strSub.substring(0, 4).equals("GST:")) {
                    mConfigWorkMode.NmeaMode.NMEAIntervalGST = lResult;
                }
                else if (strSub.substring(0, 4).equals("VTG:")) {
                    mConfigWorkMode.NmeaMode.NMEAIntervalVTG = lResult;
                }
                else if (strSub.substring(0, 4).equals("RMC:")) {
                    mConfigWorkMode.NmeaMode.NMEAIntervalRMC = lResult;
                }
                else if (strSub.substring(0, 4).equals("GLL:")) {
                    mConfigWorkMode.NmeaMode.NMEAIntervalGLL = lResult;
                }
            }
        }

        return true;
    }


    /**
     * Parses longitude|latitude|altitude into RefStation. The values are stored before the zero
     * test, so a position near (0, 0) is kept but the method reports false.
     */
    protected boolean getGPSRefstationLocation(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }
        String strPos = extractSubString(strTem, 0, "\\|");
        double dResult = CommonFunction.parseDouble(strPos);
        mDeviceInfo.RefStation.setLongitude(dResult);
        strPos  = extractSubString(strTem, 1, "\\|");
        dResult = CommonFunction.parseDouble(strPos);
        mDeviceInfo.RefStation.setLatitude(dResult);
        strPos  = extractSubString(strTem, 2, "\\|");
        dResult = CommonFunction.parseDouble(strPos);
        mDeviceInfo.RefStation.setAltitude(dResult);

        // Longitude and latitude both within 0.000001 of zero count as no position. For example
        // "0.0000005|0.0|50" returns false, while "0|1|0" returns true.
        if (Math.abs(mDeviceInfo.RefStation.getLongitude()) < 0.000001
        && Math.abs(mDeviceInfo.RefStation.getLatitude()) < 0.000001
        && Math.abs(mDeviceInfo.RefStation.getLatitude()) < 0.000001) {
            return false;
        }
        return true;
    }

    /**
     * The reference station ID is parsed as an integer, so leading zeros are lost.
     */
    protected boolean getGPSRefstationID(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        mDeviceInfo.RefStation.setId(CommonFunction.parseInt(strTem));
        return true;
    }

    protected boolean getDeviceRTKStatus(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        int nStatus = CommonFunction.parseInt(strTem);
        try {
            // A code that ERTKStatus.swigToEnum rejects with IllegalArgumentException becomes
            // ERTKStatus.None, so an unknown code never leaves an old status in place.
            mDeviceInfo.RTKStatus = ERTKStatus.swigToEnum(nStatus);
        }
        catch (IllegalArgumentException e) {
            mDeviceInfo.RTKStatus = ERTKStatus.None;
        }

        return true;
    }

    /**
     * SensorModel is reset to 0 before parsing, so a reply without SENSOR, or with no value,
     * leaves 0 instead of the earlier value.
     */
    private boolean getDeviceSensorModel(String strLine) {
        mDeviceInfo.SensorModel = 0;
        String strTem = extractSubString(strLine, 4, ",");
        strTem = extractSubString(strTem, 0, "\\*");

        try {
            // A null value makes contains throw NullPointerException, which the catch turns into
            // false. Any value containing SENSOR gives 1.
            if (strTem.contains("SENSOR")) {
                mDeviceInfo.SensorModel = 1;
            }
            else {
                return false;
            }
        }
        catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Only null is rejected. An empty value is stored, and a non-empty value arrives trimmed by
     * the second extractSubString call.
     */
    private boolean getDeviceSensorInfoHardware(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        strTem = extractSubString(strTem, 0, "\\*");

        if (strTem != null) {
            mDeviceInfo.StrSensorVerHardware = strTem;
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Same rule as the sensor hardware version: only null is rejected, and the value is trimmed.
     */
    private boolean getDeviceSensorInfoFirmwareVer(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        strTem = extractSubString(strTem, 0, "\\*");

        if (strTem != null) {
            mDeviceInfo.StrSensorVerFirmware = strTem;
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Stores the sensor parameter text whole, including any '|' it contains, and rejects only
     * null.
     */
    private boolean getDeviceSensorParameter(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        strTem = extractSubString(strTem, 0, "\\*");

        if (strTem != null) {
            mDeviceInfo.StrSensorParameter = strTem;
        }
        else {
            return false;
        }
        return true;
    }

    protected boolean getDeviceBatteryID(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        // The split trims the battery ID before it is stored.
        mDeviceInfo.StrBatteryID = extractSubString(strTem, 0, "\\*");
        return true;
    }

    /**
     * UseWifi is true only for a value containing YES. IsHavWIFI has already been set by
     * processGnssLine.
     */
    protected boolean getDeviceIsEnableWIFI(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        if (strTem.indexOf("YES") != -1) {
            mDeviceInfo.UseWifi = true;
        }
        else {
            mDeviceInfo.UseWifi = false;
        }
        return true;
    }

    /**
     * UseTts is true only for a value containing YES.
     */
    protected boolean getDeviceIsEnableTts(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }

        if (strTem.indexOf("YES") != -1) {
            mDeviceInfo.UseTts = true;
        }
        else {
            mDeviceInfo.UseTts = false;
        }
        return true;
    }
    /**
     * Only null is rejected, so an empty field clears the stored address.
     */
    private boolean getDeviceRemoteUpdateIP(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null) {
            return false;
        }

        mConfigWorkMode.StrDataRemoteUpdataIP = strTem;
        return true;
    }
    /**
     * The port is kept as text, not parsed, so a non-numeric value cannot throw here.
     */
    private boolean getDeviceRemoteUpdatePort(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null) {
            return false;
        }

        mConfigWorkMode.StrDataRemoteUpdataPort = strTem;
        return true;
    }
    /**
     * Stored as text without parsing. Only null is rejected.
     */
    private boolean getDeviceRemoteUpdateTime(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null) {
            return false;
        }

        mConfigWorkMode.StrDataRemoteUpdataTime = strTem;
        return true;
    }
    /**
     * The whole reply is logged at error level before the value is read.
     */
    private boolean getDeviceWifiMode(String strLine) {
        Log.e("GeoDeviceParse","获取WIFI模式:" + strLine);
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null) {
            return false;
        }

        mDeviceInfo.StrWifiMode = strTem;
        return true;
    }

    /**
     * Only null is rejected, so an empty field 4 stores "" as the Wi-Fi password.
     */
    private boolean getDeviceWifiPassword(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null) {
            return false;
        }

        mDeviceInfo.StrWifiPassWord = strTem;
        return true;
    }


    /**
     * Only null is rejected. An SSID containing a comma keeps only its first part.
     */
    private boolean getDeviceWifiSSID(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null) {
            return false;
        }

        mDeviceInfo.StrWifiSSID = strTem;
        return true;
    }

    /**
     * Integer.parseInt throws NumberFormatException on non-digit text, and the exception leaves
     * processGnssLine.
     */
    private boolean Get_GPS_RTKTimeout(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (strTem == null) {
            return false;
        }

        mDeviceInfo.nRTKTimeout = Integer.parseInt(strTem);
        // Only exactly 3000 sets bUseFixedLife, so 3000 gives true and 2999 gives false. The
        // number itself stays in nRTKTimeout either way.
        if (mDeviceInfo.nRTKTimeout == 3000) {
        	mConfigWorkMode.DataLink.bUseFixedLife = true;
        }
        else {
        	mConfigWorkMode.DataLink.bUseFixedLife = false;
        }

        return true;
    }

    private void getNetworkRelay(String strLine) {
        String strTem = extractSubString(strLine, 4, ",");
        if (!isEnableString(strTem)) {
            return;
        }
        // A value containing ENABLE turns relay on. "DISABLE" does not contain it, so that value
        // and any other text turn it off.
        if (strTem.indexOf("ENABLE") != -1) {
            mConfigWorkMode.DataLink.Network.Network_Relay = true;
        }
        else {
            mConfigWorkMode.DataLink.Network.Network_Relay = false;
        }
    }

    /**
     * Device, record, radio and network status codes and network error codes are all turned into
     * display text here, through GeoResources.getInstance().
     */
    private String GetNetworkStatus(int nStatus) {
        String str = GeoResources.getInstance().GetNetworkStatus(nStatus);

        return str;
    }

    /**
     * A string of only spaces counts as usable, because no trimming is done here.
     */
    private boolean isEnableString(String string) {
        if (string != null && !string.isEmpty()) {
            return true;
        }
        return false;
    }


    /**
     * Returns field iSubString of strResource, counting from 0, or null when strResource is null
     * or has too few fields.
     */
    private String extractSubString(String strResource, int iSubString, String cDelemit) {
        if (strResource == null) {
            return null;
        }

        // cDelemit is a regular expression, which is why callers pass "\\*" and "\\|"; an
        // unescaped "|" would split between every character. trim runs first, and split drops
        // trailing empty fields, so "a,b,," has two fields while an empty middle field comes back
        // as "".
        String[] strArray = strResource.trim().split(cDelemit);

        // An index equal to or past the field count gives null, so for "a,b" index 2 returns null.
        if (strArray.length <= iSubString) {
            return null;
        }

        return strArray[iSubString];
    }
}
