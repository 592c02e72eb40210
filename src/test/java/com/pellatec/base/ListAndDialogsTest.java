/*
 * Checks the Bluetooth device list adapter and the three list dialogs on Robolectric. Each adapter
 * row shows a name and an address, and only the selected row is black. Each dialog must return the
 * pick to its host activity through that dialog's listener interface, giving its identifier, the
 * chosen index and the full item list. A dialog whose host does not implement the listener must
 * not stay shown.
 */
package com.pellatec.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pellatec.device.data.BluetoothDeviceNode;
import com.pellatec.device.data.BtListAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Bluetooth device list and the list dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ListAndDialogsTest {
	/**
	 * Implements all three listener interfaces and records each callback as one line. The line
	 * holds the dialog kind, the identifier, the index and the items, so one list shows both the
	 * order and the content.
	 */
	public static class HostActivity extends Activity implements SelectTemplateDialog.onCustomDialogSelectedListener,
			SelectChoiceTemplateDialog.onCustomDialogChoiceListener, SelectTemplateNoTitileDialog.onNoTitileDialogSelectedListener {
		final ArrayList<String> mPicks = new ArrayList<String>();

		public void onCustomDialogSingleSelectedListener(int uniqueIdentifier, int selectIndex, ArrayList<String> itemsList) {
			mPicks.add("select " + uniqueIdentifier + " " + selectIndex + " " + itemsList);
		}

		public void onCustomDialogSingleChoiceListener(int uniqueIdentifier, int selectIndex, ArrayList<String> itemsList) {
			mPicks.add("choice " + uniqueIdentifier + " " + selectIndex + " " + itemsList);
		}

		public void onNoTitileDialogSingleSelectedListener(int uniqueIdentifier, int selectIndex, ArrayList<String> itemsList) {
			mPicks.add("notitle " + uniqueIdentifier + " " + selectIndex + " " + itemsList);
		}
	}

	@Test
	public void bluetoothRowsShowNameAndAddressAndOnlyTheSelectedIsBlack() {
		ArrayList<BluetoothDeviceNode> devices = new ArrayList<BluetoothDeviceNode>();
		for (int i = 0; i < 2; i++) {
			BluetoothDeviceNode node = new BluetoothDeviceNode();
			node.strName = "Rover" + i;
			node.strAddress = "00:11:22:33:44:5" + i;
			devices.add(node);
		}
		// text1 shows the name and text2 the address, in the list's order.
		BtListAdapter adapter = new BtListAdapter(RuntimeEnvironment.getApplication(), devices,
				android.R.layout.simple_list_item_2, null, new int[] {android.R.id.text1, android.R.id.text2});
		// After setSelected(1), both texts of row 1 are black and row 0's are white.
		adapter.setSelected(1);
		View row0 = adapter.getView(0, null, null);
		View row1 = adapter.getView(1, null, null);
		assertEquals("Rover0", ((TextView) row0.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("00:11:22:33:44:50", ((TextView) row0.findViewById(android.R.id.text2)).getText().toString());
		assertEquals(Color.WHITE, ((TextView) row0.findViewById(android.R.id.text1)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) row1.findViewById(android.R.id.text1)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) row1.findViewById(android.R.id.text2)).getCurrentTextColor());
		adapter.setSelected(0);
		// After setSelected(0), position 0 is drawn black, here through a reused row passed as
		// convertView.
		assertEquals(Color.BLACK, ((TextView) adapter.getView(0, row1, null).findViewById(android.R.id.text1)).getCurrentTextColor());
	}

	/**
	 * Shows the dialog under the tag "pick", runs pending fragment transactions and idles the main
	 * looper so the dialog exists before it is read. Returns null if the fragment is already gone.
	 */
	private static AlertDialog show(Activity activity, DialogFragment dialog) {
		dialog.show(activity.getFragmentManager(), "pick");
		activity.getFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment shown = (DialogFragment) activity.getFragmentManager().findFragmentByTag("pick");
		return shown == null ? null : (AlertDialog) shown.getDialog();
	}

	@Test
	public void eachDialogReportsThePickToItsActivity() {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		ArrayList<String> items = new ArrayList<String>(Arrays.asList("UHF", "NETWORK", "BLUE"));
		// The last argument of newInstance comes back as the identifier, 7, 8 and 9 here, and the
		// clicked index comes back as selectIndex.
		shadowOf(show(activity, SelectTemplateDialog.newInstance("Data link", 0, items, 7))).clickOnItem(1);
		shadowOf(show(activity, SelectChoiceTemplateDialog.newInstance("Data link", 0, items, 0, 8))).clickOnItem(2);
		AlertDialog noTitle = show(activity, SelectTemplateNoTitileDialog.newInstance(items, 9));
		shadowOf(noTitle).clickOnItem(0);
		// Picking an item closes the no-title dialog.
		assertFalse(noTitle.isShowing());
		assertEquals(Arrays.asList("select 7 1 [UHF, NETWORK, BLUE]", "choice 8 2 [UHF, NETWORK, BLUE]",
				"notitle 9 0 [UHF, NETWORK, BLUE]"), activity.mPicks);
	}

	@Test
	public void aDialogShownFromAnActivityWithoutTheListenerIsDismissed() {
		// A plain Activity implements none of the listener interfaces.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<String> items = new ArrayList<String>(Arrays.asList("UHF"));
		AlertDialog dialog = show(activity, SelectTemplateDialog.newInstance("Data link", 0, items, 7));
		// The dialog may be null because the fragment can be removed before show reads it back.
		assertTrue(dialog == null || !dialog.isShowing());
		assertNull(activity.getFragmentManager().findFragmentByTag("pick"));
	}
}
