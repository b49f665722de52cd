/*
 * Shows the user's shipping addresses as list rows and hands every row action to the hosting
 * address list activity. getView fills a new or reused row from the model at that position and
 * marks which address is the default. It also attaches three click listeners, each holding the row
 * position. Editing, choosing a default and deleting are all done by MyAdressListActivity methods,
 * and this adapter never changes the list itself. Deleting first asks for confirmation in a
 * dialog.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.MyAdressListActivity;
import com.pos.distribution.manager.entity.MyAddressListModel;
import com.zf.iosdialog.widget.AlertDialog;

/**
 * 收货地址列表
 */

public class MyAddressListAdapter extends AdapterBase<MyAddressListModel> {
    /**
     * The host activity that receives every row action. It is taken from the constructor's
     * context.
     */
    private MyAdressListActivity mActivity;
    public MyAddressListAdapter(Context context) {
        super(context);
        // The context must be a MyAdressListActivity, because any other context makes this cast
        // throw ClassCastException.
        mActivity= (MyAdressListActivity) context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder is kept in the view's tag. A reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_addresslist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyAddressListModel model = getList().get(position);
        holder.tvName.setText(model.getName());
        holder.tvPhone.setText(model.getMobile());
        // The parts are joined with no separator, so province A, city B, area C and address D show
        // as "ABCD". A null part appears as the text "null".
        holder.tvAddress.setText(model.getProvince_name()+model.getCity_name()+model.getArea_name()+model.getAddress());
        // Only an is_default value of 1 counts as the default address. The default row gets the
        // selected check image and a disabled label, and every other value gets the normal image
        // and an enabled label.
        if(model.getIs_default()==1){
            holder.ivSelect.setBackgroundResource(R.drawable.shop_cart_cb_select);
            holder.tvMoRen.setText("默认地址");
            holder.tvMoRen.setEnabled(false);
        }else{
            holder.ivSelect.setBackgroundResource(R.drawable.shop_cart_cb_normal);
            holder.tvMoRen.setText("设为默认");
            holder.tvMoRen.setEnabled(true);
        }
        // New listeners are attached on every bind, so a reused row acts on its current position
        // and not on the one it showed before.
        holder.tvEdit.setOnClickListener(new My_EditListener(position));
        holder.lSelect.setOnClickListener(new My_SelectListener(position));
        holder.tvDelete.setOnClickListener(new My_DeleteListener(position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.tv_Phone)
        TextView tvPhone;
        @BindView(R.id.tv_Address)
        TextView tvAddress;
        @BindView(R.id.iv_Select)
        ImageView ivSelect;
        @BindView(R.id.tv_moren)
        TextView tvMoRen;
        @BindView(R.id.l_Select)
        LinearLayout lSelect;
        @BindView(R.id.tv_Edit)
        TextView tvEdit;
        @BindView(R.id.tv_Delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    private class My_EditListener implements View.OnClickListener {
        int mPosition;

        public My_EditListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            mActivity.jumpToEditAddress(mPosition);
        }
    }

    private class My_SelectListener implements View.OnClickListener {
        int mPosition;

        public My_SelectListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the address that is already the default does nothing.
            if(getItem(mPosition).getIs_default()==1){
                return;
            }
            mActivity.changeAddress(mPosition);


        }
    }

    private class My_DeleteListener implements View.OnClickListener {
        int mPosition;
        public My_DeleteListener(int position) {
            mPosition = position;
        }
        @Override
        public void onClick(View v) {
            new AlertDialog(getContext()).builder().setTitle("温馨提示").setMsg("确定要删除收货地址吗?").setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the confirm button deletes, because the cancel button's listener is
                    // empty.
                    mActivity.deleteAddress(mPosition);
                }
            }).show();
        }
    }
}
