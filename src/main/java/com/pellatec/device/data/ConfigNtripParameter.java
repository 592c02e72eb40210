/*
 * Holds the NTRIP caster settings (host, port, user, password, mount point, auto-connect) with
 * defaults in one shared instance and stores them as XML in NtripParameter.cfg under the config
 * path. ConfigRead uses the same pull-parser loop as the device config, applying each text event
 * to the last start tag's field. ConfigSave deletes the file and rewrites every field. Each has an
 * overload that takes an explicit file name instead of the config path.
 */
package com.pellatec.device.data;

import android.util.Xml;

import com.pellatec.base.CommonFunction;
import com.pellatec.base.MXmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ConfigNtripParameter {
	private static ConfigNtripParameter mConfig = null;
	public static ConfigNtripParameter getInstance() {
		if (mConfig == null)
			mConfig = new ConfigNtripParameter();
		return mConfig;
	}
	public ConfigNtripParameter() {}
	private String mstrConfigPath = "";
	//-----------参数区域-------------------------------------
	private String mstrIP ="203.0.113.76";
	/**
	 * Saved as a decimal string and read back with Integer.parseInt.
	 */
	private int mnPort =6060;
	private String mstrUser ="test";
	private String mstrPassword = "PASSWORD_PLACEHOLDER";
	private String mstrMountPoint = "blk_RTCM3.2";
	/**
	 * Saved as "1" or "0", which ConfigRead maps back to true or false.
	 */
	private boolean mbAutoConnect =false;// Need to read from the configuration parameters

	public void setConfigPath (String strConfigPath){
		mstrConfigPath =strConfigPath;		
	}	
	public String getIP (){
		return mstrIP;
	}
	public void setIP (String strIP){
		mstrIP = strIP;
	}
	public int getPort (){
		return mnPort;
	}
	public void setPort (int port){
		mnPort = port;
	}
	public String getUser (){
		return mstrUser;
	}
	public void setUser (String strUser){
		mstrUser = strUser;
	}
	public String getPassword (){
		return mstrPassword;
	}
	public void setPassword (String strPassword){
		mstrPassword = strPassword;
	}
	public String getMountPoint (){
		return mstrMountPoint;
	}
	public void setMountPoint (String strMountPoint){
		mstrMountPoint = strMountPoint;
	}
	public boolean isAutoConnect (){
		return mbAutoConnect;
	}
	/**
	 * The Boolean is unboxed, so passing null throws NullPointerException.
	 */
	public void setAutoConnect (Boolean bAutoConnect){
		mbAutoConnect = bAutoConnect;
	}
	public boolean ConfigRead(){
		// e.g. a config path "cfg" reads "cfg/NtripParameter.cfg".
		String strFileName=mstrConfigPath+"/"+"NtripParameter" + ".cfg";
		return ConfigRead (strFileName);	
	}
	public boolean ConfigRead(String strFileName) {
		File file = new File(strFileName);
		XmlPullParser xpp = Xml.newPullParser();		
		// A missing file returns false and changes nothing. Otherwise the result is true even when
		// parsing stops on an error, with the fields read so far kept.
		if(file.exists() == false)
			return false;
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
					// As in the device config, a lone "\n" after an end tag leaves the last value
					// in place before it is applied again.
					if(NodeName.equals("Ntrip_IP")){
						mstrIP= content;
					}else if(NodeName.equals("Ntrip_MountPoint")) {
						mstrMountPoint=content;
					}else if(NodeName.equals("Ntrip_Password")){
						mstrPassword=content;
					}else if(NodeName.equals("Ntrip_Port")){
						// Non-numeric port text throws NumberFormatException, which ends the read
						// like a parse error.
						mnPort=Integer.parseInt(content);
					}else if(NodeName.equals("Ntrip_UserName")){
						mstrUser=content;
					}else if(NodeName.equals("Ntrip_AutoConnect")){
						// Only a value parsed as 1 turns auto-connect on; any other value turns it
						// off.
						mbAutoConnect= CommonFunction.parseInt(content)==1;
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
		return true;
	}	
	public boolean ConfigSave(){
		String strFileName=mstrConfigPath+"/"+"NtripParameter" + ".cfg";
		return ConfigSave (strFileName);	
	}
	/**
	 * The old file is deleted before writing. The result is false when writing failed.
	 */
	public boolean ConfigSave(String strFileName) {
		File file = new File(strFileName);
		if(file.exists()) {
			file.delete();
		}
		try {
			// Parent folders are created so a new path can be written.
			file.getParentFile().mkdirs();
			file.createNewFile();
			XmlSerializer xs = Xml.newSerializer();
			MXmlSerializer mxs = new MXmlSerializer(xs);
			FileWriter sw = new FileWriter(file);
			xs.setOutput(sw);
			mxs.startElement("UTF-8");
			mxs.addElement("HEAD");
			mxs.addElement("View_Config");
			mxs.addElement("Ver", "1.0.1.1");
			
			mxs.addElement("NtripParameter");		
			mxs.addElement("Ntrip_IP",mstrIP);
			mxs.addElement("Ntrip_Port",String.valueOf(mnPort));
			mxs.addElement("Ntrip_UserName",mstrUser);
			mxs.addElement("Ntrip_Password",mstrPassword);
			mxs.addElement("Ntrip_MountPoint",mstrMountPoint);
			// The flag is written as "1" or "0" to match the check in ConfigRead.
			mxs.addElement("Ntrip_AutoConnect",mbAutoConnect?"1":"0");				
			mxs.endElement("NtripParameter");
			
			mxs.endElement("View_Config");
			mxs.endElement("HEAD");

			xs.endDocument();
			xs.flush();
			sw.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
