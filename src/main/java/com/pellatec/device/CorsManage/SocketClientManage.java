/*
 * Manages one TCP client socket and reports every state change to a single registered listener.
 * Connect blocks for up to 10 seconds and, on success, starts a thread that reads at most 1024
 * bytes at a time and passes each chunk to the listener. If the stream ends or a read fails, that
 * thread closes the socket and reports NETWORK_STATE_SERVER_DISCONNECT. A failed write does the
 * same. Close is the caller's own shutdown and reports NETWORK_STATE_DISCONNECT_SUCCEED instead.
 * mLastNetworkState and the stream fields are shared between the calling thread and the receive
 * thread.
 */
package com.pellatec.device.CorsManage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketClientManage {
	/** 服务器IP*/
	private String mstrIP="";
	/** 服务器端口号*/
	private int mnPort=0;
	/** 客户端Socket */
	private Socket msocketClient=null;
	/** 客户端输入流 */
	private InputStream mInputStream;
	/** 客户端输出流 */
	private OutputStream mOutputStream;
	/** 客户端连接状态 */
	NetworkState mLastNetworkState = NetworkState.NETWORK_STATE_NULL;
	/**
	 * Registering again replaces the previous listener, because only one is held.
	 */
	SocketConnectListener mConnectListener=null;
	/** 设置网络参数 */
	public void setNetworkParameter(String strIP,int nPort){
		mstrIP=strIP;
		mnPort=nPort;
	}
	
	public void RegSocketConnectListener(SocketConnectListener listener)
	{
		mConnectListener=listener;
	}
	/**
	 * Socket连接
	 * */
	public void Connect(){
		mLastNetworkState=NetworkState.NETWORK_STATE_CONNECT_ING;
		try {
			// A new Socket is made for each call, so a closed socket is never reused.
			msocketClient=new Socket();  
			msocketClient.connect(
					new InetSocketAddress(mstrIP, mnPort),
					1000*10);
			mInputStream=msocketClient.getInputStream();
			mOutputStream=msocketClient.getOutputStream();
			mLastNetworkState=NetworkState.NETWORK_STATE_CONNECT_SUCCEED;
		} catch (UnknownHostException e) {
			mLastNetworkState=NetworkState.NETWORK_STATE_CONNECT_FAILLD;
			e.printStackTrace();
		} catch (IOException e) {
			mLastNetworkState=NetworkState.NETWORK_STATE_CONNECT_FAILLD;
			e.printStackTrace();
		}catch (Exception e){
			mLastNetworkState=NetworkState.NETWORK_STATE_CONNECT_FAILLD;
			e.printStackTrace();
			
		}
		// If connecting failed, the half-made socket is closed and no receive thread starts.
		if(msocketClient.isConnected()){
			new Thread(runReceive).start();//连接成功，启动接收线程
		}else{
			if(!msocketClient.isClosed()){
				try {
					msocketClient.close();
				} catch (IOException e) {
				}
			}
		}
		
		//更新UI
		if(mConnectListener!=null)
		{
			// The listener gets only the final state, on the thread that called Connect.
			mConnectListener.OnConnectStatusCallBack(mLastNetworkState);	
		}
		
	}
	
	/** 当前服务器是否连接 */
	public boolean IsConnected(){
		if(msocketClient!=null){
			// Checks for not closed rather than isConnected, because isConnected stays true after
			// close. Returns false before the first Connect.
			return !msocketClient.isClosed();
		}
		return false;
	}
	
	/** 关闭当前连接的服务器 */
	public void Close(){
		if(msocketClient==null)
			return;
		if(msocketClient.isClosed()){
			return;
		}
		try {
			// The streams are set to null after closing, so the receive loop reads nothing further
			// from them. The disconnect is reported only if no IOException occurs.
			msocketClient.close();
			if(mInputStream!=null)
			{
				mInputStream.close();
				mInputStream=null;
			}
			
			if(mOutputStream!=null)
			{
				mOutputStream.close();
				mOutputStream=null;
			}
			mLastNetworkState = NetworkState.NETWORK_STATE_DISCONNECT_SUCCEED;
			if(mConnectListener!=null)
				mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 向服务器端发送字符串消息 */
	public void SendString(String strCommand){
		if(msocketClient==null)
			return;
		try {		
			if(!msocketClient.isClosed()){
				// Uses the platform default charset.
				byte[] buffer=strCommand.getBytes();
				mOutputStream.write(buffer);
				mOutputStream.flush();
				
				mLastNetworkState = NetworkState.NETWORK_STATE_TXD;
				if(mConnectListener!=null)
					mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
			}else{
				mLastNetworkState = NetworkState.NETWORK_STATE_NULL;
				if(mConnectListener!=null)
					mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
			}
		} catch (Exception e) {
			// A socket already closed elsewhere is left alone, and no disconnect is reported for
			// it.
			if(!msocketClient.isClosed()){
				//代表该服务器的连接已被关闭
				try {
					msocketClient.close();
					if(mInputStream!=null)
					{	
						mInputStream.close();
						mInputStream=null;
					}
					if(mOutputStream!=null)
					{	
						mOutputStream.close();
						mOutputStream=null;
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				mLastNetworkState = NetworkState.NETWORK_STATE_SERVER_DISCONNECT;
				if(mConnectListener!=null)
					mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
			}
			e.printStackTrace();
		}
	}
	
	/** 接收信息的线程 */
	Runnable runReceive=new Runnable(){
		@Override
		public void run() {
			// isConnected stays true after a close, so the loop ends only through the break
			// statements.
			while(msocketClient.isConnected()){
				try {
					// A new buffer is made for each read, so the listener can keep the array it
					// receives.
					byte[] buffer=new byte[1024];
					int nLength=0;
					// Close on another thread may set the field to null after the check.
					InputStream inputStream=mInputStream;
					if(inputStream!=null)
					{
						// This blocks until data arrives and returns -1 at end of stream. If the
						// stream is null, nLength stays 0, and both cases go to the close branch.
						nLength=inputStream.read(buffer);
					}
					
					if(nLength>0){
						mLastNetworkState=NetworkState.NETWORK_STATE_RXD;
						if(mConnectListener!=null)
						{
							// RXD is reported before the data itself.
							mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
							mConnectListener.OnReceiverCallBack(nLength,buffer);		
						}
					}else{
						//无数据或流已结束，关闭连接
						if(!msocketClient.isClosed()){
							msocketClient.close();
							if(mInputStream!=null)
							{	
								mInputStream.close();
								mInputStream=null;
							}
							
							if(mOutputStream!=null)
							{	
								
								mOutputStream.close();
								mOutputStream=null;
							}
							mLastNetworkState=NetworkState.NETWORK_STATE_SERVER_DISCONNECT;
							if(mConnectListener!=null)
								mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
						}
						break;
					}
				} catch (IOException e) {
					// A read interrupted by Close from another thread finds the socket already
					// closed, so it exits without reporting a server disconnect.
					if(!msocketClient.isClosed()){
						try {
							msocketClient.close();
							if(mInputStream!=null)
							{	
								mInputStream.close();
								mInputStream=null;
							}
							
							if(mOutputStream!=null)
							{	
								
								mOutputStream.close();
								mOutputStream=null;
							}
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						mLastNetworkState=NetworkState.NETWORK_STATE_SERVER_DISCONNECT;
						if(mConnectListener!=null)
							mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
					}
					e.printStackTrace();
					break;
				}
			}
		}
	};

	public NetworkState getLastNetworkState() {
		return mLastNetworkState;
	}
	
	
}
