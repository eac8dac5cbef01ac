/*
 * Supplies rows for a list of hospitals, each showing a name and a logo loaded through ImageUtils.
 * Row views are inflated once and recycled, with a holder cached in the view tag.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.HospInfo;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HospAdapter extends BaseAdapter {

    List<HospInfo> hospitals;

    Context context;

    public HospAdapter(Context context, List<HospInfo> hospitals) {
        // A null list becomes an empty one, so getCount returns 0. A non-null list is kept by
        // reference, so changes to it appear after the data set is refreshed.
        if (hospitals == null) {
            hospitals = new ArrayList<>();
        }
        this.hospitals = hospitals;
        this.context = context;
    }

    @Override
    public int getCount() {
        return hospitals.size();
    }

    @Override
    public HospInfo getItem(int position) {
        return hospitals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospViewHolder holder;

        // Inflates a row and looks up its views only for a new row. Recycled rows reuse the holder
        // from the tag. The null root means the item layout's root layout params are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_hosp_dialog, null);
            holder = new HospViewHolder();
            holder.nameText = convertView.findViewById(R.id.tv_hosp_name);
            holder.logoImage = convertView.findViewById(R.id.iv_hosp_logo);
            convertView.setTag(holder);
        } else {
            holder = (HospViewHolder) convertView.getTag();
        }

        HospInfo patient = getItem(position);
        holder.nameText.setText(patient.getHospName());
        // The logo is requested again on every bind, because a recycled row still shows the
        // previous hospital's image until this load replaces it.
        ImageUtils.loadImage( context,patient.getHospLogo(),holder.logoImage);

        return convertView;
    }

    class HospViewHolder {
        TextView nameText;
        ImageView logoImage;
    }
}
