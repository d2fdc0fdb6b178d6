/*
 * Fragment for the controller search screen, which switches between three views: a searching label
 * row, a prompt with retry, scan-QR and need-help actions, and a list of found controllers. Each
 * resume and each retry starts a search through the presenter, which then calls back to show one
 * of these views or to select a single controller directly. A controller picked from the list,
 * selected by the presenter or returned by the QR scanner is passed as DetectedControllerData to
 * the first DetectedControllerCallback found on a parent or on the context. The wizard type stored
 * in shared preferences decides whether the need-help link is shown, which help URL opens and
 * which controller-lights drawable is used.
 */
package com.prilenia.ui8.addcontroller.ethernet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.EthernetSetupBinding;
import com.prilenia.databinding.SearchControllerHeaderBinding;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.ui8.addcontroller.qr.QrScanActivity;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.utils.addcontroller.DetectedControllerData;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.mios.http.controller.models.ControllerWifi;

import java.util.List;

public class SearchControllerFragment extends BaseFragment<SearchControllerPresenter> implements SearchControllerView
{
    /**
     * onScanQrClicked starts the scanner with this code, and onActivityResult handles only this
     * code, passing any other result to the superclass.
     */
    private static final int SCAN_REQUEST_CODE = 1000;
    private EthernetSetupBinding binding;
    /**
     * The register prompt appears 2000 ms after the presenter asks for it, so a failure reported
     * at time t switches the screen away from "searching" at about t + 2 s.
     */
    private final int retryDelayMillis = 2000;

    @Override
    protected SearchControllerPresenter createViewModel()
    {
        return new SearchControllerPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_controller_ui8, container, false);
        // The presenter is set as the layout's viewModel so that layout expressions can use it.
        binding.setViewModel(getViewModel());

        binding.scrollView.firstButton.setOnClickListener(this::onRetryClicked);
        binding.scrollView.secondButton.setOnClickListener(this::onScanQrClicked);

        // The need-help link replaces the label text only when the round-icon flavour is off and
        // the wizard type is EZLO_PLUS or EZLO_SECURE; in every other case the label text is shown
        // and the link is hidden.
        boolean shouldDisplayNeedHelpPage = !FeatureFlags.isRoundIconFlavor() && (currentWizardType() == WirelessConnectionSubtype.EZLO_PLUS ||
                currentWizardType() == WirelessConnectionSubtype.EZLO_SECURE);

