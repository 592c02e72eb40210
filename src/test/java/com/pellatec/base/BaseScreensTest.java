/*
 * Checks the three base screen classes on Robolectric. Each must keep the display on and have no
 * title bar, and its view helpers must do nothing, or return the empty string, when an id matches
 * no view. The fragment screen must also receive device events only while it is resumed.
 */
package com.pellatec.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pellatec.device.event.DeviceUpdateEvent;
import com.pellatec.device.event.DeviceUpdateUINotify;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The base screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
	/**
	 * Id given by hand to Screen's only view; 0x7f0a0002, used below, matches no view in any
	 * screen here.
	 */
	static final int TEXT_ID = 0x7f0a0001;

	public static class Screen extends GeoBaseActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// super.onCreate runs before setContentView; a no-title window feature can only be
			// requested before content is set.
			super.onCreate(savedInstanceState);
			TextView text = new TextView(this);
			text.setId(TEXT_ID);
			setContentView(text);
		}
	}

	public static class ListScreen extends GeoBaseListActivity {
	}

	public static class FragmentScreen extends GeoBaseFragmentActivity {
		/**
		 * Connect results in the order onEvent received them.
		 */
		final ArrayList<Boolean> mConnects = new ArrayList<Boolean>();

		public void onEvent(DeviceUpdateEvent.DeviceConnectResultStatus event) {
			mConnects.add(event.getIsConnectSuccess());
		}
	}

	private static void assertScreenOnWithoutTitle(Activity activity) {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
	}

	@Test
	public void screensKeepTheScreenOnAndTheViewHelpersSkipMissingIds() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		assertScreenOnWithoutTitle(screen);
		screen.setTextViewText(TEXT_ID, "Rover");
		assertEquals("Rover", screen.getTextViewString(TEXT_ID));
		screen.setVisibility(TEXT_ID, View.GONE);
		assertEquals(View.GONE, screen.findViewById(TEXT_ID).getVisibility());
		// For an id with no view, the setters return without error and getTextViewString gives ""
		// instead of throwing.
		screen.setTextViewText(0x7f0a0002, "x");
		screen.setVisibility(0x7f0a0002, View.GONE);
		screen.setEnabled(0x7f0a0002, false);
		assertEquals("", screen.getTextViewString(0x7f0a0002));

		// ListScreen adds nothing of its own, so this checks GeoBaseListActivity's behaviour
		// alone.
		ListScreen list = Robolectric.buildActivity(ListScreen.class).setup().get();
		assertScreenOnWithoutTitle(list);
		list.setTextViewText(0x7f0a0002, "x");
		assertEquals("", list.getTextViewString(0x7f0a0002));
	}

	@Test
	public void fragmentScreenGetsEventsOnlyWhileResumed() {
		// setup() takes the activity to resumed. One connect event is sent while it is resumed and
		// one after pause, and only the first, true, may be recorded.
		ActivityController<FragmentScreen> controller = Robolectric.buildActivity(FragmentScreen.class).setup();
		FragmentScreen screen = controller.get();
		assertScreenOnWithoutTitle(screen);
		assertEquals("", screen.getTextViewString(0x7f0a0002));
		DeviceUpdateUINotify.eventDeviceConnectResult(true, "");
		controller.pause();
		DeviceUpdateUINotify.eventDeviceConnectResult(false, "");
		controller.stop().destroy();
		assertEquals(java.util.Arrays.asList(true), screen.mConnects);
	}
}
