/*
 * Loads a site's permit requirement and its saved permit details through two use cases started
 * from the constructor, then tells the view which state and values to show. Both loads share a
 * pendingRequests counter, which keeps the progress bar visible from the first start until the
 * last finish. A failed load is replaced by an empty result, so the counter still drops and the
 * view still updates. Saving the acceptance flag, or the permit number and date, runs its own use
 * case with loading shown and reports a saved message on success.
 */
package com.prilenia.ui8.services.permitInformation;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.util.DateFormats;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.domain.services.PermitInfoUseCase;
import com.lordemex.domain.services.PutPermitInfoUseCase;
import com.lordemex.domain.services.RapidResponseSettingsUseCase;
import com.lordemex.domain.services.SetAcceptPermitInfoUseCase;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;

import kotlin.text.StringsKt;

public final class PermitInformationPresenter extends BasePresenter<PermitInformationView> implements PermitInformationPresenterContract
{
    /**
     * Site code mapped in updateViewState: 0 shows required, 1 and 2 show accepted, 3 shows not
     * required.
     */
    private Integer permitType;
    private ServicesStatusRequest.PermitInfo permitInfo;
    private Integer permitValid;
    private Integer permitInfoAccepted;
    /**
     * Number of loads started and not yet finished. While it is zero, the progress bar is hidden.
     */
    private int pendingRequests;

    public PermitInformationPresenter(PermitInformationView view) {
        super(view);
        loadPermitInfo();
        loadRapidResponseSettings();
    }

    /**
     * Must be paired with startRequest. The bar is hidden only when the last pending load
     * finishes.
     */
    private void finishRequest() {
        pendingRequests--;
        if (pendingRequests == 0) showProgressBar(false);
    }

    /**
     * Also runs from onViewResumed, possibly before the loads finish. A null or unknown code shows
     * required only once nothing is pending, so a load still in flight leaves the current state in
     * place. For example, with code 4 and no pending loads, the required state is shown.
     */
    private void updateViewState() {
        presenterView.setPermitAccepted(NumberUtils.toBoolean(permitInfoAccepted));
        if (permitType != null && permitType == 0) {
            presenterView.showPermitRequiredState();
        } else if (permitType != null && permitType == 1) {
            presenterView.showPermitAcceptedState();
        } else if (permitType != null && permitType == 2) {
            presenterView.showPermitAcceptedState();
        } else if (permitType != null && permitType == 3) {
            presenterView.showPermitNotRequiredState();
        } else if (pendingRequests == 0) {
            presenterView.showPermitRequiredState();
        }
    }

    private void displayPermitInfo() {
        if (permitInfo == null) return;
        if (permitInfo.permitNumber != null) presenterView.setPermitNumber(permitInfo.permitNumber);
        if (permitInfo.expirationDate != null)
        {
            // The server value is in seconds and the view expects milliseconds, so 1,000 becomes
            // 1,000,000.
            long dateMillis = permitInfo.expirationDate * 1000L;
            presenterView.setPermitDate(dateMillis);
        }
    }

    private void loadPermitInfo() {
        startRequest();
        addSubscription(executeUseCase(new PermitInfoUseCase())
                .onErrorReturn(throwable -> {
                    return new ServicesStatusRequest.PermitInfo("", null);
                })
                .subscribe(permitInfo -> {
                    setPermitInfo(permitInfo);
                    finishRequest();
                    displayPermitInfo();
                }));
    }

    private void loadRapidResponseSettings() {
        startRequest();
        addSubscription(executeUseCase(new RapidResponseSettingsUseCase())
                .onErrorReturn(throwable -> {
                    return new RapidResponseSettingsRequest.Response(Collections.emptyList());
                })
                .subscribe(settings -> {
                    // Only the first site is read. With no site, the stored fields keep their
                    // values, but the request still finishes and the view is still updated.
                    if (settings != null && settings.sites != null && !settings.sites.isEmpty())
                    {
                        RapidResponseSettingsRequest.Address site = settings.sites.get(0);
                        if (site != null)
                        {
                            setPermitType(site.permitTypeRequired);
                            setPermitInfoAccepted(site.permitInfoAccepted);
                            setPermitValid(site.validPermit);
                        }
                    }
                    finishRequest();
                    updateViewState();
                }));
    }

    /**
     * The bar is shown only when the count leaves zero, so two overlapping loads show it once.
     */
    private void startRequest() {
        if (pendingRequests == 0) showProgressBar(true);
        pendingRequests++;
    }

    /**
     * Accepting goes through the confirm dialog first. Declining saves 0 at once.
     */
    @Override public void onSubmitPermit(boolean accept) {
        if (accept) presenterView.showConfirmDialog();
        else saveAcceptance(accept);
    }

    @Override public void chooseYes(int chooserID) {
        saveAcceptance(true);
    }

    /**
     * Resets the view's accepted flag to false and closes the dialog without saving anything.
     */
    @Override public void chooseNo(int chooserID) {
        presenterView.setPermitAccepted(false);
        presenterView.dismissConfirmDialog();
    }

    /**
     * The device ID is the controller's pKDevice, or a single space when the controller or its key
     * is missing. Acceptance is sent as 1 or 0.
     */
    public final void saveAcceptance(boolean accept) {
        Controller c = Injection.provideController();
        String deviceID = " ";
        if (c != null) {
            com.lordemex.data.service.mios.models.configuration.Controller.Simple simpleController = c.getController();
            if (simpleController != null && simpleController.pKDevice != null) {
                deviceID = simpleController.pKDevice;
            }
        }
        addSubscription(executeUseCaseWithLoading(new SetAcceptPermitInfoUseCase(deviceID, accept ? 1 : 0), true)
            .subscribe(
                success -> showMessage(R.string.ui7_dataSaved)));
    }

    /**
     * A blank number shows the validation error and sends nothing. A blank date is sent as null.
     * Otherwise the usDate text is parsed and converted by integer division, so 1,500,999 ms
     * becomes 1,500 s. A parse failure is rethrown unchecked.
     */
    @Override public void savePermitInfo(String permitNumber, String permitDate) {
        if (!StringsKt.isBlank(permitNumber))
        {
            Long dateSeconds = null;
            if (!StringsKt.isBlank(permitDate))
            {
                try
                {
                    Date date = DateFormats.usDate.parse(permitDate);
                    dateSeconds = date.getTime() / 1000;
                }
                catch (ParseException e) {throw sneakyThrow(e);}
            }
            addSubscription(executeUseCaseWithLoading(new PutPermitInfoUseCase(permitNumber, dateSeconds), true)
                    .subscribe(
                        success -> showMessage(R.string.ui7_dataSaved)));
        }
             else showMessage(R.string.ui7_permit_number_validation_error);
    }

    @Override public void closeView() { presenterView.closeView(); }

    public final void setPermitInfoAccepted(Integer permitInfoAccepted) {
        this.permitInfoAccepted = permitInfoAccepted;
    }

    public final void setPermitInfo(ServicesStatusRequest.PermitInfo permitInfo) {
        this.permitInfo = permitInfo;
    }

    public final void setPermitType(Integer permitType) {
        this.permitType = permitType;
    }

    public final void setPermitValid(Integer permitValid) {
        this.permitValid = permitValid;
    }

    /**
     * Reapplies the current state on each resume so that a rebuilt view shows it again.
     */
    @Override public void onViewResumed() {
        super.onViewResumed();
        updateViewState();
    }

    @Override public void onPermitDateChanged(String date) {
        presenterView.showDatePicker(date);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
