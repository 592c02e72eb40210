/*
 * Keeps the mount points of a caster source table, plus the raw text they came from, in one shared
 * instance. Text arrives either as a receiver reply line starting with "@GNSS", through
 * parseGnssSourceTable, or as a multi-line NTRIP table, through parseSourceTable, which passes
 * each line to parseLine. Both rebuild the detail list and mstrStreamString. ReadSourceTable
 * reloads SourceTable.dat and picks the parser by the "@GNSS" prefix, and SaveSourceTable writes
 * mstrStreamString back to that file. setConfigPath should be called first, otherwise the file
 * path becomes "/SourceTable.dat".
 */
package com.pellatec.device.CorsManage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SourecTableManage {
	private static SourecTableManage mSourceTable = null;
	public SourecTableManage(){}
	public static SourecTableManage getInstance()
	{
		if (mSourceTable == null)
			mSourceTable = new SourecTableManage();
		return mSourceTable;
	}
		
	private String mstrConfigPath = "";
	public void setConfigPath (String strConfigPath){
		mstrConfigPath =strConfigPath;		
	}	
	//analyse Gnss SourceTable
	public void parseGnssSourceTable(String strGnssLine){
		// A "*" and everything after it are dropped before splitting, so the last mount point
		// carries no checksum tail.
		int nFind = strGnssLine.indexOf("*");
		if(nFind != -1)
		{
			strGnssLine = strGnssLine.substring(0, nFind);   		
		}

		// Clear runs before the field check, so a line with four or fewer comma fields leaves both
		// the list and the saved text empty.
		Clear();
		String[] strLines = strGnssLine.split(",");
		if(strLines.length <= 4)
			return;
				
		// Field 4 holds the "|"-separated names, e.g.
		// "@GNSS,GET,NETWORK.MOUNTPOINTLIST,OK,MP1|MP2" gives the two entries MP1 and MP2.
		String[] strResult = strLines[4].split("\\|");
		for (int i = 0;i < strResult.length;i++){
			StreamDetails temDetails=new StreamDetails();
			temDetails.strMountpoint = strResult[i];
			add(temDetails);
		}		
		// The saved text keeps the "@GNSS" prefix, so ReadSourceTable later sends it back through
		// this same parser.
		mstrStreamString = strGnssLine;
	}
	//analyse SourceTable
	public void parseSourceTable (String strStreamString){
		//repair  "\r"  or "\r\r\n" "\n\n"   to "\r\n"    
		if(strStreamString.indexOf("\r\n") < 0)
		{
			strStreamString = strStreamString.replaceAll("\r", "\n");
			strStreamString = strStreamString.replaceAll("\n\n", "\n");	
			strStreamString = strStreamString.replaceAll("\n", "\r\n");
		}
		// Nothing is cleared here: the list is reset only when parseLine meets a "SOURCETABLE 200
		// OK" header, or by an earlier Clear such as the one in ReadSourceTable.
		String[] strLines = strStreamString.split("\r\n");
		for (int i = 0;i < strLines.length;i++){
			// Three newlines in a row collapse only to two above, which leaves empty lines; they
			// are skipped here.
			if (strLines[i] == null || strLines[i].length() <= 0)
				continue;
			parseLine (strLines[i]);
		}
	}	
	/**
	 * Both header forms clear the old data and are stored as "SOURCETABLE 200 OK". Each line,
	 * including ENDSOURCETABLE, is appended to the saved text with "\r\n".
	 */
	public void parseLine (String strLine){
		//clear StringBuffer
		if (strLine.indexOf("SOURCETABLE 200 OK") == -1 &&  strLine.indexOf("SOURCETABLE ICY 200 OK") == -1){
			if (strLine.indexOf("STR;") != -1){
				StreamDetails temDetails=new StreamDetails();
				String[] strResult = strLine.split(";");
				// e.g. "STR;MP1;Id;RTCM 3" adds MP1; a bare "STR;" line is not added but is still
				// kept in the saved text.
				if(strResult.length > 2){//otherwise not sourcetable date
					temDetails.strMountpoint = strResult[1];		
					add (temDetails);
				}
			}else if (strLine.indexOf("ENDSOURCETABLE") != -1){
			}
		}
		else{	
			Clear ();
			strLine = "SOURCETABLE 200 OK";
		}
		//Joins all the lines with "\r\n"
		mstrStreamString = mstrStreamString + strLine + "\r\n";
	}	

	public void Clear (){
		mstrStreamString = "";
		mStreamDetailList.clear ();
	}
	public void add(StreamDetails details){
		mStreamDetailList.add(details);
	}
	public int getSize (){
		return mStreamDetailList.size();	
	}
	public StreamDetails  getStreamDetails (int nIndex){		
		// An out-of-range index gives null rather than throwing.
		if(nIndex < 0 || nIndex >= mStreamDetailList.size())
			return null;
		return mStreamDetailList.get(nIndex);	
	}
	//获得MountPoint 列表
	public String [] getMountPointList (){
		// An empty list gives null, not an empty array, so callers must check for null.
		if(getSize() <= 0)
			return null;
		String [] mlist = new String [mStreamDetailList.size()];
		for (int i = 0 ;i < mStreamDetailList.size ();i++)
			mlist [i] = mStreamDetailList.get(i).strMountpoint;		
		return mlist;
	}

	public boolean ReadSourceTable (){
		// The list is cleared first, so a missing or unreadable file leaves it empty.
		Clear ();
		File file = new File (mstrConfigPath + "/SourceTable.dat");
		if(file.exists() == false)
			return false;
		//read file
		try(FileInputStream fs = new FileInputStream(file)){
			byte[] bytes = new byte[1024];
			ByteArrayOutputStream arrayoutputstream = new ByteArrayOutputStream();
			int count = 0;
			while ((count = fs.read(bytes)) != -1) {
				arrayoutputstream.write(bytes, 0, count);
			}
			arrayoutputstream.close();
			// The bytes are decoded with the platform default charset.
			String content = new String(arrayoutputstream.toByteArray());
			if(content.indexOf("@GNSS") == 0)
				parseGnssSourceTable (content);
			else
				parseSourceTable (content);
			
		} catch (IOException e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * The old file is deleted before writing. Write errors are printed and give false.
	 */
	public boolean SaveSourceTable (){			
		File temFile = new File (mstrConfigPath + "/SourceTable.dat");
		if (temFile.exists())
			temFile.delete();		
		//write the source table into a document
		try (FileOutputStream fos = new FileOutputStream(temFile)) {
			fos.write(mstrStreamString.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}		
		return true;		
	}
	
	
	//------------属性区域---------------------------------------------------------
	private List<StreamDetails> mStreamDetailList = new ArrayList<StreamDetails>();
	private String mstrStreamString = ""; //for save
}
