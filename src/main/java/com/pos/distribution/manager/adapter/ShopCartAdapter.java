/*
 * Renders Shopcart items held by AdapterBase as list rows, each with a checkbox, image, name,
 * price, quantity controls and a delete button. getView reuses recycled row views through a
 * ViewHolder kept in the view's tag and fills them from the item at that position. It wires each
 * control to a listener that forwards the row position to the CheckInterface or
 * ModifyCountInterface set by the owner. The adapter itself changes only the item's chosen flag.
 * Quantity changes and deletion are left to the ModifyCountInterface implementation, which
 * receives the quantity views to update.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.Shopcart;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.URLs;

public class ShopCartAdapter extends AdapterBase<Shopcart> {
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private int flag = 0;

    public ShopCartAdapter(Context context) {
        super(context);
    }


    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 复选框状态改变触发的事件
         */
        void checkChild(int posititon, boolean isChecked);
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        /**
         *  增加操作
         *
         *
         * @param groupPosition 元素的位置
         * @param showCountView 用于展示变化后数量的View
         */
        void doIncrease(int groupPosition, View showCountView, View Editnum);

        /**
         * 删减操作
         *
         *
         * @param groupPosition 元素的位置
         * @param showCountView 用于展示变化后数量的View
         */
        void doDecrease(int groupPosition, View showCountView, View Editnum);

        /**
         * 删除子item
         *
         */
        void childDelete(int position);

        /**
         * 编辑数量
         *
         */
        void doEditNum(int position, View showCountView, View Editnum);
    }


    /**
     * Must be set before any checkbox is tapped, because the row's checkbox listener calls it
     * directly.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Must likewise be set before any add, reduce, quantity or delete tap.
     */
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    static class ViewHolder {
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_num_show)
        TextView tvNumShow;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.bt_del)
        ImageView btDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Reassigned on every getView call, so after a bind it holds whichever row was bound most
     * recently.
     */
    ViewHolder cholder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent and stores its holder in the tag. A recycled row
        // reuses the holder in its tag, so its views still show the previous item until the code
        // below overwrites them.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_shopcart_product, null);
            cholder = new ViewHolder(convertView);
            convertView.setTag(cholder);
        } else {
            cholder = (ViewHolder) convertView.getTag();
        }
        final Shopcart goodsInfo = getItem(position);
        // the listeners must use this row's holder, not whichever row was bound last
        final ViewHolder holder = cholder;


        if (goodsInfo != null) {
            ImageLodingUtil.getInstance(getContext()).setImageLoader(URLs.getShareUrlsHost() + goodsInfo.getOriginal_img(), cholder.ivGoodsPic, R.drawable.find_first_default_icon, R.drawable.find_first_default_icon);
            cholder.tvGoodsName.setText(goodsInfo.getGoods_name());
            cholder.tvPrice.setText("￥" + goodsInfo.getGoods_price());
            // tvNum shows the bare count and tvNumShow the same count after an x; for a quantity
            // of 3 the texts are 3 and x3.
            cholder.tvNum.setText(goodsInfo.getGoods_num() + "");
            cholder.tvNumShow.setText("x" + goodsInfo.getGoods_num());

            // Colours and enabled states are reset on every bind, because a recycled row may still
            // carry the disabled state of another item.
            cholder.tvAdd.setTextColor(getContext().getResources().getColor(R.color.co_333333));
            cholder.tvAdd.setEnabled(true);
            // A quantity of exactly 1 greys out and disables reduce, so the button cannot ask for
            // a decrease below 1; any other value, including 0, leaves it enabled.
            if (goodsInfo.getGoods_num() == 1) {
                cholder.tvReduce.setTextColor(getContext().getResources().getColor(R.color.co_cccccc));
                cholder.tvReduce.setEnabled(false);
            } else {
                cholder.tvReduce.setTextColor(getContext().getResources().getColor(R.color.co_333333));
                cholder.tvReduce.setEnabled(true);
            }
            cholder.checkBox.setChecked(goodsInfo.isChoosed());
            // Each bind replaces the recycled row's old listener, so taps act on this position and
            // this goodsInfo.
            cholder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's chosen flag is updated before checkChild runs, so the callback
                    // can read the new state from the data.
                    goodsInfo.setChoosed(((CheckBox) v).isChecked());
                    holder.checkBox.setChecked(((CheckBox) v).isChecked());
                    checkInterface.checkChild(position, ((CheckBox) v).isChecked()); // 暴露组选接口
                }
            });
            cholder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both quantity views are passed so the implementation can refresh tvNum and
                    // tvNumShow itself; this adapter never changes goods_num.
                    modifyCountInterface.doIncrease(position, holder.tvNum, holder.tvNumShow); // 暴露增加接口
                }
            });
            cholder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doEditNum(position, holder.tvNum, holder.tvNumShow); // 暴露editNum接口
                }
            });
            cholder.tvReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doDecrease(position, holder.tvNum, holder.tvNumShow); // 暴露删减接口
                }
            });
            cholder.btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is passed; removing the item and refreshing the list are
                    // up to the implementation.
                    modifyCountInterface.childDelete(position);   // 删除子条目

                }
            });
        }

        return convertView;
    }

    public void setFlag(int editFlag) {
        // Stores the value and redraws every row through notifyDataSetChanged.
        flag = editFlag;
        notifyDataSetChanged();
    }

}
