package com.dratarex.vp.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.ids.ViewIds;

import java.util.ArrayList;

/**
 * Chooser of the item to play. It shows the selected name; a tap on it opens the list of names,
 * and picking one closes the list and reports it to the callback.
 */
public class EasySwitcher extends LinearLayout implements View.OnClickListener {

    public interface Callback {

        void onSelectItem(int position, String name);
    }

    private TextView selectView;
    private LinearLayout itemContainer;
    private Callback callback;

    public EasySwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        selectView = (TextView) findViewById(ViewIds.switcher_select);
        itemContainer = (LinearLayout) findViewById(ViewIds.switcher_item_container);
        selectView.setOnClickListener(this);
    }

    public void setEasySwitcherCallback(Callback callback) {
        this.callback = callback;
    }

    public void setItems(ArrayList<String> items) {
        itemContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setTextColor(selectView.getCurrentTextColor());
            item.setTag(i);
            item.setOnClickListener(this);
            itemContainer.addView(item);
        }
        // The first item is selected until another is picked.
        selectView.setText(items.isEmpty() ? "" : items.get(0));
    }

    public void hide() {
        itemContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == selectView) {
            itemContainer.setVisibility(itemContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        String name = ((TextView) v).getText().toString();
        selectView.setText(name);
        hide();
        if (callback != null) {
            callback.onSelectItem((Integer) v.getTag(), name);
        }
    }
}
