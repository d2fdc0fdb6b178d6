/*
 * Shows the congratulation and EULA screen for a newly added controller, with its state held in
 * EulaViewModel through data binding and driven by EulaPresenterImpl through the EulaView
 * callbacks. The host, found as a CongratulationNavigator on attach, supplies the screen type when
 * the presenter is created and handles navigation when the user continues. A hidden
 * CountryAgeFragment child is added when the view is created and is shown when the presenter calls
 * showCountryAgePrivacy. Once that child has laid out, the bottom sheet peek height animates to
 * half the screen height minus the child's height, and sliding the sheet fades it through
 * sheetAlpha.
 */
package com.prilenia.ui8.addcontroller.eula;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentCongratulationUi8Binding;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.ui8.privacy.countryAge.CountryAgeFragment;
import com.prilenia.ui8.privacy.countryAge.CountryAgeListener;
import com.prilenia.ui8.utils.ControllerTypes;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;

public class CongratulationFragment extends BaseFragment<EulaPresenter> implements EulaView, CountryAgeListener {

    /**
     * CONGRATULATION_SCREEN runs the EULA flow while the EULA is unaccepted; DIRECTION_SCREEN
     * makes the agree action assign the controller straight away.
     */
    public static final int CONGRATULATION_SCREEN = 0;
    public static final int DIRECTION_SCREEN = 1;

    private CongratulationNavigator navigator;
    private CountryAgeFragment countryAgeFragment;

