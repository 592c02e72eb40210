/*
 * Computes a 32-bit CRC over a byte array bit by bit with the reflected polynomial 0xEDB88320,
 * starting from 0 with no final inversion. CalculateBlockCRC32 folds each byte through CRC32Value,
 * and checksum splits the result into four bytes via a padded hex string.
 */
package com.pellatec.base;

import android.util.Log;

/*
 *计算 crc32信息
 */
public class CRC32Calculate {
	public static byte[] checksum( byte[] data ) {

		long BULTem = CalculateBlockCRC32(data.length, data);//应为int比较小，不能保存32位的无符号int，java中的int是32位的。所以这里用long类型进行处理
		String res = Long.toHexString( BULTem );//把10进制转化位16进制
		Log.i( "aaaa", res );//转换结果
		// 补足8位十六进制，保证能按字节拆分
		while ( res.length() < 8 ) {
		  res = "0" + res;
		}
		// The low byte comes first: a CRC of 0x1234ABCD gives bytes CD, AB, 34, 12, and the byte
		// cast stores CD as -51.
		byte[] checksum = new byte[4];
		try
		{
		  checksum[0] = (byte) Integer.parseInt( res.substring( 6, 8 ), 16 );//低位
		  checksum[1] = (byte) Integer.parseInt( res.substring( 4, 6 ), 16 );
		  checksum[2] = (byte) Integer.parseInt( res.substring( 2, 4 ), 16 );
		  checksum[3] = (byte) Integer.parseInt( res.substring( 0, 2 ), 16 );//高位最后结果保存在checksum中，4个byte
		}catch( Exception e )
		{
		  e.printStackTrace();
		  Log.i( "CRC32校验", res );
		}
		return checksum;
		
	}
	
	public static long  CalculateBlockCRC32(  long ulCount, byte[] ucBuffer )
	{
		long ulTemp1;//中间参数
		long ulTemp2;//中间参数
		long ulCRC = 0;//计算得到的crc冗余校验
		int i = 0;
		int count = (int) ulCount;
		while ( ulCount-- != 0 )
		{
		    if ( i < count  )
		    {
		        // Each step shifts the CRC one byte right and XORs in the value CRC32Value
		        // computes for its low byte mixed with the next input byte.
		        ulTemp1 = ( ulCRC >> 8 ) & 0x00FFFFFFL;
		        try
		        {
		          ulTemp2 = CRC32Value( ((int) ulCRC ^ ucBuffer[i++]) & 0xff );//ucBuffer[i++]是byte类型，而crc最后一个byte只有0-255的正数，ulCRC ^ ucBuffer[i++]可能会出现负数，所以需要&0xff
		          ulCRC = ulTemp1 ^ ulTemp2;
		        }catch( Exception e )
		        {
		          Log.i( ulCount + "" , String.valueOf( new String( ucBuffer ).length() ) );
		          e.printStackTrace();
		        }
		        
		    }
		}
		return( ulCRC );
	}
	
	private static long CRC32Value( int i )
	{
		int j;
		long ulCRC;//crc冗余校验
		ulCRC = i;
		for ( j = 8; j > 0; j-- )
		{
		    if ( (ulCRC & 1) == 1 )
		      ulCRC = ( ulCRC >> 1 ) ^ 0xEDB88320L;
		    else
		      ulCRC >>= 1;
		}
		return ulCRC;
	}
	
}
