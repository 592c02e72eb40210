/*
 * Supplies the GeoResources instance that GeoGnssDataTest, ReceiverTestBase and ReceiverExample
 * install with GeoResources.initInstance before they use the library. Every override but
 * GetNetworkStatus returns a constant. Each icon getter gives an Android framework drawable id.
 * Each string getter gives its own name after the getString_ prefix, with underscores turned into
 * spaces. Because the strings are derived mechanically, a new getter added to GeoResources follows
 * the same pattern here. An assertion comparing against one of them must use the exact same text.
 */
package com.pellatec.example;

import com.pellatec.base.GeoResources;

/**
 * The app's part that the library leaves to its caller: the display strings (here the name of
 * each text, in English) and the constellation icons (here icons of the Android framework).
 */
public class ExampleResources extends GeoResources {
	/**
	 * The five constellation getters return five different presence icons from android.R.drawable.
	 * The systems therefore stay distinguishable without the app shipping drawables of its own.
	 * These public framework ids exist under Robolectric as well, so the same class serves the JVM
	 * tests.
	 */
	@Override
	public int getDrawable_gsv_gp() { return android.R.drawable.presence_online; }
	@Override
	public int getDrawable_gsv_sbas() { return android.R.drawable.presence_away; }
	@Override
	public int getDrawable_gsv_bd() { return android.R.drawable.presence_busy; }
	@Override
	public int getDrawable_gsv_gl() { return android.R.drawable.presence_invisible; }
	@Override
	public int getDrawable_gsv_gn() { return android.R.drawable.presence_offline; }
	/**
	 * Taken word for word from the getter's name, as every string here is. The wording is not a
	 * checked message, and a rename of the getter should carry into the text.
	 */
	@Override
	public String getString_login_successed() { return "login successed"; }
	@Override
	public String getString_login_failed() { return "login failed"; }
	@Override
	public String getString_Connect_fail() { return "Connect fail"; }
	@Override
	public String getString_Set_Disconnect_Network() { return "Set Disconnect Network"; }
	/**
	 * The six state texts are what getStatusMark returns in GeoGnssDataTest, which compares them
	 * as exact strings. Changing "None state" or any sibling here breaks that test unless its
	 * expected array changes too.
	 */
	@Override
	public String getString_None_state() { return "None state"; }
	@Override
	public String getString_SINGLE_state() { return "SINGLE state"; }
	@Override
	public String getString_DIF3D_state() { return "DIF3D state"; }
	@Override
	public String getString_FLOAT_state() { return "FLOAT state"; }
	/**
	 * Declared after FLOAT here while GeoGnssDataTest expects "FIXED state" before "FLOAT state".
	 * The order of the overrides has no effect; only the returned text matters.
	 */
	@Override
	public String getString_FIXED_state() { return "FIXED state"; }
	@Override
	public String getString_BASE_state() { return "BASE state"; }
	/**
	 * From here on the texts belong to receiver settings commands. None of them contains a value
	 * or a format argument, so each can be shown as it is.
	 */
	@Override
	public String getString_Set_Start_Get_MountPoint() { return "Set Start Get MountPoint"; }
	@Override
	public String getString_Set_WIFI_Password() { return "Set WIFI Password"; }
	@Override
	public String getString_Set_Data_Output_List() { return "Set Data Output List"; }
	@Override
	public String getString_Set_Data_Output() { return "Set Data Output"; }
	@Override
	public String getString_Set_SNR_Output() { return "Set SNR Output"; }
	@Override
	public String getString_Set_Base_Output() { return "Set Base Output"; }
	@Override
	public String getString_Set_BestPosa_Output() { return "Set BestPosa Output"; }
	@Override
	public String getString_Set_Static_Mode_Output() { return "Set Static Mode Output"; }
	@Override
	public String getString_Set_Height_jiezhi() { return "Set Height jiezhi"; }
	@Override
	public String getString_Set_PDOP_Lim() { return "Set PDOP Lim"; }
	@Override
	public String getString_Set_Point_Name() { return "Set Point Name"; }
	@Override
	public String getString_Set_Ant_Height() { return "Set Ant Height"; }
	@Override
	public String getString_Set_Ant_Measure() { return "Set Ant Measure"; }
	@Override
	public String getString_Set_Record_Interval() { return "Set Record Interval"; }
	@Override
	public String getString_Set_Auto_Rec() { return "Set Auto Rec"; }
	@Override
	public String getString_Set_Start_Rec() { return "Set Start Rec"; }
	@Override
	public String getString_Set_Getall_Output() { return "Set Getall Output"; }
	@Override
	public String getString_Set_Base_Mode() { return "Set Base Mode"; }
	@Override
	public String getString_Set_Base_SINGLE_Mode() { return "Set Base SINGLE Mode"; }
	@Override
	public String getString_Set_Base_REPEAT_Mode() { return "Set Base REPEAT Mode"; }
	@Override
	public String getString_Set_Base_ID() { return "Set Base ID"; }
	@Override
	public String getString_Set_Base_Delay_Start() { return "Set Base Delay Start"; }
	@Override
	public String getString_Set_Base_Auto_Start() { return "Set Base Auto Start"; }
	@Override
	public String getString_Set_Base_Start() { return "Set Base Start"; }
	@Override
	public String getString_Set_Used_LBAND() { return "Set Used LBAND"; }
	@Override
	public String getString_Set_Fixed_Life() { return "Set Fixed Life"; }
	@Override
	public String getString_Set_Rover_Mode() { return "Set Rover Mode"; }
	@Override
	public String getString_Set_Diff_Mode() { return "Set Diff Mode"; }
	@Override
	public String getString_Set_Record_Raw() { return "Set Record Raw"; }
	@Override
	public String getString_Set_Cur_DataLink() { return "Set Cur DataLink"; }
	@Override
	public String getString_Set_Cur_DataLink_UHF() { return "Set Cur DataLink UHF"; }
	@Override
	public String getString_Set_Radio_Frequency() { return "Set Radio Frequency"; }
	@Override
	public String getString_Set_Radio_MODE() { return "Set Radio MODE"; }
	@Override
	public String getString_Set_Radio_Power() { return "Set Radio Power"; }
	@Override
	public String getString_Set_Radio_Channel() { return "Set Radio Channel"; }
	@Override
	public String getString_Set_Cur_DataLink_Network() { return "Set Cur DataLink Network"; }
	@Override
	public String getString_Set_Network_Mode() { return "Set Network Mode"; }
	@Override
	public String getString_Set_Cors_Address() { return "Set Cors Address"; }
	@Override
	public String getString_Set_Cors_Port() { return "Set Cors Port"; }
	@Override
	public String getString_Set_Cors_MountPoint() { return "Set Cors MountPoint"; }
	@Override
	public String getString_Set_Cors_User() { return "Set Cors User"; }
	@Override
	public String getString_Set_Cors_Group() { return "Set Cors Group"; }
	@Override
	public String getString_Set_Cors_Group_small() { return "Set Cors Group small"; }
	@Override
	public String getString_Set_Upload_GGA_Interval() { return "Set Upload GGA Interval"; }
	@Override
	public String getString_Set_Auto_Connect() { return "Set Auto Connect"; }
	@Override
	public String getString_Set_NetWork_Relay() { return "Set NetWork Relay"; }
	@Override
	public String getString_Set_ReConnect_Network() { return "Set ReConnect Network"; }
	@Override
	public String getString_Set_APN_Name() { return "Set APN Name"; }
	@Override
	public String getString_Set_APN_User() { return "Set APN User"; }
	@Override
	public String getString_Set_APN_Password() { return "Set APN Password"; }
	@Override
	public String getString_Set_Network_Reset() { return "Set Network Reset"; }
	@Override
	public String getString_Set_Cur_DataLink_Ext() { return "Set Cur DataLink Ext"; }
	@Override
	public String getString_Set_Ext_Band() { return "Set Ext Band"; }
	@Override
	public String getString_Set_Cur_DataLink_Blue() { return "Set Cur DataLink Blue"; }
	@Override
	public String getString_Set_Cur_DataLink_DUAL() { return "Set Cur DataLink DUAL"; }
	@Override
	public String getString_Set_Used_Gps() { return "Set Used Gps"; }
	@Override
	public String getString_Set_Used_Glonass() { return "Set Used Glonass"; }
	@Override
	public String getString_Set_Used_SBAS() { return "Set Used SBAS"; }
	@Override
	public String getString_Set_Used_BeiDou() { return "Set Used BeiDou"; }
	@Override
	public String getString_Set_SBAS_Diff_Mode() { return "Set SBAS Diff Mode"; }
	@Override
	public String getString_Set_WIFI_SName() { return "Set WIFI SName"; }
	@Override
	public String getString_Set_WIFI_SPassword() { return "Set WIFI SPassword"; }
	@Override
	public String getString_Set_WIFI_Mode() { return "Set WIFI Mode"; }
	@Override
	public String getString_Get_WIFI_Scanlist() { return "Get WIFI Scanlist"; }
	/**
	 * The one text built from its argument: the number follows "Status ", so 3 gives "Status 3"
	 * and -1 gives "Status -1". No range check is made, so any int is accepted.
	 */
	@Override
	public String GetNetworkStatus(int status) { return "Status " + status; }
	@Override
	public String getString_Set_GGA_Remote_Address() { return "Set GGA Remote Address"; }
	@Override
	public String getString_Set_GGA_Remote_Port() { return "Set GGA Remote Port"; }
	@Override
	public String getString_Get_GGA_Remote_Upload() { return "Get GGA Remote Upload"; }
	@Override
	public String getString_Get_GGA_Remote_Address() { return "Get GGA Remote Address"; }
	@Override
	public String getString_Get_GGA_Remote_Port() { return "Get GGA Remote Port"; }
}
