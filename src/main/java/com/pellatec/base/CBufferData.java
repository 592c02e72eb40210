/*
 * A fixed 32768-byte FIFO: Append writes at m_nSize, reads advance m_nPosition, and the unread
 * bytes lie between the two. Indexes given to GetAt and Find count from the read position. Append
 * first compacts unread bytes to the front, then refuses data that would still overflow.
 */
package com.pellatec.base;

public class CBufferData {
	private byte[] m_pBase = new byte[ 32768 ];
	private int m_nSize = 0;
	private int m_nPosition = 0;
	
	public byte GetAt(int index ) {
		if( index >= 0 && index < GetBufferLen() ) {
			return m_pBase[ m_nPosition + index ];
		}
		return 0;
	}
	
	public int Read( byte[] pByte, int nSize ) {
		if( nSize >= GetBufferLen() ) {
			nSize = GetBufferLen();
		}
		System.arraycopy( m_pBase, m_nPosition, pByte, 0, nSize );
		m_nPosition += nSize;
		return nSize;
	}
	
	public int ReadLine( byte[] pByte ) {
		if( 0 >= GetBufferLen() ) {
			return -1;
		}
		int nFind = -1;
		nFind = Find( (byte) '\n' );//找一行数据
		if( nFind == -1 ) {
			nFind = Find( (byte) '\r' );
		}
		
		// A line whose terminator sits at index 2000 or beyond is left unread.
		if( nFind == -1 || nFind >= 2000 ) {
			
			return -1;//找不到行或行过长，就退出
		}
		
		Read( pByte, nFind + 1 );
		// Terminators become 0 and the returned length excludes them: AB\r\n reads four bytes and
		// returns 2.
		if( nFind > 0 && pByte[nFind - 1] == '\r' ) {
			pByte[nFind --] = 0;
		}
		pByte[nFind] = 0;
		
		return nFind;
	}
	
	public int Find(byte temByte) {
		return Find( temByte,  0);
	}
	
	public int Find( byte temByte, int nStart) {
		int nFind = -1;
		for( int npos = nStart; npos < GetBufferLen(); npos++ ) {
			if( m_pBase[m_nPosition + npos] == temByte ) {
				nFind = npos;
				break;
			}
			
		}
		return nFind;
	}
	
	/**
	 * Asking for more than is unread empties the whole buffer and returns 0.
	 */
	public int Delete( int nSize ) {
		if( nSize > GetBufferLen() ) {
			m_nPosition = 0;
			m_nSize = 0;
			
			return 0;
		}
		m_nPosition += nSize;
		return nSize;
		
	}
	
	public Boolean Append(byte[] pByte, int nSize ) {
		ReAllocateBuffer();
		if( m_nSize + nSize > 32768 ) return false;
		
		System.arraycopy( pByte, 0, m_pBase, m_nSize, nSize );
		m_nSize += nSize;
		return true;
	}
	
	public int GetBufferLen() {
		return m_nSize - m_nPosition;
	}
	 
	public void ClearBuffer() {
		m_nPosition = 0;
		m_nSize = 0;
		
	}
	
	private int ReAllocateBuffer() {
		if( m_nPosition == 0 || m_pBase == null ) {
			return 0;
		}
		
		int nNewSize = m_nSize - m_nPosition;
		System.arraycopy( m_pBase, m_nPosition, m_pBase, 0, nNewSize );
		m_nPosition = 0;
		m_nSize = nNewSize;
		return m_nSize;
	}
	
}
