/*
 * Describes a network device link by an "IP|port" string; setDevice parses it into the address and
 * port held by TcpSocketIo, and getDevice builds the same form back.
 */
package com.pellatec.device.io;

import com.pellatec.base.CommonFunction;
import com.pellatec.device.data.DeviceLinkerType;

//通过TCP和设备进行连接通信的对象
public class RemoteTcpSocketIo extends TcpSocketIo
{
	//返回链路的类型
	@Override
	public DeviceLinkerType getDeviceType() {
		return DeviceLinkerType.NETWORK;
	}

	//返回是否设置成功
	@Override
	public boolean setDevice(String strDevice) {
		//IP|端口号
		String[] strings = strDevice.split("\\|");
		// Input without exactly one separator, or with an empty port part, is rejected and the
		// fields are left unchanged.
		if(strings.length == 2){
			mstrAddressIP = strings[0];
			mnPort = CommonFunction.parseInt(strings[1]);
			return true;
		}else{
			return false;
		}
	}

	@Override
	public String getDevice() {
		return String.format("%s|%d", mstrAddressIP,mnPort);
	}
}
