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
import com.pos.distribution.manager.entity.AddressIDModel;
import com.wfs.util.StringUtils;

/**
 * Shows AddressIDModel names and ticks the row whose id equals cityId.
 */
public class ChooseCitykListAdapter extends AdapterBase<AddressIDModel> {

    public ChooseCitykListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_choose_city_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        AddressIDModel city = getItem(position);
        viewHolder.tvBankName.setText(city.getName());
        // A null or empty cityId ticks no row. The match is plain string equality on the id.
        if (!StringUtils.isEmpty(cityId) && cityId.equals(city.getId())) {
            viewHolder.checkBankYes.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBankYes.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Id of the chosen row. It is unset until setCityId is called, so no row is ticked at first.
     */
    String cityId;

    /**
     * Redraws all rows so the tick moves to the new id.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.check_bank_yes)
        ImageView checkBankYes;
    }
}
