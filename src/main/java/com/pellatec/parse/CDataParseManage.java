/*
 * Turns raw receiver bytes into positions, satellite lists, reference station data and reply text
 * for one registered listener. ProcessParse buffers each chunk, pulls out whole lines and hands
 * them to ParseLine, which passes @GNSS replies on as text and dispatches checksummed $ sentences
 * by type. ZDA and RMC set the date, and GSA, GST, VTG and RMC store values that the next GGA
 * copies into its position. A position is delivered only after a ZDA or RMC has supplied a year,
 * and a satellite is marked used only if its GSA came before its GSV group.
 */
package com.pellatec.parse;

import com.pellatec.base.CBufferData;
import com.pellatec.base.CParseString;
import com.pellatec.base.CommonFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Decodes the receiver stream: NMEA sentences of any talker, the $GEREF reference station
 * sentence and the @GNSS replies. Bytes are gathered until a line is complete (LF or CR LF).
 */
public class CDataParseManage {
	/**
	 * When no listener is set, lines are still decoded and the shared state is updated, but
	 * nothing is delivered.
	 */
	private GnssOutputListener mOutputListener = null;
	private CBufferData mBufferData = new CBufferData();
	/**
	 * Reused for every line, so decoding allocates no new byte array per line.
	 */
	private byte[] mLineBytes = new byte[2048];
	private CParseString mParseString = new CParseString();
	/**
	 * Set by the split in ParseLine and read by ParseGSV to know how many satellite blocks the
	 * current sentence carries.
	 */
	private int mnFieldCount = 0;
	//最后一条GGA语句，带回车换行
	private String mstrGGA = "";
	//ZDA或RMC给出的日期，之后的定位都带这个日期
	private GnssDataTime mDate = new GnssDataTime();
	//GSA、GST、VTG给出的值，由下一条GGA带出
	private GnssLocationData mLastValues = new GnssLocationData();
	//每个系统（语句头）最后一条GSA中使用的卫星号
	private LinkedHashMap<String, HashSet<Integer>> mUsedPrn = new LinkedHashMap<String, HashSet<Integer>>();
	//每个语句头最后一组完整的GSV卫星，和正在接收的一组
	private LinkedHashMap<String, ArrayList<GnssSateInfo>> mSateInfos = new LinkedHashMap<String, ArrayList<GnssSateInfo>>();
	/**
	 * GSV sentences of a group still in progress, keyed by talker; the list moves to mSateInfos
	 * when the group's last sentence arrives.
	 */
	private LinkedHashMap<String, ArrayList<GnssSateInfo>> mSateInfosReceiving = new LinkedHashMap<String, ArrayList<GnssSateInfo>>();
	//每个语句头最后一组完整GSV的序号
	private HashMap<String, Integer> mSateRound = new HashMap<String, Integer>();
	/**
	 * Incremented once for each completed GSV group of any talker, so the values stored in
	 * mSateRound order groups across talkers.
	 */
	private int mnSateRound = 0;

	public void RegGnssOutputListener(GnssOutputListener listener) {
		mOutputListener = listener;
	}

	public String GetGnssDataGGA() {
		return mstrGGA;
	}

	/**
	 * Takes the first nLength bytes of data; returns true when at least one complete line was
	 * decoded. A partial line waits for the next call.
	 */
	public boolean ProcessParse(byte[] data, int nLength) {
		if (!mBufferData.Append(data, nLength)) {
			//缓冲区溢出，丢掉旧数据
			mBufferData.ClearBuffer();
			// Any partial line already buffered is lost, so the chunk may begin mid-sentence; such
			// a fragment is normally rejected by the '$' or checksum test.
			mBufferData.Append(data, nLength);
		}
		boolean bParsed = false;
		// Repeats until no complete line and no '\n' remain, so one call can decode many lines.
		while (true) {
			int nLineLength = mBufferData.ReadLine(mLineBytes);
			if (nLineLength < 0) {
				// A terminated line too long for ReadLine is dropped so that it cannot block the
				// lines behind it.
				int nFind = mBufferData.Find((byte) '\n');
				if (nFind == -1)
					break;
				// The count nFind + 1 removes the oversized line together with its newline.
				mBufferData.Delete(nFind + 1);
				continue;
			}
			// Bytes are decoded with the platform default charset, which suits ASCII sentences.
			if (ParseLine(new String(mLineBytes, 0, nLineLength)))
				bParsed = true;
		}
		return bParsed;
	}

