/*
 * Keeps one shared link to a GNSS receiver and turns its output into app data and an Android
 * test-provider GPS location. GetInstance builds the singleton and the parser and binds the parser
 * callbacks; initDeviceMange must then be called with a Context before the timer, Wi-Fi and
 * mock-location parts can work. setDeviceConnectType picks a transport, setSelectedDevice and
 * connect start the link, and received bytes flow through mReceiverListener into the parser. The
 * parser callbacks fill GeoGnssData and push each fix to the mock provider, while a one-second
 * Handler loop polls power, retries a failed link, re-logs the correction client and watches
 * Wi-Fi.
 */
package com.pellatec.device.data;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.SystemClock;

import com.pellatec.device.CorsManage.CorsClientManage;
import com.pellatec.device.event.DeviceUpdateUINotify;
import com.pellatec.device.geoparse.EDataLinkType;
import com.pellatec.device.io.BlueToothIo;
import com.pellatec.device.io.ConnectListener;
import com.pellatec.device.io.DataIoInterface;
import com.pellatec.device.io.LocalIo;
import com.pellatec.device.io.ReceiverListener;
import com.pellatec.device.io.RemoteTcpSocketIo;
import com.pellatec.device.io.TcpSocketIo;
import com.pellatec.device.location.GeoGnssData;
import com.pellatec.parse.CDataParseManage;
import com.pellatec.parse.GnssDataTime;
import com.pellatec.parse.GnssLocationData;
import com.pellatec.parse.GnssOutputListener;
import com.pellatec.parse.GnssRefStationData;
import com.pellatec.parse.GnssSateInfoList;
import com.pellatec.parse.PoseSensorData;
import com.pellatec.parse.RtkCommandNode;
import com.pellatec.parse.RtkCommandType;

import java.util.Calendar;
import java.util.TimeZone;

public class DeviceManage {
	private static DeviceManage mDeviceManage = null;
	private ReceiverListener mTestDataIoListener = null;