    private final EulaViewModel viewModel = new EulaViewModel();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // navigator may stay null here; createViewModel and proceedToNextScreen both check for
        // null before using it.
        navigator = FragmentUtils.findParentOrContext(this, CongratulationNavigator.class, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui8_m_controller);
        // After recreation the fragment manager has restored the child, so it is looked up by the
        // same tag that onCreateView adds it under, and no second copy is made.
        if (savedInstanceState == null) {
            countryAgeFragment = new CountryAgeFragment();
        } else {
            countryAgeFragment = (CountryAgeFragment) getChildFragmentManager().findFragmentByTag("_COUNTRY_AGE_PRIVACY_");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle data) {
        FragmentCongratulationUi8Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_congratulation_ui8, container, false);
        binding.setEulaPresenter(getViewModel());
        binding.setEulaViewModel(viewModel);
        // Hands the slide callback to the layout through the view model, so sheet drags update
        // sheetAlpha.
        viewModel.sheetCallback.set(bottomSheetCallback);
        // The child is attached but hidden; only showCountryAgePrivacy makes it visible.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_country_privacy, countryAgeFragment, "_COUNTRY_AGE_PRIVACY_").hide(countryAgeFragment)
                .commit();
        return binding.getRoot();
    }

    @Override
    protected EulaPresenter createViewModel() {
        final boolean hasPrivacy = getResources().getBoolean(R.bool.hasPrivacyImplementation);
        final boolean showOnlyEulaLink = getResources().getBoolean(R.bool.showOnlyEulaLink);
        // Without a navigator, the presenter is built for the congratulation screen.
        final int type = navigator != null ? navigator.getScreenType() : CONGRATULATION_SCREEN;
        return new EulaPresenterImpl(this, type, hasPrivacy, showOnlyEulaLink);
    }

    @Override
    public void onContinue() {
        proceedToNextScreen();
    }

    @Override
    public void proceedToNextScreen() {
        if (navigator != null) {
            navigator.proceed();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        viewModel.progressVisible.set(visible);
    }

    @Override
    public void showControllerInfo(String serialNumber, String macAddress, String controllerType, int agreeStringId) {
        viewModel.serialNumber.set(getString(R.string.ui8_m_serial_number_value, serialNumber));
        viewModel.macAddress.set(getString(R.string.ui8_m_mac_address_value, macAddress));
        viewModel.agreeLabel.set(getString(agreeStringId));
        // Falls back to the application context from Injection when the fragment has no context,
        // for example when it is detached.
        Context context = getContext() == null ? Injection.provideContext() : getContext();
        viewModel.colorValue.set(ControllerTypes.getControllerImageRes(controllerType, serialNumber, null, null));
        final String wizardType = SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType);
        // valueOf throws IllegalArgumentException if the stored string is not the name of a
        // WirelessConnectionSubtype constant; a missing value gives null and the generic welcome
        // text.
        final WirelessConnectionSubtype wizardSubtype = wizardType != null? WirelessConnectionSubtype.valueOf(wizardType) : null;
        if (wizardSubtype == WirelessConnectionSubtype.PLUG_HUB) {
            viewModel.welcomeText.set(getResources().getString(R.string.ui8_m_welcome_to_plughub_unit));
        } else {
            viewModel.welcomeText.set(buildWelcomeText(controllerType, serialNumber, context));
        }
    }

    @Override
    public void showCountryAgePrivacy() {
        if (countryAgeFragment != null) {
            countryAgeFragment.setListener(this);
            getChildFragmentManager()
                    .beginTransaction()
                    .show(countryAgeFragment)
                    .commit();
            // Showing the panel triggers the peek animation once it has been measured; then the
            // continue button is enabled and the presenter fills in the link, checking its own
            // readiness conditions again.
            waitForLayoutThenSetPeek();
            viewModel.continueEnabled.set(true);
            getViewModel().showEulaLink();
        }
    }

    @Override
    public void showLink(CharSequence link) {
        viewModel.linkText.set(link);
        viewModel.linkVisible.set(true);
    }

    @Override
    public void showStaticLink() {
        viewModel.linkText.set(getString(R.string.eula_static_link));
        viewModel.linkVisible.set(true);
    }

    @Override
    public void setLinkVisible(boolean visible) {
        viewModel.linkVisible.set(visible);
    }

    private void onPeekHeightAnimated(ValueAnimator animation) {
        viewModel.peekHeight.set((Integer) animation.getAnimatedValue());
    }

    /**
     * Skips the animation when the sheet is already at the target; otherwise it animates from the
     * current peek to the target over the platform medium duration and writes each frame into
     * peekHeight.
     */
    private void animatePeekHeight(int yto) {
        if (viewModel.peekHeight.get() != yto) {
            final ValueAnimator animator = ValueAnimator.ofInt(viewModel.peekHeight.get(), yto)
                    .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            animator.addUpdateListener(this::onPeekHeightAnimated);
            animator.start();
        }
    }

    private CharSequence buildWelcomeText(String controllerType, String serialNumber, Context context) {
        final int highlightColor = ContextCompat.getColor(context, R.color.ui8_onboarding_highlight_color);
        final String controllerModelPlaceholder = "_CONTROLLER_MODEL_";
        final String template = getString(R.string.ui8_m_welcome_to_unit);
        final int start = template.indexOf(controllerModelPlaceholder);
        // Only a placeholder found after the first character is replaced; if it is missing or at
        // index 0, the template is returned unchanged.
        if (start > 0) {
            final CharSequence controllerName;
            if (getResources().getBoolean(R.bool.isOnboardingWithoutHighlight)) {
                controllerName = ControllerTypes.getControllerName(context, controllerType, serialNumber, null, null);
            } else {
                controllerName = ControllerTypes.buildControllerTitle(controllerType, serialNumber, highlightColor, context);
            }
            // The builder keeps any spans on controllerName. For a template of "Welcome to
            // _CONTROLLER_MODEL_", start is 11 and the 18-character placeholder spanning 11 to 29
            // is replaced by the name.
            return new SpannableStringBuilder(template).replace(start, start + controllerModelPlaceholder.length(), controllerName);
        } else {
            return template;
        }
    }

    /**
     * The child's height is 0 until it has been measured, so the listener waits for a layout pass
     * with a positive height and then removes itself, so the peek animates only once.
     */
    private void waitForLayoutThenSetPeek() {
        if (countryAgeFragment != null && countryAgeFragment.getView() != null) {
            final View view = countryAgeFragment.getView();
            final ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (view.getHeight() > 0) {
                            observer.removeOnGlobalLayoutListener(this);
                            overlayHeight = view.getHeight();
                            // For example, on a display 1920 px tall the half height is 960, and a
                            // 400 px panel gives a peek target of 560.
                            animatePeekHeight(getScreenHalfHeight() - overlayHeight);
                        }
                    }

                });

            }
        }
    }

    /**
     * The last measured height of the country and age panel, used only to compute the peek target.
     */
    private int overlayHeight;

    /**
     * Uses the default display's height in pixels and returns 0 when the fragment has no activity.
     */
    public int getScreenHalfHeight () {
        final DisplayMetrics lDisplayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(lDisplayMetrics);
            return lDisplayMetrics.heightPixels / 2;
        }
        return 0;
    }

    /**
     * Built while the fragment is constructed, after viewModel, and handed to the view model in
     * onCreateView.
     */
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = createSheetCallback();

    private BottomSheetBehavior.BottomSheetCallback createSheetCallback() {
        return new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Fades the sheet as it opens: an offset of 0 gives alpha 1, and 0.25 gives 0.75.
                viewModel.sheetAlpha.set(1 - slideOffset);
            }

        };
    }

}
