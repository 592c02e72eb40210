package com.pellatec.device.CorsManage;

public enum NetworkState {
	/**空状态*/
	NETWORK_STATE_NULL,
	/**连接成功*/
	NETWORK_STATE_CONNECT_SUCCEED,
	/**断开连接成功*/
	NETWORK_STATE_DISCONNECT_SUCCEED,
	/**服务器断开连接*/
	NETWORK_STATE_SERVER_DISCONNECT,
	/**连接失败*/
	NETWORK_STATE_CONNECT_FAILLD,
	/**登入成功*/
	NETWORK_STATE_LOGON_SUCCEED,
	/**登入失败*/
	NETWORK_STATE_LOGON_FAILLD,
	/**连接中*/
	NETWORK_STATE_CONNECT_ING,
	/**接收数据*/
	NETWORK_STATE_RXD,
	/**发送数据*/
	NETWORK_STATE_TXD
}
