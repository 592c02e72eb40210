/*
 * Keeps one implementation of itself in a static field and declares, as abstract getters, the
 * drawable ids and text that implementation must supply. A concrete subclass is installed through
 * initInstance, and callers reach it through getInstance. getInstance returns null until
 * initInstance runs, so the install has to come before the first lookup. The field is a plain
 * static with no synchronization, and a later initInstance replaces the earlier implementation for
 * every caller.
 */
package com.pellatec.base;

public abstract class GeoResources {
	/**
	 * Null until initInstance is called. Every caller of getInstance shares this one reference.
	 */
	private static GeoResources mResourcesManage = null;
	
	/**
	 * Returns whatever was installed last, or null if nothing has been installed. A caller that
	 * dereferences the result needs initInstance to have run first.
	 */
	public static GeoResources getInstance() { return mResourcesManage;}
	/**
	 * Accepts any value, null included. Null returns the holder to its uninstalled state, and
	 * nothing stops a second call from replacing the first instance.
	 */
	public static void initInstance(GeoResources resourcesManage)
	{
		mResourcesManage = resourcesManage;
	}
	
	/**
	 * The drawable getters return int resource ids, not Drawable objects, so turning one into an
	 * image needs a Context.
	 */
	public abstract int getDrawable_gsv_gp();
	public abstract int getDrawable_gsv_sbas();
	public abstract int getDrawable_gsv_bd();
	public abstract int getDrawable_gsv_gl();
	public abstract int getDrawable_gsv_gn();
	
    /**
     * The string getters from here down take no arguments, so their text cannot depend on anything
     * the caller supplies. The wording is left entirely to the subclass.
     */
    public abstract String getString_login_successed();
    public abstract String getString_login_failed();    
    public abstract String getString_Connect_fail();    
	public abstract String getString_Set_Disconnect_Network();
	
	/**
	 * The six getters ending in _state are separate abstract methods, so a concrete subclass must
	 * implement each one even if several return the same label.
	 */
	public abstract String getString_None_state();
	public abstract String getString_SINGLE_state();	

	public abstract String getString_DIF3D_state();	
	public abstract String getString_FLOAT_state();	
	public abstract String getString_FIXED_state();
	public abstract String getString_BASE_state();
	public abstract String getString_Set_Start_Get_MountPoint();
	
	/**
	 * A concrete subclass must override every abstract method declared here, this group included,
	 * before an instance of it can be created and passed to initInstance.
	 */
	public abstract String getString_Set_WIFI_Password();	
	public abstract String getString_Set_Data_Output_List();
	public abstract String getString_Set_Data_Output();	
	public abstract String getString_Set_SNR_Output();
	public abstract String getString_Set_Base_Output();	
	public abstract String getString_Set_BestPosa_Output();
	public abstract String getString_Set_Static_Mode_Output();
	public abstract String getString_Set_Height_jiezhi();	
	public abstract String getString_Set_PDOP_Lim();
	public abstract String getString_Set_Point_Name();
	public abstract String getString_Set_Ant_Height();
	public abstract String getString_Set_Ant_Measure();
	public abstract String getString_Set_Record_Interval();	
	public abstract String getString_Set_Auto_Rec();
	public abstract String getString_Set_Start_Rec();	
	public abstract String getString_Set_Getall_Output();
	
	public abstract String getString_Set_Base_Mode();	
	public abstract String getString_Set_Base_SINGLE_Mode();
	public abstract String getString_Set_Base_REPEAT_Mode();	
	public abstract String getString_Set_Base_ID();
	public abstract String getString_Set_Base_Delay_Start();	
	public abstract String getString_Set_Base_Auto_Start();
	public abstract String getString_Set_Base_Start();	
	public abstract String getString_Set_Used_LBAND();
	public abstract String getString_Set_Fixed_Life();	
	public abstract String getString_Set_Rover_Mode();
	public abstract String getString_Set_Diff_Mode();	
	public abstract String getString_Set_Record_Raw();

	public abstract String getString_Set_Cur_DataLink();	
	public abstract String getString_Set_Cur_DataLink_UHF();	
	public abstract String getString_Set_Radio_Frequency();
	public abstract String getString_Set_Radio_MODE();
	public abstract String getString_Set_Radio_Power();	
	public abstract String getString_Set_Radio_Channel();
	public abstract String getString_Set_Cur_DataLink_Network();
	public abstract String getString_Set_Network_Mode();	
	public abstract String getString_Set_Cors_Address();	
	public abstract String getString_Set_Cors_Port();
	public abstract String getString_Set_Cors_MountPoint();	
	public abstract String getString_Set_Cors_User();
	public abstract String getString_Set_Cors_Group();	
	public abstract String getString_Set_Cors_Group_small();	
	public abstract String getString_Set_Upload_GGA_Interval();
	public abstract String getString_Set_Auto_Connect();
	public abstract String getString_Set_NetWork_Relay();
	public abstract String getString_Set_ReConnect_Network();
	public abstract String getString_Set_APN_Name();	
	public abstract String getString_Set_APN_User(); 
	public abstract String getString_Set_APN_Password();
	public abstract String getString_Set_Network_Reset(); 
	public abstract String getString_Set_Cur_DataLink_Ext();
	public abstract String getString_Set_Ext_Band();
	public abstract String getString_Set_Cur_DataLink_Blue(); 
	
	public abstract String getString_Set_Cur_DataLink_DUAL();
	
	public abstract String getString_Set_Used_Gps();
	public abstract String getString_Set_Used_Glonass();	
	public abstract String getString_Set_Used_SBAS();
	public abstract String getString_Set_Used_BeiDou();	
	public abstract String getString_Set_SBAS_Diff_Mode();
	
	public abstract String getString_Set_WIFI_SName();	
	public abstract String getString_Set_WIFI_SPassword();
	public abstract String getString_Set_WIFI_Mode();	
	public abstract String getString_Get_WIFI_Scanlist();
	
	/**
	 * Unlike the other string getters, this one takes an int and maps it to text. Which status
	 * values are recognised, and what an unrecognised value yields, is up to the implementation.
	 */
	public abstract String GetNetworkStatus(int status);
	
	/**
	 * All five GGA remote getters, the Set and the Get forms, are distinct abstract methods that
	 * each need an implementation.
	 */
	public abstract String getString_Set_GGA_Remote_Address();
	public abstract String getString_Set_GGA_Remote_Port();	
	public abstract String getString_Get_GGA_Remote_Upload();
	public abstract String getString_Get_GGA_Remote_Address();	
	public abstract String getString_Get_GGA_Remote_Port();
}
