/*
 * Hosts the security settings fragment inside the base menu screen; the fragment is declared in
 * this activity's layout.
 */
package com.prilenia.security;

import android.os.Bundle;

import com.prilenia.activities.BaseMenuActivity;
import com.lordemex.android.R;

public class SecurityActivity extends BaseMenuActivity {

  private SecurityFragment securityFragment;

  @Override
  protected void initViews() {
    super.initViews();
    securityFragment = (SecurityFragment) getSupportFragmentManager().findFragmentById(R.id.securityFragment);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_security);
    // initViews must run after setContentView, because the fragment lookup only finds the fragment
    // once the layout has been inflated.
    initViews();
  }

  @Override
  public int getSelectedMenuIndex() {
    return 18;
  }
}
