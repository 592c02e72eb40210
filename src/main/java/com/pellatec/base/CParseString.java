package com.pellatec.base;

import java.util.ArrayList;

/**
	字符串拆分 根据分割符把字符串拆分为子字符串

*/
public class CParseString {
	private ArrayList<String> mSplitStringList = new ArrayList<String>();
	
	/**
	 * 拆分字符串并获取子字符串的数量
	 * @param strByte 字符串
	 * @param ch 分割符
	 * @return 子字符串数量
	 */
	public int split(String strByte, String ch){
		mSplitStringList.clear();
		// The separator is a regular expression, so "." or "|" must be escaped. Trailing empty
		// fields are dropped, so "a,b,," yields 2.
		String[] strings = strByte.split(ch);
		
		if (strings != null) {
			for(int i = 0; i < strings.length; i++) {
				mSplitStringList.add(strings[i]);
			}
		  }
		return mSplitStringList.size();
	}
	
	/**
	 * 根据子字符串索引将其转换成整型数据
	 * @param nIndex 子字符串索引
	 * @return 整型数据
	 */
	public int getValueInt(int nIndex) {
		int value = 0;
		if (nIndex >= 0 && nIndex < mSplitStringList.size()) {
			try {
				value = Integer.parseInt(mSplitStringList.get(nIndex));
			} catch (Exception e) {
				value = 0;
			}
		}
		return value;
	}
	
	
	/**
	 * 根据子字符串索引将其转换成浮点型数据
	 * @param nIndex 字符串索引
	 * @return 浮点型数据
	 */
	public double getValueDouble(int nIndex) {
		double value = 0;
		if (nIndex >= 0 && nIndex < mSplitStringList.size()) {
			try {
				value = Double.parseDouble(mSplitStringList.get(nIndex));
			} catch (Exception e) {
				value = 0;

			}
		}
		return value;
	}
	
	/**
	 * 根据索引得到子字符串
	 * @param nIndex 索引
	 * @return 子字符串
	 */
	public String getValueString(int nIndex) {
		String value = "";
		if (nIndex >= 0 && nIndex < mSplitStringList.size()) {
			value = mSplitStringList.get(nIndex);
		}
		return value;
	}
	
	/**
	 * 根据索引由子字符串得到布尔型数据
	 * @param nIndex 索引
	 * @return 布尔型数据
	 */
	public boolean getValueBoolean(int nIndex) {
		boolean value = false;
		if (nIndex >= 0 && nIndex < mSplitStringList.size()) {
			if (mSplitStringList.get(nIndex).equalsIgnoreCase("1")) {
				value = true;
			} else {
				value = false;
			}
		}
		return value;
	}
	
}
