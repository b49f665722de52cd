/*
 * Lists BankName entries behind a close icon. setdata attaches the adapter and gives it the list
 * and a bank id, item taps go to the caller's listener, and getBankName maps a tapped position
 * back to its BankName. The close icon and the list react only after their listeners are set, and
 * every public call needs onCreate to have run, since the views are found there.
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
import com.pos.distribution.manager.adapter.TiXianChooseBankListAdapter;
import com.pos.distribution.manager.entity.BankName;

import java.util.List;

public class ChooseBankListDialog extends Dialog {

	private View.OnClickListener onClickListener;
	private AdapterView.OnItemClickListener onItemClickListener;
	private Context mContext;
	ImageView image_close;
	ListView listView;
	TiXianChooseBankListAdapter adapter;
	
	public ChooseBankListDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public ChooseBankListDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_choose_bank_list);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		initViews();
		// The adapter is built only when none exists yet, so a later onCreate keeps the same
		// adapter and its data.
		if(adapter==null){
			adapter = new TiXianChooseBankListAdapter(mContext);
		}
	}

	/**
	 * The adapter is attached here, not in onCreate, so the list stays empty until this call.
	 * listView is null until onCreate runs, so this must come after it. The adapter receives
	 * bankid along with the list.
	 */
	public void setdata(List<BankName> list,String bankid){
		listView.setAdapter(adapter);
		adapter.setList(list);
		adapter.setBankid(bankid);
	}
	private void initViews() {
		image_close = (ImageView)findViewById(R.id.image_close);
		listView = (ListView)findViewById(R.id.bank_listview);
	}
	
	/**
	 * Only the close icon gets this listener.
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
	 * Reads from the adapter, so it reflects the list last passed to setdata.
	 */
	public BankName getBankName(int pos){
		return adapter.getItem(pos);
	}




}
