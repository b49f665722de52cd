/*
 * Lists AddressIDModel cities behind a close icon. setdata attaches the adapter with the list and
 * a selected id, item taps go to the caller's listener, and getcity maps a tapped position back to
 * its AddressIDModel. Views are found in onCreate, so listeners and data can only be set once the
 * dialog is created. The layout names its list view bank_listview.
 */
package com.pos.distribution.manager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ChooseCitykListAdapter;
import com.pos.distribution.manager.entity.AddressIDModel;

import java.util.List;

public class ChooseCityListDialog extends Dialog {

	private View.OnClickListener onClickListener;
	private AdapterView.OnItemClickListener onItemClickListener;
	private Context mContext;
	ImageView image_close;
	ListView listView;
	ChooseCitykListAdapter adapter;
	
	public ChooseCityListDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public ChooseCityListDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_choose_city_list);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		initViews();
		// Made only when absent, so a second onCreate keeps the existing adapter and its list.
		if(adapter==null){
			adapter = new ChooseCitykListAdapter(mContext);
		}
	}

	/**
	 * The adapter is attached here, not in onCreate, so nothing shows until this is called. It
	 * needs onCreate to have run first, because listView is null before then. selectedId goes to the
	 * adapter with the list.
	 */
	public void setdata(List<AddressIDModel> list,String selectedId){
		listView.setAdapter(adapter);
		adapter.setList(list);
		adapter.setCityId(selectedId);
	}
	private void initViews() {
		image_close = (ImageView)findViewById(R.id.image_close);
		// The id is bank_listview, the same id the bank list dialog looks up in its own layout.
		listView = (ListView)findViewById(R.id.bank_listview);
	}
	
	/**
	 * The listener goes to the close icon alone; list taps use setOnItemClickListener.
	 */
	public void setOnClickListener(View.OnClickListener listener){
		onClickListener = listener;
		image_close.setOnClickListener(onClickListener);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		onItemClickListener = listener;
		listView.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * pos comes from an item click, and the item is read from the adapter, so it reflects the list
	 * last given to setdata.
	 */
	public AddressIDModel getcity(int pos){
		return adapter.getItem(pos);
	}




}
