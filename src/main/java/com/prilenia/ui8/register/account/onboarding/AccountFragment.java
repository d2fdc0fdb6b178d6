/*
 * Screen that shows the signed-up account and the selected controller during account setup. The
 * presenter pushes data into it through the AccountView methods, and these write into a single
 * AccountFormModel that the inflated binding observes. Flow state and status contract come from a
 * DataProvider found among the parent fragments or the context. Data only appears after
 * onCreateView has bound the model, because the bound layout is what renders those fields.
 */
package com.prilenia.ui8.register.account.onboarding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.AccountSummaryBinding;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.ui8.register.account.AccountDataProvider;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.ui8.utils.BillingNameUtils;
import com.prilenia.ui8.utils.ControllerTypes;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;

public class AccountFragment extends SetupAccountStepFragment<AccountPresenter, Enum> implements AccountView {

    /**
     * Created with the fragment, so values the presenter sets survive view recreation while the
     * fragment instance lives.
     */
    private final AccountFormModel model = new AccountFormModel();

    @Override
    public void setFlags(boolean hasController, boolean allowAccountWithoutController) {
        // Each set fires the model's callback, so the derived flags are recomputed twice. Between
        // the two calls they briefly reflect the new hasController with the old allow value.
        model.hasController.set(hasController);
        model.allowAccountWithoutController.set(allowAccountWithoutController);
    }

    @Override
    public void showAccountDetails(AccountDetails accountDetails) {
        model.email.set(accountDetails.email);
        // The last name is passed before the first name, matching billingName's parameter order.
        model.name.set(BillingNameUtils.billingName(getContext(), accountDetails.lastName,
                        accountDetails.firstName));
        model.mailing.set(formatMailing(accountDetails));
        // An empty or null phone leaves the previously shown value in place instead of clearing
        // it.
        if (!TextUtils.isEmpty(accountDetails.phone)) {
            model.phone.set(accountDetails.phone);
        }
    }

    @Override
    public AccountDataProvider getFlowState() {
        // A null result from the lookup is handled by returning null, which callers treat as no
        // flow state.
        DataProvider dataProvider = FragmentUtils.findParentOrContext(this,
                DataProvider.class, false);
        return dataProvider == null ? null : dataProvider.getFlowState();
    }

    @Override
    public void showControllerInfo(final ControllerIdentity controllerInfo) {
        int brandColor = ContextCompat.getColor(getContext(),
                R.color.ui8_onboarding_highlight_color);

        model.serialNumber.set(getString(R.string.ui8_m_serial_number_value,
                controllerInfo.serialNumber));
        model.macAddress.set(getString(R.string.ui8_m_mac_address_value, controllerInfo.macAddress));

        // The wizard type is read from shared preferences. Enum.valueOf throws if the stored text
        // is null or names no constant, and any constant not listed leaves the title and image
        // unchanged.
        switch (WirelessConnectionSubtype.valueOf(
                SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType))) {
            case ATOM:
            case WATER_VALVE:
            case EZLO_SECURE:
            case EZLO_PLUS:
            case VERA3:
            case VERA_EDGE:
            case VERA_LITE:
            case VERA_PLUS:
            case VERA_SECURE:
                // The title is built with the highlight colour from above, and the image is chosen
                // from the reported type and serial number.
                model.title.set(ControllerTypes.buildControllerTitle(
                        controllerInfo.controllerType, controllerInfo.serialNumber, brandColor, getContext()));
                model.imageRes.set(ControllerTypes.getControllerImageRes(controllerInfo.controllerType,
                        controllerInfo.serialNumber, null, null));
                break;
            // This type gets a fixed image and name regardless of the reported controller type.
            case PLUG_HUB:
                model.imageRes.set(R.drawable.img_plughub_big);
                model.title.set(getResources().getString(R.string.controller_name_plughub));
                break;
        }
    }

    @Override
    public void openControllersList() {
        startActivity(ControllersListActivity.newIntent(getContext()));
    }

    @Override
    public SetupAccountStatusProvider getContract() {
        DataProvider dataProvider = FragmentUtils.findParentOrContext(this,
                DataProvider.class, false);
        // Same lookup as getFlowState, returning null when no DataProvider is found.
        return dataProvider == null ? null : dataProvider.getContract();
    }

    @Override
    protected AccountPresenter createViewModel() {
        return new AccountPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AccountSummaryBinding binding = AccountSummaryBinding.inflate(inflater, container, false);
        // getViewModel is bound as the plan handler, which links layout clicks to onContinue and
        // onSubmit.
        binding.setPlanHandler(getViewModel());
        binding.setAccountHandler(model);
        // Both flags come from resources and are reset on every view creation.
        model.showConnectionStatus.set(getResources().getBoolean(R.bool.hasConnectionStatusText));
        model.showSkipButton.set(getResources().getBoolean(R.bool.hasAccountCreationWithoutController));

        return binding.getRoot();
    }

    private String formatMailing(AccountDetails accountDetails){
        // Strips only one trailing comma: "Attn: Ops," becomes "Attn: Ops", and "a,," becomes
        // "a,". A null mailing yields null, which is then stored in the model.
        return accountDetails.mailing != null ? accountDetails.mailing.getAttention().replaceAll(",$","") : null;
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * Implemented by the enclosing fragment or context so that this step can reach the shared
     * setup flow without knowing its concrete type.
     */
    public interface DataProvider {
        AccountDataProvider getFlowState();

        SetupAccountStatusProvider getContract();
    }

}