	/**
	 * Creates the single instance lazily with no locking, so the first call should come from one
	 * thread; the parser is created and bound to mGnssOutputListener here, before any transport
	 * exists.
	 */
	public static DeviceManage GetInstance(){
		if (mDeviceManage == null){
			 mDeviceManage = new DeviceManage();
			 mDeviceManage.getAvailableDeviceTypes();
			 mDeviceManage.mGnssParseManage = new CDataParseManage();
			 mDeviceManage.mGnssParseManage.RegGnssOutputListener(mDeviceManage.mGnssOutputListener);
		}
		return mDeviceManage;
	}
	/**
	 * Must run before connect or mock updates; calling it twice would post mRunnable a second
	 * time, and since each run reposts itself, two loops would then tick every second.
	 */
	public void initDeviceMange(Context context){
		mContext = context;
		mWifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		mHandler.postDelayed(mRunnable,1000);
		mLocationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		startMockLocation();
	}
	public void RegReceiverListener(ReceiverListener listener){
		mTestDataIoListener = listener;
	}
	public void UnReceiverListener(){
		mTestDataIoListener = null;
	}
	private Handler mHandler =  new Handler();
	/**
	 * Runs once per second with two countdowns kept in the runnable itself, so they persist
	 * between runs.
	 */
	Runnable mRunnable = new Runnable() {
		// Decremented before the test, so it reaches -1 on the 31st run; the power query and
		// reconnect branch fire every 31 seconds.
		int nOverTimeCount = 30;
		int nCorsOverTimeCount = 10;	//Cors连接超时检测重连
		public void run() {
			nOverTimeCount--;
			if(nOverTimeCount<0){//定时检查手簿电量
				sendCommand("GET,DEVICE.POWER_LEVEL\r\n");
				// Reconnects only when the last link result was FAIL while the connect flag is
				// still set and a transport exists.
				if (mConnectedStatus == ConnectListener.CommanderStatus.FAIL && mbDeviceConnect && mDataIoInterface!=null){//检查连接断开重连
					connect();
				}
				nOverTimeCount = 30;
			}
			//Cors检测连接
			nCorsOverTimeCount--;
			// The counter is reset only inside the ExtendSource branch; with another data link it
			// stays negative and this check repeats every tick.
			if(nCorsOverTimeCount<0){
				if(EDataLinkType.ExtendSource == GeoDeviceParse.getInstance().mConfigWorkMode.DataLink.Type){
					if (ConfigNtripParameter.getInstance().isAutoConnect())
					{
						if (!CorsClientManage.GetInstance().IsConnected() && CorsClientManage.GetInstance().GetBoolStopCors()){//检测cors连接
							CorsClientManage.GetInstance().onCorsLogin();
						}
					}
					nCorsOverTimeCount = 10;
				}
			}
			// If Wi-Fi was switched off while linked over Wi-Fi, it is turned back on and the
			// current link is dropped.
			if (getCurLinkerType() == DeviceLinkerType.WIFI)
			if (isConncet() && !mWifi.isWifiEnabled()){
				mWifi.setWifiEnabled(true);
				disConnect();
			}
			// Reschedules itself every second; nothing in this class removes it.
			mHandler.postDelayed(this,1000);
		}
	};
	static final String MOCK_LOCATION_PROVIDER = LocationManager.GPS_PROVIDER;
	/**
	 * Removes any earlier GPS test provider first, because addTestProvider rejects a provider name
	 * that already exists, then reports whether the provider ended up enabled; every failure,
	 * including a missing mock-location permission, is swallowed and yields false.
	 */
	public boolean startMockLocation() {
		// 开启模拟位置
		try {
			mLocationManager.removeTestProvider(MOCK_LOCATION_PROVIDER);
		} catch (Exception e) {
			
		}
		LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		try{
			// Flags mean no network, satellite or cell requirement and no cost, with altitude,
			// speed and bearing supported, at low power and fine accuracy.
			mLocationManager.addTestProvider(MOCK_LOCATION_PROVIDER,
					false, false, false, false, true, true, true,
					Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
			mLocationManager.setTestProviderEnabled(MOCK_LOCATION_PROVIDER, true);
		} catch (SecurityException e) {

		} catch (Exception e) {
			
		}
		try{
		if(mLocationManager.isProviderEnabled(MOCK_LOCATION_PROVIDER))
			return true;
		else return false;
		}
		catch(Exception e)
		{
			
		}
		return false;
	}
	public void stopMockLocation() {
		// 关闭模拟位置
		LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		try{
			mLocationManager.clearTestProviderEnabled(MOCK_LOCATION_PROVIDER);
			mLocationManager.removeTestProvider(MOCK_LOCATION_PROVIDER);
		}
		catch(Exception e){
			
		}
	}
	/**
	 * Parser callbacks; every write into GeoGnssData happens under GeoGnssData.locationLock so
	 * readers see location, satellites and base data consistently.
	 */
	GnssOutputListener mGnssOutputListener = new GnssOutputListener(){
		 public  void OnGnssLocationCallBack(GnssLocationData location)
		 {
		   if(location.getDatatime().getYear() > 2020)  return;
		   synchronized (GeoGnssData.locationLock) 
		   {
			   GeoGnssData.getInstance().setLocationData(location);
			   DeviceUpdateUINotify.eventUpdateLocationResult();
		   }
		   updateLocationChanged(location);
		 }
		 public  void OnGnssSateInfoBack(GnssSateInfoList sateInfoList)
		 {
			 synchronized (GeoGnssData.locationLock) {
				 GeoGnssData.getInstance().setSateInfoList(sateInfoList);
			}
		 }
		 public  void OnGnssPoseSensorCallBack(PoseSensorData posesensor)
		 {
		 }
		 public  void OnRtkRespondBack(boolean bSucceed,RtkCommandType commandType,
				 	RtkCommandNode commandNode,String strValue)
		 {
		
		 }
		 public  void OnRtkRespondBack(String strGnssLine)
		{
			CommandSendManage.getInstance().processRtkBackCommand(strGnssLine);
		}
		 // Copies only the first base station received into m_PromptBaseData, while the shared
		 // data always takes the latest one.
		 public void OnGnssRefStationCallBack(GnssRefStationData refStation)
		 {
			synchronized (GeoGnssData.locationLock) 
			{
				if (m_PromptBaseData == null) {
					m_PromptBaseData = new GnssRefStationData();
					m_PromptBaseData.setAltitude(refStation.getAltitude());
					m_PromptBaseData.setDiffType(refStation.getDiffType());
					m_PromptBaseData.setId(refStation.getId());
					m_PromptBaseData.setLatitude(refStation.getLatitude());
					m_PromptBaseData.setLongitude(refStation.getLongitude());
				}
				GeoGnssData.getInstance().setRefStationData(refStation);
			}
		 }
	  };
		Location mlocation = new Location(LocationManager.GPS_PROVIDER);
		/**
		 * Reuses one Location object for every fix; HRMS becomes the accuracy and azimuth becomes
		 * the bearing before it is sent to the mock GPS provider.
		 */
		private void updateLocationChanged(GnssLocationData location){
			mlocation.setLongitude(location.getLongitude());
			 mlocation.setLatitude(location.getLatitude());
			 mlocation.setAltitude(location.getAltitude());
			 mlocation.setAccuracy(location.getHrms());
			 mlocation.setSpeed(location.getVelocity());
			 mlocation.setBearing(location.getAzimuth());
			//重载时间
			GnssDataTime temDataTime = location.getDatatime();
			// The fix's time is UTC, so it is set in a UTC calendar with no milliseconds left over.
			Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			date.clear();
			// Calendar months are zero-based, so a fix month of 3 is stored as 2.
			date.set(temDataTime.getYear(), temDataTime.getMonth()-1, temDataTime.getDay(), temDataTime.getHour(), temDataTime.getMinute(), temDataTime.getSecond());
			mlocation.setTime(date.getTime().getTime());
			//重载时间
			mlocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			try{
				mLocationManager.setTestProviderLocation(MOCK_LOCATION_PROVIDER, mlocation);
			}	catch (SecurityException se)	{

			} catch (Exception e) {

			}
		}
	
	/**
	 * Returns false with no transport or when already SUCCESS; otherwise sets STATE until
	 * mConnectListener reports, and the listener is registered before connect so the result has a
	 * receiver.
	 */
	public boolean connect() {
		if (mDataIoInterface==null)
			return false;
		if (ConnectListener.CommanderStatus.SUCCESS == getConnectedStatus()) {
			return false;
		}
		mConnectedStatus=ConnectListener.CommanderStatus.STATE;
		mDataIoInterface.regConnectListener(mConnectListener);
		mDataIoInterface.connect();
		return true;
	}
	/**
	 * Returns true once the request is passed on; status fields change only through
	 * OnDisConnectCallBack.
	 */
	public boolean disConnect() {
		if (mDataIoInterface==null)
			return false;
		mDataIoInterface.disConnect();
		return true;
	}

	public void setConncetState(boolean bConncet){
		mbDeviceConnect = bConncet;
	}
	boolean mbDeviceConnect=false;
	public boolean isConncet(){
		return mbDeviceConnect;
	}
	private DeviceLinkerType[] mAvailableDeviceTypes = null;
	/**
	 * Fixed order that setDeviceConnectType indexes: 0 Bluetooth, 1 Wi-Fi, 2 network, 3 local.
	 */
	public DeviceLinkerType[] getAvailableDeviceTypes(){
		if(mAvailableDeviceTypes == null) {
			mAvailableDeviceTypes = new DeviceLinkerType[4];
			mAvailableDeviceTypes[0] = DeviceLinkerType.BLUETOOTH;
			mAvailableDeviceTypes[1] = DeviceLinkerType.WIFI;
			mAvailableDeviceTypes[2] = DeviceLinkerType.NETWORK;
			mAvailableDeviceTypes[3] = DeviceLinkerType.LOCAL;
		}
		return mAvailableDeviceTypes;
	}
	
	public DeviceLinkerType getCurLinkerType(){
		if(mDataIoInterface != null){
			return mDataIoInterface.getDeviceType();
		}
		return DeviceLinkerType.UNKNOWN;
	}

	/**
	 * Out-of-range indexes are ignored, as is picking the current type, e.g. index 1 while a Wi-Fi
	 * transport is active; a new transport gets the receive listener and is handed to the
	 * correction client.
	 */
	public void setDeviceConnectType(int nIndex){
		if(mAvailableDeviceTypes == null)
			return;
		if (nIndex>=0 && nIndex<mAvailableDeviceTypes.length) {
			if(mDataIoInterface != null && mDataIoInterface.getDeviceType() == mAvailableDeviceTypes[nIndex])
				return;
			switch (mAvailableDeviceTypes[nIndex]) {
				case BLUETOOTH: mDataIoInterface = new BlueToothIo(); break;
				case WIFI: mDataIoInterface = new TcpSocketIo(); break;
				case LOCAL: {
					mDataIoInterface = new LocalIo(mContext);
					break;
				}
				case NETWORK: mDataIoInterface = new RemoteTcpSocketIo(); break;
				default: break;
			}
			if (mDataIoInterface!=null)	{
				mDataIoInterface.regIoListener(mReceiverListener);
				CorsClientManage.GetInstance().SetDiffIOInterface(mDataIoInterface);
			}
		}
	}
	
	/**
	 * Records whether the transport accepted the device, which isConnectAble then reports.
	 */
	public boolean setSelectedDevice(String device) {
		if (mDataIoInterface==null) {
			return false;
		}
		mbConnectable = mDataIoInterface.setDevice(device);
		return mbConnectable;
	}
	public String getSelectedDevice() {
		if (mDataIoInterface==null) {
			return null;
		}
		return mDataIoInterface.getDevice();
	}
	private boolean mbConnectable = false;
	public boolean isConnectAble() {
		return mbConnectable;
	}
	private ConnectListener.CommanderStatus mConnectedStatus = ConnectListener.CommanderStatus.FAIL;
	public ConnectListener.CommanderStatus getConnectedStatus() {
		return mConnectedStatus;
	}

	public boolean sendCommand(String strCommand)
	{
		if (mDataIoInterface==null) {
			return false;
		}
		return mDataIoInterface.sendData(strCommand);
	}
	/**
	 * The length comes from the array, so the whole buffer is sent.
	 */
	public boolean sendCommand(byte[] buffer)
	{
		if (mDataIoInterface==null) {
			return false;
		}
		return mDataIoInterface.sendData(buffer.length,buffer);
	}
	/**
	 * Same provider name as MOCK_LOCATION_PROVIDER.
	 */
	public String GetLocationProviderName(){
		return LocationManager.GPS_PROVIDER;
	}
	private DataIoInterface mDataIoInterface=null;
	private CDataParseManage mGnssParseManage = null;
	private LocationManager mLocationManager = null;
	private WifiManager mWifi;
	private Context mContext = null;
	/**
	 * Keeps mConnectedStatus and mbDeviceConnect in step with each link result; a disconnect also
	 * reinitialises GeoDeviceParse and resets GeoGnssData.
	 */
	private ConnectListener mConnectListener = new ConnectListener(){
		@Override
		public void OnConnectCallBack(boolean bSucceed) {
		DeviceUpdateUINotify.eventDeviceConnectResult(bSucceed,"");
		if (bSucceed) {
			mConnectedStatus=CommanderStatus.SUCCESS;
			mbDeviceConnect = true;
		}else {
			mConnectedStatus=CommanderStatus.FAIL;
			mbDeviceConnect = false;
		}
		}

		@Override
		public void OnDisConnectCallBack() {
			mConnectedStatus=CommanderStatus.FAIL;
			DeviceUpdateUINotify.eventDeviceDisConnectResult(false);
			GeoDeviceParse.getInstance().Initialize();
			GeoGnssData.getInstance().resetGnssData();
			mbDeviceConnect = false;
		}
	};

	/**
	 * Raw bytes go first to the optional test listener, then to the parser; when parsing reports
	 * success the latest GGA data is passed to the correction client.
	 */
	private ReceiverListener mReceiverListener = new ReceiverListener(){
		@Override
		public void OnReceiverCallBack(int nLength, byte[] data) {
			if(mTestDataIoListener != null){
				mTestDataIoListener.OnReceiverCallBack(nLength,data);
			}
			if (mGnssParseManage.ProcessParse(data, nLength))
			{
				CorsClientManage.GetInstance().SetGGACommand(mGnssParseManage.GetGnssDataGGA());
			}
		}
	};

	 /**
	  * First reference station received; nothing in this class clears it.
	  */
	 GnssRefStationData m_PromptBaseData= null;
}