	private boolean ParseLine(String strLine) {
		// An @GNSS reply is found anywhere in the line and takes priority over '$'. Text before it
		// is dropped, and the rest is passed on without a checksum test.
		int nFind = strLine.indexOf("@GNSS");
		if (nFind != -1) {
			if (mOutputListener != null)
				mOutputListener.OnRtkRespondBack(strLine.substring(nFind));
			return true;
		}
		nFind = strLine.indexOf('$');
		if (nFind == -1)
			return false;
		// Noise in front of '$' is discarded, so a line such as "xx$GPGGA,..." still parses.
		strLine = strLine.substring(nFind);
		int nStar = strLine.indexOf('*');
		// A sentence needs a '*' and at least 7 characters, such as "$GPGGA*", and a matching
		// checksum; otherwise it is dropped before any field is read.
		if (nStar == -1 || strLine.length() < 7 || !IsChecksumRight(strLine, nStar))
			return false;
		// Only the text between '$' and '*' is split, so the checksum never appears in the last
		// field. Field 0 is the head, such as "$GPGGA".
		mnFieldCount = mParseString.split(strLine.substring(0, nStar), ",");
		String strHead = mParseString.getValueString(0);
		// $GEREF is checked before the talker split; otherwise it would be read as talker "GE"
		// with type "REF" and dropped.
		if (strHead.equals("$GEREF")) {
			ParseGEREF();
			return true;
		}
		//语句头短于'$'+系统+类型的不解析
		if (strHead.length() < 6)
			return false;
		// The talker is the two characters after '$', for example "GN" from "$GNGSA". "BD" is
		// stored as "GB", so both BeiDou talkers share one key in mUsedPrn and in the GSV maps.
		String strTalker = strHead.substring(1, 3);
		if (strTalker.equals("BD"))
			strTalker = "GB";
		String strType = strHead.substring(3);
		if (strType.equals("GGA"))
			ParseGGA(strLine);
		else if (strType.equals("ZDA"))
			ParseZDA();
		else if (strType.equals("RMC"))
			ParseRMC();
		else if (strType.equals("GSA"))
			ParseGSA(strTalker);
		else if (strType.equals("GST"))
			ParseGST();
		else if (strType.equals("VTG"))
			ParseVTG();
		else if (strType.equals("GSV"))
			ParseGSV(strTalker);
		else
			return false;
		// Returns true for every handled type, even when nothing is delivered, such as a GGA
		// before a date is known.
		return true;
	}

