/*
 * Keeps one shared holder for the latest GNSS fix, adding to the parsed location record a validity
 * flag, a local date, a plane coordinate, reference station data and a satellite list. A parsed
 * fix enters through setLocationData, which raises the validity flag and records the fix date.
 * Reference station and satellite data arrive through their own setters and stay null until then.
 * Readers get the same object from getInstance, turn its solution type into a display label, and
 * check a registration expiry date against the fix date. resetGnssData swaps in a fresh holder, so
 * callers must fetch the instance again afterwards.
 */
package com.pellatec.device.location;

import com.pellatec.base.CommonFunction;
import com.pellatec.base.GeoResources;
import com.pellatec.coordconvert.xyhCoord;
import com.pellatec.parse.GnssDataTime;
import com.pellatec.parse.GnssLocationData;
import com.pellatec.parse.GnssRefStationData;
import com.pellatec.parse.GnssSateInfoList;
import com.pellatec.parse.GnssSolutionStatus;

public class GeoGnssData extends GnssLocationData
{

    public static String locationLock = "locationLock";

    /**
     * Creates the holder on the first call and returns that same object on later calls, until
     * resetGnssData replaces it.
     */
    public static GeoGnssData getInstance()
    {
        if ( mGeoGnssData == null ) {
            
           mGeoGnssData = new GeoGnssData();
        }

        return mGeoGnssData;
    }
    
    /**
     * Only the static reference changes. The current object, and any reference a caller already
     * holds, keeps its old values, so callers must call getInstance again to see the cleared,
     * not-yet-valid holder.
     */
    public void resetGnssData()
    {
        mGeoGnssData = new GeoGnssData();
    }

    
    /**
     * Copies the parsed fix and marks the data valid; the fix's date becomes the local time that
     * IsRegisterValidity_Instrument compares. Plane coordinates, reference station and satellite
     * list are not touched here.
     */
    public void setLocationData( GnssLocationData nmeaData )
    {
        // 有效标志设置为true
        mbValidate = true;
        
        // 解算类型
        super.setSolutionType( nmeaData.getSolutionType());
        
        // 纬度，经度，高度
        super.setLongitude( nmeaData.getLongitude());
        super.setLatitude( nmeaData.getLatitude());
        super.setAltitude( nmeaData.getAltitude());
        
        // 测量时间，也是注册有效期检查所用的日期
        super.setDatatime( nmeaData.getDatatime());
        mLocalTime = nmeaData.getDatatime();
        
        // 水平和垂直精度
        super.setHrms( nmeaData.getHrms());
        super.setVrms( nmeaData.getVrms());
        
        // PDOP, HDOP, VDOP
        super.setPdop( nmeaData.getPdop());
        super.setHdop( nmeaData.getHdop());
        super.setVdop( nmeaData.getVdop());
        
        // 差分龄期
        super.setAgeOfDiff( nmeaData.getAgeOfDiff());
        
        // 速度
        super.setVelocity( nmeaData.getVelocity());
        
        // 航向角
        super.setAzimuth( nmeaData.getAzimuth());
        
        // 大地水准面差距
        super.setUndulation( nmeaData.getUndulation());
        
        // 基准站ID
        super.setNBaseId( nmeaData.getNBaseId());
    }
    
    
    public xyhCoord getPlaneCor()
    {
        return mXyhCoord;
    }
    
    public GnssDataTime getLacalTime()
    {
        return mLocalTime;
    }
    
    
    public void setRefStationData( GnssRefStationData refStationData )
    {
        mRefStationData = refStationData;
    }
    
    public GnssRefStationData getRefStationData()
    {
        return mRefStationData;
    }
    
    
    public void setSateInfoList( GnssSateInfoList sateInfoList )
    {
        mSateInfoList = sateInfoList;
    }
    
    public GnssSateInfoList getSateInfoList()
    {
        return mSateInfoList;
    }
    
    
    /**
     * Stays false on each holder until setLocationData runs on it, and a holder made by
     * resetGnssData starts false again.
     */
    public boolean isValidate()
    {
        return mbValidate;
    }
    
    /**
     * Maps each listed solution type to its resource label, and any other type returns the empty
     * string.
     */
    public String getStatusMark()
    {
        String strStatus = "";
        
        GnssSolutionStatus solutionType;
        solutionType = getSolutionType();
        
        switch( solutionType )
        {
        case ST_INVALID_FIX:
            strStatus = GeoResources.getInstance().getString_None_state();
            break;
            
        case ST_GPS_FIX:
            strStatus = GeoResources.getInstance().getString_SINGLE_state();
            break;
        
        case ST_DGPS_FIX:
            strStatus = GeoResources.getInstance().getString_DIF3D_state();
            break;
        
        case ST_RTK_FIX:
            strStatus = GeoResources.getInstance().getString_FIXED_state();
            break;
        
        case ST_FRTK_FIX:
            strStatus = GeoResources.getInstance().getString_FLOAT_state();
            break;
            
        case ST_FIXEDPOS_FIX:
            strStatus = GeoResources.getInstance().getString_BASE_state();
            break; 
            
        default:
            break; 
        }
        
        return strStatus;
    }

    
    /**
     * Returns true while the registration still counts as valid. The expiry text is read as
     * YYYYMMDD, and text shorter than eight characters, no fix yet, or a fix year before 2012 all
     * pass without comparing dates. Otherwise the fix date must fall on or before the expiry day:
     * with "20240315", a fix on 2024-03-15 passes and one on 2024-03-16 fails.
     */
    public boolean IsRegisterValidity_Instrument( String DdExpireDate )
    {
        int nYear = 0;
        int nMonth = 0;
        int nDay = 0;

        if ( DdExpireDate.length() < 8 ) {

            return true;
        }

        // Only the first eight characters are read, so anything after them is ignored.
        nYear = CommonFunction.parseInt( DdExpireDate.substring( 0, 4 ) );
        nMonth = CommonFunction.parseInt( DdExpireDate.substring( 4, 6 ) );
        nDay = CommonFunction.parseInt( DdExpireDate.substring( 6, 8 ) );

        if ( !isValidate() ) {

            return true;
        }

        if ( mLocalTime.getYear() < 2012 ) {

            return true;
        }

        // Compares year, then month, then day. A later year or a later month in the same year
        // fails at once, without looking at the day.
        if ( mLocalTime.getYear() < nYear ) {

            return true;

        } else if ( mLocalTime.getYear() == nYear ) {

            if ( mLocalTime.getMonth() < nMonth ) {

                return true;

            } else if ( mLocalTime.getMonth() == nMonth ) {

                if ( mLocalTime.getDay() <= nDay ) {

                    return true;
                }
            }
        }

        return false;
    }


    
    
    /**
     * The shared instance is null until getInstance first runs, and resetGnssData replaces it.
     */
    private static GeoGnssData                  mGeoGnssData = null;
    // 数据有效性标志
    private boolean                             mbValidate = false;
    // 本机日期时间
    private GnssDataTime                        mLocalTime = new GnssDataTime();
    // 平面坐标
    private xyhCoord                            mXyhCoord = new xyhCoord();
    
    // 基准站数据
    private GnssRefStationData                  mRefStationData = null;
    
    // 卫星信息数据
    private GnssSateInfoList                    mSateInfoList = null;
}
