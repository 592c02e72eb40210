/*
 * Acts as a receive-only data link fed by the phone's own GPS: connect starts location updates
 * from the GPS provider and an NMEA listener, and each NMEA sentence is passed to the receiver
 * listener as bytes. Location fixes themselves are ignored. There is nothing to address or send,
 * so sendData and setDevice return false and getDevice returns null. Provider on and off events
 * are turned into connect and disconnect callbacks, and disConnect removes both listeners.
 */
package com.pellatec.device.io;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pellatec.device.data.DeviceLinkerType;

public class LocalIo extends DataIoInterface
{
	@Override
	public boolean sendData(int nLength,byte[] data) {
		return false;
	}

	@Override
	public DeviceLinkerType getDeviceType() {
		return DeviceLinkerType.LOCAL;
	}

	@Override
	public boolean setDevice(String strDevice) {
		return false;
	}

	@Override
	public String getDevice() {
		return null;
	}

	@Override
	public void connect() {
	    // With GPS off, only the failure callback runs and no listener is added.
	    if(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
	        // Zero time and distance thresholds ask for every update.
	        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, mLocationListener);
	        if(mConnectListener != null){
	        	// Success is reported before the NMEA listener is added, so sentences reach the
	        	// receiver only after this call returns.
	        	mConnectListener.OnConnectCallBack(true);
	        }
	        //如果已经开始连接的时候，添加nmea数据获得的监听器
	        mLocationManager.addNmeaListener(mNmeaListener, new Handler(Looper.getMainLooper()));
	    }else{
	    	if(mConnectListener != null){
	    		mConnectListener.OnConnectCallBack(false);
        	}
	    }
	}

	@Override
	public void disConnect() {
		// The listener is notified first and then cleared, as BlueToothIo does.
		if(mConnectListener != null){
			mConnectListener.OnDisConnectCallBack();
		}
		mConnectListener = null;
		// The listeners are removed even when the provider is already disabled.
		//关闭nmea数据获得的监听器
		mLocationManager.removeNmeaListener(mNmeaListener);
		mLocationManager.removeUpdates(mLocationListener);
	}
	
	//实现手机内置的GPS可以进行获取数据（手机GPS或者是TCP的内置GPS的数据）
	LocationManager mLocationManager = null;
	public LocalIo(Context context){
		// The location manager is fetched once here; the listener fields below are initialized
		// earlier but use it only when their callbacks run.
		mLocationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
	}
	LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location mlocal) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Success is reported only if GPS is enabled at that moment.
            if(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if(mConnectListener != null){
                	mConnectListener.OnConnectCallBack(true);
                } 
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Disconnect is reported only if GPS really is off at that moment.
            if(!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if(mConnectListener != null){
                	mConnectListener.OnDisConnectCallBack();
                } 
            }
        }
    };
	OnNmeaMessageListener mNmeaListener = new OnNmeaMessageListener() {
		@Override
		public void onNmeaMessage(String nmea, long timestamp) {
        	if(mReceiverListener != null){
        		//将接收到的内容进行通知发送出去
        		byte[] bytes = nmea.getBytes();
				mReceiverListener.OnReceiverCallBack(bytes.length, bytes);
        	}
		}
	};
}