        applyControllerLights();
        binding.labelRow.labelText.setVisibility(shouldDisplayNeedHelpPage ? View.GONE : View.VISIBLE);
        binding.scrollView.secondTextView.setVisibility(shouldDisplayNeedHelpPage ? View.VISIBLE : View.GONE); // need help
        binding.scrollView.secondTextView.setOnClickListener(this::onNeedHelpClicked);

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The searching view is shown first, so the screen switches at once, before the
        // asynchronous search reports anything.
        showSearching();
        getViewModel().searchForControllers();
    }

    private void onRetryClicked(View view)
    {
        showSearching();
        getViewModel().searchForControllers();
    }

    private void onNeedHelpClicked(View view)
    {
        openHelpPage();
    }

    /**
     * EZLO_SECURE gets its own help URL and every other wizard type gets the plus URL. The page
     * opens in a Custom Tab with slide animations, and then the host activity is finished, so this
     * screen is not resumed when the tab closes. When the fragment has no context, nothing
     * happens.
     */
    private void openHelpPage()
    {
        String url;
        if(currentWizardType() == WirelessConnectionSubtype.EZLO_SECURE)
        {
            url = getString(R.string.ui7_screen_title_ezlo_secure_needHelp_url);
        }
        else
        {
            url = getString(R.string.ui7_screen_title_ezlo_plus_needHelp_url);
        }
        Context context = getContext();
        if (context != null)
        {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.text_light_selector_ui8));
            builder.setStartAnimations(context, R.anim.enter_from_right, R.anim.exit_to_left);
            builder.setExitAnimations(context, R.anim.enter_from_left, R.anim.exit_to_right);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
            if(getActivity() != null)
            {
                getActivity().finish();
            }
        }
    }

    /**
     * The stored preference must be the name of a WirelessConnectionSubtype constant, because
     * valueOf throws IllegalArgumentException for any other string.
     */
    private WirelessConnectionSubtype currentWizardType()
    {
        return WirelessConnectionSubtype.valueOf(SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType));
    }

    private void onControllerItemClicked(AdapterView<?> parent, View view, int position, long id)
    {
        // The header is added as non-selectable and getItemAtPosition accounts for header rows, so
        // the position maps to the right controller.
        ControllerWifi controller = (ControllerWifi) parent.getItemAtPosition(position);
        onControllerSelected(controller);
    }

    @Override
    public void onControllerSelected(ControllerWifi controller)
    {
        // When neither a parent nor the context implements the callback, the selection is dropped
        // without any message.
        DetectedControllerCallback detectedControllerCallback = FragmentUtils.findParentOrContext(this, DetectedControllerCallback.class, false);
        if(detectedControllerCallback != null)
        {
            // A controller without a platform gets one resolved from its serial number and device
            // type ids, so the data passed on always has a platform key.
            String platform = controller.platform == null ?
                    ControllerTypes.resolveTypeBySerial(controller.pK_Device, controller.pK_DeviceType, controller.pK_DeviceSubType).getKey() : controller.platform;
            detectedControllerCallback.onControllerDetected(new DetectedControllerData(controller.pK_Device, controller.macAddress, platform));
        }
    }

    /**
     * Only the searching label row stays visible; the prompt and the list are hidden.
     */
    @Override
    public void showSearching()
    {
        binding.scrollView.scrollView.setVisibility(View.GONE);
        binding.labelRow.rowLayout.setVisibility(View.VISIBLE);
        binding.list.listView.setVisibility(View.GONE);
        setTitle(R.string.ui8_m_searching);
    }

    @Override
    public void showRegisterPromptDelayed()
    {
        // Posting to the main looper keeps the view changes on the UI thread whichever thread the
        // presenter calls from.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::showRegisterPrompt, retryDelayMillis);
    }

    private void showRegisterPrompt()
    {
        // Registration flavours show a register title; other flavours show the cable title.
        if (FeatureFlags.isRegistrationFlavor())
        {
            setTitle(R.string.ui8_register_controller);
        }
        else
        {
            setTitle(R.string.ui8_m_cable);
        }
        // Only the prompt is visible: it replaces both the searching row and the list.
        binding.scrollView.scrollView.setVisibility(View.VISIBLE);
        binding.labelRow.rowLayout.setVisibility(View.GONE);
        binding.list.listView.setVisibility(View.GONE);
    }

    @Override
    public void showControllerList(List<ControllerWifi> controllers)
    {
        setTitle(R.string.ui8_m_choose);
        binding.scrollView.scrollView.setVisibility(View.GONE);
        binding.labelRow.rowLayout.setVisibility(View.GONE);
        binding.list.listView.setVisibility(View.VISIBLE);

        // The header is added only once, because the ListView keeps its header views across
        // setAdapter calls; without this check each new result list would add another header.
        if (binding.list.listView.getHeaderViewsCount() == 0)
        {
            SearchControllerHeaderBinding headerBinding = SearchControllerHeaderBinding.inflate(getLayoutInflater());
            binding.list.listView.addHeaderView(headerBinding.getRoot(), null, false);
        }

        // Each result set gets a new adapter that replaces the previous rows.
        if (getActivity() != null)
        {
            ControllerWifiAdapter adapter = new ControllerWifiAdapter(controllers);
            binding.list.listView.setAdapter(adapter);
            binding.list.listView.setOnItemClickListener((parent, view, position, id) ->
                onControllerItemClicked(parent, view, position, id)
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == SCAN_REQUEST_CODE)
        {
            // A cancelled scan or a result without the "detectedControllerData" parcelable leaves
            // the screen as it is; a valid result is forwarded the same way as a list selection.
            if (resultCode == Activity.RESULT_OK && data != null)
            {
                DetectedControllerData detectedControllerData = data.getParcelableExtra("detectedControllerData");
                if (detectedControllerData != null)
                {
                    DetectedControllerCallback detectedControllerCallback = FragmentUtils.findParentOrContext(this, DetectedControllerCallback.class, false);
                    if (detectedControllerCallback != null)
                    {
                        detectedControllerCallback.onControllerDetected(detectedControllerData);
                    }
                }
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This applies only when the hasWhiteControllerLights resource is true. EZLO_PLUS and
     * EZLO_SECURE wizards get the white lights drawable, other wizard types get the default one,
     * and that same drawable is set as the left compound drawable of both the prompt text and the
     * searching label. Here, unlike in onCreateView, the flavour is not checked.
     */
    private void applyControllerLights()
    {
        if (getResources().getBoolean(R.bool.hasWhiteControllerLights))
        {
            boolean shouldDisplayNeedHelpPage = currentWizardType() == WirelessConnectionSubtype.EZLO_PLUS ||
                    currentWizardType() == WirelessConnectionSubtype.EZLO_SECURE;

            Drawable topImageDrawable;
            if(shouldDisplayNeedHelpPage)
            {
                topImageDrawable = getContext().getResources().getDrawable(R.drawable.white_controller_lights);
            }
            else
            {
                topImageDrawable = getContext().getResources().getDrawable(R.drawable.controller_lights);
            }
           binding.scrollView.firstTextView.setCompoundDrawablesWithIntrinsicBounds(topImageDrawable, null, null, null);
           binding.labelRow.labelText.setCompoundDrawablesWithIntrinsicBounds(topImageDrawable, null, null, null);
        }
    }

    @Override
    public void showWizardIcon(WirelessConnectionSubtype wizardType)
    {
        ImageView gettingControllerStartedImageView = binding.scrollView.firstImage;
        // When the wizard type or its icon is null, the image stays unchanged.
        if (wizardType != null && wizardType.getIconResId() != null)
        {
            if (FeatureFlags.isRoundIconFlavor())
            {
                // In the round-icon flavour a white oval sits behind the icon, with a radius of
                // half the image view's current width; a 200 px wide view gives 100, and a view
                // that has not been laid out yet gives 0.
                int imageWidth = gettingControllerStartedImageView.getWidth() / 2;
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(getResources().getColor(R.color.white));
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setGradientRadius(imageWidth);

                gettingControllerStartedImageView.setBackground(gradientDrawable);

            }
            gettingControllerStartedImageView.setImageResource(wizardType.getIconResId());
        }
    }

    private void onScanQrClicked(View view)
    {
        // The scanner gets a title extra and reports back through onActivityResult with
        // SCAN_REQUEST_CODE.
        Intent launchScanIntent = new Intent(getActivity(), QrScanActivity.class);
        launchScanIntent.putExtra("title", getString(R.string.ui8_m_wireless));
        startActivityForResult(launchScanIntent, SCAN_REQUEST_CODE);
    }
}
