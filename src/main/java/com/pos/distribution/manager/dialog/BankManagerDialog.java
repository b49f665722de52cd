/*
 * Dialog offering actions on one bank card: a title naming the card's last digits, and four action
 * views that share one click listener supplied by the caller. Its views are looked up only in
 * onCreate, which runs when the dialog is first shown or created. So setdata and
 * setOnClickListener must be called after that, or the view fields are still null.
 */
package com.pos.distribution.manager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.Bank;
import com.wfs.util.StringUtils;

public class BankManagerDialog extends Dialog {
    public BankManagerDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BankManagerDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_bank_manager);
        getWindow().setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();
    }

    TextView tvTitle, tvMoRen, tvEdit, tvDelete, tvCancle;

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.bank_manager_title);
        tvMoRen = (TextView) findViewById(R.id.bank_manager_moren);
        tvEdit = (TextView) findViewById(R.id.bank_manager_edit);
        tvDelete = (TextView) findViewById(R.id.bank_manager_delete);
        tvCancle = (TextView) findViewById(R.id.bank_manager_cancle);
    }

    public void setdata(Bank bank) {
        // Numbers longer than four characters show only their last four, so "12345678" gives 5678;
        // a number of four or fewer characters is shown whole.
        if (!StringUtils.isEmpty(bank.getCard_no()) && bank.getCard_no().length() > 4) {
            tvTitle.setText("您可对尾号为" +
                    bank.getCard_no().substring(bank.getCard_no().length() - 4, (bank.getCard_no().length())) + "的银行卡进行操作");
        } else {
            tvTitle.setText("您可对尾号为" + bank.getCard_no() + "的银行卡进行操作");
        }
    }

    private android.view.View.OnClickListener mOnClick;

    /**
     * The title view gets no listener; the caller tells the four actions apart by the clicked
     * view's id.
     */
    public void setOnClickListener(android.view.View.OnClickListener listener) {
        this.mOnClick = listener;
        tvMoRen.setOnClickListener(mOnClick);
        tvDelete.setOnClickListener(mOnClick);
        tvCancle.setOnClickListener(mOnClick);
        tvEdit.setOnClickListener(mOnClick);
    }

}
