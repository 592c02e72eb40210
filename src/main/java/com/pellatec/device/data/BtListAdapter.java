/*
 * Shows a list of BluetoothDeviceNode in an Android list view, with the name and address in two
 * text views of each row. The adapter holds the caller's list itself, not a copy. setSelected
 * stores one position and redraws the list, so that row turns black while the others stay white.
 */
package com.pellatec.device.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class BtListAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	ArrayList<BluetoothDeviceNode> al;
	int layoutId;
	String[] res;
	/**
	 * Only resId[0] (name) and resId[1] (address) are read; fewer ids throw, and getView's catch
	 * then prints the error and returns the row unfilled.
	 */
	int[] resId;
	
	public BtListAdapter(Context ctx, ArrayList<BluetoothDeviceNode> arr, int layoutRes, String[] from, int[] to) {
		mContext = ctx;
		al = arr;
		layoutId = layoutRes;
		res = from;
		resId = to;
		inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		return al.size();
	}

	@Override
	public Object getItem(int index) {
		return al.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder{
		TextView tv_l;
		TextView tv_r;
	}


	/**
	 * -1 means no row is selected; setSelected does not check the range.
	 */
	private int selected=-1;

	public void setSelected(int position)
	{
		selected=position;
		notifyDataSetChanged();
	}

	public int GetSelected(){
		return selected;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			if (convertView == null)
				convertView = this.inflater.inflate(layoutId, null);
			
			TextView tv_l = (TextView)convertView.findViewById( resId[0] );
			TextView tv_r = (TextView)convertView.findViewById( resId[1] );
			
			BluetoothDeviceNode map = al.get(position);
			tv_l.setText(map.strName);
			tv_r.setText(map.strAddress);

			if(selected==position){
				tv_l.setTextColor(Color.BLACK);
				tv_r.setTextColor(Color.BLACK);
			}else{
				tv_l.setTextColor(Color.WHITE);
				tv_r.setTextColor(Color.WHITE);
			}
			
		}
		catch(Exception ex){// null pointer exception
			ex.printStackTrace();
		}
		return convertView;
	}
}
