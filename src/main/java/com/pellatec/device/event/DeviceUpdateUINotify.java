/*
 * Gives the device layer one static call per notification. Each method packs its arguments into
 * the matching DeviceUpdateEvent class and posts that object on the process-wide default EventBus.
 * The class keeps no state of its own, and the shared default bus is its only link to listeners. A
 * subscriber therefore receives these events only while it is registered on EventBus.getDefault()
 * and has a handler for the event's class. Each call creates a new event object, so two posts
 * never share an instance.
 */
package com.pellatec.device.event;

import de.greenrobot.event.EventBus;

public class DeviceUpdateUINotify {
	public static void eventDeviceConnectResult(boolean success, String version) {
		DeviceUpdateEvent.DeviceConnectResultStatus curDl = new DeviceUpdateEvent.DeviceConnectResultStatus(success, version);
		EventBus.getDefault().post(curDl);
	}
	
	/**
	 * The flag reaches subscribers unchanged through getDeviceDisConnectResultStatus.
	 */
	public static void eventDeviceDisConnectResult(boolean bInitiative){
		DeviceUpdateEvent.DeviceDisConnectResultStatus curDl = new DeviceUpdateEvent.DeviceDisConnectResultStatus(bInitiative);
		EventBus.getDefault().post(curDl);
	}

	/**
	 * Posts an event with no fields, so the call itself is the whole message.
	 */
	public static void eventUpdateLocationResult(){
		DeviceUpdateEvent.UpdateLocationResultStatus curDl = new DeviceUpdateEvent.UpdateLocationResultStatus();
		EventBus.getDefault().post(curDl);
	}
	
	public static void eventRegisterPromptResult(String strPrompt) {
		DeviceUpdateEvent.RegisterPromptEvent curDl = new DeviceUpdateEvent.RegisterPromptEvent(strPrompt);
		EventBus.getDefault().post(curDl);
	}

	public static void eventDeviceCommandSend(int status, String strFunction) {
		DeviceUpdateEvent.DeviceCommandSendStatus curDl = new DeviceUpdateEvent.DeviceCommandSendStatus(status, strFunction);
		EventBus.getDefault().post(curDl);
	}

	public static void eventUpdateMountPointSuccess(boolean success){
		DeviceUpdateEvent.UpdateMountPointSuccessStatus curDl = new DeviceUpdateEvent.UpdateMountPointSuccessStatus(success);
		EventBus.getDefault().post(curDl);
	}
	
	public static void eventUpdateNetworkConnectStatus(String strStatus){
		DeviceUpdateEvent.UpdateNetworkConnectStatus curDl = new DeviceUpdateEvent.UpdateNetworkConnectStatus(strStatus);
		EventBus.getDefault().post(curDl);
	}

	public static void eventReceiverNetworkData(int size){
		DeviceUpdateEvent.ReceiverNetworkData curDl = new DeviceUpdateEvent.ReceiverNetworkData(size);
		EventBus.getDefault().post(curDl);
	}
	
	public static void eventDeviceRtkBackCommandResult(String BackCommand) {
		DeviceUpdateEvent.DeviceRtkBackCommandEvent curDl = new DeviceUpdateEvent.DeviceRtkBackCommandEvent(BackCommand);
		EventBus.getDefault().post(curDl);
	}
	
	/**
	 * The caller's array goes into the event uncopied, so changing it after posting changes what
	 * subscribers see.
	 */
	public static void eventUpdateWifiScanlist(String[] mflag) {
		DeviceUpdateEvent.UpdateWifiScanlistStatus curDl = new DeviceUpdateEvent.UpdateWifiScanlistStatus(mflag);
		EventBus.getDefault().post(curDl);
	}
	
	public static void eventCouldServerConnectStatus(int nStatus){
		DeviceUpdateEvent.CouldServerConnectStatus CouldServerConnectStatus = new DeviceUpdateEvent.CouldServerConnectStatus(nStatus);
		EventBus.getDefault().post(CouldServerConnectStatus);
	}
	
	public static void eventRoverBaseChangeStatus(String strPrompt){
		DeviceUpdateEvent.RoverBaseChangeEvent curDl = new DeviceUpdateEvent.RoverBaseChangeEvent(strPrompt);
		EventBus.getDefault().post(curDl);
	}
	
	/**
	 * bInitiative becomes the event's success flag, which subscribers read back with isSucceed.
	 */
	public static void eventCouldServerUpLoadStatus(int State, boolean bInitiative){
		DeviceUpdateEvent.CouldServerUpLoadStatus CouldServerUpLoadStatus = new DeviceUpdateEvent.CouldServerUpLoadStatus(State,bInitiative);
		EventBus.getDefault().post(CouldServerUpLoadStatus);
	}
	
	/**
	 * Like eventUpdateLocationResult, this signals by event type alone and carries no payload.
	 */
	public static void eventCommandSendFinish(){
		DeviceUpdateEvent.CommandSendFinishStatus curDl = new DeviceUpdateEvent.CommandSendFinishStatus();
		EventBus.getDefault().post(curDl);
	}
}
