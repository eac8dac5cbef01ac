/*
 * Supplies rows for a list of diseases, showing only each disease's name. Row views are inflated
 * once and then recycled, with a small holder cached in the view tag.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Disease;

import java.util.ArrayList;
import java.util.List;

public class DiseaseAdapter extends BaseAdapter {

    List<Disease> diseases;

    Context context;

    public DiseaseAdapter(Context context, List<Disease> diseases) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing. A non-null
        // list is kept by reference, so later changes to it show after the data set is refreshed.
        if (diseases == null) {
            diseases = new ArrayList<>();
        }
        this.diseases = diseases;
        this.context = context;

    }

    @Override
    public int getCount() {
        return diseases.size();
    }

    @Override
    public Disease getItem(int position) {
        return diseases.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiseaseAdapter.DiseaseViewHolder holder;

        // A row is inflated only when there is no recycled view. The holder stored in the tag
        // spares repeated findViewById calls. Inflating with a null root drops the item layout's
        // root layout params.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_chronic_disease_dialog, null);
            holder = new DiseaseAdapter.DiseaseViewHolder();
            holder.nameText = convertView.findViewById(R.id.tv_disease_name);
            convertView.setTag(holder);
        } else {
            // The cast assumes that recycled views always come from this method.
            holder = (DiseaseAdapter.DiseaseViewHolder) convertView.getTag();
        }

        Disease disease = getItem(position);
        holder.nameText.setText(disease.getName());

        return convertView;
    }


    class DiseaseViewHolder {
        TextView nameText;
    }
}
