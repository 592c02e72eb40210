/*
 * Runs a client for NTRIP-style casters in one of two modes, chosen by mbUpadteMountPoint. In
 * mount-point mode it requests the caster's source table and passes its complete lines to
 * SourecTableManage. In correction mode it logs in to one mount point and checks the first reply.
 * After that it wraps each received packet in a frame and forwards it to mDiffIOInterface, and
 * resends the GGA string every 10 seconds. The socket work is done by a single SocketClientManage,
 * whose callbacks drive these steps. Connection and result status go out as DeviceUpdateUINotify
 * events.
 */
package com.pellatec.device.CorsManage;

import android.os.Handler;
import android.util.Base64;

import com.pellatec.base.CRC32Calculate;
import com.pellatec.base.GeoResources;
import com.pellatec.device.event.DeviceUpdateUINotify;
import com.pellatec.device.io.DataIoInterface;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class CorsClientManage {
	static CorsClientManage mCorsClientManage=null;
	/**
	 * Creates the single instance on first use, together with its socket manager, and registers
	 * the listener only at that time, so it is wired up once.
	 */
	public static CorsClientManage GetInstance()
	{
		if(mCorsClientManage==null)
		{
			mCorsClientManage=new CorsClientManage();
			mCorsClientManage.mClientManage=new SocketClientManage();
			mCorsClientManage.RegListener();
		}
		
		return mCorsClientManage;
	}
	/** 客户端连接管理器 */
	SocketClientManage mClientManage=null;
	/**
	 * True while fetching the source table and false while streaming corrections. The receive
	 * path, the status callbacks, the GGA loop and getSendCommand all branch on it.
	 */
	private boolean mbUpadteMountPoint=false;
	/**
	 * False means the next packet received is the server's reply to the login request, not
	 * correction data.
	 */
	private boolean mbLogInCors=false;
	private boolean mbStopCors=true;
	
	private String mstrIP="";
	private int  mnPort=0;
	private String mstrUserName="";
	private String mstrPassword="";
	private String mstrMountPoint="";
	/**
	 * Text received after the last line break, held back and prepended to the next packet.
	 */
	private String mstrSourceTableRest="";
	
	/** 设置网络参数 */
	public void setNetworkParameter(String strIP,int nPort){
		mstrIP=strIP;
		mnPort=nPort;
	}
	
	/** 设置网络参数 */
	public void setNetworkParameter(
			String strIP,
			int nPort,
			String strUserName,
			String strPassword,
			String strMountPoint
			){
		mstrIP=strIP;
		mnPort=nPort;
		mstrUserName=strUserName;
		mstrPassword=strPassword;
		mstrMountPoint=strMountPoint;
	}
	
	//RTK差分数据通信IO口
	private DataIoInterface mDiffIOInterface=null;
	/**
	 * A null interface means correction data is not forwarded, though received byte counts are
	 * still reported.
	 */
	public void SetDiffIOInterface(DataIoInterface IOInterface)
	{
		mDiffIOInterface=IOInterface;
	}
	
	private void RegListener(){
		if(mClientManage==null)
		{
			return;
		}
		mClientManage.RegSocketConnectListener(new SocketConnectListener() {
			
			@Override
			public void OnReceiverCallBack(int nLength, byte[] data){
				if(mbUpadteMountPoint){
					//行尾之后的内容留到下次接收时拼接
					String strReceiveData=mstrSourceTableRest+new String(data, 0, nLength);
					// For example, with "abc\nde" nEnd is 4: "abc\n" is parsed and "de" is kept.
					// With no '\n' or '\r', nEnd is 0, nothing is parsed and the whole text is
					// kept.
					int nEnd=strReceiveData.lastIndexOf('\n')+1;
					if(nEnd==0)
						nEnd=strReceiveData.lastIndexOf('\r')+1;
					mstrSourceTableRest=strReceiveData.substring(nEnd);
					SourecTableManage.getInstance().parseSourceTable(strReceiveData.substring(0, nEnd));
				}else{
					//登录返回结果判断，这一包是服务器的回复而不是差分数据
					boolean bLoginReply=!mbLogInCors;
					if(bLoginReply){
						String strTemString =new String(data, 0, nLength);
						if (strTemString.indexOf("ICY 200 OK") >= 0) {
							//登录成功
							mHandlerSend.post(runSend);
							mbLogInCors=true;
							DeviceUpdateUINotify.eventUpdateNetworkConnectStatus(GeoResources.getInstance().getString_login_successed());
						}else if (strTemString.indexOf("401 Unauthorized") >= 0) {
							//登录失败
							mbLogInCors=true;
							DeviceUpdateUINotify.eventUpdateNetworkConnectStatus(GeoResources.getInstance().getString_login_failed());
						}else{
							//系统消息
							try{
								strTemString =new String(data, 0, nLength, "GBK");
								DeviceUpdateUINotify.eventUpdateNetworkConnectStatus(strTemString);
								// The flag is set only after the GBK decode succeeds. If that
								// encoding is unsupported, the next packet is treated as a login
								// reply again.
								mbLogInCors=true;
							}catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							
						}
					}
					//转发差分数据
					if(mDiffIOInterface!=null&&!bLoginReply)
	            	{
	            		// Only packets after the login reply reach this point.
	            		byte[] temData = getRtkBufferBytes(nLength,data);
	                	mDiffIOInterface.sendData(temData.length, temData);
	            	}
					DeviceUpdateUINotify.eventReceiverNetworkData(nLength);
				}
			}
			
			@Override
			public void OnConnectStatusCallBack(NetworkState networkState) {
				String strConnectStatus="";
				switch(networkState)
				{
				case NETWORK_STATE_CONNECT_SUCCEED:
					//连接成功，发送登录指令
					mClientManage.SendString(getSendCommand());
					strConnectStatus="CONNECT_SUCCED";
					break;
				case NETWORK_STATE_DISCONNECT_SUCCEED:
					// Stops the periodic GGA resend.
					mHandlerSend.removeCallbacks(runSend);
					if(!mbUpadteMountPoint){
						DeviceUpdateUINotify.eventUpdateNetworkConnectStatus(GeoResources.getInstance().getString_Set_Disconnect_Network());
					}
					strConnectStatus="DISCONNECTION";
					break;
				case NETWORK_STATE_SERVER_DISCONNECT:
					//连接断开
					mHandlerSend.removeCallbacks(runSend);
					// In mount-point mode the request asks for Connection: close, so the server
					// closing the socket marks the end of the table. A non-empty table counts as
					// success.
					if(mbUpadteMountPoint&&SourecTableManage.getInstance().getSize()!=0){
						//更新挂载点成功
						DeviceUpdateUINotify.eventUpdateMountPointSuccess(true);
					}else if(mbUpadteMountPoint){
						//更新挂载点失败
						DeviceUpdateUINotify.eventUpdateMountPointSuccess(false);
					}else{
						DeviceUpdateUINotify.eventUpdateNetworkConnectStatus(GeoResources.getInstance().getString_Set_Disconnect_Network());
					}
					strConnectStatus="DISCONNECTION";
					break;
				case NETWORK_STATE_CONNECT_FAILLD:
					//连接失败
					if(mbUpadteMountPoint){
						//更新挂载点失败
						DeviceUpdateUINotify.eventUpdateMountPointSuccess(false);
					}else{
						DeviceUpdateUINotify.eventUpdateNetworkConnectStatus(GeoResources.getInstance().getString_Connect_fail());
					}
					strConnectStatus="CONNECT_FAILD";
					break;
				case NETWORK_STATE_CONNECT_ING:
					strConnectStatus="CONNECTING";
					break;
				default:
					break;
				}
			}
		});
	}
	
	/**
	 * Builds a frame of 8 header bytes (six fixed bytes, then the payload length in 2 bytes, low
	 * byte first), then the payload, then a 4-byte CRC32 of the payload alone. A 100-byte payload
	 * gives a 112-byte frame.
	 */
	private byte[] getRtkBufferBytes(int length,byte[] buffer)
    {
    	//组合编码
    	ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
    	//组合帧头
    	byte[] pByte=new byte[length+12];
    	pByte[0]=(byte)0xcc;
    	pByte[1]=(byte)0x33;
    	pByte[2]=0x00;
    	pByte[3]=0x00;
    	pByte[4]=0x01;
    	pByte[5]=0x00;
    	// Only the low 16 bits of length are kept. Payloads from the receive thread are at most
    	// 1024 bytes.
    	byte[] BSTem=shortToByteArray(length);
    	pByte[6]=BSTem[0];
    	pByte[7]=BSTem[1];
    	outputStream.write(pByte,0,8);
    	
    	//组合数据区
    	outputStream.write(buffer, 0, length);
    	long  checked = CRC32Calculate.CalculateBlockCRC32(length, buffer);
    	byte[] checked_arr=longToByteArray(checked);
        outputStream.write(checked_arr,0,4);
		return outputStream.toByteArray();
    }
	
	/** 低字节在前 */
	private byte[] shortToByteArray(int s) {
	    byte[] targets = new byte[2];
	    for (int i = 0; i < 2; i++) {
	        int offset = i * 8;
	        targets[i] = (byte) ((s >>> offset) & 0xff);
	    }
	    return targets;
	}
	
	/** 低字节在前 */
	private byte[] longToByteArray(long s) {
	    byte[] targets = new byte[4];
	    for (int i = 0; i < 4; i++) {
	        int offset = i * 8;
	        targets[i] = (byte) ((s >>> offset) & 0xff);
	    }
	    return targets;
	 }
	
	/** 自动发送服务器GGA指令 */
	public void SetGGACommand(String strGGA){
		mstrGGACommand=strGGA;
	}
	
	public void SetBoolStopCors(boolean stop){
		mbStopCors=stop;
	}
	public boolean GetBoolStopCors(){
		return mbStopCors;
	}
	private String mstrGGACommand="";
	/**
	 * Created with no arguments, so it uses the looper of the thread that builds the instance, and
	 * runSend runs on that thread.
	 */
	Handler mHandlerSend=new Handler();
	Runnable runSend=new Runnable() {
		
		@Override
		public void run() {
			if(!mbUpadteMountPoint){
				if(mstrGGACommand.length()>0){
					mClientManage.SendString(mstrGGACommand);
				}
			}
			// Reschedules itself whether or not it sent anything. The loop stops only through
			// removeCallbacks in the disconnect cases.
			mHandlerSend.postDelayed(runSend, 10*1000);
		}
	};
	
	/** 获取服务器端-登录命令字符串 */
	public String getSendCommand(){
		String strSendCommand="";
		String userPassword=mstrUserName+":"+mstrPassword;
		// NO_WRAP keeps the encoded value free of line breaks, which would otherwise split the
		// header.
		String base64UserPassword=Base64.encodeToString(userPassword.getBytes(),Base64.NO_WRAP);
		// In mount-point mode it requests the root path, whose reply is the source table.
		if(mbUpadteMountPoint){
			strSendCommand="GET / HTTP/1.0\r\n";
		}else{
			strSendCommand="GET /"+mstrMountPoint+" HTTP/1.0\r\n";
		}
		
		strSendCommand+="User-Agent: NTRIP GNSSInternetRadio/1.4.11\r\n";
		strSendCommand+="Accept: */*\r\n";
		strSendCommand+="Connection: close\r\n";
		strSendCommand+="Authorization: Basic ";
		strSendCommand+=base64UserPassword;
		// The blank line ends the request headers.
		strSendCommand+="\r\n\r\n";
		return strSendCommand;
	}
	
	public boolean IsConnected(){
		if(mClientManage==null)
			return false;
		return mClientManage.IsConnected();
	}
	
	public void Close(){
		if(mClientManage==null)
			return;
		mClientManage.Close();
	}
	
	/** 更新挂载点 */
	public void onUpdateMountPoint(){
		if(mClientManage==null)
			return;
		// Closing fires the disconnect callback while mbUpadteMountPoint still holds its previous
		// value.
		if(mClientManage.IsConnected()){
			mClientManage.Close();
		}
		
		// With an empty IP or a port of 0 or less, nothing is started and no status event is sent.
		if(mstrIP.length()>0&&mnPort>0){
			mbUpadteMountPoint=true;
			mClientManage.setNetworkParameter(mstrIP, mnPort);
			SourecTableManage.getInstance().Clear();
			mstrSourceTableRest="";
			// Connect blocks for up to 10 seconds, so it runs on its own thread. The
			// connect-success callback then sends the request.
			new Thread(new Runnable(){
				@Override
				public void run() {
					mClientManage.Connect();
				}
			}).start();
		}
	}
	
	public void onCorsLogin(){
		if(mClientManage==null)
			return;
		// Returns without any event when no mount point is set.
		if(mstrMountPoint.length()==0){
			return;
		}
		if(mClientManage.IsConnected()){
			mClientManage.Close();
		}
		
		if(mstrIP.length()>0&&mnPort>0){
			mbUpadteMountPoint=false;
			mClientManage.setNetworkParameter(mstrIP, mnPort);
			// Resetting the flag makes the first packet of the new session get checked as the
			// login reply.
			mbLogInCors=false;
			new Thread(new Runnable(){
				@Override
				public void run() {
					mClientManage.Connect();
			
			}
			}).start();
		}
	}
	
	
	
}
