/*
 * Shows a plain tappable list with a title and icon, and reports the tapped row to the hosting
 * Activity. newInstance stores title, icon, items and a caller-chosen identifier as fragment
 * arguments, which onCreateDialog reads back, and onAttach casts the activity to the listener
 * interface. No row is ever shown as checked. The first tap dismisses the dialog and reports the
 * identifier, row index and items.
 */
package com.pellatec.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

public class SelectTemplateDialog extends DialogFragment {

	private onCustomDialogSelectedListener mOnListener;
	/**
	 * Holds -1 until onCreateDialog copies the identifier from the arguments.
	 */
	private int mUniqueIdentifier = -1;
    private ArrayList<String> mItemInfoLinkedList;
	

	public static SelectTemplateDialog newInstance(String title, int nIcon, ArrayList<String> itemsList, int uniqueIdentifier) {

		SelectTemplateDialog pcid = new SelectTemplateDialog();

		Bundle args = new Bundle();
		args.putString("SelectTemplateTitle", title);
		args.putInt("SelectTemplateIcon", nIcon);
		// itemsList must not be null, since onCreateDialog converts it with toArray.
		args.putSerializable("MultipleTemplateListData", itemsList);
		args.putInt("MultipleTemplateIdentifier", uniqueIdentifier);
		
		pcid.setArguments(args);

		return pcid;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle saveInstanceState) {
		String title = getArguments().getString("SelectTemplateTitle");
		int nIcon = getArguments().getInt("SelectTemplateIcon");
		mItemInfoLinkedList = (ArrayList<String>) getArguments().getSerializable("MultipleTemplateListData");
		mUniqueIdentifier = getArguments().getInt("MultipleTemplateIdentifier");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
		.setTitle(title)
		.setIcon(nIcon)
		.setItems(mItemInfoLinkedList.toArray(new CharSequence[mItemInfoLinkedList.size()]), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int select) 
			{
				// The dialog is dismissed before the listener runs, so a tap counts as a final
				// choice.
				SelectTemplateDialog.this.dismiss();
				
				if(mOnListener != null)
				{
					// With items ["Off","On"], tapping On reports select 1 together with the
					// identifier given to newInstance.
					mOnListener.onCustomDialogSingleSelectedListener(mUniqueIdentifier, select, mItemInfoLinkedList);		
				}
			}
		});
		return builder.create();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement onCustomDialogSelectedListener leaves mOnListener
			// null, so taps only close the dialog.
			mOnListener = (onCustomDialogSelectedListener) activity;
		} catch (ClassCastException castException) {
			dismiss();
		}
	}

	public interface onCustomDialogSelectedListener {
		public abstract void onCustomDialogSingleSelectedListener(int uniqueIdentifier, int selectIndex, ArrayList<String> itemsList);
	}
}
