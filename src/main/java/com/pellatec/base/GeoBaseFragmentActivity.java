/*
 * Base fragment activity that keeps the screen on, hides the title bar and subscribes itself to
 * the default EventBus while in the foreground. It registers in onResume and unregisters in
 * onPause, so subclasses receive events only between those two calls; onDestroy unregisters again
 * before teardown. The remaining helpers look up a view by id and skip the change, or return an
 * empty string, when the id is not in the current layout.
 */
package com.pellatec.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

/**
 * 该类继承自FragmentActivity，将布局装载在FragmentActivity中
 *
 *
 */
public class GeoBaseFragmentActivity extends FragmentActivity{
	// 页面初始化函数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 在界面显示时保持屏幕常亮
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	// 在程序退出的时候调用的方法
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// Each resume adds one registration that the following pause removes.
		EventBus.getDefault().register(this);
		super.onResume();
	}

	@Override
	public void onPause() {
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	protected void setVisibility(int viewId, int visibility) {
		View temView = null;
		temView = findViewById(viewId);
		if (temView != null) {
			temView.setVisibility(visibility);
		}
	}

	protected void setEnabled(int viewId, boolean enable) {
		View temView = null;
		temView = findViewById(viewId);
		if (temView != null) {
			temView.setEnabled(enable);
		}
	}

	protected void setTextViewText(int viewId, String strValue) {
		TextView temTextView = null;
		temTextView = (TextView) findViewById(viewId);
		if (temTextView != null) {
			temTextView.setText(strValue);
		}
	}

	protected String getTextViewString(int viewId) {
		TextView temTextView = null;
		temTextView = (TextView) findViewById(viewId);
		if (temTextView == null) {
			return "";
		}
		return temTextView.getText().toString().trim();

	}

	protected void setButtonText(int viewId, int strValue) {
		Button temView = null;
		temView = (Button) findViewById(viewId);
		if (temView != null) {
			// strValue is a string resource id, not the text itself.
			temView.setText(strValue);
		}
	}

	protected String getButtonText(int viewId) {
		Button temView = null;
		temView = (Button) findViewById(viewId);
		if (temView != null) {
			// Unlike getTextViewString, this returns the text untrimmed.
			return temView.getText().toString();
		}
		return "";
	}

	protected void makeTextString(int viewId) {
		makeTextString(viewId, 0);
	}

	protected void makeTextString(int viewId, int gravity) {
		Toast toast = Toast.makeText(this, viewId,
				Toast.LENGTH_SHORT);
		if (gravity != 0) {
			// Only a nonzero gravity is applied, with zero x and y offsets.
			toast.setGravity(gravity, 0, 0);
		}
		toast.show();
	}
}
