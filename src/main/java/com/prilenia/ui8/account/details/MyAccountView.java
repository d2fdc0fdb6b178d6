/*
 * Screen operations that the account presenter drives: the plan list, progress and loading
 * indicators, confirmation and detail dialogs, and navigation.
 */
package com.prilenia.ui8.account.details;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.services.models.DetailsService;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceStatus;

import java.util.List;

import rx.functions.Action1;

public interface MyAccountView extends MainView {
  void showServices(List<SubscriptionPlan> accountServices);

  void showServiceIndex(int discountResId);

  void showServiceId(long selectedServiceId);

  void closeScreen();

  void showWelcome();

  /**
   * The action receives the user's answer, which the presenter passes on as the dismiss flag when
   * cancelling a plan.
   */
  void askConfirmation(Action1<Boolean> onConfirmCancel);

  void setProgressVisible(boolean visible);

  void setLoadingVisible(boolean visible);

  void showServiceDetails(DetailsService details, AdditionalServiceStatus status);

  void showHelp();

  void closeDialog();

  void showStatus(AdditionalServiceStatus additionalServiceStatus);
}
