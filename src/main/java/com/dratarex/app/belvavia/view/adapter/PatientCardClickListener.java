/*
 * Handles a tap on a patient card row by passing its PatientCard to the listener on
 * PatientCardListAdapter, and does nothing while that listener is null.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import com.dratarex.app.belvavia.bean.PatientCard;

class PatientCardClickListener implements View.OnClickListener {
    final PatientCardListAdapter adapter;
    final PatientCard card;

    PatientCardClickListener(PatientCardListAdapter adapter, PatientCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCardClick(card);
        }
    }
}