	//校验和：'$'和'*'之间所有字节的异或
	private boolean IsChecksumRight(String strLine, int nStar) {
		// XOR of each character after '$' up to '*': for "$AB*" this is 0x41 ^ 0x42 = 0x03, so the
		// text after '*' must start with "03".
		int nSum = 0;
		for (int i = 1; i < nStar; i++)
			nSum ^= strLine.charAt(i);
		// trim drops trailing spaces, and only the first two characters are compared. Radix 16
		// accepts both upper and lower case hex digits.
		String strSum = strLine.substring(nStar + 1).trim();
		if (strSum.length() < 2)
			return false;
		try {
			return Integer.parseInt(strSum.substring(0, 2), 16) == nSum;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	//ddmm.mmmm格式转换成度，南纬西经为负
	private double GetDegree(int nIndex) {
		double dValue = mParseString.getValueDouble(nIndex);
		// Example: 3112.3456 gives 31 degrees plus 12.3456 / 60 minutes, so 31.20576. With
		// hemisphere "S" the result is -31.20576.
		int nDegree = (int) (dValue / 100);
		double dDegree = nDegree + (dValue - nDegree * 100) / 60.0;
		String strHemisphere = mParseString.getValueString(nIndex + 1);
		if (strHemisphere.equals("S") || strHemisphere.equals("W"))
			dDegree = -dDegree;
		return dDegree;
	}

	//hhmmss.ss格式的时间
	private void SetTime(GnssDataTime dataTime, String strTime) {
		// An empty or short time field leaves the time fields as they were.
		if (strTime.length() < 6)
			return;
		dataTime.setHour(CommonFunction.parseInt(strTime.substring(0, 2)));
		dataTime.setMinute(CommonFunction.parseInt(strTime.substring(2, 4)));
		// Fractions of a second are dropped, so "123519.50" becomes 12:35:19.
		dataTime.setSecond(CommonFunction.parseInt(strTime.substring(4, 6)));
	}

	private void ParseGGA(String strLine) {
		GnssLocationData location = new GnssLocationData();
		GnssDataTime dataTime = new GnssDataTime();
		// The date comes from the latest ZDA or RMC, so a GGA just after midnight carries the
		// previous day's date until a new ZDA or RMC arrives.
		dataTime.setYear(mDate.getYear());
		dataTime.setMonth(mDate.getMonth());
		dataTime.setDay(mDate.getDay());
		SetTime(dataTime, mParseString.getValueString(1));
		location.setDatatime(dataTime);
		location.setLatitude(GetDegree(2));
		location.setLongitude(GetDegree(4));
		// Solution quality values 3, 6 and any unlisted value are reported as invalid.
		switch (mParseString.getValueInt(6)) {
			case 1: location.setSolutionType(GnssSolutionStatus.ST_GPS_FIX); break;
			case 2: location.setSolutionType(GnssSolutionStatus.ST_DGPS_FIX); break;
			case 4: location.setSolutionType(GnssSolutionStatus.ST_RTK_FIX); break;
			case 5: location.setSolutionType(GnssSolutionStatus.ST_FRTK_FIX); break;
			case 7: location.setSolutionType(GnssSolutionStatus.ST_FIXEDPOS_FIX); break;
			default: location.setSolutionType(GnssSolutionStatus.ST_INVALID_FIX); break;
		}
		location.setHdop((float) mParseString.getValueDouble(8));
		double dUndulation = mParseString.getValueDouble(11);
		// Field 9 is the height above the geoid and field 11 the geoid undulation, so their sum is
		// the ellipsoid height: 45.2 + (-3.1) = 42.1.
		location.setAltitude(mParseString.getValueDouble(9) + dUndulation);
		location.setUndulation(dUndulation);
		location.setAgeOfDiff((float) mParseString.getValueDouble(13));
		location.setNBaseId(mParseString.getValueInt(14));
		// These values come from the latest GSA, GST, VTG or RMC, however old it is. HDOP is the
		// one exception: it is taken from this GGA's field 8.
		location.setPdop(mLastValues.getPdop());
		location.setVdop(mLastValues.getVdop());
		location.setHrms(mLastValues.getHrms());
		location.setVrms(mLastValues.getVrms());
		location.setVelocity(mLastValues.getVelocity());
		location.setAzimuth(mLastValues.getAzimuth());
		// Stored before the date test, so GetGnssDataGGA returns the latest sentence, with CR LF
		// appended, even while no position is being delivered.
		mstrGGA = strLine + "\r\n";
		//收到ZDA或RMC的日期之前不输出定位
		if (mOutputListener != null && mDate.getYear() > 0)
			mOutputListener.OnGnssLocationCallBack(location);
	}

	//$--ZDA,hhmmss.ss,dd,mm,yyyy,zh,zm
	private void ParseZDA() {
		// A ZDA with a missing or zero year is ignored in full, so it cannot wipe out a date that
		// is already known.
		if (mParseString.getValueInt(4) <= 0)
			return;
		mDate.setDay(mParseString.getValueInt(2));
		mDate.setMonth(mParseString.getValueInt(3));
		mDate.setYear(mParseString.getValueInt(4));
	}

	//$--RMC,hhmmss.ss,A,llll.ll,a,yyyyy.yy,a,speed(knots),course,ddmmyy,...
	private void ParseRMC() {
		String strDate = mParseString.getValueString(9);
		if (strDate.length() >= 6) {
			mDate.setDay(CommonFunction.parseInt(strDate.substring(0, 2)));
			mDate.setMonth(CommonFunction.parseInt(strDate.substring(2, 4)));
			// Two-digit years 00 to 99 map to 2000 to 2099.
			mDate.setYear(2000 + CommonFunction.parseInt(strDate.substring(4, 6)));
		}
		// Converts knots to metres per second at 1852 m per nautical mile: 10 knots gives about
		// 5.144 m/s.
		mLastValues.setVelocity((float) (mParseString.getValueDouble(7) * 1852.0 / 3600.0));
		mLastValues.setAzimuth((float) mParseString.getValueDouble(8));
	}

	//$--GSA,mode,fix,12个卫星号,PDOP,HDOP,VDOP
	private void ParseGSA(String strTalker) {
		//NMEA 4.10的GSA最后一个字段是系统号：1 GPS、2 GLONASS、3 Galileo、4 北斗
		int nSystem = mParseString.getValueInt(18);
		if (nSystem >= 1 && nSystem <= 4)
			strTalker = new String[] {"GP", "GL", "GA", "GB"}[nSystem - 1];
		HashSet<Integer> usedPrn = new HashSet<Integer>();
		// Fields 3 to 14 are the twelve satellite slots; empty or zero slots are skipped.
		for (int i = 3; i <= 14; i++) {
			int nPrn = mParseString.getValueInt(i);
			if (nPrn > 0)
				usedPrn.add(nPrn);
		}
		// Replaces this key's previous set rather than merging with it.
		mUsedPrn.put(strTalker, usedPrn);
		mLastValues.setPdop((float) mParseString.getValueDouble(15));
		mLastValues.setHdop((float) mParseString.getValueDouble(16));
		mLastValues.setVdop((float) mParseString.getValueDouble(17));
	}

	//$--GST,time,rms,major,minor,orient,σlat,σlon,σalt
	private void ParseGST() {
		double dLat = mParseString.getValueDouble(6);
		double dLon = mParseString.getValueDouble(7);
		// Combines the latitude and longitude errors: 0.012 and 0.016 give sqrt(0.000144 +
		// 0.000256) = 0.02.
		mLastValues.setHrms((float) Math.sqrt(dLat * dLat + dLon * dLon));
		mLastValues.setVrms((float) mParseString.getValueDouble(8));
	}

	//$--VTG,course,T,course,M,speed,N,speed(km/h),K
	private void ParseVTG() {
		mLastValues.setAzimuth((float) mParseString.getValueDouble(1));
		// Converts km/h to metres per second: 36 gives 10.
		mLastValues.setVelocity((float) (mParseString.getValueDouble(7) / 3.6));
	}

	//$--GSV,总语句数,语句号,卫星数,{卫星号,仰角,方位角,信噪比}...
	private void ParseGSV(String strTalker) {
		int nTotal = mParseString.getValueInt(1);
		int nNumber = mParseString.getValueInt(2);
		ArrayList<GnssSateInfo> sateInfos = mSateInfosReceiving.get(strTalker);
		// A group restarts on sentence 1, or when this talker has no group in progress. If
		// sentence 1 is missing, the next sentence begins a new list.
		if (nNumber == 1 || sateInfos == null) {
			sateInfos = new ArrayList<GnssSateInfo>();
			mSateInfosReceiving.put(strTalker, sateInfos);
		}
		HashSet<Integer> usedPrn = mUsedPrn.get(strTalker);
		// Reads blocks of four fields from index 4. The test i + 2 < count requires a satellite
		// number, an elevation and an azimuth, while the signal-to-noise field may be missing.
		// With 20 fields, i takes 4, 8, 12 and 16, which gives four satellites.
		for (int i = 4; i + 2 < mnFieldCount; i += 4) {
			GnssSateInfo sateInfo = new GnssSateInfo();
			int nPrn = mParseString.getValueInt(i);
			sateInfo.setPrn(nPrn);
			sateInfo.setType(GetSateSystem(strTalker, nPrn));
			sateInfo.setElevation(mParseString.getValueInt(i + 1));
			sateInfo.setAzimuth(mParseString.getValueInt(i + 2));
			sateInfo.setSnr1((float) mParseString.getValueDouble(i + 3));
			// Used status comes from the latest GSA stored under the same key; any other satellite
			// keeps its default status.
			if (usedPrn != null && usedPrn.contains(nPrn))
				sateInfo.setStatus(GnssSateStatus.SATSTA_RESOLVE);
			sateInfos.add(sateInfo);
		}
		// Any sentence number equal to or above the total completes the group.
		if (nNumber < nTotal)
			return;
		//一组GSV接收完成，更新这个系统的卫星，并输出所有系统的卫星
		//去掉自这个语句头上一组之后没有发过完整一组的语句头
		Integer nPrevious = mSateRound.get(strTalker);
		for (Iterator<String> it = mSateInfos.keySet().iterator(); it.hasNext(); ) {
			String strOther = it.next();
			// Keys in mSateInfos and mSateRound are added and removed together, so the lookup for
			// strOther is never null.
			if (nPrevious != null && mSateRound.get(strOther) < nPrevious) {
				it.remove();
				mSateRound.remove(strOther);
			}
		}
		mSateRound.put(strTalker, ++mnSateRound);
		// Putting an existing key into a LinkedHashMap keeps its original position, so output
		// stays ordered by each talker's first appearance.
		mSateInfos.put(strTalker, sateInfos);
		mSateInfosReceiving.remove(strTalker);
		// Built fresh each time from the last complete group of every talker still kept.
		GnssSateInfoList sateInfoList = new GnssSateInfoList();
		for (ArrayList<GnssSateInfo> list : mSateInfos.values())
			sateInfoList.addAll(list);
		if (mOutputListener != null)
			mOutputListener.OnGnssSateInfoBack(sateInfoList);
	}

	private GnssSateSystem GetSateSystem(String strTalker, int nPrn) {
		if (strTalker.equals("GL"))
			return GnssSateSystem.SATSYS_GLONASS;
		if (strTalker.equals("GA"))
			return GnssSateSystem.SATSYS_GALILEO;
		if (strTalker.equals("GB"))
			return GnssSateSystem.SATSYS_BD;
		// For talkers other than GL, GA and GB, satellite numbers 33 to 64 and 120 to 158 are
		// reported as SBAS, for example 40; every other number is reported as GPS.
		if ((nPrn >= 33 && nPrn <= 64) || (nPrn >= 120 && nPrn <= 158))
			return GnssSateSystem.SATSYS_SBAS;
		return GnssSateSystem.SATSYS_GPS;
	}

	//$GEREF,基站号,纬度,经度,高程,差分类型
	private void ParseGEREF() {
		GnssRefStationData refStation = new GnssRefStationData();
		refStation.setId(mParseString.getValueInt(1));
		// The values are stored exactly as written; unlike GGA, no degree-minute conversion or
		// hemisphere sign is applied.
		refStation.setLatitude(mParseString.getValueDouble(2));
		refStation.setLongitude(mParseString.getValueDouble(3));
		refStation.setAltitude(mParseString.getValueDouble(4));
		refStation.setDiffType(mParseString.getValueInt(5));
		if (mOutputListener != null)
			mOutputListener.OnGnssRefStationCallBack(refStation);
	}
}
