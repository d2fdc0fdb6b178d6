/*
 * Gates and runs the service-status flows that drive navigation and the stored energy-bundle flag,
 * and gives predicates over a single service's status. navigateByPrompt and fetchForcedPrompt
 * first call isBlockingUiEnabled, then subscribe to the singleton's services-status stream and
 * answer only through the callbacks they are given. A status-fetch failure goes to the default or
 * the cached prompt instead of surfacing. fetchForcedPrompt and the static servicesPrompt share
 * state across calls, so a later fetch can return a prompt cached by an earlier one.
 */
package com.prilenia.ui8.init;

import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.utils.SingletonProvider;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public final class ServiceStatusHelper {

  /**
   * Starts as "1" and is overwritten by every non-null response in fetchForcedPrompt, including
   * with a null forced prompt, which later consumers then receive.
   */
  private static String servicesPrompt = "1";

  /**
   * The five states isVisibleStatus accepts; any other state hides an otherwise active service.
   */
  private static final List<ServicesStatusRequest.AdditionalServiceState> visibleStates =
      Arrays.asList(
          ServicesStatusRequest.AdditionalServiceState.PendingPayment,
          ServicesStatusRequest.AdditionalServiceState.PendingUser,
          ServicesStatusRequest.AdditionalServiceState.PendingActivation,
          ServicesStatusRequest.AdditionalServiceState.Active,
          ServicesStatusRequest.AdditionalServiceState.ActivePendingCancellation);

  /**
   * For example, with a null prompt, a forced prompt of "2" and one selected service whose id is
   * 7, onSecondPrompt receives 7; with no selected service it receives null.
   */
  public static void navigateByPrompt(
      String prompt,
      Func1<Long, Void> onFirstPrompt,
      Func1<Long, Void> onSecondPrompt,
      Action0 onDefault) {
    // The default path runs at once and synchronously here, without fetching any status.
    if (!isBlockingUiEnabled()) {
      onDefault.call();
      return;
    }

    SingletonProvider.getSingleton()
        .getServicesStatus()
        .subscribe(
            status -> {
              String resolvedPrompt = prompt;
              if (status == null) {
                onDefault.call();
                return;
              }

              // The last service selected by the customer wins
              ServicesStatusRequest.AdditionalServiceStatus selected = null;
              Map<String, ServicesStatusRequest.AdditionalServiceStatus> servicesStatus =
                  status.servicesStatus;
              if (servicesStatus != null) {
                // Ties are broken by the map's iteration order, which depends on the Map the
                // status holds.
                for (ServicesStatusRequest.AdditionalServiceStatus item :
                    servicesStatus.values()) {
                  if (isSelectedByCustomer(item)) {
                    selected = item;
                  }
                }
              }

              // Without an explicit prompt, fall back to the one forced by the server
              if (resolvedPrompt == null) {
                resolvedPrompt = status.forcedServicesPrompt;
              }

              // If both the argument and the forced prompt are null, the default path runs.
              if (resolvedPrompt == null) {
                onDefault.call();
                return;
              }
              // Switching on a null String would throw, which is why the null check above must
              // come first.
              switch (resolvedPrompt) {
                case "1":
                  onFirstPrompt.call((selected != null) ? selected.mspServiceId : null);
                  break;
                case "2":
                  onSecondPrompt.call((selected != null) ? selected.mspServiceId : null);
                  break;
                default:
                  onDefault.call();
              }
            },
            throwable -> onDefault.call());
  }

  public static void fetchForcedPrompt(Action1<String> promptConsumer) {
    // When the blocking UI is off, the consumer is never called.
    if (!isBlockingUiEnabled()) {
      return;
    }

    SingletonProvider.getSingleton()
        .getServicesStatus()
        .subscribe(
            response -> {
              if (response != null) {
                servicesPrompt = response.forcedServicesPrompt;
              }
              // A null response leaves the cached prompt unchanged, so the consumer gets the value
              // from the last successful fetch, or "1" if none has happened.
              promptConsumer.call(servicesPrompt);
            },
            throwable -> promptConsumer.call(servicesPrompt));
  }

  public static boolean hasPowerToConnect() {
    return Injection.provideContext().getResources().getBoolean(R.bool.hasPowerToConnect);
  }

  /**
   * Ids 1 and 3 count as active whatever their state or name; any other service needs the name
   * VeraProtect, in any letter case, and an Active or ActivePendingCancellation state, compared by
   * numeric value.
   */
  public static boolean isVeraProtectActive(
      ServicesStatusRequest.AdditionalServiceStatus service) {
    if (service.mspServiceId == 1L || service.mspServiceId == 3L) {
      return true;
    }

    if (service.serviceName.equalsIgnoreCase("VeraProtect")) {
      int value = service.state.value;
      return value == ServicesStatusRequest.AdditionalServiceState.Active.value
          || value == ServicesStatusRequest.AdditionalServiceState.ActivePendingCancellation.value;
    }

    return false;
  }

  /**
   * Unlike the other fetches, this one skips the blocking-UI check. Errors are ignored, and the
   * persisted flag changes only when the response carries a value.
   */
  public static void fetchEnergyBundle() {
    SingletonProvider.getSingleton()
        .getServicesStatus()
        .subscribe(
            response -> {
              if (response != null && response.hasEnergyBundle != null) {
                storeEnergyBundle(response.hasEnergyBundle);
              }
            },
            throwable -> {});
  }

  private static boolean isSelectedByCustomer(
      ServicesStatusRequest.AdditionalServiceStatus service) {
    return service.selectedByCustomer > 0;
  }

  private static void storeEnergyBundle(String value) {
    Persister persister = Injection.providePersister();
    persister.set(Persister.Keys.HasEnergyBundle, value);
  }

  /**
   * All three account and controller conditions must hold before the resource flag is even read.
   */
  public static boolean isBlockingUiEnabled() {
    Account account = Injection.provideAccounts().getLastAccount();
    if (account == null || account.getConfiguration() == null || !ControllerUtils.INSTANCE.isLocalController()) {
      return false;
    }

    return Injection.provideContext().getResources().getBoolean(R.bool.hasBlockingUIServices);
  }

  public static boolean isVisibleStatus(
      ServicesStatusRequest.AdditionalServiceStatus service) {
    // For example, service id 1 in PendingPayment is visible, while a service named VeraProtect
    // with another id in PendingPayment is not, because the name path only accepts the two active
    // states.
    return isVeraProtectActive(service) && visibleStates.contains(service.state);
  }
}
