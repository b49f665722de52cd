/*
 * Shows the user's saved delivery addresses and hands the tapped one back to the calling screen as
 * the "address" extra with RESULT_OK. The list is fetched from "User/address_list" on every
 * onResume. onCreate builds three response callbacks: one for loading, one for set-default and one
 * for delete. The set-default callback reloads the whole list, while the delete callback removes
 * one row locally at refreshPosition. changeAddress and deleteAddress must store that index before
 * their request goes out. Adding and editing open MyAdressAddActivity with request code 10, and
 * onActivityResult updates the list from the extras it sends back.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.MyAddressListAdapter;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.MyAddressListModel;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.Util;
import com.wfs.common.AppManager;

import java.lang.reflect.Type;
import java.util.List;

public class MyAdressListActivity extends BaseActivity {


    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.address_list)
    ListView addressList;
    @BindView(R.id.add_Address)
    Button addAddress;
    @BindView(R.id.tv_error_layout)
    LinearLayout tvErrorLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_error)
    TextView tvError;
    MyAddressListAdapter myAddressListAdapter;
    private SubscriberOnNextListener getAddressListOnNext, getSaveOnNext, getDeleteOnNext;
    /**
     * Switches the screen into an error state by message code. A 0 shows the no-network text and
     * image, and 1 shows the no-address text and image. Any other code changes nothing. onResume
     * only ever sends 0.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    addressList.setVisibility(View.GONE);
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    tvError.setText(R.string.no_intent);
                    imageView.setImageResource(R.drawable.image_no_intent);
                    break;
                case 1:
                    addressList.setVisibility(View.GONE);
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    tvError.setText("您还未创建收货地址哦~");
                    imageView.setImageResource(R.drawable.image_no_data);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_addresslist);
        ButterKnife.bind(this);
        tvTopTittle.setText("地址管理");
        myAddressListAdapter = new MyAddressListAdapter(this);
        addressList.setAdapter(myAddressListAdapter);
        // A non-empty list replaces the adapter's rows and brings the list back into view. An
        // empty list shows the no-address message instead. onError shows the error layout but
        // keeps whatever text and image it last held.
        getAddressListOnNext = new SubscriberOnNextListener<List<MyAddressListModel>>() {
            @Override
            public void onNext(List<MyAddressListModel> modelList) {
                if (modelList.size() > 0) {
                    myAddressListAdapter.setList(modelList);
                    tvErrorLayout.setVisibility(View.GONE);
                    addressList.setVisibility(View.VISIBLE);
                } else {
                    addressList.setVisibility(View.GONE);
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    tvError.setText("您还未创建收货地址哦~");
                    imageView.setImageResource(R.drawable.image_no_data);
                }
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);
                tvErrorLayout.setVisibility(View.VISIBLE);
                addressList.setVisibility(View.GONE);
            }

        };
        // Removes the row by index, not by id, so it relies on refreshPosition still being the
        // deleted card's index when the reply arrives. For example, with rows [A, B, C],
        // deleteAddress(1) sends B's id and a success leaves [A, C]. When the last row goes, the
        // list is hidden and the error layout shows its current text.
        getDeleteOnNext = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                myAddressListAdapter.getList().remove(refreshPosition);
                myAddressListAdapter.notifyDataSetChanged();
                showCustomToast(messageBean.getMessage());
                if (myAddressListAdapter.getList().size() == 0) {
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    addressList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);

            }

        };
        // A new default changes the server's view of the whole list, so the list is reloaded
        // instead of patched. The reload runs without a progress indicator because one was already
        // shown for the request.
        getSaveOnNext = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showCustomToast(messageBean.getMessage());
                getAddressList(false);
            }

            @Override
            public void onError(String message) {
                showCustomToast(message);

            }

        };
        // Returns the tapped model to whichever screen started this one, then closes through
        // AppManager rather than calling finish() directly.
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                Intent intent = new Intent();
                intent.putExtra("address", myAddressListAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                AppManager.getAppManager(MyAdressListActivity.this).finishActivity(MyAdressListActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from MyAdressAddActivity.
        // onActivityResult runs before onResume, so a result with is_success true can cause two
        // loads.
        if (Util.isNetworkConnected(this)) {
            getAddressList(true);
        } else {
            mHandler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * The TypeToken keeps the generic HttpResult<List<MyAddressListModel>> type so
     * ProgressSubscriber can parse the reply into the list passed to getAddressListOnNext. No
     * request fields are added beyond what the application's JsonBuilder already holds.
     */
    void getAddressList(boolean showProgress) {

        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        Type type = new TypeToken<HttpResult<List<MyAddressListModel>>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<List<MyAddressListModel>>(getAddressListOnNext, this, showProgress, type), "User/address_list", jsonBudle);

    }
    /**
     * Reads the id from the adapter row at position. The response goes to getSaveOnNext, which
     * reloads the list.
     */
    void getChangeAddress(int position) {
        MyAddressListModel model = myAddressListAdapter.getList().get(position);
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("id", model.getId());
        Type type = new TypeToken<HttpResult<MessageBean>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<MessageBean>(getSaveOnNext, this, true, type), "User/address_default", jsonBudle);

    }

    /**
     * Sends only the id; the row to remove afterwards comes from refreshPosition, not from this
     * argument.
     */
    void getDeleteAddress(String id) {

        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        jsonBudle.put("id", id);
        Type type = new TypeToken<HttpResult<MessageBean>>() {
        }.getType();
        HttpMethods.getInstance().returnStringText(new ProgressSubscriber<>(getDeleteOnNext, this, true, type), "User/address_delete", jsonBudle);

    }

    /**
     * Request code 10 is the same one used for adding. The "type" extra is what tells the target
     * screen whether it is editing or adding.
     */
    public void jumpToEditAddress(int position) {
        Intent intent = new Intent(this, MyAdressAddActivity.class);
        intent.putExtra("model", myAddressListAdapter.getItem(position));
        intent.putExtra("position", position);
        intent.putExtra("type", "edit");
        startActivityForResult(intent, 10);
    }

    /**
     * Index of the row last passed to changeAddress or deleteAddress. Only the delete callback
     * reads it.
     */
    private int refreshPosition;

    public void changeAddress(int position) {
        refreshPosition = position;
        getChangeAddress(position);
    }

    public void deleteAddress(int position) {
        refreshPosition = position;
        getDeleteAddress(myAddressListAdapter.getItem(position).getId());
    }


    @OnClick(R.id.add_Address)
    public void onClick() {
        Intent intent = new Intent(this, MyAdressAddActivity.class);
        intent.putExtra("type", "add");
        startActivityForResult(intent, 10);
    }

    /**
     * Acts only when the result code is 10 and data is non-null. A non-empty "fromtype" drops the
     * row at "position" (0 if that extra is absent) and shows the error layout when no rows
     * remain. A true "is_success" then reloads quietly. Both can apply to the same result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle.getString("fromtype") != null && !bundle.getString("fromtype").equals("")) {
                int position = bundle.getInt("position", 0);
                myAddressListAdapter.getList().remove(position);
                myAddressListAdapter.notifyDataSetChanged();
                if (myAddressListAdapter.getList().size() == 0) {
                    tvErrorLayout.setVisibility(View.VISIBLE);
                    addressList.setVisibility(View.GONE);
                }
            }
            if (bundle.getBoolean("is_success")) {
                getAddressList(false);
            }
        }
    }
}
