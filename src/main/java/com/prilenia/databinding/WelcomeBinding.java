/*
 * Abstract binding base with one title TextView and protected slots for a WelcomeViewModel and a
 * WelcomePresenter; the constructor only forwards to ViewDataBinding and stores the view.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.welcome.WelcomePresenter;
import com.prilenia.ui8.welcome.WelcomeViewModel;

public abstract class WelcomeBinding extends ViewDataBinding {
  public final TextView welcomeTitle;

  protected WelcomeViewModel mViewModel;

  protected WelcomePresenter mHandler;

  protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeTitle = welcomeTitle;
  }
}
