/*
 * Screen that only inflates activity_search through BaseActivity.initView after the base onCreate,
 * with no logic of its own.
 */
package com.dratarex.app.belvavia.view.home;

import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.dratarex.app.belvavia.R;

public class SearchActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView(R.layout.activity_search);
  }
}
