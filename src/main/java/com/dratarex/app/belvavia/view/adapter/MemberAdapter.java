/*
 * Supplies rows for a list of family members, showing each member's name and relation text. It
 * also draws a separator between rows but not after the last one. Row views are recycled through a
 * holder kept in the view tag.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Member;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseAdapter {

    List<Member> members;

    Context context;

    public MemberAdapter(Context context, List<Member> members) {
        // A null list becomes an empty one, so getCount returns 0. A non-null list is kept by
        // reference and read live by getCount and getItem.
        if (members == null) {
            members = new ArrayList<>();
        }
        this.members = members;
        this.context = context;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Member getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when members are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;

        // Inflation and view lookup happen only for new rows. The null root means the item
        // layout's root layout params are ignored.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_mem_dialog, null);
            holder = new MemberViewHolder();
            holder.nameText = convertView.findViewById(R.id.tv_mem_name);
            holder.relationText = convertView.findViewById(R.id.tv_relation);
            holder.separator = convertView.findViewById(R.id.separator);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }

        Member mem = getItem(position);
        holder.nameText.setText(mem.getMemName());
        holder.relationText.setText(mem.getMemRelationStr());

        // no separator below the last item
        if(position == getCount()-1){
            // With 3 members, only position 2 (getCount()-1) takes this branch.
            holder.separator.setVisibility(View.GONE);
        }else{
            // VISIBLE has to be set explicitly because a recycled row may have been the last row
            // and may still have its separator GONE.
            holder.separator.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class MemberViewHolder {
        TextView nameText;
        TextView relationText;
        View separator;
    }
}
