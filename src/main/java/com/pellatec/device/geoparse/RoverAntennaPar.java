package com.pellatec.device.geoparse;

import com.pellatec.device.data.GeoDeviceParse;

//点对象计算天线高对象
public class RoverAntennaPar
{
	//Gets measurement mode
	public EAntennaMeasureType getType()
    {
        return mMeasureType;
    }
	//Sets the measurement mode
	public void setType(EAntennaMeasureType Type)
    {
        mMeasureType = Type;
    }
	//Gets Measuring height(Colonic height,oblique height or miner pand height) 
	public double getMeasureHeight()
    {
        return mdMeasureHeight;
    }
	//Sets Measuring height(Colonic height,oblique height or miner pand height) 
	public void setMeasureHeight(double MeasureHeight)
    {
        this.mdMeasureHeight = MeasureHeight;
    }
	//Gets Measurement mode
	public int getMeasureMode() {
		// Returns the enum's numeric code, not the enum itself.
		return mMeasureType.swigValue();
	}
	//Gets the antenna height according to the parameters in device information
	// and the parameters set by the current rover
	public double getAntennaHeight()
    {
        // Reads the shared device antenna info on every call, so the result follows whatever
        // device info is current.
        DeviceInfoAntenna Info_Antenna = GeoDeviceParse.getInstance().mDeviceInfo.InfoAntenna;
        return this.getAntennaHeight(Info_Antenna, this.getType(), this.getMeasureHeight());
    }
	public double getAntennaHeight(DeviceInfoAntenna Info_Antenna)
    {
        double dAntennaHeight = this.getAntennaHeight(Info_Antenna, this.getType(), this.getMeasureHeight());
        return dAntennaHeight;
    }
	/**
	 * An unrecognised mode leaves the result at 0.0. Upright returns the measured value unchanged;
	 * the other modes add the DHl1 offset.
	 */
	public double getAntennaHeight(DeviceInfoAntenna Info_Antenna,EAntennaMeasureType nMeasureMode,double dMeasureHeight)
    {
        double dResultAntennaHeight = 0.0;//计算结果天线高
        //天线到地的垂距
        double dHL1L2 = 0.0;
        dHL1L2 = Info_Antenna.DHl1;
        if (nMeasureMode == EAntennaMeasureType.Pole) {// 检测杆类型的天线高
			dResultAntennaHeight = dMeasureHeight + Info_Antenna.DH + dHL1L2;
		}else if(nMeasureMode == EAntennaMeasureType.Upright){// 地物类型的天线高
        	//地物类型需要考虑一个问题，天线是精确到底部，还是偏移一个倾斜的值，还是通过倾斜高测量，计算该高度到底部的位置？
        	dResultAntennaHeight = dMeasureHeight;
		}else if(nMeasureMode == EAntennaMeasureType.Slanting){//杆的倾斜得到的天线高
			// The slant reading is the hypotenuse and DR the horizontal leg. A 1.5 slant with DR
			// 0.9 gives sqrt(2.25 - 0.81) = 1.2, plus DHl1.
			double dC =  dMeasureHeight * dMeasureHeight;
			double dA =  Info_Antenna.DR * Info_Antenna.DR;
			double dB = dC - dA;
			// A slant no longer than DR would take the root of zero or a negative number, so the
			// vertical part is dropped and only DHl1 remains.
			if(dB > cdValueLimit){
				dResultAntennaHeight = Math.sqrt(dB) + dHL1L2;
			}else{
				dResultAntennaHeight = dHL1L2;
			}
		}else if(nMeasureMode == EAntennaMeasureType.AltimetryTablet){//Altimetry pedestal measurement method
			// This is the same right-triangle reduction with a fixed 0.0144 in place of DR
			// squared. A reading of 1.0 gives sqrt(0.9856) ≈ 0.9928, and then DH and DHl1 are
			// added.
			double dC =  dMeasureHeight * dMeasureHeight;
			double dA =  0.0144;
			double dB = dC - dA;
			if(dB > cdValueLimit){
				dResultAntennaHeight = Math.sqrt(dB) + Info_Antenna.DH + dHL1L2;
			}else{
				dResultAntennaHeight = Info_Antenna.DH + dHL1L2;
			}
		}
		return dResultAntennaHeight;
    }
//----------------------------------------------
	//Minimum threshold for accuracy in calculation 
	protected final static double cdValueLimit = 0.000001;
	protected EAntennaMeasureType mMeasureType = EAntennaMeasureType.Upright;//Measurement mode
	protected double mdMeasureHeight = 0.0;//Measuring height(Colonic height,oblique height or miner pand height) 
}
