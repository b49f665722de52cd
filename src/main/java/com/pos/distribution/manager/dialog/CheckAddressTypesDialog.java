/*
 * Shows a list of AddressIDModel entries under a three-tab header (tv1, tv2, tv3), with an
 * indicator view under each tab. The caller attaches listeners, feeds entries through setData, and
 * after each pick moves the header along with setTextSt and setViewVisibility. getSelectIds and
 * getSelectName read an item back by position from the adapter. Views and the adapter are only
 * created in onCreate, so every public setter needs the dialog to have been created first, or it
 * hits null fields.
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
import android.widget.TextView;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.AddressTypeAdapter;
import com.pos.distribution.manager.entity.AddressIDModel;
import com.wfs.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckAddressTypesDialog extends Dialog {

	TextView tvTitle;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    View view1;
    View view2;
    View view3;
    ListView listview;
	ImageView imageClose;
	private Context mContext;
    private View.OnClickListener mOnClick;
    AddressTypeAdapter adapter;
    /**
     * The dialog's own list: setData clears and refills it instead of keeping the caller's list,
     * and setTextSt indexes into it.
     */
    List<AddressIDModel> addressList = new ArrayList<>();
    List<TextView> textViews = new ArrayList<>();
    private AdapterView.OnItemClickListener mOnItemClick;
    public CheckAddressTypesDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_check_address_type_dialog);
        // Full-width, content-height window; this runs after setContentView so the layout is in
        // place.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        imageClose = (ImageView) findViewById(R.id.image_close);
        textViews.add(tv1);
        textViews.add(tv2);
        textViews.add(tv3);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        listview = (ListView) findViewById(R.id.check_goods_type_listview);
        adapter = new AddressTypeAdapter(mContext);
        listview.setAdapter(adapter);
    }

    /**
     * The adapter is given addressList, not the caller's list, so changes the caller later makes
     * to its list do not reach the adapter. selectidx is then passed on as the adapter's current
     * position.
     */
    public void setData(List<AddressIDModel> list, int selectidx) {
        addressList.clear();
        addressList.addAll(list);
        adapter.setList(addressList);
        setselect(selectidx);
    }
    public void setOnClickListener(View.OnClickListener onClick) {
        mOnClick = onClick;
        tv1.setOnClickListener(mOnClick);
        tv2.setOnClickListener(mOnClick);
        tv3.setOnClickListener(mOnClick);
        imageClose.setOnClickListener(mOnClick);
    }
    /**
     * selectedPos picks the tab that gets the name of addressList[click], and every later tab is
     * reset to the placeholder text. Example: selectedPos 0 and click 3 put the fourth entry's
     * name in tv1 and reset tv2 and tv3. selectedPos 2 touches only tv3, and other values change
     * nothing. click must be a valid index into addressList.
     */
    public void setTextSt(int selectedPos,int click){
        if(selectedPos==0){
            tv1.setText(addressList.get(click).getName());
            tv2.setText("请选择");
            tv3.setText("请选择");
        }else if(selectedPos==1){
            tv2.setText(addressList.get(click).getName());
            tv3.setText("请选择");
        }else if(selectedPos==2){
            tv3.setText(addressList.get(click).getName());
        }
    }
    /**
     * Titles that StringUtils.isEmpty rejects leave the layout's title text in place.
     */
    public void setTitle(String title) {
        if(!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setTop(){
        listview.setSelection(0);
    }

    /**
     * Only the indicator under the chosen tab is visible, and only that tab uses title_color. The
     * others use co_333333. Choosing 1 also shows tv2 and removes tv3 from the layout (GONE);
     * choosing 2 shows tv3 again. Choosing 0 changes no tab visibility, so a tab hidden earlier
     * stays hidden. Values outside 0 to 2 change nothing.
     */
    public void setViewVisibility(int selected){
        if(selected ==0){
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
            tv1.setTextColor(mContext.getResources().getColor(R.color.title_color));
            tv2.setTextColor(mContext.getResources().getColor(R.color.co_333333));
            tv3.setTextColor(mContext.getResources().getColor(R.color.co_333333));
        }else if(selected==1){
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.INVISIBLE);
            tv1.setTextColor(mContext.getResources().getColor(R.color.co_333333));
            tv2.setTextColor(mContext.getResources().getColor(R.color.title_color));
            tv3.setTextColor(mContext.getResources().getColor(R.color.co_333333));
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);
        }else if(selected==2){
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.VISIBLE);
            tv1.setTextColor(mContext.getResources().getColor(R.color.co_333333));
            tv2.setTextColor(mContext.getResources().getColor(R.color.co_333333));
            tv3.setTextColor(mContext.getResources().getColor(R.color.title_color));
            tv3.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClick) {
        mOnItemClick = onItemClick;
        listview.setOnItemClickListener(mOnItemClick);
    }

    public void setselect(int i){
        adapter.setmCurrentPos(i);
    }

    /**
     * i is a list position, such as the one an item click reports, and it is read from the adapter
     * rather than from addressList.
     */
    public String getSelectIds(int i) {
        return adapter.getItem(i).getId();
    }

    public String getSelectName(int i) {
        return adapter.getItem(i).getName();
    }
}
