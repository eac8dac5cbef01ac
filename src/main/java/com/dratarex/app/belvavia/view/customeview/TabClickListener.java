/*
 * Click listener bound to one tab index; a click asks the TabFragmentController to select that
 * tab.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final TabFragmentController switcher;
    final int index;

    TabClickListener(TabFragmentController controller, int index){
        switcher = controller;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switcher.selectTab(index);
    }
}
