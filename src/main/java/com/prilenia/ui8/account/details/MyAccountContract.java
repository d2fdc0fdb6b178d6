/*
 * Presenter contract for the account details screen: lifecycle, account and action callbacks, plus
 * setting the plan list and reloading.
 */
package com.prilenia.ui8.account.details;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.util.ActionCallback;

import java.util.List;

public interface MyAccountContract extends PresenterLifecycle, AccountCallbacks, ActionCallback {
  void setAccountServices(List<SubscriptionPlan> accountServices);

  void refresh();
}
