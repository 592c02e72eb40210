/*
 * Shows a single-choice list dialog and hands the picked index back to the hosting Activity.
 * newInstance packs title, icon, items, preselected index and a caller-chosen identifier into the
 * fragment arguments, and onCreateDialog unpacks them each time the dialog is built. onAttach
 * binds the host activity as the listener. A tap dismisses the dialog and then reports the
 * identifier, index and list, so one activity can tell several of these dialogs apart by
 * identifier.
 */
package com.pellatec.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

public class SelectChoiceTemplateDialog extends DialogFragment {

	private onCustomDialogChoiceListener mOnListener;
	/**
	 * Holds -1 until onCreateDialog reads the identifier back from the arguments.
	 */
	private int mUniqueIdentifier = -1;
    private ArrayList<String> mItemInfoLinkedList;
	

	public static SelectChoiceTemplateDialog newInstance(String title, int nIcon, ArrayList<String> itemsList, int defaultIndex, int uniqueIdentifier) {

		SelectChoiceTemplateDialog pcid = new SelectChoiceTemplateDialog();

		Bundle args = new Bundle();
		// These keys must match the ones read in onCreateDialog. Keeping the data in the arguments
		// rather than in fields lets the framework rebuild the dialog with the same content.
		args.putString("SelectTemplateTitle", title);
		args.putInt("SelectTemplateIcon", nIcon);
		args.putSerializable("MultipleTemplateListData", itemsList);
		args.putInt("SelectTemplateDefault", defaultIndex);
		args.putInt("MultipleTemplateIdentifier", uniqueIdentifier);
		
		pcid.setArguments(args);

		return pcid;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle saveInstanceState) {
		String title = getArguments().getString("SelectTemplateTitle");
		int nIcon = getArguments().getInt("SelectTemplateIcon");
		// itemsList must be non-null, because toArray is called on it below.
		mItemInfoLinkedList = (ArrayList<String>) getArguments().getSerializable("MultipleTemplateListData");
		// defaultIndex chooses the row shown as checked. With -1, no row is checked.
		int defaultIndex = getArguments().getInt("SelectTemplateDefault");
		mUniqueIdentifier = getArguments().getInt("MultipleTemplateIdentifier");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
		.setTitle(title)
		.setIcon(nIcon)
		.setSingleChoiceItems(mItemInfoLinkedList.toArray(new CharSequence[mItemInfoLinkedList.size()]), defaultIndex, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int select) 
			{
				SelectChoiceTemplateDialog.this.dismiss();
				
				if(mOnListener != null)
				{
					// With items ["A","B","C"], tapping B passes select 1, and the listener can
					// read the text back through itemsList.get(1).
					mOnListener.onCustomDialogSingleChoiceListener(mUniqueIdentifier, select, mItemInfoLinkedList);		
				}
			}
		});
		return builder.create();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the activity does not implement the interface, mOnListener stays null and dismiss
			// is called, so later taps are never reported.
			mOnListener = (onCustomDialogChoiceListener) activity;
		} catch (ClassCastException castException) {
			dismiss();
		}
	}

	public interface onCustomDialogChoiceListener {
		public abstract void onCustomDialogSingleChoiceListener(int uniqueIdentifier, int selectIndex, ArrayList<String> itemsList);
	}
}
