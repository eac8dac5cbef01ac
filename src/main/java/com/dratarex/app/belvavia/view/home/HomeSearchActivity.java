/*
 * Search screen with an animated wave line and a bottom sheet that the voice icon toggles open and
 * hidden. The wave animation follows the activity lifecycle, pausing, resuming and finally being
 * released.
 */
package com.dratarex.app.belvavia.view.home;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;

import app.ui.base.BaseActivity;

import jaygoo.widget.wlv.WaveLineView;

public class HomeSearchActivity extends BaseActivity {

    WaveLineView waveLineView;
    EditText etSearch;

    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheetView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_home_search);
        // The binding must come before startAnim, because it is what assigns waveLineView.
        ButterKnife.bind(this);
        waveLineView.startAnim();

        bottomSheetView = findViewById(R.id.bottom_sheet);
        // The bottom_sheet view must carry a BottomSheetBehavior, or BottomSheetBehavior.from
        // throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
    }

    @Override
    protected void onDestroy() {
        // The animation is released before super.onDestroy runs.
        waveLineView.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        waveLineView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveLineView.onResume();
    }

    /**
     * Any state other than expanded, whether collapsed, hidden or settling, expands the sheet; an
     * expanded sheet is hidden rather than collapsed.
     */
    void showvoice(){
        if(bottomSheetBehavior.getState()!=BottomSheetBehavior.STATE_EXPANDED){
            expandBottomSheet(bottomSheetView);
        }else{
            hideBottomSheet(bottomSheetView);
        }
    }

    public void expandBottomSheet(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void hideBottomSheet(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void collapseBottomSheet(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }





}
