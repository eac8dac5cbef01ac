package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

class AddPatientCardClickListener implements View.OnClickListener {
    final PatientCardListAdapter adapter;

    AddPatientCardClickListener(PatientCardListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the adapter's listener is set. No card is passed on.
        if (adapter.listener != null) {
            adapter.listener.onAddCardClick();
        }
    }
}
