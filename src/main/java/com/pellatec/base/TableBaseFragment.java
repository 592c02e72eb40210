/*
 * Support-library Fragment base that gives subclasses a protected mInfoView field, initially null,
 * and obliges each subclass to implement updateUI.
 */
package com.pellatec.base;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.View;

@SuppressLint("NewApi")
public abstract class TableBaseFragment extends Fragment {
	protected View mInfoView = null;

    public abstract void updateUI();
}
