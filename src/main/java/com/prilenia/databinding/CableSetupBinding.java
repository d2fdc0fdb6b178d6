/*
 * Exposes the three views of a setup screen layout, namely a next button, a tab strip and a pager,
 * plus one view model field, to a concrete subclass that wires them together. inflate asks the
 * data binding runtime to build that subclass for the layout, and the view model is supplied
 * afterwards through setSetupHandler.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupViewModel;
import com.lordemex.android.R;

public abstract class CableSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Starts as null and is read by the subclass's bindings once a view model is set.
   */
  protected CableSetupViewModel msetupHandler;

  protected CableSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass; per the annotation, null is accepted.
   */
  public abstract void setSetupHandler(@Nullable CableSetupViewModel setupHandler);

  @NonNull
  public static CableSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CableSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the view is not added to it.
    return ViewDataBinding.<CableSetupBinding>inflateInternal(inflater, R.layout.fragment_cable_setup, root, attachToRoot, component);
  }
}
