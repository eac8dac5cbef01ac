/*
 * Shows a family member list in an UltimateViewAdapter, one row per Member. Each row has a
 * sex-based avatar and icon, relation, name, ID card, phone, an optional birthday and a default
 * marker. onBindViewHolder fills the row and, when a MemberActionListener has been set, attaches
 * click and long-click listeners. These listeners hand the member to that MemberActionListener. No
 * header or footer rows are supplied, so the header and footer hooks return null or do nothing.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Member;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends UltimateViewAdapter<MemberListAdapter.MemberListViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's argument, which is kept by
     * reference.
     */
    private List<Member> members = new ArrayList<>();

    /**
     * Package-private, so other classes in this package can read it.
     */
    MemberActionListener listener;

    public MemberListAdapter(List<Member> members) {
        this.members = members;
    }

    @Override
    public int getAdapterItemCount() {
        return members.size();
    }

    @Override
    public MemberListViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_list, parent, false);

        return new MemberListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberListViewHolder holder, int position) {
        Member member = members.get(position);

        int sex = member.getMemSex();
        // Only 0 selects the male images; any other value, such as 1 or -1, shows the female ones.
        if (sex == 0) {
            holder.ivAvatar.setImageResource(R.mipmap.icon_male_avatar);
            holder.ivSex.setImageResource(R.mipmap.icon_member_list_male);
        } else {
            holder.ivAvatar.setImageResource(R.mipmap.icon_female_avatar);
            holder.ivSex.setImageResource(R.mipmap.icon_member_list_female);
        }

        holder.tvRelation.setText(member.getMemRelationStr());
        holder.tvName.setText(member.getMemName());
        holder.tvIdCard.setText(member.getMemCard());
        holder.tvPhoneNum.setText(member.getMemTel());

        // Emptiness is tested on getBirthday, but the text shown comes from getBirthdayNew. With
        // no birthday, both the date and its icon are hidden so the row shows no empty date.
        if (TextUtils.isEmpty(member.getBirthday())) {
            holder.tvBirthday.setVisibility(View.GONE);
            holder.ivBirthday.setVisibility(View.GONE);
        } else {
            holder.tvBirthday.setVisibility(View.VISIBLE);
            holder.ivBirthday.setVisibility(View.VISIBLE);
            holder.tvBirthday.setText(member.getBirthdayNew());
        }

        if (member.getIsDefault()) {
            holder.ivDefault.setVisibility(View.VISIBLE);
        } else {
            holder.ivDefault.setVisibility(View.GONE);
        }

        // Listeners are attached only if setListener ran before this bind. Rows bound while
        // listener is null get no new click handlers from this call.
        if (listener != null) {
            holder.clRoot.setOnLongClickListener(new MemberLongClickListener(this, member));
            holder.clRoot.setOnClickListener(new MemberClickListener(this, member));
        }

    }

    /**
     * Call before the list is bound, because onBindViewHolder checks this field when it sets the
     * row handlers.
     */
    public void setListener(MemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    public MemberListViewHolder newFooterHolder(View view) {
        return null;
    }

    @Override
    public MemberListViewHolder newHeaderHolder(View view) {
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The fields are package-private because the view binding class assigns them directly.
     */
    class MemberListViewHolder extends UltimateRecyclerviewViewHolder {

        ConstraintLayout clRoot;
        ImageView ivAvatar;
        TextView tvRelation;
        TextView tvName;
        ImageView ivSex;
        TextView tvIdCard;
        TextView tvPhoneNum;
        TextView tvBirthday;
        ImageView ivDefault;
        ImageView ivBirthday;

        public MemberListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MemberActionListener {
        void onMemberLongClick(Member member);

        void onMemberClick(Member member);
    }
}
