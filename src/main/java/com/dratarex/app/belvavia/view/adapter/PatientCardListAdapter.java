/*
 * Lists patient cards, hospital entries and an add-card row in one RecyclerView, choosing the
 * layout from each item's getType(): 2 for the add row, 3 for a hospital, anything else for a
 * card. Card rows get click and long-click listener objects built with this adapter and the card,
 * and the add row gets one built with this adapter. The package-visible showOperateDialog and
 * selectedCard back a bottom DialogPlus menu. Its copy, set-default and delete taps hand
 * selectedCard to the PatientCardActionListener and then close the dialog.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.PatientCard;
import com.dratarex.app.belvavia.bean.PatientCardHosp;
import com.dratarex.app.belvavia.bean.PatientCardListItem;
import com.dratarex.app.belvavia.utils.ChatUtils;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

import java.util.List;

public class PatientCardListAdapter extends RecyclerView.Adapter implements OnClickListener {
    /**
     * May be null, which getItemCount treats as empty. Each item's getType() picks its row layout,
     * and the item's class must suit that row.
     */
    private List<PatientCardListItem> items;
    /**
     * Null until the first onCreateViewHolder. showOperateDialog, the balance text and the
     * hospital logo load all read it, so a row must have been created first.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * Built on the first showOperateDialog call and reused afterwards.
     */
    private DialogPlus operateDialog;

    PatientCardActionListener listener;
    /**
     * The card the dialog acts on. While it is null, every dialog tap, cancel included, returns
     * without doing anything.
     */
    PatientCard selectedCard;

    public PatientCardListAdapter(List<PatientCardListItem> items, PatientCardActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Does nothing before showOperateDialog has built the dialog, or when operateDialog.isShowing() is
     * false.
     */
    private void dismissOperateDialog() {
        if (operateDialog != null && operateDialog.isShowing()) {
            operateDialog.dismiss();
        }
    }

    /**
     * Builder settings apply only when the dialog is first built; later calls just show the same
     * instance.
     */
    final void showOperateDialog() {
        if (operateDialog == null) {
            DialogPlusBuilder builder = DialogPlus.newDialog(context);
            // Routes taps on the dialog's views to onClick(DialogPlus, View) below.
            builder.setOnClickListener(this);

            builder.setGravity(Gravity.BOTTOM);
            builder.setContentHolder(new ViewHolder(R.layout.dialog_operate_patient_card));
            builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            builder.setExpanded(false);

            operateDialog = builder.create();
        }
        operateDialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Context and inflater come from the first parent seen and are kept for all later rows.
        if (context == null) {
            context = group.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view;
        RecyclerView.ViewHolder holder;
        // Type 2 is the add row and type 3 the hospital; every other type gets the card layout.
        if (viewType == 2) {
            view = inflater.inflate(R.layout.item_patient_card_add, group, false);
            holder = new AddPatientCardViewHolder(view);
        } else if (viewType != 3) {
            view = inflater.inflate(R.layout.item_patient_card, group, false);
            holder = new PatientCardViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_patient_card_hosp, group, false);
            holder = new PatientCardHospViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        if (listener == null || selectedCard == null) {
            return;
        }
        // Copy, set-default and delete each call the listener with selectedCard before dismissing.
        // Cancel only dismisses, and taps on any other view are ignored.
        switch (view.getId()) {
            case R.id.tv_copy:
                listener.onCopyClick(selectedCard);
                dismissOperateDialog();
                break;

            case R.id.tv_set_default:
                listener.onSetDefaultClick(selectedCard);
                dismissOperateDialog();
                break;

            case R.id.tv_delete:
                listener.onDeleteClick(selectedCard);
                dismissOperateDialog();
                break;

            case R.id.tv_cancel:
                dismissOperateDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Dispatches on holder class, not viewType, so each branch relies on onCreateViewHolder
        // having paired the holder with the item's type.
        if (viewHolder instanceof PatientCardViewHolder) {
            PatientCardViewHolder holder = (PatientCardViewHolder) viewHolder;
            // The item's class must match its type. Any type other than 2 and 3 is cast to PatientCard,
            // so a mismatched item throws ClassCastException.
            final PatientCard card = (PatientCard) items.get(position);

            holder.tvCardNo.setText(card.getNoCard());
            // Only an isDefault of 1 shows the default mark; every other value hides it with GONE.
            if (card.getIsDefault() == 1) {
                holder.ivIsDefault.setVisibility(View.VISIBLE);
            } else {
                holder.ivIsDefault.setVisibility(View.GONE);
            }

            if (card.getCardType() == 1) {
                // 是否需要显示余额
                if (card.isShowBalance()) {
                    holder.tvBalance.setVisibility(View.VISIBLE);

                    String str = context.getString(R.string.patient_card_balance_prefix);
                    float bal = card.getBalance();
                    // A zero balance is written as the literal "0.00", and other values go through
                    // ChatUtils.formatTwoDecimals. Either way, the result follows the balance
                    // prefix string.
                    String balance = bal == 0 ? "0.00" : ChatUtils.formatTwoDecimals(bal);

                    holder.tvBalance.setText(str + balance);
                } else {
                    holder.tvBalance.setVisibility(View.GONE);
                }
            } else { // 卡类型不为1，隐藏余额
                holder.tvBalance.setVisibility(View.GONE);
            }

            // 事件
            holder.clItemRoot.setOnClickListener(new PatientCardClickListener(this, card));
            // Both listeners are rebuilt on every bind, so a recycled row acts on the card it now
            // shows.
            holder.clItemRoot.setOnLongClickListener(new PatientCardLongClickListener(this, card));
        } else if (viewHolder instanceof PatientCardHospViewHolder) {
            PatientCardHospViewHolder holder = (PatientCardHospViewHolder) viewHolder;
            // Type 3 items must be PatientCardHosp, or this cast throws ClassCastException.
            final PatientCardHosp hosp = (PatientCardHosp) items.get(position);
            ImageUtils.loadImage(context, hosp.getHospLogo(), holder.ivHospLogo);
            holder.tvHospName.setText(hosp.getHospName());
        } else if (viewHolder instanceof AddPatientCardViewHolder) {
            AddPatientCardViewHolder holder = (AddPatientCardViewHolder) viewHolder;
            holder.rlAddCard.setOnClickListener(new AddPatientCardClickListener(this));
        }
    }

    /**
     * onCopyClick, onDeleteClick and onSetDefaultClick are called from the dialog's onClick with
     * selectedCard.
     */
    public interface PatientCardActionListener {
        void onCardClick(PatientCard card);
        void onAddCardClick();

        void onCopyClick(PatientCard card);
        void onDeleteClick(PatientCard card);
        void onSetDefaultClick(PatientCard card);
    }

    /**
     * Holder fields are package-private because the matching _ViewBinding class assigns them
     * directly when ButterKnife.bind runs.
     */
    class PatientCardViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clItemRoot;

        ImageView ivIsDefault;

        TextView tvCardNo;

        TextView tvBalance;

        private PatientCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PatientCardHospViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHospLogo;

        TextView tvHospName;

        public PatientCardHospViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AddPatientCardViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlAddCard;

        protected AddPatientCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
