/*
 * Shows Manufacturer entries in a full-width dialog. The caller supplies them through setDate,
 * listens for taps with setOnItemClickListener, and turns a tapped position back into a
 * Manufacturer with getmManufacturer. The views and adapter are made in onCreate, so these calls
 * need the dialog created first.
 */
package com.pos.distribution.manager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ManufacturerListAdapter;
import com.pos.distribution.manager.entity.Manufacturer;

import java.util.List;

public class CheckManufacturerListDialog extends Dialog {

	ListView listView;
	Button btSure;
	List<Manufacturer> manufacturerList;
	private Context mContext;
	private AdapterView.OnItemClickListener mOnClick;

	ManufacturerListAdapter adapter;
	
	public CheckManufacturerListDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public CheckManufacturerListDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_check_zhizaoshang_list);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		initViews();
		// Built after initViews because listView must already exist to take the adapter.
		adapter = new ManufacturerListAdapter(mContext);
		listView.setAdapter(adapter);
	}

	/**
	 * Keeps the caller's list reference and hands that same reference to the adapter.
	 */
	public void setDate(List<Manufacturer> list) {
		this.manufacturerList = list;
		adapter.setList(manufacturerList);
	}
	
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.goods_listview);
		btSure = (Button) findViewById(R.id.bt_sure);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener onClick){
		mOnClick = onClick;
		listView.setOnItemClickListener(onClick);
	}
	
	/**
	 * pos is the position an item click reports.
	 */
	public Manufacturer getmManufacturer(int pos){
		return adapter.getItem(pos);
	}
	
	
	
	
}
