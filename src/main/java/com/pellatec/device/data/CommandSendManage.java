/*
 * Sends a queue of receiver commands one at a time through DeviceManage and moves on when a
 * matching "@GNSS" reply arrives or the command's timeout runs out. StartSendCommand sends the
 * head and starts a one-second tick on a Handler. On each tick nTimeOut counts down, the command
 * is resent every nInterval ticks, and it is skipped once the count goes negative.
 * processRtkBackCommand passes every reply to GeoDeviceParse, handles mount-point and Wi-Fi scan
 * replies, then advances the queue. Progress goes to DeviceUpdateUINotify as codes: 0 sent, 1
 * answered, 2 timed out, 3 queue finished, 4 registration error.
 */
package com.pellatec.device.data;

import android.os.Handler;

import com.pellatec.base.GeoResources;
import com.pellatec.device.CorsManage.SourecTableManage;
import com.pellatec.device.event.DeviceUpdateUINotify;

import java.util.ArrayList;

public class CommandSendManage {

	private boolean mbUpadteMountPoint = false;
	//方便指令的处理分放
	private static CommandSendManage mCommandSendManage = null;
	public static CommandSendManage getInstance (){
		if(mCommandSendManage == null)
			mCommandSendManage = new CommandSendManage();
		
		return mCommandSendManage;
	}	
	//handle a reply line from the receiver
	// Replies come on the link's read thread while the tick and the caller use the main one, so
	// the queue is handled under this object's lock.
	public synchronized void processRtkBackCommand (String strGnssLine) {			
		if(strGnssLine.startsWith("@GNSS") == false)
			return;

		GeoDeviceParse.getInstance().processGnssLine(strGnssLine);
			
		// Only the head of the queue is matched, and an empty strAnswerHead matches any "@GNSS"
		// line.
		if (mSendCommandList != null && mSendCommandList.size() > 0){
			String strAnswerHead = mSendCommandList.get(0).strAnswerHead;
			if(strGnssLine.contains(strAnswerHead)){
				if(strGnssLine.contains("@GNSS,SET,SENSOR.PARAMETER"))
				{
				}else if(strGnssLine.contains("@GNSS,GET,NETWORK.MOUNTPOINTLIST")){
					SourecTableManage.getInstance().parseGnssSourceTable(strGnssLine);
					DeviceUpdateUINotify.eventUpdateMountPointSuccess(true);
				}else if(strGnssLine.contains("@GNSS,GET,DEVICE.WIFI.SCANLIST")){
					// extractSubString trims and splits on commas, so
					// "@GNSS,GET,DEVICE.WIFI.SCANLIST,OK,NetA|NetB" yields "NetA|NetB", which the
					// split below turns into two names.
					String Result = extractSubString(strGnssLine,4, ",");
					// A reply without the list field, such as an ERROR, gives an empty list.
					if(Result == null)
						Result = "";
					int nFind = Result.indexOf("*");
					if(nFind != -1)
						Result = Result.substring(0, nFind);
					// Returning here skips both the queue advance and the final result event, so
					// the head stays queued and the tick keeps resending it.
					if(Result.equalsIgnoreCase("19")){
						//like @GNSS,GET,DEVICE.WIFI.SCANLIST:19
						return;
					}
					String [] mlist = Result.isEmpty() ? new String[0] : Result.split("\\|");
					DeviceUpdateUINotify.eventUpdateWifiScanlist(mlist);
				}
				DeviceUpdateUINotify.eventDeviceCommandSend(1, mSendCommandList.get(0).strFunction);
				SendNextCommand();
			}else if(strGnssLine.contains("@GNSS,SET,DEVICE.REGI")){
				if(strGnssLine.contains("ERROR")){
					DeviceUpdateUINotify.eventDeviceCommandSend(4, mSendCommandList.get(0).strFunction);			
					StopSendCommand();
				}
			}
		}				
		// Every "@GNSS" line reaches this event, whether or not a command is waiting.
		DeviceUpdateUINotify.eventDeviceRtkBackCommandResult(strGnssLine);
	}
	public boolean isUpadteMountPoint (){
		return mbUpadteMountPoint;
	}

