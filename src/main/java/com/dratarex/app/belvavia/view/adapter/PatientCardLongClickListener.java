/*
 * Handles a long press on a patient card by recording the card as the adapter's selectedCard and
 * then opening its operate dialog. Returning true consumes the press.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import com.dratarex.app.belvavia.bean.PatientCard;

class PatientCardLongClickListener implements View.OnLongClickListener {
    final PatientCardListAdapter adapter;
    final PatientCard card;

    PatientCardLongClickListener(PatientCardListAdapter adapter, PatientCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public boolean onLongClick(View v) {
        // Set before the dialog opens, so the dialog acts on this card.
        adapter.selectedCard = card;
        adapter.showOperateDialog();
        return true;
    }
}
