/*
 * Shows a bare list with no title or icon and reports the tapped row to the hosting Activity
 * through onNoTitileDialogSelectedListener. The items and a caller-chosen identifier travel in the
 * fragment arguments from newInstance to onCreateDialog. onAttach binds the listener, and a tap
 * dismisses the dialog before calling it.
 */
package com.pellatec.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

public class SelectTemplateNoTitileDialog extends DialogFragment {

	private onNoTitileDialogSelectedListener mOnListener;
	private int mUniqueIdentifier = -1;
    private ArrayList<String> mItemInfoLinkedList;
	

	public static SelectTemplateNoTitileDialog newInstance(ArrayList<String> itemsList, int uniqueIdentifier) {

		SelectTemplateNoTitileDialog pcid = new SelectTemplateNoTitileDialog();

		Bundle args = new Bundle();
		// These key strings must match the reads in onCreateDialog, and the list must be non-null
		// because it is converted with toArray.
		args.putSerializable("MultipleTemplateListData", itemsList);
		args.putInt("MultipleTemplateIdentifier", uniqueIdentifier);
		
		pcid.setArguments(args);

		return pcid;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle saveInstanceState) {
		mItemInfoLinkedList = (ArrayList<String>) getArguments().getSerializable("MultipleTemplateListData");
		mUniqueIdentifier = getArguments().getInt("MultipleTemplateIdentifier");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
		.setItems(mItemInfoLinkedList.toArray(new CharSequence[mItemInfoLinkedList.size()]), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int select) 
			{
				SelectTemplateNoTitileDialog.this.dismiss();
				
				if(mOnListener != null)
				{
					// Tapping the third row reports select 2, along with the identifier and the
					// deserialized list for looking up its text.
					mOnListener.onNoTitileDialogSingleSelectedListener(mUniqueIdentifier, select, mItemInfoLinkedList);		
				}
			}
		});
		return builder.create();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the cast fails, mOnListener stays null and every selection is silently dropped.
			mOnListener = (onNoTitileDialogSelectedListener) activity;
		} catch (ClassCastException castException) {
			dismiss();
		}
	}

	public interface onNoTitileDialogSelectedListener {
		public abstract void onNoTitileDialogSingleSelectedListener(int uniqueIdentifier, int selectIndex, ArrayList<String> itemsList);
	}
}
