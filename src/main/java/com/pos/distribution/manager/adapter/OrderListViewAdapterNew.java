/*
 * Renders each order as a card: order number, status, a nested list of its goods, the goods count,
 * the total, and action buttons whose visibility comes from the order's action flags. getView
 * reuses recycled rows through the ViewHolder kept in the view's tag, then rebinds every field and
 * listener for the current position. Clicks are passed by position to the OrderOperating callback.
 * Cancel, receipt and delete first ask for confirmation, the service button offers to dial the
 * order's hasee string, and pay and goods-line clicks go straight through. setOrderOperating has
 * to be called before any button can be clicked.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.Order;
import com.wfs.util.IntentUtil;
import com.wfs.util.StringUtils;
import com.wfs.widget.MyListView;
import com.zf.iosdialog.widget.AlertDialog;

public class OrderListViewAdapterNew extends AdapterBase<Order> {
    Context mContext;

    public OrderListViewAdapterNew(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setOrderOperating(OrderOperating orderOperating) {
        this.orderOperating = orderOperating;
    }

    /**
     * Receiver for every click in the list. It is null until setOrderOperating runs, and each
     * handler calls it without a check.
     */
    OrderOperating orderOperating;

    /**
     * Each method receives the adapter position of the order, which the receiver can turn back
     * into the order with getItem.
     */
    public interface OrderOperating {
        void cancleOrder(int position);

        void toPayOrder(int position);

        void OrderReceipt(int position);

        void deleteOrder(int position);

        void toOrderDetail(int position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once. A recycled row gets its holder back from the tag,
        // so every piece of state below must be set again for the new order.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_order_list_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first card hides its top spacer so the list starts flush, and every later card shows
        // it. Both branches are needed because a recycled row keeps whatever visibility it had
        // before.
        if (position == 0) {
            holder.topView.setVisibility(View.GONE);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
        }
        Order order = getItem(position);
        holder.orderItemTvOrderCode.setText("订单号:" + order.getOrder_id());
        holder.orderItemTvOrderState.setText(order.getStatus());
        //需要展示的按钮
        Order.ButtonsBean buttons = order.getAction();
        // Each action button is shown only when its flag equals 1, and any other value hides it.
        // getAction must not return null here.
        if (buttons.getCancle() == 1) {
            holder.orderItemBtCancle.setVisibility(View.VISIBLE);
        } else {
            holder.orderItemBtCancle.setVisibility(View.GONE);
        }
        if (buttons.getPay() == 1) {
            holder.orderItemBtPay.setVisibility(View.VISIBLE);
        } else {
            holder.orderItemBtPay.setVisibility(View.GONE);
        }
        if (buttons.getReceive() == 1) {
            holder.orderItemReceipt.setVisibility(View.VISIBLE);
        } else {
            holder.orderItemReceipt.setVisibility(View.GONE);
        }
        if (buttons.getDelete() == 1) {
            holder.orderItemBtDelete.setVisibility(View.VISIBLE);
        } else {
            holder.orderItemBtDelete.setVisibility(View.GONE);
        }
        // The service button also needs a non-empty hasee string, because its dialog displays that
        // string and dials it.
        if (buttons.getService() == 1 && !StringUtils.isEmpty(order.getHasee())) {
            holder.orderItemBtService.setVisibility(View.VISIBLE);
        } else {
            holder.orderItemBtService.setVisibility(View.GONE);
        }
        // A new goods adapter is built on every bind, so the nested list never shows the goods of
        // the order this row held before.
        OrderGoodsListAdapter orderGoodsListAdapter = new OrderGoodsListAdapter(getContext());
        holder.goodsListview.setAdapter(orderGoodsListAdapter);
        orderGoodsListAdapter.setList(order.getGoods());
        // Counts the entries in the goods list, so three goods entries give 共3件商品. getGoods must
        // not be null.
        holder.orderItemGoodsNum.setText("共" + order.getGoods().size() + "件商品");
        holder.orderItemOrderPrice.setText("合计:￥" + order.getOrder_amount());

        // Listeners are replaced on every bind so that a recycled row reports its current
        // position, not the one it was first created for.
        holder.orderItemBtCancle.setOnClickListener(new OrderListListener(position));
        // Pay is the only button passed to the callback without a confirmation dialog.
        holder.orderItemBtPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //跳转去支付
                orderOperating.toPayOrder(position);
            }
        });
        // These four share OrderListListener, which picks the action from the clicked view's id
        // and asks for confirmation first.
        holder.orderItemReceipt.setOnClickListener(new OrderListListener(position));
        holder.orderItemBtDelete.setOnClickListener(new OrderListListener(position));
        holder.orderItemBtService.setOnClickListener(new OrderListListener(position));
        // Tapping any goods line opens the detail of the whole order. The inner row position is
        // ignored and the order's position is used.
        holder.goodsListview.setOnItemClickListener(new OrderGridViewItemOnListener(position));
        return convertView;
    }

    /**
     * Views of one order card, found once per inflated row and then kept in that row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.top_view)
        View topView;
        @BindView(R.id.order_item_tv_order_code)
        TextView orderItemTvOrderCode;
        @BindView(R.id.order_item_tv_order_state)
        TextView orderItemTvOrderState;
        @BindView(R.id.goods_listview)
        MyListView goodsListview;
        @BindView(R.id.order_item_goods_num)
        TextView orderItemGoodsNum;
        @BindView(R.id.order_item_order_price)
        TextView orderItemOrderPrice;
        @BindView(R.id.order_item_bt_pay)
        Button orderItemBtPay;
        @BindView(R.id.order_item_receipt)
        Button orderItemReceipt;
        @BindView(R.id.order_item_bt_cancle)
        Button orderItemBtCancle;
        @BindView(R.id.order_item_bt_delete)
        Button orderItemBtDelete;
        @BindView(R.id.order_item_bt_service)
        Button orderItemBtService;
        @BindView(R.id.order_item_bottom_layout)
        LinearLayout orderItemBottomLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Item-click listener for the nested goods list. It remembers which order row it was bound
     * with.
     */
    private class OrderGridViewItemOnListener implements AdapterView.OnItemClickListener {
        int mPosition;

        public OrderGridViewItemOnListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            orderOperating.toOrderDetail(mPosition);
        }
    }


    /**
     * Shared click handler for cancel, receipt, delete and service. Its position is fixed when the
     * row is bound.
     */
    private class OrderListListener implements View.OnClickListener {
        int mPosition;

        public OrderListListener(int position) {
            this.mPosition = position;
        }


        @Override
        public void onClick(View v) {
            // Chooses the action from the clicked view's id. Any id not listed below does nothing.
            switch (v.getId()) {
                case R.id.order_item_receipt:
                    // The callback runs only on the positive button; the negative button's handler
                    // is empty.
                    new AlertDialog(getContext()).builder()
                            .setTitle("温馨提示")
                            .setMsg("您确定已经收到货了吗?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderOperating.OrderReceipt(mPosition);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                    break;
                case R.id.order_item_bt_cancle:
                    new AlertDialog(getContext()).builder()
                            .setTitle("温馨提示")
                            .setMsg("你确定要取消订单?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderOperating.cancleOrder(mPosition);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                    break;
                case R.id.order_item_bt_delete:
                    new AlertDialog(getContext()).builder()
                            .setTitle("温馨提示")
                            .setMsg("你确定要删除订单?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderOperating.deleteOrder(mPosition);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                    break;
                // The dialog shows the hasee string. On 拨打 it reads the string again from the item
                // at mPosition at click time, then passes it to IntentUtil.callPhone.
                case R.id.order_item_bt_service:
                    new AlertDialog(getContext()).builder()
                            .setMsg(getItem(mPosition).getHasee())
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtil.callPhone(getContext(), getItem(mPosition).getHasee());
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                    break;
            }
        }
    }
}
