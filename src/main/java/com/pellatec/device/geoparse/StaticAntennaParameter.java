/*
 * Converts a field-measured height into an antenna height using antenna constants from the shared
 * device info, with the measuring method chosen by an integer code from 0 to 4. getAntennaHeight
 * reads the antenna constants from the GeoDeviceParse singleton, so its device info must be loaded
 * before the call. Any other code gives 0.0.
 */
package com.pellatec.device.geoparse;

import com.pellatec.device.data.GeoDeviceParse;

public class StaticAntennaParameter
{
    //外业高(天线高、倾斜高、对中杆高、检测杆高)
    private double dMeasureHeight;

	public double getMeasureHeight() {
		return dMeasureHeight;
	}

	public void setMeasureHeight(double measureHeight) {
		this.dMeasureHeight = measureHeight;
	}

	public int getMeasureMode() {
		return nMeasureMode;
	}

	public void setMeasureMode(int measureMode) {
		this.nMeasureMode = measureMode;
	}

	//外业测量的方式
    private int nMeasureMode;

    public double getAntennaHeight()
    {
        DeviceInfoAntenna Info_Antenna = GeoDeviceParse.getInstance().mDeviceInfo.InfoAntenna;
        return GetStaticAntennaHeight(Info_Antenna);
    }

    private double GetStaticAntennaHeight(DeviceInfoAntenna Info_Antenna)
    {
        double dResultAntennaHeight = 0.0;//计算结果天线高
        //天线到地的垂距
        double dHL1L2 = 0.0;
        // Uses the mean of the two vertical offsets, where RoverAntennaPar uses DHl1 alone; for
        // example DHl1 0.06 and DHl2 0.08 give 0.07.
        dHL1L2 = (Info_Antenna.DHl1 + Info_Antenna.DHl2) / 2.0;
        if (nMeasureMode == 0)//天线高
            dResultAntennaHeight = dMeasureHeight;
        else if(nMeasureMode == 1){//倾斜高

			// Mode 1 removes the horizontal DR leg: a measured 1.5 with DR 0.1 gives sqrt(2.25 -
			// 0.01) ≈ 1.4967, plus the mean offset.
			double dC =  dMeasureHeight * dMeasureHeight;
			double dA =  Info_Antenna.DR * Info_Antenna.DR;
			double dB = dC - dA;
			// At or below RoverAntennaPar's threshold the square-root part is dropped.
			if(dB > RoverAntennaPar.cdValueLimit){
				dResultAntennaHeight = Math.sqrt(dB) + dHL1L2;
			}else{
				dResultAntennaHeight = dHL1L2;
			}        	
        }
        else if (nMeasureMode == 2)//杆高
            dResultAntennaHeight = dMeasureHeight + dHL1L2;
        else if(nMeasureMode == 3){//检测杆高
			double dC =  dMeasureHeight * dMeasureHeight;
			double dA =  0.0144;
			double dB = dC - dA;
			if(dB > RoverAntennaPar.cdValueLimit){
				dResultAntennaHeight = Math.sqrt(dB) + Info_Antenna.DH + dHL1L2;
			}else{
				dResultAntennaHeight = Info_Antenna.DH + dHL1L2;
			}				
        }
        else if (nMeasureMode == 4)//对中杆高
            dResultAntennaHeight = dMeasureHeight + Info_Antenna.DH + dHL1L2;
        return dResultAntennaHeight;
    }
}
