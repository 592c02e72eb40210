/*
 * Builds the text commands that configure and query a GNSS receiver. Each command is packed into a
 * SendCommand that also carries the expected reply, two timing values and a localized label. One
 * shared instance, reached through getInstance, owns a single list that every Cmd_ method fills
 * and returns. Passing bSingle true, or calling a builder that clears unconditionally, empties the
 * list first; passing false appends to whatever is already queued. The static, base and rover
 * builders clear the list, then call the option, data-link, network, APN and satellite builders
 * with bSingle false, so everything lands in one ordered batch closed by a GETALL read-back. Two
 * plain methods return a single command string instead of a list.
 */
package com.pellatec.device.data;

import com.pellatec.base.GeoResources;
import com.pellatec.device.geoparse.BaseWorkingModeParameter;
import com.pellatec.device.geoparse.DataLinkParameter;
import com.pellatec.device.geoparse.EBaseStartUpType;
import com.pellatec.device.geoparse.EConnectionMode;
import com.pellatec.device.geoparse.EDataLinkType;
import com.pellatec.device.geoparse.EDifType;
import com.pellatec.device.geoparse.EPowerMode;
import com.pellatec.device.geoparse.NetworkAPN;
import com.pellatec.device.geoparse.NetworkParameter;
import com.pellatec.device.geoparse.NtripParameter;
import com.pellatec.device.geoparse.RoverWorkingModeParameter;
import com.pellatec.device.geoparse.SateSystemEableParameter;
import com.pellatec.device.geoparse.SerialPortParameter;
import com.pellatec.device.geoparse.StaticWorkingModeParameter;
import com.pellatec.device.geoparse.UHFParamter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Every Cmd_ method returns the same list object. A list a caller got from an earlier call is
 * therefore cleared or extended by the next call, so a batch must be consumed, or copied, before
 * another one is built.
 */
public class GPSCommand {
    /**
     * Shared batch that each builder appends to in the order the receiver should get the commands.
     * Sub-builders called with bSingle false rely on it already holding the parent's earlier
     * commands.
     */
    private ArrayList<SendCommand> m_SendCmdArray=new ArrayList<>();

    /**
     * Private so that getInstance is the only way to obtain an object, and every caller shares one
     * command list.
     */
    private GPSCommand() {
    }

    /**
     * Created on the first getInstance call and reused afterwards. Nothing here resets it, so the
     * list inside lives for the life of the class.
     */
    private static GPSCommand GPSCommandInstance=null;
    /**
     * Lazily creates the single instance on first use and returns that same object on every later
     * call.
     */
    public static GPSCommand getInstance(){
        if(GPSCommandInstance==null){
            GPSCommandInstance=new GPSCommand();
        }
        return GPSCommandInstance;
    }

    /**
     * Returns a bare command line rather than a SendCommand and leaves the shared list untouched.
     * For example, 15 gives "SET,GPS.ELE_MASK,15" followed by CR LF.
     */
    public String SetCutoffAngle(int nAngle)
    {
        String strCmd;
        // The fixed locale keeps number formatting independent of the device's default locale. The
        // same pattern is used for every String.format in this class.
        strCmd=String.format(Locale.CHINESE,"SET,GPS.ELE_MASK,%d\r\n", nAngle);

        return strCmd;
    }
    /**
     * 设置差分模式
     */
    public String SetDifferentialMode(EDifType nMode, int nDifferentialCOMBaud, int nSBASPRN1, int nSBASPRN2)
    {
        // Returns a single command string naming the base's differential output format; it does
        // not touch the shared list.
        String strCmd;
        String strFormat=null;

        // The enum is mapped to the receiver's keyword by a chain of comparisons. Most names pass
        // through unchanged, but RTCM_RTK becomes "RTCM2" and RTCM_RTD becomes "DGPS".
        if(nMode==EDifType.RTCM3)
        {
            strFormat="RTCM3";
        }
        else if(nMode==EDifType.CMR)
        {
            strFormat="CMR";
        }
        else if(nMode==EDifType.RTCA)
        {
            strFormat="RTCA";
        }
        else if(nMode== EDifType.RTCM_RTK)
        {
            strFormat="RTCM2";
        }
        else if(nMode== EDifType.RTCM_RTD)
        {
            strFormat="DGPS";
        }
        else if(nMode== EDifType.NOVATELX)
        {
            strFormat="NOVATELX";
        }
        else if(nMode== EDifType.RTCM32)
        {
            strFormat="RTCM32";
        }
        else if(nMode== EDifType.sCMRx)
        {
            strFormat="sCMRx";
        }
        // The keyword is inserted into the DIFF_TYPE setting, and the CR LF terminator is appended
        // on the next line, as in SetCutoffAngle.
        strCmd=String.format(Locale.CHINESE," SET,GPS.BASE.DIFF_TYPE,%s",strFormat);
        strCmd+="\r\n";
        return strCmd;
    }

    /**
     * 设置WIFI密码命令
     */
    public ArrayList<SendCommand> Cmd_WIFI_Password(boolean bSingle, String password)
    {
        // With bSingle false, the password command is appended after whatever the caller already
        // queued. With true, it becomes the only command in the batch.
        if(bSingle)
        {
            m_SendCmdArray.clear();
        }
            SendCommand CmdTem1005=new SendCommand();

            // The password is placed in the command text exactly as given, with no escaping. A
            // comma or pipe inside it would therefore become part of the command syntax.
            CmdTem1005.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.TCPLINK.VERIFYPASSWD,%s",password);
            // The expected reply echoes the whole command between "@GNSS," and ",OK". Most
            // commands in this class build their reply head the same way, so changing a command's
            // text changes its reply head too.
            CmdTem1005.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem1005.strCommand);
            CmdTem1005.nInterval=3;
            CmdTem1005.nTimeOut=9;
            // The label comes from the resource singleton, so it follows the application's
            // language rather than being fixed text.
            CmdTem1005.strFunction=GeoResources.getInstance().getString_Set_WIFI_Password();
            m_SendCmdArray.add(CmdTem1005);

