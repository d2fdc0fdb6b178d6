/*
 * Abstract binding base for the notifications settings screen. It keeps final references to six
 * Switch toggles, their title, description and label TextViews, nine divider Views and a
 * SwipeRefreshLayout, plus a protected NotificationsViewModel slot. The static inflate methods
 * create it from the fragment_notifications layout with no parent and no attach, so the caller
 * must put the returned root into a hierarchy itself. The view model reaches the binding only
 * through the abstract setViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.uipro.notificationssettings.NotificationsViewModel;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {
  public final TextView notificationTitle;

  public final Switch notificationsSwitchOne;

  public final TextView notificationDescriptionOne;

  public final Switch notificationsSwitchTwo;

  public final TextView notificationDescriptionTwo;

  public final Switch notificationsSwitchThree;

  public final TextView notificationLabelOne;

  public final TextView notificationLabelTwo;

  public final TextView notificationLabelThree;

  public final Switch notificationsSwitchFour;

  public final TextView notificationLabelFour;

  public final TextView notificationLabelFive;

  public final Switch notificationsSwitchFive;

  public final TextView notificationLabelSix;

  public final TextView notificationLabelSeven;

  public final Switch notificationsSwitchSix;

  public final TextView notificationLabelEight;

  public final View notificationDivider;

  public final View notificationDividerTwo;

  public final View notificationDividerThree;

  public final View notificationDividerFour;

  public final View notificationDividerFive;

  public final View notificationDividerSix;

  public final View notificationDividerSeven;

  public final View notificationDividerEight;

  public final View notificationDividerNine;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the model passed to setViewModel; nothing in this class assigns it, so it stays null
   * until an implementing class stores one.
   */
  protected NotificationsViewModel viewModel;

  /**
   * All 27 view arguments are stored one-to-one in same-named fields; many share a type (six
   * Switches, eleven TextViews, nine Views), so a shifted argument still compiles but wires the
   * wrong view.
   */
  protected NotificationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notificationTitle, Switch notificationsSwitchOne,
      TextView notificationDescriptionOne, Switch notificationsSwitchTwo,
      TextView notificationDescriptionTwo, Switch notificationsSwitchThree,
      TextView notificationLabelOne, TextView notificationLabelTwo, TextView notificationLabelThree,
      Switch notificationsSwitchFour, TextView notificationLabelFour, TextView notificationLabelFive,
      Switch notificationsSwitchFive, TextView notificationLabelSix, TextView notificationLabelSeven,
      Switch notificationsSwitchSix, TextView notificationLabelEight, View notificationDivider,
      View notificationDividerTwo, View notificationDividerThree, View notificationDividerFour,
      View notificationDividerFive, View notificationDividerSix, View notificationDividerSeven,
      View notificationDividerEight, View notificationDividerNine, SwipeRefreshLayout refreshLayout) {
    // ViewDataBinding records the root and the number of observable fields tracked before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationTitle = notificationTitle;
    this.notificationsSwitchOne = notificationsSwitchOne;
    this.notificationDescriptionOne = notificationDescriptionOne;
    this.notificationsSwitchTwo = notificationsSwitchTwo;
    this.notificationDescriptionTwo = notificationDescriptionTwo;
    this.notificationsSwitchThree = notificationsSwitchThree;
    this.notificationLabelOne = notificationLabelOne;
    this.notificationLabelTwo = notificationLabelTwo;
    this.notificationLabelThree = notificationLabelThree;
    this.notificationsSwitchFour = notificationsSwitchFour;
    this.notificationLabelFour = notificationLabelFour;
    this.notificationLabelFive = notificationLabelFive;
    this.notificationsSwitchFive = notificationsSwitchFive;
    this.notificationLabelSix = notificationLabelSix;
    this.notificationLabelSeven = notificationLabelSeven;
    this.notificationsSwitchSix = notificationsSwitchSix;
    this.notificationLabelEight = notificationLabelEight;
    this.notificationDivider = notificationDivider;
    this.notificationDividerTwo = notificationDividerTwo;
    this.notificationDividerThree = notificationDividerThree;
    this.notificationDividerFour = notificationDividerFour;
    this.notificationDividerFive = notificationDividerFive;
    this.notificationDividerSix = notificationDividerSix;
    this.notificationDividerSeven = notificationDividerSeven;
    this.notificationDividerEight = notificationDividerEight;
    this.notificationDividerNine = notificationDividerNine;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so any assignment to viewModel and any rebinding it triggers happen in the
   * implementing class.
   */
  public abstract void setViewModel(NotificationsViewModel viewModel);

  /**
   * Shortcut that passes the library's default binding component to the deprecated overload below.
   */
  public static NotificationsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NotificationsFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false means the root is not added anywhere and gets no
    // layout parameters from a parent; the cast relies on inflateInternal building this binding
    // type for fragment_notifications.
    return (NotificationsFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.fragment_notifications, null, false, bindingComponent);
  }
}
