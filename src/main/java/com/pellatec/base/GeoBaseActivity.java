/*
 * Base Android activity that keeps the screen on and hides the title bar at creation, then offers
 * helpers that look up a view of the current layout by id and read or change it. Each helper finds
 * the view with findViewById and does nothing, or returns an empty string or false, when no view
 * has that id, so it is meant for use after the subclass has set its content view. Helpers that
 * cast to Button, TextView, ToggleButton or CheckBox need the id to name a view of that type. The
 * lifecycle overrides only pass through to the superclass.
 */
package com.pellatec.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class GeoBaseActivity extends Activity {

	// 页面初始化函数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//在界面显示时保持屏幕常亮
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		// Window features must be requested before any content is added, so subclasses call
		// setContentView only after super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
	}
	
	// 判断是否为平板
	public boolean isTablet(Context context) {
		// Masks out the size bits and compares them with the large size, so large and xlarge
		// screens count as tablets while small and normal ones do not.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** 在程序退出的时候调用的方法 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/** 
	 * 在界面不可见时调用的方法
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * 
	 * 设置试图的点触事件
	 * @param viewId 控件的id
	 * @param listener 点触事件的监听接口
	 */
	protected void initClickListener(int viewId, View.OnClickListener listener) {
		View temView = null;
		temView = findViewById(viewId);
		if (temView != null) {
			temView.setOnClickListener(listener);
		}
	}
	
	/**
	 * 设置试图的显示状态
	 * @param viewId 控件的id
	 * @param visibility 可见的状态
	 */
	protected void setVisibility(int viewId, int visibility) {
		View temView = null;
		temView = findViewById(viewId);
		if (temView != null) {
			temView.setVisibility(visibility);
		}
	}
	
	/**
	 * 
	 * 设置控件的使能状态
	 * @param viewId 控件的id
	 * @param enable 使能状态
	 */
	protected void setEnabled(int viewId, boolean enable) {
		View temView = null;
		temView = findViewById(viewId);
		if (temView != null) {
			temView.setEnabled(enable);
		}
	}

	/**
	 * 
	 * 设置Button控件的点触状态
	 * @param viewId 控件的id
	 * @param enable 可点触状态
	 */
	protected void setButtonClickable(int viewId, boolean enable) {
		Button temButton = null;
		temButton = (Button) findViewById(viewId);
		if (temButton != null) {
			temButton.setClickable(enable);
		}
	}

	/**
	 * 设置Button控件的字体颜色
	 * @param viewId 控件的id
	 * @param id 颜色
	 */
	protected void setButtonTextColor(int viewId, int id) {
		Button temButton = null;
		temButton = (Button) findViewById(viewId);
		if (temButton != null) {
			// The value goes straight to setTextColor, so it is a packed ARGB color, not a color
			// resource id.
			temButton.setTextColor(id);
		}
	}
	
	/**
	 * 
	 * 设置Text控件的字符串
	 * @param viewId 控件的id
	 * @param strValue 需要设置的字符串
	 */
	protected void setTextViewText(int viewId, String strValue) {
		TextView temTextView = null;
		temTextView = (TextView) findViewById(viewId);
		if (temTextView != null) {
			temTextView.setText(strValue);
		}
	}
	
	// 添加设置背景图片函数
	protected void setBackgroundResource(int viewId, int strValue) {
		TextView temTextView = null;
		temTextView = (TextView) findViewById(viewId);
		if (temTextView != null) {
			temTextView.setBackgroundResource(strValue);
		}
	}

	/**
	 * 获取控件中显示的字符串
	 * @param viewId 控件的id
	 * @return 控件中显示的字符串
	 */
	protected String getTextViewString(int viewId) {
		TextView temTextView = null;
		temTextView = (TextView) findViewById(viewId);
		if (temTextView == null) {
			return "";
		}
		// Trims surrounding whitespace; the empty string comes back both for a missing view and
		// for a blank one.
		return temTextView.getText().toString().trim();
	}

	/**
	 * 
	 * 设置气泡提示信息
	 * @param viewId 字符串常量
	 */
	protected void makeTextString(int viewId) {
		makeTextString(viewId, 0);
	}
	
	/**
	 * 
	 * 设置气泡提示信息以及显示的位置
	 * @param viewId 气泡提示信息
	 * @param gravity Gravity.BOTTOM等的布局方式
	 */
	protected void makeTextString(int viewId, int gravity) {
		// viewId is a string resource id here, and the toast shows for the short duration.
		Toast toast = Toast.makeText(this, viewId,
				Toast.LENGTH_SHORT);
		// Gravity 0 keeps the toast's default position; any other gravity is applied with zero x
		// and y offsets.
		if (gravity != 0) {
			toast.setGravity(gravity, 0, 0);
		}
		toast.show();
	}

	/**
	 * 设置单选控件的选择状态
	 * @param viewId 控件的id
	 * @param bValue 选中状态
	 */
	protected void setToggleButtonChecked(int viewId, Boolean bValue) {
		ToggleButton temToggleButton = null;
		temToggleButton = (ToggleButton) findViewById(viewId);
		if (temToggleButton != null) {
			// bValue is unboxed, so it must not be null.
			temToggleButton.setChecked(bValue);
		}
	}

	/**
	 * 获取单选控件的选择状态
	 * @param viewId 控件的id
	 * @return 选择状态
	 */
	protected Boolean getToggleButtonChecked(int viewId) {
		ToggleButton temToggleButton = null;
		temToggleButton = (ToggleButton) findViewById(viewId);
		if (temToggleButton != null) {
			return temToggleButton.isChecked();
		}
		// A missing view reads the same as an unchecked one.
		return false;
	}

	/**
	 * 获取多选控件的选择状态
	 * @param viewId 控件的id
	 * @return 控件的选择状态
	 */
	protected Boolean getCheckBoxChecked(int viewId) {
		CheckBox temCheckBox = null;
		temCheckBox = (CheckBox) findViewById(viewId);
		if (temCheckBox != null) {
			return temCheckBox.isChecked();
		}
		return false;
	}
	
	/**
	 * 设置多选控件的控件选择状态
	 * @param viewId 控件的id
	 * @param bValue 选择状态
	 */
	protected void setCheckBoxChecked(int viewId, Boolean bValue) {
		CheckBox temToggleButton = null;
		temToggleButton = (CheckBox) findViewById(viewId);
		if (temToggleButton != null) {
			temToggleButton.setChecked(bValue);
		}
	}
}