        return m_SendCmdArray;
    }
    /**
     * 初始化命令
     */
    public ArrayList<SendCommand> Cmd_Initialize(boolean bSingle)
    {
        // Queues five commands in order: the message output list, LOGALL, two periodic logs on a
        // 5-second timer, and a BESTPOSA request passed through the receiver's gps.command
        // setting.
        if(bSingle)
        {
            m_SendCmdArray.clear();
        }

        SendCommand CmdTem1=new SendCommand();
        SendCommand CmdTem2=new SendCommand();
        SendCommand CmdTem3=new SendCommand();
        SendCommand CmdTem4=new SendCommand();

        // Sets the output rate for each message type in one pipe-separated list. Entries with 0,
        // such as GLL, RMC and GEDOP, are switched off, while the others keep the value listed.
        // This command is the only one in the batch with no nInterval assigned.
        CmdTem1.strCommand=String.format("SET,DEVICE.LOGLIST,GGA:1000|GSA:1000|GSV:5000|ZDA:1000|GST:1000|GLL:0|RMC:0|VTG:1000|GEDOP:0|GEREF:5000|GESNR:5000|GEVCV:0");
        CmdTem1.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem1.strCommand);
        CmdTem1.nTimeOut=9;
        CmdTem1.strFunction=GeoResources.getInstance().getString_Set_Data_Output_List();
        m_SendCmdArray.add(CmdTem1);

        // LOGALL follows the output list so that output is started after the rates have been set.
        CmdTem2.strCommand=String.format(Locale.CHINESE,"LOGALL");
        CmdTem2.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem2.strCommand);
        CmdTem2.nInterval=3;
        CmdTem2.nTimeOut=9;
        CmdTem2.strFunction=GeoResources.getInstance().getString_Set_Data_Output();
        m_SendCmdArray.add(CmdTem2);

        // The period is formatted from the integer 5 into "5S", giving "LOG,GESNR,ONTIME,5S". The
        // next command does the same for GEREF.
        CmdTem3.strCommand=String.format(Locale.CHINESE,"LOG,GESNR,ONTIME,%dS",5);
        CmdTem3.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem3.strCommand);
        CmdTem3.nInterval=3;
        CmdTem3.nTimeOut=9;
        CmdTem3.strFunction=GeoResources.getInstance().getString_Set_SNR_Output() ;
        m_SendCmdArray.add(CmdTem3);

        CmdTem4.strCommand=String.format(Locale.CHINESE,"LOG,GEREF,ONTIME,%dS",5);
        CmdTem4.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem4.strCommand);
        CmdTem4.nInterval=3;
        CmdTem4.nTimeOut=9;
        CmdTem4.strFunction=GeoResources.getInstance().getString_Set_Base_Output();
        m_SendCmdArray.add(CmdTem4);



        SendCommand CmdTem5=new SendCommand();
        // Lower-case command text that carries a second, space-separated command inside the
        // gps.command setting. Its reply head is built from this exact lower-case text.
        CmdTem5.strCommand=String.format(Locale.CHINESE,"set,gps.command,LOG BESTPOSA ONTIME 1");
        CmdTem5.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem5.strCommand);
        CmdTem5.nInterval=3;
        // -1 is the only negative timeout in this class; every other command uses a positive
        // value. How it is handled is decided by the code that sends the batch.
        CmdTem5.nTimeOut=-1;
        CmdTem5.strFunction=GeoResources.getInstance().getString_Set_BestPosa_Output();
        m_SendCmdArray.add(CmdTem5);

        return m_SendCmdArray;
    }

    /**
     * 读取命令
     */
    public ArrayList<SendCommand> Cmd_Read(boolean bSingle, String password)
    {
        // With bSingle true, the read batch starts on an empty list; otherwise it follows earlier
        // commands.
        if(bSingle)
        {
            m_SendCmdArray.clear();
        }

        // password must not be null, because isEmpty would throw. An empty string skips the
        // verification step, so only a non-empty password sends VERIFYPASSWD ahead of the reads.
        if(!password.isEmpty()){
            SendCommand CmdTem557=new SendCommand();
            CmdTem557.strCommand=String.format("SET,DEVICE.TCPLINK.VERIFYPASSWD,%s",password);
            CmdTem557.strAnswerHead=String.format("@GNSS,%s,OK",CmdTem557.strCommand);
            CmdTem557.nInterval=3;
            CmdTem557.nTimeOut=9;
            // Labels in this method are literal Chinese strings rather than GeoResources lookups,
            // so they do not change with the resource language.
            CmdTem557.strFunction="设置WIFI密码";
            m_SendCmdArray.add(CmdTem557);
        }

        SendCommand CmdTem552=new SendCommand();
        CmdTem552.strCommand=String.format("LOGALL");
        CmdTem552.strAnswerHead=String.format("@GNSS,%s,OK",CmdTem552.strCommand);
        CmdTem552.nInterval=3;
        CmdTem552.nTimeOut=9;
        CmdTem552.strFunction="设置数据输出";
        m_SendCmdArray.add(CmdTem552);

        SendCommand CmdTem6=new SendCommand();
        // GETALL is answered by a whole dump of settings. Its reply head is therefore not an echo
        // of the command but the line that reports the current data link.
        CmdTem6.strCommand=String.format("GETALL\r\n");
        CmdTem6.strAnswerHead=String.format("@GNSS,GET,DEVICE.CUR_DATALINK");
        CmdTem6.nInterval=3;
        CmdTem6.nTimeOut=9;
        CmdTem6.strFunction="读取仪器信息";
        m_SendCmdArray.add(CmdTem6);

        SendCommand CmdTem7=new SendCommand();
        // Reads back the remote upload interval, address and port in three separate GET commands.
        // Each ends in CR LF and expects "@GNSS,GET,<key>,OK".
        CmdTem7.strCommand=String.format("GET,PORTS.REMOTE.UPLOAD\r\n");
        CmdTem7.strAnswerHead=String.format("@GNSS,GET,PORTS.REMOTE.UPLOAD,OK");
        CmdTem7.nInterval=3;
        CmdTem7.nTimeOut=9;
        CmdTem7.strFunction="获取数据回传间隔";
        m_SendCmdArray.add(CmdTem7);

        SendCommand CmdTem8=new SendCommand();
        CmdTem8.strCommand=String.format("GET,PORTS.REMOTE.ADDR\r\n");
        CmdTem8.strAnswerHead=String.format("@GNSS,GET,PORTS.REMOTE.ADDR,OK");
        CmdTem8.nInterval=3;
        CmdTem8.nTimeOut=9;
        CmdTem8.strFunction="获取回传地址";
        m_SendCmdArray.add(CmdTem8);

        SendCommand CmdTem9=new SendCommand();
        CmdTem9.strCommand=String.format("GET,PORTS.REMOTE.PORT\r\n");
        CmdTem9.strAnswerHead=String.format("@GNSS,GET,PORTS.REMOTE.PORT,OK");
        CmdTem9.nInterval=3;
        CmdTem9.nTimeOut=9;
        CmdTem9.strFunction="获取回传端口";
        m_SendCmdArray.add(CmdTem9);

        return m_SendCmdArray;
    }
    /**
     * 设置静态工作命令
     */
    public ArrayList<SendCommand> Cmd_Set_Static(StaticWorkingModeParameter Static,SateSystemEableParameter SatelliteSystem)
    {
        // Always clears the list, ignoring earlier queued commands. The static batch is built as
        // one complete sequence ending in GETALL.
        m_SendCmdArray.clear();

        SendCommand CmdTem8=new SendCommand();
        SendCommand CmdTem9=new SendCommand();
        SendCommand CmdTem10=new SendCommand();


        //进入静态模式
        CmdTem8.strCommand="SET,DEVICE.SYS_MODE,STATIC";
        // The mode switch is queued first so the recording settings after it are applied with the
        // receiver already in static mode.
        CmdTem8.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem8.strCommand);
        CmdTem8.nInterval=3;
        CmdTem8.nTimeOut=9;
        CmdTem8.strFunction= GeoResources.getInstance().getString_Set_Static_Mode_Output();
        m_SendCmdArray.add(CmdTem8);

        //设置高度截止角
        CmdTem9.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.RECORD.CUTANGLE,%d",Static.NCutAngle);
        // NCutAngle is sent as a whole number, and the same value is appended to the label in
        // brackets. An angle of 10, for instance, sends "SET,DEVICE.RECORD.CUTANGLE,10" with the
        // label suffix "[10]".
        CmdTem9.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem9.strCommand);
        CmdTem9.nInterval=3;
        CmdTem9.nTimeOut=9;
        CmdTem9.strFunction=GeoResources.getInstance().getString_Set_Height_jiezhi();
        // strTem is reused as scratch for each label suffix below, so its value at any point is
        // only the one set immediately before.
        String strTem=String.format(Locale.CHINESE,"[%d]",Static.NCutAngle);
        CmdTem9.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem9);

        //设置PDOP限值
        CmdTem10.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.RECORD.PDOP_THRESHOLD,%.2f",Static.DPDOPThreshold);
        // The PDOP limit is formatted to two decimals, so 3 goes out as "3.00". The label repeats
        // that same two-decimal value.
        CmdTem10.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem10.strCommand);
        CmdTem10.nInterval=3;
        CmdTem10.nTimeOut=9;
        CmdTem10.strFunction=GeoResources.getInstance().getString_Set_PDOP_Lim();
        strTem=String.format(Locale.CHINESE,"[%.2f]",Static.DPDOPThreshold);
        CmdTem10.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem10);

        SendCommand CmdTem11=new SendCommand();
        // The point name goes out unescaped; any comma in it would split the command's fields.
        CmdTem11.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.RECORD.POINTNAME,%s",Static.StrPointName);
        CmdTem11.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem11.strCommand);
        CmdTem11.nInterval=3;
        CmdTem11.nTimeOut=9;
        CmdTem11.strFunction=GeoResources.getInstance().getString_Set_Point_Name();
        strTem=String.format(Locale.CHINESE,"[%s]",Static.StrPointName);
        CmdTem11.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem11);


        SendCommand CmdTem12=new SendCommand();
        // The antenna height in metres is multiplied by 1000 and cast to int, which truncates
        // toward zero. For example, 1.523 m is sent as 1523, while the label shows "[1.523m]".
        CmdTem12.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.ANT_HEIGHT,%d",(int )( Static.Antenna.getAntennaHeight()*1000));
        CmdTem12.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem12.strCommand);
        CmdTem12.nInterval=3;
        CmdTem12.nTimeOut=9;
        CmdTem12.strFunction=GeoResources.getInstance().getString_Set_Ant_Height() ;
        strTem=String.format(Locale.CHINESE,"[%.3fm]",Static.Antenna.getAntennaHeight());
        CmdTem12.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem12);

        SendCommand CmdTem13=new SendCommand();
        // Sends the measure mode and the measured height in thousandths joined by a pipe. Mode 1
        // with 0.12 m gives "SET,DEVICE.ANT_MEASURE,1|120". Only the height, not the mode, appears
        // in the label.
        CmdTem13.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.ANT_MEASURE,%d|%d",Static.Antenna.getMeasureMode(),(int )( Static.Antenna.getMeasureHeight()*1000));
        CmdTem13.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem13.strCommand);
        CmdTem13.nInterval=3;
        CmdTem13.nTimeOut=9;
        CmdTem13.strFunction=GeoResources.getInstance().getString_Set_Ant_Measure();
        strTem=String.format(Locale.CHINESE,"[%.3fm]",Static.Antenna.getMeasureHeight());
        CmdTem13.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem13);

        // NSampleRate is read as a period in milliseconds and turned into the receiver's interval
        // keyword. Values from 11 to 999 become a frequency, so 200 ms gives 1000/200 = "5Hz".
        if(Static.NSampleRate<1000&&Static.NSampleRate>10)
        {
            strTem=String.format(Locale.CHINESE,"%dHz",1000/Static.NSampleRate);
        }
        else if(Static.NSampleRate>1000)
        {
            // Values over 1000 become whole seconds by integer division. So 5000 gives "5S", and
            // 1500 also gives "1S".
            strTem=String.format(Locale.CHINESE,"%dS",Static.NSampleRate/1000);
        }
        else
        {
            // Every other value, including exactly 1000 and anything 10 or below (zero or negative
            // too), falls back to "1Hz". This also keeps the division above from ever running with
            // zero.
            strTem="1Hz";
        }


        SendCommand CmdTem14=new SendCommand();
        CmdTem14.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.RECORD.INTERVAL,%s",strTem);
        CmdTem14.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem14.strCommand);
        CmdTem14.nInterval=3;
        CmdTem14.nTimeOut=9;
        CmdTem14.strFunction=GeoResources.getInstance().getString_Set_Record_Interval();
        // The bracketed copy is made only after the command has been formatted, because strTem
        // still holds the bare keyword until this line.
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem14.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem14);


        SendCommand CmdTem15=new SendCommand();

        // With auto-record enabled, only AUTO_REC YES is sent. With it disabled, AUTO_REC NO is
        // sent and then STARTRECORD, so recording begins at once instead of waiting for the
        // automatic trigger.
        if(Static.BAutoRecord==true)
        {
            strTem="YES";
            CmdTem15.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.RECORD.AUTO_REC,%s",strTem);
            CmdTem15.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem15.strCommand);
            CmdTem15.nInterval=3;
            CmdTem15.nTimeOut=9;
            CmdTem15.strFunction=GeoResources.getInstance().getString_Set_Auto_Rec();
            strTem=String.format(Locale.CHINESE,"[%s]",strTem);
            CmdTem15.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem15);
        }
        else
        {
            strTem="NO";
            CmdTem15.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.RECORD.AUTO_REC,%s",strTem);
            CmdTem15.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem15.strCommand);
            CmdTem15.nInterval=3;
            CmdTem15.nTimeOut=9;
            CmdTem15.strFunction=GeoResources.getInstance().getString_Set_Auto_Rec();
            strTem=String.format(Locale.CHINESE,"[%s]",strTem);
            CmdTem15.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem15);

            SendCommand CmdTem16=new SendCommand();

            // STARTRECORD takes no argument and is queued only on the manual-record path, after
            // AUTO_REC NO.
            CmdTem16.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.RECORD.STARTRECORD");
            CmdTem16.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem16.strCommand);
            CmdTem16.nInterval=3;
            CmdTem16.nTimeOut=9;
            CmdTem16.strFunction= GeoResources.getInstance().getString_Set_Start_Rec();
            m_SendCmdArray.add(CmdTem16);
        }

        // Appends the four satellite-system toggles to this batch. The false argument stops the
        // call from clearing the static commands queued above.
        Cmd_Set_SatelliteSystem(SatelliteSystem,false);


        SendCommand CmdTem17=new SendCommand();

        // The closing GETALL reads the settings back after everything has been applied. Its reply
        // is recognised by the line that reports the Bluetooth model.
        CmdTem17.strCommand=String.format(Locale.CHINESE,"GETALL\r\n");
        CmdTem17.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,GET,BLUETOOTH.MODEL");
        CmdTem17.nInterval=3;
        CmdTem17.nTimeOut=9;
        CmdTem17.strFunction=GeoResources.getInstance().getString_Set_Getall_Output();
        m_SendCmdArray.add(CmdTem17);

        return m_SendCmdArray;
    }
    /**
     * 设置基站工作模式命令
     */
    public ArrayList<SendCommand> Cmd_Set_Base(BaseWorkingModeParameter Base, RoverWorkingModeParameter Option, DataLinkParameter DataLink, SateSystemEableParameter SatelliteSystem)
    {
        // Clears the list unconditionally; the base batch is always rebuilt from scratch.
        m_SendCmdArray.clear();

        // Queues the option commands first, with isBase true. This adds the differential output
        // type, which the rover path omits, ahead of the raw-record and elevation-mask settings.
        Cmd_Set_Option(Option,false,true);

        //进入基站模式
        SendCommand CmdTem18=new SendCommand();
        // BASE mode is set after the option commands and before every GPS.BASE setting that
        // follows.
        CmdTem18.strCommand="SET,DEVICE.SYS_MODE,BASE";
        CmdTem18.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem18.strCommand);
        CmdTem18.nInterval=3;
        CmdTem18.nTimeOut=9;
        CmdTem18.strFunction=GeoResources.getInstance().getString_Set_Base_Mode();
        m_SendCmdArray.add(CmdTem18);

        //设置基站位置类型
        SendCommand CmdTem19=new SendCommand();
        // A Single start-up lets the receiver fix its own position. Any other start-up type sends
        // the stored coordinates with REPEAT.
        if(Base.StartupType==EBaseStartUpType.Single)
        {
            CmdTem19.strCommand="SET,GPS.BASE.POSITION,SINGLE";
            CmdTem19.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem19.strCommand);
            CmdTem19.nInterval=3;
            CmdTem19.nTimeOut=9;
            CmdTem19.strFunction=GeoResources.getInstance().getString_Set_Base_SINGLE_Mode();
            m_SendCmdArray.add(CmdTem19);
        }
        else
        {
            // Coordinates go out in the order longitude, latitude, altitude, not latitude first.
            // The angles have 16 decimals and the height has 4, so an altitude of 50 is sent as
            // "50.0000".
            CmdTem19.strCommand=String.format(Locale.CHINESE,"SET,GPS.BASE.POSITION,REPEAT,%.16f|%.16f|%.4f",
                    Base.BLHCor.getDLongitude(),Base.BLHCor.getDLatitude(),Base.BLHCor.getDAltitude());
            CmdTem19.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem19.strCommand);
            CmdTem19.nInterval=3;
            CmdTem19.nTimeOut=9;
            CmdTem19.strFunction=GeoResources.getInstance().getString_Set_Base_REPEAT_Mode();
            String strTem=String.format(Locale.CHINESE,"[%.16f|%.16f|%.4f]",
                    Base.BLHCor.getDLongitude(),Base.BLHCor.getDLatitude(),Base.BLHCor.getDAltitude());
            CmdTem19.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem19);
        }

        //设置PDOP限值
        SendCommand CmdTem20=new SendCommand();
        // Uses the GPS.BASE key, unlike the static path's DEVICE.RECORD key, but with the same
        // two-decimal format.
        CmdTem20.strCommand=String.format(Locale.CHINESE,"SET,GPS.BASE.PDOP_THRESHOLD,%.2f",Base.DPDOPThreshold);
        CmdTem20.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem20.strCommand);
        CmdTem20.nInterval=3;
        CmdTem20.nTimeOut=9;
        CmdTem20.strFunction=GeoResources.getInstance().getString_Set_PDOP_Lim();
        String strTem=String.format(Locale.CHINESE,"[%.2f]",Base.DPDOPThreshold);
        CmdTem20.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem20);

        SendCommand CmdTem21=new SendCommand();
        // The delay is sent as an integer exactly as stored, with no conversion.
        CmdTem21.strCommand=String.format(Locale.CHINESE,"SET,GPS.BASE.DELAY_START,%d",Base.NDelayStartup);
        CmdTem21.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem21.strCommand);
        CmdTem21.nInterval=3;
        CmdTem21.nTimeOut=9;
        CmdTem21.strFunction=GeoResources.getInstance().getString_Set_Base_Delay_Start();
        strTem=String.format(Locale.CHINESE,"[%d]",Base.NDelayStartup);
        CmdTem21.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem21);

        SendCommand CmdTem22=new SendCommand();
        // The site ID goes out as raw text, and the same text is echoed in the label.
        CmdTem22.strCommand=String.format(Locale.CHINESE,"SET,GPS.BASE.SITE_ID,%s",Base.StrBaseSiteID);
        CmdTem22.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem22.strCommand);
        CmdTem22.nInterval=3;
        CmdTem22.nTimeOut=9;
        CmdTem22.strFunction=GeoResources.getInstance().getString_Set_Base_ID();
        strTem=String.format(Locale.CHINESE,"[%s]",Base.StrBaseSiteID);
        CmdTem22.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem22);

        // The boolean is mapped to the receiver's YES/NO keywords, the same way every on/off
        // setting in this class is built.
        if(Base.BAutoStartup==true)
        {
            strTem="YES";
        }
        else
        {
            strTem="NO";
        }

        SendCommand CmdTem23=new SendCommand();
        CmdTem23.strCommand=String.format(Locale.CHINESE,"SET,GPS.BASE.AUTO_BASE,%s",strTem);
        CmdTem23.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem23.strCommand);
        CmdTem23.nInterval=3;
        CmdTem23.nTimeOut=9;
        CmdTem23.strFunction=GeoResources.getInstance().getString_Set_Base_Auto_Start();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem23.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem23);


        SendCommand CmdTem24=new SendCommand();

        // STARTBASE is queued after every base parameter so the base starts with the settings
        // above already applied.
        CmdTem24.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.STARTBASE");
        CmdTem24.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem24.strCommand);
        CmdTem24.nInterval=3;
        CmdTem24.nTimeOut=9;
        CmdTem24.strFunction=GeoResources.getInstance().getString_Set_Base_Start();
        m_SendCmdArray.add(CmdTem24);


        // Appends the data-link commands with isBase true. Among other things, this makes a PPP
        // connection mode go out as TCP_CLIENT and leaves out the relay setting.
        Cmd_Set_DataLink(DataLink,false,true);


        // Satellite toggles are appended after the data link, in the same position as in the rover
        // batch.
        Cmd_Set_SatelliteSystem(SatelliteSystem,false);


        // The L-band commands are added only when the parser singleton's IsUseLband flag is set.
        // The data link's own bUseLband value then picks between YES and NO.
        if(GeoDeviceParse.getInstance().IsUseLband)
        {
            //使用星站
            SendCommand CmdTem33=new SendCommand();
            if(DataLink.bUseLband)
            {
                strTem="YES";
            }
            else
            {
                strTem="NO";
            }

            // LBAND.ENABLE carries the YES/NO chosen just above.
            CmdTem33.strCommand=String.format(Locale.CHINESE,"SET,LBAND.ENABLE,%s",strTem);
            CmdTem33.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem33.strCommand);
            CmdTem33.nInterval=3;
            CmdTem33.nTimeOut=9;
            CmdTem33.strFunction=GeoResources.getInstance().getString_Set_Used_LBAND();
            strTem=String.format("[%s]",strTem);
            CmdTem33.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem33);


            //设置无固定时间
            strTem="NO";

            SendCommand CmdTem34=new SendCommand();
            // Lower-case command with a fixed value of 30, whatever the L-band choice was. Its
            // reply head echoes this lower-case text.
            CmdTem34.strCommand="set,gps.rtktimeout,30";
            CmdTem34.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem34.strCommand);
            CmdTem34.nInterval=3;
            CmdTem34.nTimeOut=9;
            CmdTem34.strFunction=GeoResources.getInstance().getString_Set_Fixed_Life();
            CmdTem34.strFunction+=String.format("[%s]",strTem);
            m_SendCmdArray.add(CmdTem34);
        }




        SendCommand CmdTem25=new SendCommand();

        // The closing read-back uses the same GETALL and Bluetooth-model reply head as the static
        // and rover batches.
        CmdTem25.strCommand=String.format(Locale.CHINESE,"GETALL\r\n");
        CmdTem25.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,GET,BLUETOOTH.MODEL");
        CmdTem25.nInterval=3;
        CmdTem25.nTimeOut=9;
        CmdTem25.strFunction=GeoResources.getInstance().getString_Set_Getall_Output();
        m_SendCmdArray.add(CmdTem25);


        return m_SendCmdArray;
    }
    /**
     * 设置流动站工作模式命令
     */
    public ArrayList<SendCommand> Cmd_Set_Rover(RoverWorkingModeParameter Option, DataLinkParameter DataLink, SateSystemEableParameter SatelliteSystem)
    {
        // Clears the list unconditionally before building the rover batch.
        m_SendCmdArray.clear();

        //进入流动站模式
        SendCommand CmdTem26=new SendCommand();
        // The rover sequence starts with the mode switch, unlike the base sequence, which sends
        // its options before changing mode.
        CmdTem26.strCommand="SET,DEVICE.SYS_MODE,ROVER";
        CmdTem26.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem26.strCommand);
        CmdTem26.nInterval=3;
        CmdTem26.nTimeOut=9;
        CmdTem26.strFunction=GeoResources.getInstance().getString_Set_Rover_Mode();
        m_SendCmdArray.add(CmdTem26);


        // isBase false leaves out the differential-type command, so only raw recording and
        // elevation mask are queued.
        Cmd_Set_Option(Option,false,false);


        // isBase false allows the UHF relay commands and NETWORK.RELAY to be added when the relay
        // flags are set, and sends PPP mode as "PPP".
        Cmd_Set_DataLink(DataLink,false,false);



        // Appends the satellite toggles after the data-link commands.
        Cmd_Set_SatelliteSystem(SatelliteSystem,false);


        SendCommand CmdTem27=new SendCommand();

        // Ends the rover batch with GETALL so the applied settings can be read back.
        CmdTem27.strCommand=String.format(Locale.CHINESE,"GETALL\r\n");
        CmdTem27.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,GET,BLUETOOTH.MODEL");
        CmdTem27.nInterval=3;
        CmdTem27.nTimeOut=9;
        CmdTem27.strFunction=GeoResources.getInstance().getString_Set_Getall_Output();
        m_SendCmdArray.add(CmdTem27);


        return m_SendCmdArray;
    }
    /**
     * 设置工作选项命令
     */
    public ArrayList<SendCommand> Cmd_Set_Option(RoverWorkingModeParameter Option, boolean bSingle, boolean isBase)
    {
        // With bSingle false, which is how the base and rover builders call it, the option
        // commands join their batch rather than replacing it.
        if (bSingle)
        {
            m_SendCmdArray.clear();
        }

        String strTem;
        // The differential output type is sent only for a base.
        if(isBase){
            //设置差分模式
            strTem="RTCM3";

            // strTem is preset to "RTCM3", so a DifferentialType matching none of the branches, or
            // a null one, is sent as RTCM3. CMRPlus becomes "CMRPLUS", and RTCM_RTK and RTCM_RTD
            // become "RTCM2" and "DGPS".
            if(Option.DifferentialType==EDifType.RTCM3)
            {
                strTem="RTCM3";
            }
            else if(Option.DifferentialType==EDifType.CMR)
            {
                strTem="CMR";
            }
            else if(Option.DifferentialType==EDifType.RTCA)
            {
                strTem="RTCA";
            }
            else if(Option.DifferentialType== EDifType.RTCM_RTK)
            {
                strTem="RTCM2";
            }
            else if(Option.DifferentialType== EDifType.RTCM_RTD)
            {
                strTem="DGPS";
            }
            else if(Option.DifferentialType== EDifType.NOVATELX)
            {
                strTem="NOVATELX";
            }
            else if(Option.DifferentialType== EDifType.RTCM32)
            {
                strTem="RTCM32";
            }
            else if(Option.DifferentialType== EDifType.sCMRx)
            {
                strTem="sCMRx";
            }
            else if (Option.DifferentialType== EDifType.ROX)
            {
                strTem="ROX";
            }
            else if (Option.DifferentialType== EDifType.CMRPlus)
            {
                strTem="CMRPLUS";
            }
            // Only reached for a base, so this is always the first command the option builder
            // queues for a base.
            SendCommand CmdTem28=new SendCommand();
            CmdTem28.strCommand=String.format(Locale.CHINESE,"SET,GPS.BASE.DIFF_TYPE,%s",strTem);
            CmdTem28.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem28.strCommand);
            CmdTem28.nInterval=3;
            CmdTem28.nTimeOut=9;
            CmdTem28.strFunction=GeoResources.getInstance().getString_Set_Diff_Mode();
            strTem=String.format(Locale.CHINESE,"[%s]",strTem);
            CmdTem28.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem28);

        }
        //设置原始数据记录
        if(Option.RecordRaw==true)
        {
            // Raw recording is queued for both base and rover.
            strTem="YES";
        }
        else
        {
            strTem="NO";
        }


        SendCommand CmdTem29=new SendCommand();

        // Uses the DEVICE.RTK key, so this setting applies to RTK operation rather than static
        // recording.
        CmdTem29.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.RTK.RECORD_RAW,%s",strTem);
        CmdTem29.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem29.strCommand);
        CmdTem29.nInterval=3;
        CmdTem29.nTimeOut=9;
        CmdTem29.strFunction=GeoResources.getInstance().getString_Set_Record_Raw();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem29.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem29);



        SendCommand CmdTem30=new SendCommand();

        // The elevation mask goes to GPS.ELE_MASK as an integer, the same key SetCutoffAngle
        // writes.
        CmdTem30.strCommand=String.format(Locale.CHINESE,"SET,GPS.ELE_MASK,%d",Option.ElevationMask);
        CmdTem30.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem30.strCommand);
        CmdTem30.nInterval=3;
        CmdTem30.nTimeOut=9;
        CmdTem30.strFunction=GeoResources.getInstance().getString_Set_Height_jiezhi();
        strTem=String.format(Locale.CHINESE,"[%d]",Option.ElevationMask);
        CmdTem30.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem30);


        return m_SendCmdArray;
    }
    /**
     * 设置数据链命令
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink(DataLinkParameter DataLink, boolean bSingle, boolean isBase)
    {
        // With bSingle true, the list is cleared here and a GETALL is added at the end. The nested
        // builders are always called with false so their commands stay in this batch.
        if(bSingle)
        {
            m_SendCmdArray.clear();
        }

        // The three flags record which detail builders run after the current-link command. DUAL
        // sets all three.
        boolean bSetUHF=false,bSetNetwork=false,bSetExt=false;

        String strTem;
        // DataLink.Type is mapped to the receiver's link keyword. A value matching no branch,
        // including null, falls to the final else and is treated as UHF.
        if(DataLink.Type== EDataLinkType.None)
        {
            strTem="NO_DATALINK";
        }
        else if(DataLink.Type== EDataLinkType.UHF)
        {
            strTem="UHF";
            bSetUHF=true;
        }
        else if(DataLink.Type==EDataLinkType.Network)
        {
            strTem="NETWORK";
            bSetNetwork=true;
            // A rover on Network also gets the UHF radio commands when relay is requested in the
            // network settings and the parser singleton allows relay. A base never does.
            if(!isBase&&DataLink.Network.Network_Relay&&GeoDeviceParse.getInstance().mUseNetWorkRelay){
                bSetUHF=true;
            }
        }
        else if(DataLink.Type==EDataLinkType.ExtendSerialPort)
        {
            strTem="EXT";
            bSetExt=true;
        }
        else if(DataLink.Type==EDataLinkType.ExtendSource)
        {
            // ExtendSource sends BLUE but sets no flag, so no further link commands follow.
            strTem="BLUE";
        }
        else if(DataLink.Type==EDataLinkType.DUAL)
        {
            strTem="DUAL";
            bSetExt=true;
            bSetNetwork=true;
            bSetUHF=true;
        }
        else if(DataLink.Type==EDataLinkType.L_Band)
        {
            // L_Band is sent as NO_DATALINK and sets no flag, so only the current-link command is
            // queued.
            strTem="NO_DATALINK";
        }
        else
        {
            // Fallback for unmatched types: UHF, with the radio settings queued too.
            strTem="UHF";
            bSetUHF=true;
        }
        //设置当前数据链
        SendCommand CmdTem31=new SendCommand();

        // The current-link selection is queued before any link details, so the detail commands
        // follow the link switch in the batch.
        CmdTem31.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.CUR_DATALINK,%s",strTem);
        CmdTem31.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem31.strCommand);
        CmdTem31.nInterval=3;
        CmdTem31.nTimeOut=9;
        CmdTem31.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem31.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem31);

        // UHF details come before network details. For a DUAL link, the final order is radio, then
        // network, then external serial port.
        if(bSetUHF)
        {
            Cmd_Set_DataLink_UHF(DataLink.UHF,false);
        }

        // isBase is passed on so the network builder can choose TCP_CLIENT or PPP and decide on
        // the relay setting.
        if(bSetNetwork)
        {
            Cmd_Set_DataLink_Network(DataLink.Network,false,isBase);
        }

        // Adds the external serial-port baud rate.
        if(bSetExt)
        {
            Cmd_Set_DataLink_Ext(DataLink.External,false);
        }
        // GETALL is added only for a standalone data-link batch. When called from the base or
        // rover builders, those add their own read-back at the end.
        if(bSingle)
        {
            SendCommand CmdTem32=new SendCommand();
            CmdTem32.strCommand=String.format(Locale.CHINESE,"GETALL\r\n");
            CmdTem32.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,GET,BLUETOOTH.MODEL");
            CmdTem32.nInterval=3;
            CmdTem32.nTimeOut=9;
            CmdTem32.strFunction=GeoResources.getInstance().getString_Set_Getall_Output();
            m_SendCmdArray.add(CmdTem32);
        }

        return m_SendCmdArray;
    }
    /**
     * 设置UHF数据链命令
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink_UHF(UHFParamter UHF, boolean bSingle)
    {
        // A standalone call clears the list and first switches the current link to UHF. An
        // embedded call relies on its caller having set the link.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem33=new SendCommand();
            CmdTem33.strCommand="SET,DEVICE.CUR_DATALINK,UHF";
            CmdTem33.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem33.strCommand);
            CmdTem33.nInterval=3;
            CmdTem33.nTimeOut=9;
            CmdTem33.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_UHF();
            m_SendCmdArray.add(CmdTem33);
        }
        // The frequency table is sent only when ChannelNumber equals 8. FrequencyofChannel must
        // then hold at least eight values, or indexing throws.
        if(UHF.ChannelNumber==8){
            SendCommand CmdTem34=new SendCommand();
            CmdTem34.strCommand=String.format(Locale.CHINESE,"SET,RADIO.FREQUENCY,%.3f|%.3f|%.3f|%.3f|%.3f|%.3f|%.3f|%.3f",
                    UHF.FrequencyofChannel[0],
                    UHF.FrequencyofChannel[1],
                    UHF.FrequencyofChannel[2],
                    UHF.FrequencyofChannel[3],
                    UHF.FrequencyofChannel[4],
                    UHF.FrequencyofChannel[5],
                    UHF.FrequencyofChannel[6],
                    UHF.FrequencyofChannel[7]);
            CmdTem34.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem34.strCommand);
            CmdTem34.nInterval=3;
            CmdTem34.nTimeOut=9;
            CmdTem34.strFunction=GeoResources.getInstance().getString_Set_Radio_Frequency();
            String strTem=String.format(Locale.CHINESE,"[%.3f|%.3f|%.3f|%.3f|%.3f|%.3f|%.3f|%.3f]",
                    UHF.FrequencyofChannel[0],
                    UHF.FrequencyofChannel[1],
                    UHF.FrequencyofChannel[2],
                    UHF.FrequencyofChannel[3],
                    UHF.FrequencyofChannel[4],
                    UHF.FrequencyofChannel[5],
                    UHF.FrequencyofChannel[6],
                    UHF.FrequencyofChannel[7]);
            CmdTem34.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem34);
        }


        //设置电台协议
        SendCommand CmdTem35=new SendCommand();
        // The protocol is sent as its number. The switch below only turns it into a readable name
        // for the label.
        CmdTem35.strCommand=String.format(Locale.CHINESE,"SET,RADIO.MODE,%d",UHF.Protocol);
        CmdTem35.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem35.strCommand);
        CmdTem35.nInterval=3;
        CmdTem35.nTimeOut=9;
        CmdTem35.strFunction=GeoResources.getInstance().getString_Set_Radio_MODE();

        String strTem="";
        // Protocols 0 through 12 get a name in angle brackets; any other number is labelled
        // "<Unknow>" but is still sent as the raw number.
        switch(UHF.Protocol)
        {
            case 0:
                strTem="<SATEL>";
                break;
            case 1:
                strTem="<PCC-4FSK>";
                break;
            case 2:
                strTem="<PCC-GMSK>";
                break;
            case 3:
                strTem="<TrimTalk 450S(T)>";
                break;
            case 4:
                strTem="<SOUTH>";
                break;
            case 5:
                strTem="<TrimTalk 450S(P)>";
                break;
            case 6:
                strTem="<HiTarget 9600>";
                break;
            case 7:
                strTem="<HiTarget 19200>";
                break;
            case 8:
                strTem="<TrimMask II>";
                break;
            case 9:
                strTem="<TrimMask III>";
                break;
            case 10:
                strTem="<South 19200>";
                break;
            case 11:
                strTem="<TrimTalk1>";
                break;
            case 12:
                strTem="<PC5>";
                break;
            default:
                strTem="<Unknow>";
                break;
        }
        // The protocol name is appended straight after the label, in angle brackets rather than
        // the square brackets used elsewhere.
        CmdTem35.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem35);


        //设置电台发射功率
        SendCommand CmdTem37=new SendCommand();
        // High and Medium both send HIGH, because the receiver is given no medium keyword here.
        // Low, Hemisphere_100 and Hemisphere_200 each have their own value.
        if(UHF.PowerMode==EPowerMode.High||UHF.PowerMode==EPowerMode.Medium)
        {
            CmdTem37.strCommand="SET,RADIO.POWER,HIGH";
        }
        else if(UHF.PowerMode==EPowerMode.Low)
        {
            CmdTem37.strCommand="SET,RADIO.POWER,LOW";
        }
        else if(UHF.PowerMode==EPowerMode.Hemisphere_100)
        {
            CmdTem37.strCommand="SET,RADIO.POWER,100";
        }
        else if(UHF.PowerMode==EPowerMode.Hemisphere_200)
        {
            CmdTem37.strCommand="SET,RADIO.POWER,200";
        }
        CmdTem37.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem37.strCommand);
        CmdTem37.nInterval=3;
        CmdTem37.nTimeOut=9;
        CmdTem37.strFunction=GeoResources.getInstance().getString_Set_Radio_Power();
        // The label is worked out separately from the command, so Medium sends HIGH but is
        // labelled MEDIUM.
        if(UHF.PowerMode==EPowerMode.High)
        {
            strTem="[HIGH]";
        }
        else if(UHF.PowerMode==EPowerMode.Low)
        {
            strTem="[LOW]";
        }
        else if (UHF.PowerMode==EPowerMode.Hemisphere_100){
            strTem="[100]";
        }
        else if (UHF.PowerMode==EPowerMode.Hemisphere_200){
            strTem="[200]";
        }
        else
        {
            // Any power mode not matched above, Medium included, is labelled MEDIUM.
            strTem="[MEDIUM]";
        }
        CmdTem37.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem37);

        SendCommand CmdTem38=new SendCommand();
        // The channel number is sent as an integer; it is the same field that decided above
        // whether the frequency table went out.
        CmdTem38.strCommand=String.format(Locale.CHINESE,"SET,RADIO.CHANNEL,%d",UHF.ChannelNumber);
        CmdTem38.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem38.strCommand);
        CmdTem38.nInterval=3;
        CmdTem38.nTimeOut=9;
        CmdTem38.strFunction=GeoResources.getInstance().getString_Set_Radio_Channel();
        strTem=String.format(Locale.CHINESE,"[%d]",UHF.ChannelNumber);
        CmdTem38.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem38);


        return m_SendCmdArray;
    }
    /**
     * 设置默认频率点
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink_UHF_Default(UHFParamter UHF, boolean bSingle)
    {
        // Like the UHF builder, a standalone call clears the list and first selects the UHF link.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem39=new SendCommand();
            CmdTem39.strCommand="SET,DEVICE.CUR_DATALINK,UHF";
            CmdTem39.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem39.strCommand);
            CmdTem39.nInterval=3;
            CmdTem39.nTimeOut=9;
            CmdTem39.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_UHF();
            m_SendCmdArray.add(CmdTem39);
        }

        SendCommand CmdTem40=new SendCommand();
        // Sends all eight frequencies on every call, with no ChannelNumber check. Each value gets
        // three decimals, so 450.5 goes out as "450.500". The array needs at least eight entries.
        CmdTem40.strCommand=String.format(Locale.CHINESE,"SET,RADIO.FREQUENCY,%.3f|%.3f|%.3f|%.3f|%.3f|%.3f|%.3f|%.3f",
                UHF.FrequencyofChannel[0],
                UHF.FrequencyofChannel[1],
                UHF.FrequencyofChannel[2],
                UHF.FrequencyofChannel[3],
                UHF.FrequencyofChannel[4],
                UHF.FrequencyofChannel[5],
                UHF.FrequencyofChannel[6],
                UHF.FrequencyofChannel[7]);
        CmdTem40.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem40.strCommand);
        CmdTem40.nInterval=3;
        CmdTem40.nTimeOut=9;
        CmdTem40.strFunction=GeoResources.getInstance().getString_Set_Radio_Frequency();
        String strTem=String.format(Locale.CHINESE,"[%.3f|%.3f|%.3f|%.3f|%.3f|%.3f|%.3f|%.3f]",
                UHF.FrequencyofChannel[0],
                UHF.FrequencyofChannel[1],
                UHF.FrequencyofChannel[2],
                UHF.FrequencyofChannel[3],
                UHF.FrequencyofChannel[4],
                UHF.FrequencyofChannel[5],
                UHF.FrequencyofChannel[6],
                UHF.FrequencyofChannel[7]);
        CmdTem40.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem40);

        //设置电台协议
        SendCommand CmdTem41=new SendCommand();
        CmdTem41.strCommand=String.format(Locale.CHINESE,"SET,RADIO.MODE,%d",UHF.Protocol);
        CmdTem41.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem41.strCommand);
        CmdTem41.nInterval=3;
        CmdTem41.nTimeOut=9;
        CmdTem41.strFunction=GeoResources.getInstance().getString_Set_Radio_MODE();

        // Same protocol-to-name mapping as the UHF builder. This batch ends after the protocol,
        // sending no power or channel command.
        switch(UHF.Protocol)
        {
            case 0:
                strTem="<SATEL>";
                break;
            case 1:
                strTem="<PCC-4FSK>";
                break;
            case 2:
                strTem="<PCC-GMSK>";
                break;
            case 3:
                strTem="<TrimTalk 450S(T)>";
                break;
            case 4:
                strTem="<SOUTH>";
                break;
            case 5:
                strTem="<TrimTalk 450S(P)>";
                break;
            case 6:
                strTem="<HiTarget 9600>";
                break;
            case 7:
                strTem="<HiTarget 19200>";
                break;
            case 8:
                strTem="<TrimMask II>";
                break;
            case 9:
                strTem="<TrimMask III>";
                break;
            case 10:
                strTem="<South 19200>";
                break;
            case 11:
                strTem="<TrimTalk1>";
                break;
            case 12:
                strTem="<PC5>";
                break;
            default:
                strTem="<Unknow>";
                break;
        }
        CmdTem41.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem41);



        return m_SendCmdArray;
    }
    /**
     * 设置网络数据链命令
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink_Network(NetworkParameter Network, boolean bSingle, boolean isBase)
    {
        // A standalone call clears the list and selects the network link first. bSingle also
        // decides how the final reconnect command is timed.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem42=new SendCommand();
            CmdTem42.strCommand="SET,DEVICE.CUR_DATALINK,NETWORK";
            CmdTem42.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem42.strCommand);
            CmdTem42.nInterval=3;
            CmdTem42.nTimeOut=9;
            CmdTem42.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_Network();
            m_SendCmdArray.add(CmdTem42);
        }

        SendCommand CmdTem43=new SendCommand();
        // Disconnect is queued before any network setting changes, so the new mode, APN, address
        // and credentials are written while no connection is open.
        CmdTem43.strCommand="SET,NETWORK.DISCONNECT";
        CmdTem43.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem43.strCommand);
        CmdTem43.nInterval=3;
        CmdTem43.nTimeOut=9;
        CmdTem43.strFunction=GeoResources.getInstance().getString_Set_Disconnect_Network() ;
        m_SendCmdArray.add(CmdTem43);

        //设置连接模式


        String strTem="NTRIP";
        // strTem starts as "NTRIP", so a ConnectionMode matching no branch is sent as NTRIP. GSM
        // goes out as "CSD", Custom as "CUSTOM", and ZHD and Huace as "CUSTOM2" and "CUSTOM3".
        if(Network.ConnectionMode==EConnectionMode.Ntrip)
        {
            strTem="NTRIP";
        }
        else if(Network.ConnectionMode==EConnectionMode.PPP)
        {
            // PPP depends on the role: a base sends TCP_CLIENT, a rover sends PPP.
            if(isBase){
                strTem="TCP_CLIENT";
            }else{
                strTem="PPP";
            }
        }
        else if(Network.ConnectionMode==EConnectionMode.GSM)
        {
            strTem="CSD";
        }
        else if(Network.ConnectionMode==EConnectionMode.Custom)
        {
            strTem="CUSTOM";
        }
        else if (Network.ConnectionMode==EConnectionMode.ZHD){
            strTem="CUSTOM2";
        }
        else if (Network.ConnectionMode==EConnectionMode.Huace){
            strTem="CUSTOM3";
        }
        else if(Network.ConnectionMode==EConnectionMode.TCPServer){
            strTem="TCP_SERVER";
        }


        SendCommand CmdTem44=new SendCommand();
        CmdTem44.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MODE,%s",strTem);
        CmdTem44.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem44.strCommand);
        CmdTem44.nInterval=3;
        CmdTem44.nTimeOut=9;
        CmdTem44.strFunction=GeoResources.getInstance().getString_Set_Network_Mode();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem44.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem44);


        // The APN commands are queued right after the mode. Passing false keeps them in this batch
        // and leaves out the reset and status query a standalone APN call adds.
        Cmd_Set_DataLink_Network_APN(Network.APN,false);

        //服务端模式不用设置地址
        if(Network.ConnectionMode!=EConnectionMode.TCPServer)
        {
            //地址
            SendCommand CmdTem45=new SendCommand();
            // The address is read from the Ntrip sub-structure whatever the connection mode is. It
            // is skipped only for TCPServer.
            CmdTem45.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.ADDR,%s",Network.Ntrip.TCPPar.StrIP);
            CmdTem45.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem45.strCommand);
            CmdTem45.nInterval=3;
            CmdTem45.nTimeOut=9;
            CmdTem45.strFunction=GeoResources.getInstance().getString_Set_Cors_Address();
            strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.TCPPar.StrIP);
            CmdTem45.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem45);
        }
        //端口
        SendCommand CmdTem46=new SendCommand();
        // The port is sent for every mode, TCPServer included, and also comes from the Ntrip TCP
        // settings.
        CmdTem46.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.PORT,%d",Network.Ntrip.TCPPar.Port);
        CmdTem46.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem46.strCommand);
        CmdTem46.nInterval=3;
        CmdTem46.nTimeOut=9;
        CmdTem46.strFunction=GeoResources.getInstance().getString_Set_Cors_Port();
        strTem=String.format(Locale.CHINESE,"[%d]",Network.Ntrip.TCPPar.Port);
        CmdTem46.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem46);


        //CORS账号
        if(Network.ConnectionMode==EConnectionMode.Ntrip || Network.ConnectionMode==EConnectionMode.Custom)
        {


            SendCommand CmdTem47=new SendCommand();
            // NTRIP and Custom send a mount point plus credentials. ZHD sends both fields under
            // group labels, Huace sends only the mount point, and every other mode sends neither.
            CmdTem47.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MOUNTPOINT,%s",Network.Ntrip.StrMountPoint);
            CmdTem47.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem47.strCommand);
            CmdTem47.nInterval=3;
            CmdTem47.nTimeOut=9;
            CmdTem47.strFunction=GeoResources.getInstance().getString_Set_Cors_MountPoint();
            strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.StrMountPoint);
            CmdTem47.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem47);

            SendCommand CmdTem48=new SendCommand();
            // User and password are joined with a pipe in one field, so user "u1" and password
            // "p1" send "SET,NETWORK.MOUNTPOINTUSERPASS,u1|p1". The label below shows only the
            // user.
            strTem=String.format(Locale.CHINESE, "%s|%s", Network.Ntrip.AccountPar.StrUser, Network.Ntrip.AccountPar.StrPassword);
            CmdTem48.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MOUNTPOINTUSERPASS,%s",strTem);
            CmdTem48.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem48.strCommand);
            CmdTem48.nInterval=3;
            CmdTem48.nTimeOut=9;
            CmdTem48.strFunction=GeoResources.getInstance().getString_Set_Cors_User();
            strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.AccountPar.StrUser);
            CmdTem48.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem48);
        }else if (Network.ConnectionMode==EConnectionMode.ZHD){
            SendCommand CmdTem49=new SendCommand();
            CmdTem49.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MOUNTPOINT,%s",Network.Ntrip.StrMountPoint);
            CmdTem49.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem49.strCommand);
            CmdTem49.nInterval=3;
            CmdTem49.nTimeOut=9;
            CmdTem49.strFunction=GeoResources.getInstance().getString_Set_Cors_Group();
            strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.StrMountPoint);
            CmdTem49.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem49);

            SendCommand CmdTem50=new SendCommand();
            // ZHD sends only the user value in the user/pass field, with no pipe and no password.
            strTem=String.format(Locale.CHINESE, "%s", Network.Ntrip.AccountPar.StrUser);
            CmdTem50.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MOUNTPOINTUSERPASS,%s",strTem);
            CmdTem50.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem50.strCommand);
            CmdTem50.nInterval=3;
            CmdTem50.nTimeOut=9;
            CmdTem50.strFunction=GeoResources.getInstance().getString_Set_Cors_Group_small();
            strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.AccountPar.StrUser);
            CmdTem50.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem50);
        }else if (Network.ConnectionMode==EConnectionMode.Huace){
            SendCommand CmdTem51=new SendCommand();
            CmdTem51.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MOUNTPOINT,%s",Network.Ntrip.StrMountPoint);
            CmdTem51.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem51.strCommand);
            CmdTem51.nInterval=3;
            CmdTem51.nTimeOut=9;
            CmdTem51.strFunction=GeoResources.getInstance().getString_Set_Cors_MountPoint();
            strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.StrMountPoint);
            CmdTem51.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem51);
        }



        SendCommand CmdTem52=new SendCommand();
        // The GGA upload interval is sent as an integer for every connection mode.
        CmdTem52.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.UPLOADGGA,%d",Network.UploadGGAInterval);
        CmdTem52.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem52.strCommand);
        CmdTem52.nInterval=3;
        CmdTem52.nTimeOut=9;
        CmdTem52.strFunction=GeoResources.getInstance().getString_Set_Upload_GGA_Interval();
        strTem=String.format(Locale.CHINESE,"[%d]",Network.UploadGGAInterval);
        CmdTem52.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem52);

        // The AutoConnect flag is mapped to YES/NO for NETWORK.AUTO_CONNECT.
        if(Network.AutoConnect==true)
        {
            strTem="YES";
        }
        else
        {
            strTem="NO";
        }


        SendCommand CmdTem53=new SendCommand();

        CmdTem53.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.AUTO_CONNECT,%s",strTem);
        CmdTem53.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem53.strCommand);
        CmdTem53.nInterval=3;
        CmdTem53.nTimeOut=9;
        CmdTem53.strFunction=GeoResources.getInstance().getString_Set_Auto_Connect();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem53.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem53);


        // The relay setting is sent only for a rover, and only when the parser singleton enables
        // relay. It then carries ENABLE or DISABLE from Network_Relay.
        if(!isBase&&GeoDeviceParse.getInstance().mUseNetWorkRelay){
            //设置转发功能
            if(Network.Network_Relay==true)
            {
                strTem="ENABLE";
            }
            else
            {
                strTem="DISABLE";
            }

            SendCommand CmdTem55=new SendCommand();

            // Uses ENABLE/DISABLE rather than the YES/NO keywords used by the other on/off
            // settings.
            CmdTem55.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.RELAY,%s",strTem);
            CmdTem55.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem55.strCommand);
            CmdTem55.nInterval=3;
            CmdTem55.nTimeOut=9;
            CmdTem55.strFunction=GeoResources.getInstance().getString_Set_NetWork_Relay() ;
            strTem=String.format(Locale.CHINESE,"[%s]",strTem);
            CmdTem55.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem55);
        }



        //最后重新连接网络
        SendCommand CmdTem54=new SendCommand();
        // Reconnect always closes the network commands, after every setting above, so the
        // connection reopens with them in place.
        if(bSingle)
        {
            CmdTem54.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.RECONNECT");
            CmdTem54.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem54.strCommand);
            // A standalone call gives reconnect the larger values 30 and 60, since nothing else in
            // the batch follows it.
            CmdTem54.nInterval=30;
            CmdTem54.nTimeOut=60;
            CmdTem54.strFunction=GeoResources.getInstance().getString_Set_ReConnect_Network();
        }
        else
        {
            // Inside a larger batch, reconnect uses the short values 3 and 6 so the commands after
            // it are not held back.
            CmdTem54.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.RECONNECT");
            CmdTem54.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem54.strCommand);
            CmdTem54.nInterval=3;
            CmdTem54.nTimeOut=6;
            CmdTem54.strFunction=GeoResources.getInstance().getString_Set_ReConnect_Network();
        }
        m_SendCmdArray.add(CmdTem54);


        return m_SendCmdArray;
    }
    /**
     * 设置网络数据链接入点命令
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink_Network_APN(NetworkAPN APN, boolean bSingle)
    {
        // A standalone call clears the list, selects the network link, and finishes with a reset
        // and a status query. An embedded call queues only the three APN settings.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem55=new SendCommand();
            CmdTem55.strCommand="SET,DEVICE.CUR_DATALINK,NETWORK";
            CmdTem55.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem55.strCommand);
            CmdTem55.nInterval=3;
            CmdTem55.nTimeOut=9;
            CmdTem55.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_Network();
            m_SendCmdArray.add(CmdTem55);
        }


        //名称
        SendCommand CmdTem56=new SendCommand();
        // The APN name is sent as given. Unlike user and password below, it is not checked for
        // null.
        CmdTem56.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.APN,%s",APN.StrName);
        CmdTem56.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem56.strCommand);
        CmdTem56.nInterval=3;
        CmdTem56.nTimeOut=9;
        CmdTem56.strFunction=GeoResources.getInstance().getString_Set_APN_Name();
        String strTem=String.format(Locale.CHINESE,"[%s]",APN.StrName);
        CmdTem56.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem56);


        //用户名
        SendCommand CmdTem57=new SendCommand();
        // A null user is replaced by an empty string on the caller's APN object itself, so the
        // caller sees the change after this returns.
        if(APN.StrUser==null)
        {
            APN.StrUser="";
        }

        CmdTem57.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.APNUSER,%s",APN.StrUser);
        CmdTem57.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem57.strCommand);
        CmdTem57.nInterval=3;
        CmdTem57.nTimeOut=9;
        CmdTem57.strFunction=GeoResources.getInstance().getString_Set_APN_User();
        // An empty user is labelled "[NULL]" instead of "[]"; any other value is shown in
        // brackets.
        strTem=(APN.StrUser==null||APN.StrUser.isEmpty()||APN.StrUser.equalsIgnoreCase(""))?"[NULL]":String.format(Locale.CHINESE,"[%s]",APN.StrUser);
        CmdTem57.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem57);

        //密码
        SendCommand CmdTem58=new SendCommand();
        // A null password is likewise replaced on the caller's object, so the command is sent with
        // an empty value.
        if(APN.StrPassword==null)
        {
            APN.StrPassword="";
        }
        CmdTem58.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.APNPASS,%s",APN.StrPassword);
        CmdTem58.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem58.strCommand);
        CmdTem58.nInterval=3;
        CmdTem58.nTimeOut=9;
        // The password label has no value appended, so the password does not appear in the label.
        CmdTem58.strFunction=GeoResources.getInstance().getString_Set_APN_Password();
        m_SendCmdArray.add(CmdTem58);


        if(bSingle)
        {
            //重启TCPIP
            SendCommand CmdTem59=new SendCommand();
            // NETWORK.RESET comes after all three APN settings so they are in place when the
            // network restarts.
            CmdTem59.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.RESET");
            CmdTem59.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem59.strCommand);
            CmdTem59.nInterval=3;
            CmdTem59.nTimeOut=9;
            CmdTem59.strFunction=GeoResources.getInstance().getString_Set_Network_Reset();
            m_SendCmdArray.add(CmdTem59);


            //获取状态
            SendCommand CmdTem60=new SendCommand();
            CmdTem60.strCommand=String.format(Locale.CHINESE,"GET,NETWORK.STATUS");
            // The status query is recognised by a reply head that includes a fixed code after OK.
            // Its larger values of 5 and 60 leave time for the network to come up, and the label
            // is empty.
            CmdTem60.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK,0431",CmdTem60.strCommand);
            CmdTem60.nInterval=5;
            CmdTem60.nTimeOut=60;
            CmdTem60.strFunction="";
            m_SendCmdArray.add(CmdTem60);
        }

        return m_SendCmdArray;
    }
    /**
     * 设置外置串口数据链命令
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink_Ext(SerialPortParameter External, boolean bSingle)
    {
        // A standalone call clears the list and selects the EXT link before setting the baud rate.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem61=new SendCommand();
            CmdTem61.strCommand="SET,DEVICE.CUR_DATALINK,EXT";
            CmdTem61.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem61.strCommand);
            CmdTem61.nInterval=3;
            CmdTem61.nTimeOut=9;
            CmdTem61.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_Ext();
            m_SendCmdArray.add(CmdTem61);
        }


        //波特率
        SendCommand CmdTem62=new SendCommand();
        // The baud rate is sent as an integer, exactly as stored.
        CmdTem62.strCommand=String.format(Locale.CHINESE,"SET,EXTERNAL.BAUD,%d",External.Baud);
        CmdTem62.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem62.strCommand);
        CmdTem62.nInterval=3;
        CmdTem62.nTimeOut=9;
        CmdTem62.strFunction=GeoResources.getInstance().getString_Set_Ext_Band();
        String strTem=String.format(Locale.CHINESE,"[%d]",External.Baud);
        CmdTem62.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem62);


        return m_SendCmdArray;
    }
    /**
     * 设置蓝牙数据链命令
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink_Bluetooth(boolean bSingle)
    {
        // Only a standalone call queues anything, namely the switch to BLUE. With bSingle false,
        // the list comes back unchanged.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem63=new SendCommand();
            CmdTem63.strCommand="SET,DEVICE.CUR_DATALINK,BLUE";
            CmdTem63.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem63.strCommand);
            CmdTem63.nInterval=3;
            CmdTem63.nTimeOut=9;
            CmdTem63.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_Blue();
            m_SendCmdArray.add(CmdTem63);
        }



        return m_SendCmdArray;
    }
    /**
     * 设置双数据链命令
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink_Dual(boolean bSingle)
    {
        // As with Bluetooth, bSingle false returns the list unchanged; only a standalone call
        // selects DUAL.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem64=new SendCommand();
            CmdTem64.strCommand="SET,DEVICE.CUR_DATALINK,DUAL";
            CmdTem64.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem64.strCommand);
            CmdTem64.nInterval=3;
            CmdTem64.nTimeOut=9;
            CmdTem64.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_DUAL();
            m_SendCmdArray.add(CmdTem64);
        }



        return m_SendCmdArray;
    }
    /**
     * 设置网络数据链命令 获取挂载点列表
     */
    public ArrayList<SendCommand> Cmd_Get_DataLink_Network_Mountpoint(NtripParameter Ntrip)
    {

        // Clears the list unconditionally and builds a fixed NTRIP sequence. Unlike the full
        // network builder, no disconnect or mount point is sent before requesting the list.
        m_SendCmdArray.clear();
        //设置当前数据链
        SendCommand CmdTem65=new SendCommand();
        CmdTem65.strCommand="SET,DEVICE.CUR_DATALINK,NETWORK";
        CmdTem65.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem65.strCommand);
        CmdTem65.nInterval=3;
        CmdTem65.nTimeOut=9;
        CmdTem65.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_Network();
        m_SendCmdArray.add(CmdTem65);

        //设置连接模式


        String strTem="NTRIP";


        SendCommand CmdTem66=new SendCommand();
        // The mode is always NTRIP, whatever mode the caller has configured elsewhere.
        CmdTem66.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MODE,%s","NTRIP");
        CmdTem66.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem66.strCommand);
        CmdTem66.nInterval=3;
        CmdTem66.nTimeOut=9;
        CmdTem66.strFunction=GeoResources.getInstance().getString_Set_Network_Mode();
        strTem=String.format(Locale.CHINESE,"[%s]","NTRIP");
        CmdTem66.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem66);


        {   //地址
            SendCommand CmdTem67=new SendCommand();
            // Address and port come from the given Ntrip settings, so the list is requested from
            // that caster.
            CmdTem67.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.ADDR,%s",Ntrip.TCPPar.StrIP);
            CmdTem67.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem67.strCommand);
            CmdTem67.nInterval=3;
            CmdTem67.nTimeOut=9;
            CmdTem67.strFunction=GeoResources.getInstance().getString_Set_Cors_Address();
            strTem=String.format(Locale.CHINESE,"[%s]",Ntrip.TCPPar.StrIP);
            CmdTem67.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem67);
        }

        //端口
        SendCommand CmdTem68=new SendCommand();
        // The port is sent as an integer in the same form as in the full network builder.
        CmdTem68.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.PORT,%d",Ntrip.TCPPar.Port);
        CmdTem68.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem68.strCommand);
        CmdTem68.nInterval=3;
        CmdTem68.nTimeOut=9;
        CmdTem68.strFunction=GeoResources.getInstance().getString_Set_Cors_Port();
        strTem=String.format(Locale.CHINESE,"[%d]",Ntrip.TCPPar.Port);
        CmdTem68.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem68);

        {
            //CORS账号
            SendCommand CmdTem69=new SendCommand();
            // Credentials are sent in the same user|password form before the list request, and the
            // label again shows only the user.
            strTem=String.format(Locale.CHINESE, "%s|%s", Ntrip.AccountPar.StrUser, Ntrip.AccountPar.StrPassword);
            CmdTem69.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MOUNTPOINTUSERPASS,%s",strTem);
            CmdTem69.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem69.strCommand);
            CmdTem69.nInterval=3;
            CmdTem69.nTimeOut=9;
            CmdTem69.strFunction=GeoResources.getInstance().getString_Set_Cors_User();
            strTem=String.format(Locale.CHINESE,"[%s]",Ntrip.AccountPar.StrUser);
            CmdTem69.strFunction+=strTem;
            m_SendCmdArray.add(CmdTem69);
        }

        //获取挂载点列表
        SendCommand CmdTem70=new SendCommand();
        // The mount-point list request is the last command in the batch.
        CmdTem70.strCommand=String.format(Locale.CHINESE,"GET,NETWORK.MOUNTPOINTLIST");
        CmdTem70.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem70.strCommand);
        // Gets the larger values 30 and 90, which leave time for the caster to answer.
        CmdTem70.nInterval=30;
        CmdTem70.nTimeOut=90;
        CmdTem70.strFunction=GeoResources.getInstance().getString_Set_Start_Get_MountPoint();
        m_SendCmdArray.add(CmdTem70);

        return m_SendCmdArray;
    }
    /**
     * 设置卫星系统参数命令
     */
    public ArrayList<SendCommand> Cmd_Set_SatelliteSystem(SateSystemEableParameter SatelliteSystem, boolean bSingle)
    {
        // Called with false from the static, base and rover builders so the toggles join their
        // batches. Each of the four systems is always sent, whether enabled or not.
        if (bSingle)
        {
            m_SendCmdArray.clear();
        }
        //GPS
        String strTem;

        // Each system flag is mapped to ENABLE or DISABLE; the same pattern repeats for GLONASS,
        // SBAS and BeiDou.
        if(SatelliteSystem.UseGPS==true)
        {
            strTem="ENABLE";
        }
        else
        {
            strTem="DISABLE";
        }

        SendCommand CmdTem71=new SendCommand();

        // GPS is toggled first. The batch always holds exactly these four commands, in the order
        // GPS, GLONASS, SBAS, BeiDou.
        CmdTem71.strCommand=String.format(Locale.CHINESE,"SET,GPS.GPS,%s",strTem);
        CmdTem71.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem71.strCommand);
        CmdTem71.nInterval=3;
        CmdTem71.nTimeOut=9;
        CmdTem71.strFunction=GeoResources.getInstance().getString_Set_Used_Gps();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem71.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem71);


        //Glonass
        if(SatelliteSystem.UseGlonass==true)
        {
            strTem="ENABLE";
        }
        else
        {
            strTem="DISABLE";
        }

        SendCommand CmdTem72=new SendCommand();

        // GLONASS gets its own command, so switching it off leaves the other systems as they are.
        CmdTem72.strCommand=String.format(Locale.CHINESE,"SET,GPS.GLONASS,%s",strTem);
        CmdTem72.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem72.strCommand);
        CmdTem72.nInterval=3;
        CmdTem72.nTimeOut=9;
        CmdTem72.strFunction=GeoResources.getInstance().getString_Set_Used_Glonass();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem72.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem72);


        //SBAS
        if(SatelliteSystem.UseSBAS==true)
        {
            strTem="ENABLE";
        }
        else
        {
            strTem="DISABLE";
        }

        SendCommand CmdTem73=new SendCommand();

        // SBAS is toggled the same way, under its own key.
        CmdTem73.strCommand=String.format(Locale.CHINESE,"SET,GPS.SBAS,%s",strTem);
        CmdTem73.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem73.strCommand);
        CmdTem73.nInterval=3;
        CmdTem73.nTimeOut=9;
        CmdTem73.strFunction=GeoResources.getInstance().getString_Set_Used_SBAS();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem73.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem73);


        //北斗
        if(SatelliteSystem.UseBeiDou==true)
        {
            strTem="ENABLE";
        }
        else
        {
            strTem="DISABLE";
        }

        SendCommand CmdTem74=new SendCommand();

        // BeiDou is the last of the four toggles.
        CmdTem74.strCommand=String.format(Locale.CHINESE,"SET,GPS.BEIDOU,%s",strTem);
        CmdTem74.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem74.strCommand);
        CmdTem74.nInterval=3;
        CmdTem74.nTimeOut=9;
        CmdTem74.strFunction=GeoResources.getInstance().getString_Set_Used_BeiDou();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem74.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem74);


        return m_SendCmdArray;
    }


    /******************************************************************************************
     * 设置网络数据链命令
     *****************************************************************************************/
    public ArrayList<SendCommand> Cmd_Set_M5_DataLink_Network(NetworkParameter Network, boolean bSingle)
    {
        // A reduced network sequence: it sends the APN, address, port, mount point, credentials
        // and GGA interval, but no disconnect, mode, auto-connect or reconnect command.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem342=new SendCommand();
            CmdTem342.strCommand="SET,DEVICE.CUR_DATALINK,NETWORK";
            CmdTem342.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem342.strCommand);
            CmdTem342.nInterval=3;
            CmdTem342.nTimeOut=9;
            CmdTem342.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_Network();
            m_SendCmdArray.add(CmdTem342);
        }


        // The APN settings go first. Passing false leaves out the APN builder's reset and status
        // query.
        Cmd_Set_DataLink_Network_APN(Network.APN,false);

        //地址
        SendCommand CmdTem345=new SendCommand();
        // The address is sent in every case here, with no TCPServer exception.
        CmdTem345.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.ADDR,%s",Network.Ntrip.TCPPar.StrIP);
        CmdTem345.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem345.strCommand);
        CmdTem345.nInterval=3;
        CmdTem345.nTimeOut=9;
        CmdTem345.strFunction=GeoResources.getInstance().getString_Set_Cors_Address();
        String strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.TCPPar.StrIP);
        CmdTem345.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem345);


        //端口
        SendCommand CmdTem346=new SendCommand();
        CmdTem346.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.PORT,%d",Network.Ntrip.TCPPar.Port);
        CmdTem346.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem346.strCommand);
        CmdTem346.nInterval=3;
        CmdTem346.nTimeOut=9;
        CmdTem346.strFunction=GeoResources.getInstance().getString_Set_Cors_Port();
        strTem=String.format(Locale.CHINESE,"[%d]",Network.Ntrip.TCPPar.Port);
        CmdTem346.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem346);


        //CORS账号


        SendCommand CmdTem347=new SendCommand();
        CmdTem347.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MOUNTPOINT,%s",Network.Ntrip.StrMountPoint);
        CmdTem347.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem347.strCommand);
        CmdTem347.nInterval=3;
        CmdTem347.nTimeOut=9;
        CmdTem347.strFunction=GeoResources.getInstance().getString_Set_Cors_MountPoint();
        strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.StrMountPoint);
        CmdTem347.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem347);

        SendCommand CmdTem348=new SendCommand();
        // Credentials use the same user|password field as NTRIP in the full builder, and the label
        // shows only the user.
        strTem=String.format(Locale.CHINESE, "%s|%s", Network.Ntrip.AccountPar.StrUser, Network.Ntrip.AccountPar.StrPassword);
        CmdTem348.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.MOUNTPOINTUSERPASS,%s",strTem);
        CmdTem348.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem348.strCommand);
        CmdTem348.nInterval=3;
        CmdTem348.nTimeOut=9;
        CmdTem348.strFunction=GeoResources.getInstance().getString_Set_Cors_User();
        strTem=String.format(Locale.CHINESE,"[%s]",Network.Ntrip.AccountPar.StrUser);
        CmdTem348.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem348);






        SendCommand CmdTem352=new SendCommand();
        // The GGA upload interval is the last command in this batch.
        CmdTem352.strCommand=String.format(Locale.CHINESE,"SET,NETWORK.UPLOADGGA,%d",Network.UploadGGAInterval);
        CmdTem352.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem352.strCommand);
        CmdTem352.nInterval=3;
        CmdTem352.nTimeOut=9;
        CmdTem352.strFunction=GeoResources.getInstance().getString_Set_Upload_GGA_Interval();
        strTem=String.format(Locale.CHINESE,"[%d]",Network.UploadGGAInterval);
        CmdTem352.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem352);


        return m_SendCmdArray;
    }
    /**
     * 设置蓝牙数据链命令
     */
    public ArrayList<SendCommand> Cmd_Set_DataLink_M5_Bluetooth(boolean bSingle)
    {
        // Like the other Bluetooth builder, only a standalone call queues the link switch.
        if (bSingle)
        {
            m_SendCmdArray.clear();
            //设置当前数据链
            SendCommand CmdTem363=new SendCommand();
            CmdTem363.strCommand="SET,DEVICE.CUR_DATALINK,BLUE";
            // The reply head is written out as a literal, but it equals what the "@GNSS,%s,OK"
            // pattern would give for this command.
            CmdTem363.strAnswerHead="@GNSS,SET,DEVICE.CUR_DATALINK,BLUE,OK";
            CmdTem363.nInterval=3;
            CmdTem363.nTimeOut=9;
            CmdTem363.strFunction=GeoResources.getInstance().getString_Set_Cur_DataLink_Blue();
            m_SendCmdArray.add(CmdTem363);
        }



        return m_SendCmdArray;
    }

    /**
     * Sets the current data link to NONE, under the SBAS differential label, then reads everything
     * back with GETALL.
     */
    public ArrayList<SendCommand> Cmd_Set_Use_SBAS(boolean bSingle){
        if (bSingle)
        {
            m_SendCmdArray.clear();
        }

        //设置差分模式
        String strTem="NONE";

        SendCommand CmdTem410=new SendCommand();
        // The keyword sent is "NONE", not the "NO_DATALINK" value used by the data-link builder.
        CmdTem410.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.CUR_DATALINK,%s",strTem);
        CmdTem410.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem410.strCommand);
        CmdTem410.nInterval=3;
        CmdTem410.nTimeOut=9;
        CmdTem410.strFunction=GeoResources.getInstance().getString_Set_SBAS_Diff_Mode();
        strTem=String.format(Locale.CHINESE,"[%s]",strTem);
        CmdTem410.strFunction+=strTem;
        m_SendCmdArray.add(CmdTem410);

        SendCommand CmdTem5556=new SendCommand();
        // The read-back is recognised by the current-data-link line, like the other GETALL
        // requests in this part of the class.
        CmdTem5556.strCommand=String.format(Locale.CHINESE,"GETALL\r\n");
        CmdTem5556.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,GET,DEVICE.CUR_DATALINK");
        CmdTem5556.nInterval=3;
        CmdTem5556.nTimeOut=9;
        CmdTem5556.strFunction=GeoResources.getInstance().getString_Set_Getall_Output();
        m_SendCmdArray.add(CmdTem5556);

        return m_SendCmdArray;
    }

    /**
     * Like Cmd_Read, but with resource labels, and it stops after GETALL without the remote
     * upload, address and port queries.
     */
    public ArrayList<SendCommand> Cmd_Read_M5(boolean bSingle, String password)
    {
        if(bSingle)
        {
            m_SendCmdArray.clear();
        }

        // password must be non-null; an empty one skips the verification command.
        if(!password.isEmpty()){
            SendCommand CmdTem557=new SendCommand();
            CmdTem557.strCommand=String.format(Locale.CHINESE,"SET,DEVICE.TCPLINK.VERIFYPASSWD,%s",password);
            CmdTem557.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem557.strCommand);
            CmdTem557.nInterval=3;
            CmdTem557.nTimeOut=9;
            CmdTem557.strFunction=GeoResources.getInstance().getString_Set_WIFI_Password();
            m_SendCmdArray.add(CmdTem557);
        }

        SendCommand CmdTem552=new SendCommand();
        CmdTem552.strCommand=String.format(Locale.CHINESE,"LOGALL");
        CmdTem552.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,%s,OK",CmdTem552.strCommand);
        CmdTem552.nInterval=3;
        CmdTem552.nTimeOut=9;
        CmdTem552.strFunction=GeoResources.getInstance().getString_Set_Data_Output();
        m_SendCmdArray.add(CmdTem552);

        SendCommand CmdTem556=new SendCommand();
        // GETALL is the last command, and its reply is recognised by the current-data-link line.
        CmdTem556.strCommand=String.format(Locale.CHINESE,"GETALL\r\n");
        CmdTem556.strAnswerHead=String.format(Locale.CHINESE,"@GNSS,GET,DEVICE.CUR_DATALINK");
        CmdTem556.nInterval=3;
        CmdTem556.nTimeOut=9;
        CmdTem556.strFunction=GeoResources.getInstance().getString_Set_Getall_Output();
        m_SendCmdArray.add(CmdTem556);

        return m_SendCmdArray;
    }

    /**
     * In CLIENT mode the SSID and password are queued first, then the mode switch and a GETALL.
     * Any other mode sends only the mode switch and the read-back.
     */
    public ArrayList<SendCommand> Cmd_Set_M5_WIFI_Mode(boolean bSingle, String ssid, String Password,String Mode)
    {
        if (bSingle)
        {
            m_SendCmdArray.clear();
        }
        String strTem = "";
        // The comparison ignores case, so "client" also queues the SSID and password.
        if (Mode.equalsIgnoreCase("CLIENT"))
        {
            SendCommand CmdTem47 = new SendCommand();
            CmdTem47.strCommand = String.format(Locale.CHINESE, "SET,DEVICE.WIFI.SSID,%s", ssid);
            CmdTem47.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,%s,OK", CmdTem47.strCommand);
            CmdTem47.nInterval = 3;
            CmdTem47.nTimeOut = 9;
            CmdTem47.strFunction = GeoResources.getInstance().getString_Set_WIFI_SName();
            strTem = String.format(Locale.CHINESE, "[%s]", ssid);
            CmdTem47.strFunction += strTem;
            m_SendCmdArray.add(CmdTem47);

            SendCommand CmdTem48 = new SendCommand();
            CmdTem48.strCommand = String.format(Locale.CHINESE, "SET,DEVICE.WIFI.PASS,%s", Password);
            CmdTem48.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,%s,OK", CmdTem48.strCommand);
            CmdTem48.nInterval = 3;
            CmdTem48.nTimeOut = 9;
            CmdTem48.strFunction = GeoResources.getInstance().getString_Set_WIFI_SPassword();
            // The real password goes into the command, but the label shows "****" so it never
            // appears in the label text.
            strTem = String.format(Locale.CHINESE, "[%s]", "****");
            CmdTem48.strFunction += strTem;
            m_SendCmdArray.add(CmdTem48);

        }




        SendCommand CmdTem49 = new SendCommand();
        // Mode is sent exactly as passed, case included.
        strTem = String.format(Locale.CHINESE, "SET,DEVICE.WIFI.MODE,%s", Mode);
        CmdTem49.strCommand = strTem;
        CmdTem49.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,%s,OK", CmdTem49.strCommand);
        CmdTem49.nInterval = 3;
        // The mode switch gets a timeout of 90, far above the usual 9, which gives the radio time
        // to change role.
        CmdTem49.nTimeOut = 90;
        CmdTem49.strFunction = GeoResources.getInstance().getString_Set_WIFI_Mode();
        strTem = String.format(Locale.CHINESE, "[%s]", Mode);
        CmdTem49.strFunction += strTem;
        m_SendCmdArray.add(CmdTem49);


        SendCommand CmdTem666 = new SendCommand();
        // A GETALL after the switch reads the settings back.
        CmdTem666.strCommand = String.format(Locale.CHINESE, "GETALL\r\n");
        CmdTem666.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,GET,DEVICE.CUR_DATALINK");
        CmdTem666.nInterval = 3;
        CmdTem666.nTimeOut = 9;
        CmdTem666.strFunction = GeoResources.getInstance().getString_Set_Getall_Output();
        m_SendCmdArray.add(CmdTem666);


        return m_SendCmdArray;
    }

    /**
     * IsClient holds the current Wi-Fi mode as text. Anything other than "CLIENT", compared
     * without case, is treated as needing a temporary switch.
     */
    public ArrayList<SendCommand> Cmd_Get_WIFI_Scanlist(boolean bSingle, String IsClient)
    {
        if (bSingle)
        {
            m_SendCmdArray.clear();
        }

        String strTem = "";
        //非客户端模式时先切换到客户端模式再扫描
        if (!IsClient.equalsIgnoreCase("CLIENT"))
        {
            // A scan needs client mode, so a receiver in another mode is switched to CLIENT before
            // the scan request.
            SendCommand CmdTem49 = new SendCommand();
            strTem = String.format(Locale.CHINESE, "SET,DEVICE.WIFI.MODE,%s", "CLIENT");
            CmdTem49.strCommand = strTem;
            CmdTem49.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,%s,OK", CmdTem49.strCommand);
            CmdTem49.nInterval = 3;
            CmdTem49.nTimeOut = 90;
            CmdTem49.strFunction = GeoResources.getInstance().getString_Set_WIFI_Mode();
            strTem = String.format(Locale.CHINESE, "[%s]", "CLIENT");
            CmdTem49.strFunction += strTem;
            m_SendCmdArray.add(CmdTem49);
        }


        SendCommand CmdTem63 = new SendCommand();
        // The scan reply head has no ",OK" suffix, so the reply is recognised by its prefix alone,
        // and the scan is given 90.
        CmdTem63.strCommand = String.format(Locale.CHINESE, "GET,DEVICE.WIFI.SCANLIST");
        CmdTem63.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,GET,DEVICE.WIFI.SCANLIST");
        CmdTem63.nInterval = 3;
        CmdTem63.nTimeOut = 90;
        CmdTem63.strFunction = GeoResources.getInstance().getString_Get_WIFI_Scanlist();
        m_SendCmdArray.add(CmdTem63);


        // The same test as above decides whether to switch back after the scan.
        if (!IsClient.equalsIgnoreCase("CLIENT"))
        {
            SendCommand CmdTem464 = new SendCommand();
            // Returns the radio to MASTER whatever the non-client mode was before the scan.
            strTem = String.format(Locale.CHINESE, "SET,DEVICE.WIFI.MODE,%s", "MASTER");
            CmdTem464.strCommand = strTem;
            CmdTem464.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,%s,OK", CmdTem464.strCommand);
            CmdTem464.nInterval = 3;
            CmdTem464.nTimeOut = 90;
            CmdTem464.strFunction = GeoResources.getInstance().getString_Set_WIFI_Mode();
            strTem = String.format(Locale.CHINESE, "[%s]", "MASTER");
            CmdTem464.strFunction += strTem;
            m_SendCmdArray.add(CmdTem464);
        }

        // A GETALL read-back ends the batch, after any switch back.
        SendCommand CmdTem666 = new SendCommand();
        CmdTem666.strCommand = String.format(Locale.CHINESE, "GETALL\r\n");
        CmdTem666.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,GET,DEVICE.CUR_DATALINK");
        CmdTem666.nInterval = 3;
        CmdTem666.nTimeOut = 9;
        CmdTem666.strFunction = GeoResources.getInstance().getString_Set_Getall_Output();
        m_SendCmdArray.add(CmdTem666);


        return m_SendCmdArray;
    }

    /**
     * Writes the remote upload interval, address and port, then reads all three back so the values
     * the receiver accepted can be checked. All three inputs are strings sent as given.
     */
    public ArrayList<SendCommand> Cmd_Set_M5_Remote_Update(boolean bSingle, String IP, String Port, String time)
    {
        if (bSingle)
        {
            m_SendCmdArray.clear();
        }

        String strTem = "";

        SendCommand CmdTem464 = new SendCommand();
        // The time string goes out without conversion. Its label reuses the GGA upload-interval
        // text.
        strTem = String.format(Locale.CHINESE, "SET,PORTS.REMOTE.UPLOAD,%s", time);
        CmdTem464.strCommand = strTem;
        CmdTem464.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,%s,OK", CmdTem464.strCommand);
        CmdTem464.nInterval = 3;
        CmdTem464.nTimeOut = 9;
        CmdTem464.strFunction = GeoResources.getInstance().getString_Set_Upload_GGA_Interval();
        strTem = String.format(Locale.CHINESE, "[%s]", time);
        CmdTem464.strFunction += strTem;
        m_SendCmdArray.add(CmdTem464);


        SendCommand CmdTem465 = new SendCommand();
        // The IP is inserted as text, so a host name or any other string is sent unchanged.
        strTem = String.format(Locale.CHINESE, "SET,PORTS.REMOTE.ADDR,%s", IP);
        CmdTem465.strCommand = strTem;
        CmdTem465.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,%s,OK", CmdTem465.strCommand);
        CmdTem465.nInterval = 3;
        CmdTem465.nTimeOut = 9;
        CmdTem465.strFunction = GeoResources.getInstance().getString_Set_GGA_Remote_Address();
        strTem = String.format(Locale.CHINESE, "[%s]", IP);
        CmdTem465.strFunction += strTem;
        m_SendCmdArray.add(CmdTem465);



        SendCommand CmdTem466 = new SendCommand();
        // The port is a string here, so it is not range-checked or reformatted before sending.
        strTem = String.format(Locale.CHINESE, "SET,PORTS.REMOTE.PORT,%s", Port);
        CmdTem466.strCommand = strTem;
        CmdTem466.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,%s,OK", CmdTem466.strCommand);
        CmdTem466.nInterval = 3;
        CmdTem466.nTimeOut = 9;
        CmdTem466.strFunction = GeoResources.getInstance().getString_Set_GGA_Remote_Port();
        strTem = String.format(Locale.CHINESE, "[%s]", Port);
        CmdTem466.strFunction += strTem;
        m_SendCmdArray.add(CmdTem466);


        SendCommand CmdTem467 = new SendCommand();
        // The three GET commands end in CR LF and match the reads in Cmd_Read. Each expects
        // "@GNSS,GET,<key>,OK".
        CmdTem467.strCommand = String.format(Locale.CHINESE, "GET,PORTS.REMOTE.UPLOAD\r\n");
        CmdTem467.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,GET,PORTS.REMOTE.UPLOAD,OK");
        CmdTem467.nInterval = 3;
        CmdTem467.nTimeOut = 9;
        CmdTem467.strFunction = GeoResources.getInstance().getString_Get_GGA_Remote_Upload();
        m_SendCmdArray.add(CmdTem467);

        SendCommand CmdTem468 = new SendCommand();
        CmdTem468.strCommand = String.format(Locale.CHINESE, "GET,PORTS.REMOTE.ADDR\r\n");
        CmdTem468.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,GET,PORTS.REMOTE.ADDR,OK");
        CmdTem468.nInterval = 3;
        CmdTem468.nTimeOut = 9;
        CmdTem468.strFunction = GeoResources.getInstance().getString_Get_GGA_Remote_Address();
        m_SendCmdArray.add(CmdTem468);

        SendCommand CmdTem469 = new SendCommand();
        CmdTem469.strCommand = String.format(Locale.CHINESE, "GET,PORTS.REMOTE.PORT\r\n");
        CmdTem469.strAnswerHead = String.format(Locale.CHINESE, "@GNSS,GET,PORTS.REMOTE.PORT,OK");
        CmdTem469.nInterval = 3;
        CmdTem469.nTimeOut = 9;
        CmdTem469.strFunction = GeoResources.getInstance().getString_Get_GGA_Remote_Port();
        m_SendCmdArray.add(CmdTem469);


        return m_SendCmdArray;
    }

}
