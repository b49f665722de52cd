/*
 * Lists banks for the user to pick from, one row per BankName, showing its name, a logo and a
 * check mark on the selected bank. Rows are recycled through a ViewHolder kept in the view tag, so
 * every visible field is set again for each position. The selection lives in bankid: setBankid
 * stores it and redraws the list, and getView compares it with each bank's id.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.BankName;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.URLs;
import com.wfs.util.StringUtils;
import com.wfs.widget.CircularImage;

public class TiXianChooseBankListAdapter extends AdapterBase<BankName> {

    public TiXianChooseBankListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so layout attributes on the row's root element are not
            // applied.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_choose_bank_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankName bankName = getItem(position);
        holder.tvBankName.setText(bankName.getBank_name());
        // The logo is loaded only for a non-null, non-empty thumb, which is appended to the share
        // host; otherwise the default icon replaces a recycled row's logo.
        if (bankName.getThumb() != null && !bankName.getThumb().equals("")) {
            String url = URLs.getShareUrlsHost() + bankName.getThumb();
            // 网络获取图片
            ImageLodingUtil.getInstance(getContext()).setImageLoader(url, holder.ivBankLogo, R.drawable.bank_icon1, R.drawable.bank_icon1);
        } else {
            ImageLodingUtil.getInstance(getContext()).setImageLoader(bankName.getThumb(), holder.ivBankLogo, R.drawable.bank_icon1, R.drawable.bank_icon1);
        }
        // The mark shows only when bankid is non-empty and equals this bank's id. The GONE branch
        // is needed because a recycled row may still show the mark from the bank it held before.
        if (!StringUtils.isEmpty(bankid) && bankid.equals(bankName.getId())) {
            holder.checkBankYes.setVisibility(View.VISIBLE);
        } else {
            holder.checkBankYes.setVisibility(View.GONE);
        }
        return convertView;
    }

    String bankid;

    public void setBankid(String bankid) {
        this.bankid = bankid;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.iv_bank_logo)
        CircularImage ivBankLogo;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.check_bank_yes)
        ImageView checkBankYes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
