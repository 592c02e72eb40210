/*
 * Keeps the receiver connection settings (connect type, device type, Bluetooth name and address,
 * Wi-Fi name) in one shared instance and stores them as XML in M5_configure_GPS.cfg under the
 * config path. LoadConfig walks the file with a pull parser: it remembers the last start tag and
 * applies each text event to the field tied to that tag. SaveConfig deletes the file and rewrites
 * every field through MXmlSerializer. If the file is missing, the fields keep their current
 * values.
 */
package com.pellatec.device.data;

import android.util.Xml;

import com.pellatec.base.MXmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ConfigDeviceManage {

	private static ConfigDeviceManage mConfigManage = null;
	public static ConfigDeviceManage GetInstance (){
		if (mConfigManage == null)
			mConfigManage = new ConfigDeviceManage ();
		return mConfigManage;
	}
	public ConfigDeviceManage () {}

	/**
	 * Stored under the tag "flag", while mnDeviceType below is stored under "RTKflag".
	 */
	private int mnDeviceConnectType = 0;//GPS_Connect_Type
	private int mnDeviceType = 1; //RTKflag
	private String strBluetoothName= "";
	private String strBluetoothAddress = "";
	private String strWifiName= "";
	private String mstrConfigPath = "";  //must input configpath
	//------------属性区域---------------------------------------------------------
	
	public void setConfigPath (String strConfigPath){
		mstrConfigPath =strConfigPath;		
	}	
	
	public int getDeviceType (){
		return mnDeviceType;
	}

	public void setDeviceType (int nType){
		mnDeviceType = nType;
	}

	public int getDeviceConnectType (){
		return mnDeviceConnectType;
	}
	public void setDeviceConnectType (int nType){
		mnDeviceConnectType = nType;
	}
	public String getBluetoothName (){
		return strBluetoothName;
	}
	public void setBluetoothName (String nName){
		strBluetoothName = nName;
	}
	public String getBluetoothAddress (){
		return strBluetoothAddress;
	}
	public void setBluetoothAddress (String nAddress){
		strBluetoothAddress= nAddress;
	}
	public String getWifiName (){
		return strWifiName;
	}
	public void setWifiName (String nWifiName){
		strWifiName= nWifiName;
	}
	public void LoadConfig (){
		File file = new File(mstrConfigPath + "/M5_configure_GPS.cfg");		
		if(file.exists() == false)
			return ;

		XmlPullParser xpp = Xml.newPullParser();
		try (FileInputStream fis = new FileInputStream(file)) {
			xpp.setInput(fis, "UTF-8");

			int eventType = xpp.getEventType();
			String content ="";
			String NodeName = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					NodeName = xpp.getName();
					//空元素没有TEXT事件，清空上一个元素的值
					content = "";
					break;

				case XmlPullParser.TEXT:
					//parser "\n" to read value
					if (!xpp.getText().equals("\n")) {
						content = xpp.getText();
					}
					// Text after an end tag is still matched against the last start tag's name.
					// Skipping a lone "\n" above keeps that element's value, so e.g. "1" after
					// </RTKflag> is applied again rather than blanked.
					if(NodeName.equals("flag")){
						// Non-numeric text throws NumberFormatException, which ends the load like
						// a parse error.
						mnDeviceConnectType = Integer.parseInt(content);
					}else if(NodeName.equals("RTKflag")){
						// An error part way through stops the load, but values already applied
						// stay set.
						mnDeviceType = Integer.parseInt(content);
					}else if(NodeName.equals("Bluetooth_name")){
						strBluetoothName = content;
					}else if(NodeName.equals("Bluetooth_address")){	
						strBluetoothAddress = content;
					}else if(NodeName.equals("Wifi_name")){
						strWifiName = content;
					}
					break;
				case XmlPullParser.END_TAG:
					break;
		
				default:
				}
				eventType = xpp.next();
			}

		} catch (XmlPullParserException | NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	
	public void SaveConfig () {
		File file = new File(mstrConfigPath + "/M5_configure_GPS.cfg");
		try {
			if(file.exists()) {
				file.delete();
			}

			// Parent folders are created so the file can be written under a new config path.
			file.getParentFile().mkdirs();
			file.createNewFile();
			XmlSerializer xs = Xml.newSerializer();
			MXmlSerializer mxs = new MXmlSerializer(xs);
			FileWriter sw = new FileWriter(file);
			xs.setOutput(sw);

			// The tag names written below must match those LoadConfig looks for; "Ver" is written
			// but never read back.
			mxs.startElement("UTF-8");
			mxs.addElement("HEAD");
			mxs.addElement("View_Config");
			mxs.addElement("Ver", "1.0.1.1");

			mxs.addElement("GPSParameter");
			mxs.addElement("RTKflag", mnDeviceType+"");
			mxs.addElement("flag", mnDeviceConnectType+"");
			mxs.addElement("Bluetooth_name",strBluetoothName);
			mxs.addElement("Bluetooth_address",strBluetoothAddress);
			mxs.addElement("Wifi_name",strWifiName);			
			mxs.endElement("GPSParameter");

			mxs.endElement("View_Config");
			mxs.endElement("HEAD");

			xs.endDocument();
			xs.flush();
			sw.close();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

}
