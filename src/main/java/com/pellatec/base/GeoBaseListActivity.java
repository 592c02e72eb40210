/*
 * ListActivity base that keeps the screen on and drops the title bar when created. It also offers
 * helpers that find a view by id and set or read its visibility, enabled state, text, colour or
 * checked state. When the id is not found in the current layout, a view helper does nothing,
 * returns an empty string or returns false. A subclass therefore needs its content view set before
 * it calls them. The other lifecycle overrides only call through to the superclass.
 */
package com.pellatec.base;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class GeoBaseListActivity extends ListActivity {
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		// Android throws if requestWindowFeature runs after setContentView, so a subclass has to
		// call super.onCreate before it sets its layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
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
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/*
	 * 设置view可见性
	 */
 
	protected void setVisibility(int viewId,int visibility) {
		View temView = null;
		temView = findViewById(viewId);
		if (temView != null) {
			temView.setVisibility(visibility);		
		}
	}	
	
	/*
	 * 设置view 可用性
	 */
 
	protected void setEnabled(int viewId,boolean enable) {
		View temView = null;
		temView = findViewById(viewId);
		if (temView != null) {
			temView.setEnabled(enable);
		}
	}
	/*
	 * 设置buttom 可用性
	 */
 
	protected void setButtonClickable(int viewId,boolean enable) {
		Button temButton = null;
		// The cast throws ClassCastException if the id belongs to a view that is not a Button;
		// only a missing view is tolerated.
		temButton = (Button) findViewById(viewId);
		if (temButton != null) {
			temButton.setClickable(enable);
		}
	}	
	/*
	 * 设置Text颜色
	 */

	protected void setButtonTextColor(int viewId,int enable) {
		Button temButton = null;
		temButton = (Button) findViewById(viewId);
		if (temButton != null) {
			// The int named enable is passed to setTextColor as a packed ARGB colour, for example
			// 0xFFFF0000 for opaque red, not as a colour resource id.
			temButton.setTextColor(enable);
		}
	}	
	/*
	 * 设置view字符串
	 */

	protected void setTextViewText(int viewId,String strValue) {
		TextView temTextView = null;
		temTextView = (TextView) findViewById(viewId);
		if (temTextView != null) {
			temTextView.setText(strValue);
		}	
	}	
	/*
	 * 获取view字符串
	 */

	protected String getTextViewString(int viewId) {
		TextView temTextView = null;	
		temTextView = (TextView) findViewById(viewId);
		if (temTextView == null) {
			return "";
		} else {
			// The text is trimmed, so "  12.5 " comes back as "12.5". getEditTextString does not
			// trim.
			return temTextView.getText().toString().trim();
		}
	}
	
	protected void makeTextString(int viewId) {
		makeTextString(viewId, 0);
	}
	
	protected void makeTextString(int viewId, int gravity) {
		// viewId is passed to makeText as a string resource id, and the toast shows the text that
		// id names.
		Toast toast = Toast.makeText(this, viewId, Toast.LENGTH_SHORT);
		
		// Zero keeps the toast's default placement. Any other gravity, such as Gravity.CENTER, is
		// applied with x and y offsets of 0.
		if( gravity != 0 )
		{
			toast.setGravity(gravity, 0, 0);
		}
		toast.show();
	}
	

	
	/*
	 * 设置edittext字符串
	 */

	protected void setEditTextText(int viewId,String strValue) {
		EditText temTextView = null;
		temTextView = (EditText) findViewById(viewId);
		if (temTextView != null) {
			temTextView.setText(strValue);
		}	
	}	
	
	/*
	 * 获取EditText字符串
	 */

	protected String getEditTextString(int viewId) {
		EditText temEditText = null;
		temEditText = (EditText) findViewById(viewId);
		if (temEditText == null) {
			return "";
		} else {
			return temEditText.getText().toString();
		}
	}
	/*
	 * 设置ToggleButton选择状态
	 */

	protected void setToggleButtonChecked(int viewId,Boolean bValue) {
		ToggleButton temToggleButton = null;
		temToggleButton = (ToggleButton) findViewById(viewId);
		if (temToggleButton != null) {
			 // bValue is unboxed here, so passing null throws NullPointerException when the view
			 // exists.
			 temToggleButton.setChecked(bValue);
		}	
	}
		
	/*
	 * 获取ToggleButton选择状态
	 */

	protected Boolean getToggleButtonChecked(int viewId) {
		ToggleButton temToggleButton = null;
		temToggleButton = (ToggleButton) findViewById(viewId);
		if (temToggleButton != null) {
			return  temToggleButton.isChecked();
		}
		// A missing view reads as unchecked.
		return false;
	}
	
}