	public void finishUpadteMountPoint (){
		mbUpadteMountPoint =false;
	}

	/**
	 * Stores the caller's list itself, so StopSendCommand's clear also empties the caller's list.
	 */
	public void setSendCommandList (ArrayList<SendCommand> SendCommand){
		mSendCommandList = SendCommand;
	}

	public int getCommandSize (){
		if (mSendCommandList != null)
			return mSendCommandList.size();
		else
			return 0;
	}
	//start one sendCommand timer
	public synchronized boolean StartSendCommand (){	
		// An empty queue still goes through StopSendCommand, so the finish event is fired.
		if (getCommandSize() <= 0 ){
			StopSendCommand ();
			return false;
		}	
		SendCommand (mSendCommandList.get(0));
		mHandler.postDelayed(mRunnable, 1000);
		return true;
	}
	public synchronized boolean StopSendCommand (){	
		if (mSendCommandList != null)
			mSendCommandList.clear();
		mHandler.removeCallbacks(mRunnable);		
		DeviceUpdateUINotify.eventCommandSendFinish ();
		return true;
	}

	private ArrayList<SendCommand> mSendCommandList = new ArrayList<SendCommand>();

	/**
	 * The no-argument Handler binds to the looper of the thread that first calls getInstance, and
	 * that thread runs every tick.
	 */
	private Handler mHandler = new Handler();
	Runnable mRunnable=new Runnable() {	
		@Override
		public void run() {
			synchronized (CommandSendManage.this) {
			// An empty queue ends the tick because nothing reposts it.
			if (getCommandSize() <= 0)
				return;

			SendCommand temCommand = mSendCommandList.get(0);
			// Trace with nTimeOut 3 and nInterval 3: ticks take the count to 2, 1 and 0 (resent at
			// 0), then to -1, and the fifth tick reports a timeout with code 2.
			if (temCommand.nTimeOut < 0){
				if (temCommand.strFunction.isEmpty() == false){			
					DeviceUpdateUINotify.eventDeviceCommandSend(2, temCommand.strFunction);
					if(temCommand.strFunction.equalsIgnoreCase(GeoResources.getInstance().getString_Set_Start_Get_MountPoint())){
						DeviceUpdateUINotify.eventUpdateMountPointSuccess (false);
					}
				}
				SendNextCommand();				
			} else{
				temCommand.nTimeOut--;
				int nInterval = temCommand.nInterval;
				// A zero, negative or too large interval falls back to a resend every 3 ticks.
				if (nInterval <= 0 || nInterval > 1000)
					nInterval = 3;
				if ((temCommand.nTimeOut % nInterval) == 0)
					SendCommand (temCommand);
			}
			mHandler.postDelayed(this, 1000);
			}
		}
	};

	/**
	 * Drops the head and sends the next command; when none is left, the finish event from
	 * StopSendCommand comes before code 3.
	 */
	private boolean SendNextCommand (){	
		if (getCommandSize() <= 0)
			return false;
		
		mSendCommandList.remove(0);
		if (getCommandSize() <= 0){
			StopSendCommand();
			DeviceUpdateUINotify.eventDeviceCommandSend(3, "");
			return false;
		}

		SendCommand (mSendCommandList.get(0));
		return true;
	}
	
	private boolean SendCommand (SendCommand command){		
		if(command == null || command.strCommand.isEmpty())
			return false;
		
		String strSend = command.strCommand + "\r\n";
		DeviceManage.GetInstance().sendCommand (strSend);
		
		DeviceUpdateUINotify.eventDeviceCommandSend(0, command.strFunction);
		// A command with nInterval <= 0 is only sent, never awaited: it is removed at once. This
		// checks the queue head, which every caller passes as the argument.
		if (mSendCommandList.get(0).nInterval <= 0)
			SendNextCommand();
		return true;
	}
	
	/**
	 * cDelemit is used as a regular expression, and too few fields give null, e.g. index 4 of
	 * "a,b,c".
	 */
	public String extractSubString (String strResource , int iSubString , String cDelemit ){
		if (strResource == null)
			return null;
		String [] strArray = strResource.trim().split(cDelemit);
		if (strArray.length <= iSubString )
			return null;	
		return strArray [iSubString];
	}

}
