/*
 * A quantity editor with one EditText, minus and plus buttons, and cancel and confirm buttons, all
 * of which report to the single listener from setOnClickListener. The caller works out which
 * button was hit and calls chanceNumReduce or chanceNumAdd. It seeds the field with setDateNum and
 * reads it back with getShopNum, where -1 means empty. A text watcher added in initViews turns a
 * typed 0 into 1 and replaces over-long input with 999.
 */
package com.pos.distribution.manager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.util.Util;

import java.util.Timer;
import java.util.TimerTask;

public class EditShopGoodsNumDialog extends Dialog {

	TextView tv_reduce;
	TextView tv_add;
	EditText tv_num;
	TextView tv_cancle;
	TextView tv_sure;
	View.OnClickListener onClickListener;
	private Context mContext;

	public EditShopGoodsNumDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public EditShopGoodsNumDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_edit_shop_goods_dialog);
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		initViews();
		tv_num.requestFocus();
		tv_num.setFocusable(true); //可以获取焦点
		tv_num.setFocusableInTouchMode(true); //可以获取焦点
		tv_num.requestFocus(); //获取焦点 光标出现

	}
	/**
	 * showSoftInput runs about 100 ms later on the Timer's own thread, not on the thread that
	 * called this method.
	 */
	public void showkeyboard(){
		Timer timer = new Timer();
		//设置时间，弹出软键盘
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) tv_num.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(tv_num, 0);
				// One task per timer: its thread ends with it.
				timer.cancel();
			}
		}, 100);
	}
	
	public void hideKeyboard(){
		Util.hideInput(mContext,tv_num);
	}
	
	private void initViews() {
		tv_reduce = (TextView)findViewById(R.id.tv_reduce);
		tv_add = (TextView)findViewById(R.id.tv_add);
		tv_cancle = (TextView)findViewById(R.id.tv_cancle);
		tv_sure = (TextView)findViewById(R.id.tv_sure);
		tv_num = (EditText)findViewById(R.id.tv_num);

		tv_num.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int editStart;  //光标开始位置
			private int editEnd;  //光标结束位置
			// Compared against temp, the sequence captured in beforeTextChanged.
			private final int charMaxNum = 4;

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				temp = charSequence;
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				editStart = tv_num.getSelectionStart();
				editEnd = tv_num.getSelectionEnd();
				// Any text that parses to 0, such as "0" or "00", becomes "1" with the cursor
				// after it, and return skips the length check. setText re-enters this watcher, but
				// the second pass sees "1" and passes through.
				if(!editable.toString().equals("") && Integer.parseInt(editable.toString())==0){
					tv_num.setText("1");
					tv_num.setSelection(1);
					return ;
				}
				// Once temp has four or more characters, a toast is shown, the character before
				// the cursor is deleted, and the whole text is then replaced with "999". Example:
				// typing a fourth digit into "123" leaves "999".
				if (temp.length() >= charMaxNum) {
					Toast.makeText(mContext,"购买数量最大为999",Toast.LENGTH_LONG).show();
					editable.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					tv_num.setText("999");
					//设置新光标所在的位置
					tv_num.setSelection(tempSelection);
				}
			}
		});
	}
	
	public void setOnClickListener(View.OnClickListener listener){
		onClickListener = listener;
		tv_reduce.setOnClickListener(onClickListener);
		tv_add.setOnClickListener(onClickListener);
		tv_cancle.setOnClickListener(onClickListener);
		tv_sure.setOnClickListener(onClickListener);
	}

	/**
	 * Empty text counts as 1, and 1 is the floor. "1" stays "1" and "5" becomes "4", with the
	 * cursor moved to the end.
	 */
	public void chanceNumReduce(){
		if(tv_num.getText().toString().equals("")){
			tv_num.setText("1");
		}
		int num = Integer.parseInt(tv_num.getText().toString());
		if(num!=1){
			num = num - 1;
		}
		tv_num.setText(String.valueOf(num));
		tv_num.setSelection(tv_num.getText().toString().length());
	}

	/**
	 * Empty text counts as 0, so the first tap gives "1". Values under 999 go up by one, and 999
	 * itself only shows the limit toast.
	 */
	public void chanceNumAdd(){
		if(tv_num.getText().toString().equals("")){
			tv_num.setText("0");
		}
		if(Integer.parseInt(tv_num.getText().toString()) < 999){
			int num = Integer.parseInt(tv_num.getText().toString());
			num = num + 1;
			tv_num.setText(String.valueOf(num));
			tv_num.setSelection(tv_num.getText().toString().length()); //设置光标位置在最后
		}else{
			Toast.makeText(mContext,"购买数量最大为999",Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Selecting the whole value means typing replaces it, and input is limited to digits from this
	 * call on.
	 */
	public void setDateNum(int num){
		tv_num.setText(String.valueOf(num));
		tv_num.setSelectAllOnFocus(true);
		tv_num.selectAll();//全选
		tv_num.setInputType(InputType.TYPE_CLASS_NUMBER);     //限制输入为数字
	}

	/**
	 * Returns -1 for an empty field so callers can tell it apart from any number the field can
	 * hold.
	 */
	public int getShopNum(){
		if(tv_num.getText().toString().equals("")){
			return -1;
		}else{
			return Integer.parseInt(tv_num.getText().toString());
		}
	}


}
