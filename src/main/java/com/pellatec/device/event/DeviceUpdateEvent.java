/*
 * Defines the event types for device, network and cloud-server updates. Each nested class wraps
 * the values of one notification: its constructor sets them once, its getters read them back, and
 * it has no setters. DeviceUpdateUINotify creates one instance per call and posts it on the
 * default EventBus. Subscribers pick a handler by the event's class, so the class tells which
 * update happened and the fields carry its details. Two of the classes have no fields at all and
 * signal by type alone.
 */
package com.pellatec.device.event;

@SuppressWarnings("unused")
public class DeviceUpdateEvent {
	/*device connect result status*/
	public static class DeviceConnectResultStatus {
		/**
		 * The constructor overwrites both defaults, so they only hold until it runs; a null v
		 * leaves version null.
		 */
		boolean is_success = false;
		String version = new String();

		public DeviceConnectResultStatus(boolean success, String v) {
			is_success = success;
			version = v;
		}

		public boolean getIsConnectSuccess() {
			return is_success;
		}
		
		public String getConnectVersion(){
			return version;
		}

	}
	
	public static class DeviceDisConnectResultStatus{
		boolean mbInitiative = false;
		public DeviceDisConnectResultStatus(boolean bInitiative){
			mbInitiative = bInitiative;
		}
		public boolean getDeviceDisConnectResultStatus(){
			return mbInitiative;
		}
	}
	
	/**
	 * Carries no data, so a subscriber learns only that a location update happened.
	 */
	public static class UpdateLocationResultStatus{}
	
	/*register prompt*/
	public static class RegisterPromptEvent {
		String prompt = new String();
		public RegisterPromptEvent(String v) {
			prompt = v;
		}
		public String getPrompt() {
			return prompt;
		}
	}

	/*Connect of device to send command status*/
	public static class DeviceCommandSendStatus {
		/**
		 * The -1 and empty-string defaults never survive construction, because the only
		 * constructor assigns both fields.
		 */
		int status = -1;
		String strFunction = "";

		public DeviceCommandSendStatus(int status, String strFunction) {
			this.status = status;
			this.strFunction = strFunction;
		}

		public int getStatus(){
			return status;
		}
		public String getFunction(){
			return strFunction;
		}

	}

	/* Update mount point success status*/
	public static class UpdateMountPointSuccessStatus {
		boolean is_success = false;

		public UpdateMountPointSuccessStatus(boolean success) {
			is_success = success;
		}

		public boolean IsGetMountPointSuccess() {
			return is_success;
		}
	}
	
	/*Update network connection status */
	public static class UpdateNetworkConnectStatus {
		String strStatus;

		public UpdateNetworkConnectStatus(String status) {
			strStatus = status;
		}
		public String getStatus() {
			return strStatus;
		}
	}

	/*receiver network data*/
	public static class ReceiverNetworkData {
		int nSize;

		public ReceiverNetworkData(int size) {
			nSize = size;
		}

		public int getSize() {
			return nSize;
		}
	}

	public static class CommandSendFinishStatus{
		
	}
	
	/*RTK message returned by the device*/
	public static class DeviceRtkBackCommandEvent {
		String BackGNSSMessage = new String();

		public DeviceRtkBackCommandEvent(String v) {
			BackGNSSMessage = v;
		}

		public String getRtkBackCommand() {
			return BackGNSSMessage;
		}
	}
	
	/*wi-fi scanlist*/
	public static class UpdateWifiScanlistStatus {
		/**
		 * The constructor stores the array reference as given and does not copy it, so later
		 * changes to the caller's array show through getWifiScanlist.
		 */
		String[] mbInitiative ;

		public UpdateWifiScanlistStatus(String[] bInitiative) {
			mbInitiative = bInitiative;
		}

		public String[] getWifiScanlist() {
			return mbInitiative;
		}
	}
	
	public static class CouldServerConnectStatus{
		int mnStatus =0;
		public CouldServerConnectStatus(int nStatus){
			mnStatus = nStatus;
		}
		public int getStatus(){
			return mnStatus;
		}
	}

	public static class RoverBaseChangeEvent{
		String BaseChangeMsg = new String();
		public RoverBaseChangeEvent(String v){
			BaseChangeMsg = v;
		}
		public String getBaseChangeMsg(){
			return BaseChangeMsg;
		}
	}
	
	public static class CouldServerUpLoadStatus{
		boolean bSucceed = false;
		int nState = -1;
		
		/**
		 * The parameters come as state first and then the flag, the reverse of the field
		 * declarations.
		 */
		public CouldServerUpLoadStatus(int State, boolean bSucceed){
			this.nState = State;
			this.bSucceed = bSucceed;
		}
		
		public boolean isSucceed(){
			return this.bSucceed;
		}
		
		public int getState(){
			return this.nState;
		}
	}
}
