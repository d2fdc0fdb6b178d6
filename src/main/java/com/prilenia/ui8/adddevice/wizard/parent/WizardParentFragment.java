/*
 * Hosts the add-device wizard screen. It builds a WizardParentPresenter from its arguments and
 * implements WizardParentView2 for it, swapping in one child fragment per wizard step. Screen
 * state lives in a data-binding WizardParentViewModel created in onCreateView, and the view
 * methods write its fields, so they need a live view. showStep picks the child fragment from the
 * step's template number and pushes it onto the child back stack under a tag built from the step.
 * Dialogs are kept in alertDialog so onPause can dismiss them, and menu items forward to the
 * wizard callbacks.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.AddDeviceWizardBinding;
import com.prilenia.devices.activities.resetCameraSettings.ResetCameraSettingsActivity;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.ui8.adddevice.AddDeviceView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem;
import com.prilenia.ui8.adddevice.security.connection.ConnectionFragment;
import com.prilenia.ui8.adddevice.inclusion.WizardActionCallbacks;
import com.prilenia.ui8.adddevice.inclusion.WizardCommandCallbacks;
import com.prilenia.ui8.adddevice.accesspoint.Template30Fragment;
import com.prilenia.ui8.adddevice.authorization.Template20Fragment;
import com.prilenia.ui8.adddevice.step.buttons.WifiQrStepFragment;
import com.prilenia.ui8.adddevice.camera.form.CameraUrlStepFragment;
import com.prilenia.ui8.adddevice.discovery.DiscoveryFragment;
import com.prilenia.ui8.adddevice.install.InstallFragment;
import com.prilenia.ui8.adddevice.selection.Template40Fragment;
import com.prilenia.ui8.adddevice.template.ButtonStepHostFragment;
import com.prilenia.ui8.adddevice.inclusion.step.zwave.ZWaveStepFragment;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.steps.template3.Template3Fragment;
import com.prilenia.ui8.adddevice.wizard.steps.template7.Template7Fragment;
import com.prilenia.ui8.videotutorial.VideoLinkUtils;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;

public class WizardParentFragment extends ToolbarFragment<WizardParentView> implements WizardParentView2 {

    public static final String TAG = WizardParentFragment.class.getName();
    /**
     * Created in onCreateView and cleared by releaseBinding, so it is null outside the view's
     * lifetime.
     */
    private AddDeviceWizardBinding binding;

    /**
     * Data-binding state for the layout. This is distinct from getViewModel(), the base-class
     * accessor whose object receives onStepChanged, onStepRetry and the other wizard callbacks.
     */
    private WizardParentViewModel viewModel;

    /**
     * Found in onCreateView; showDeviceList uses it to show the connection screen.
     */
    private AddDeviceView hostListener;

    /**
     * Holds the last dialog shown, which onPause dismisses if it is still showing.
     */
    private AlertDialog alertDialog;

    private WizardParameters getWizardParameters(){
        // Throws when the arguments or the parameters key are absent; newInstance always stores
        // the key.
        if(getArguments() == null || !getArguments().containsKey(WIZARD_PARAMETERS_KEY))
            throw new RuntimeException("Invalid wizard parameters!");
        return getArguments().getParcelable(WIZARD_PARAMETERS_KEY);
    }

    private void showChildFragment(Fragment fragment, String TAG){
        // Each step goes onto the child back stack inside fragment_container under the given tag.
        FragmentUtils.showFragmentWithBackStack(fragment, TAG, getChildFragmentManager(), R.id.fragment_container);
    }

    private void releaseBinding()
    {
        // Runs from both onDestroyView and onDestroy; the null check lets the second call skip
        // unbind.
        if(binding != null)
            binding.unbind();
        binding = null;
        viewModel = null;
    }

    private void hideKeyboard()
    {
        if(getView() != null)
            KeyboardUtils.INSTANCE.hideKeyboard(getView());
    }

    private static final String WIZARD_PARAMETERS_KEY = "wizard_parameters";

    private static final String TAB_SELECT_KEY = "selected_wizard_index";

    private static String getStepTag(BaseStepItem item){
        // Template 7, stepCount 4 and id 12 give the tag "7.4.12".
        return item.stepTemplate + "." + item.step.stepCount + "." + item.step.id;
    }

    public static WizardParentFragment newInstance(WizardParameters wizardParameters){
        WizardParentFragment fragment = new WizardParentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(WIZARD_PARAMETERS_KEY, wizardParameters);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WizardParentFragment newInstanceAtIndex(WizardParameters wizardParameters, int selectedIndex){
        WizardParentFragment fragment = newInstance(wizardParameters);
        // getArguments() is non-null here because newInstance has just set a bundle.
        fragment.getArguments().putInt(TAB_SELECT_KEY, selectedIndex);
        return fragment;
    }

    private int getIntArgument(String name, int defaultValue){
        // Returns defaultValue when there are no arguments or the key is absent; createViewModel
        // passes -1 for a missing selected index.
        return getArguments() == null || !getArguments().containsKey(name) ? defaultValue : getArguments().getInt(name, defaultValue);
    }

    @Override
    public void notifyHostReady() {
        // Pops the back stack of the nearest AddDeviceView parent or context; nothing happens when
        // none is found.
        final AddDeviceView parent = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
        if(parent != null)
            parent.popBackStack();
    }

    @Override
    public void closeAddDeviceActivity() {
        // Only an AddDeviceActivity host is told to toggle its selected index; any other host is
        // ignored.
        if(getHostActivity() instanceof AddDeviceActivity)
            ((AddDeviceActivity)getHostActivity()).toggleSelectedIndex();
    }

    @Override
    public void setBusy(boolean isBusy) {
        viewModel.busy.set(isBusy);
    }

    @Override
    public void hideMessage() {
        viewModel.showMessage.set(false);
    }

    @Override
    public WizardCommandCallbacks getCommands() {
        return getViewModel();
    }

    @Override
    public DeviceAdded getAddedDevice() {
        // Assumes the host is an AddDeviceActivity; any other host fails the cast.
        return ((AddDeviceActivity) getHostActivity()).getDeviceAdded();
    }

    @Override
    public void setSelectedIndex(int index) {
        // Enables only the step item whose resId equals index and disables all others; an index
        // matching no item disables them all.
        Observable.from(viewModel.items).forEach(toggleItemState -> toggleItemState.enabled.set(toggleItemState.resId == index));
    }

    @Override
    public void showDeviceList(String[] deviceMacList) {
        hostListener.showFragment(ConnectionFragment.newInstance(deviceMacList), ConnectionFragment.class.getName());
    }

    @Override
    public void setHeadingResource(int resourceId) {
        viewModel.headingResId.set(resourceId);
    }

    @Override
    public void requestHostRestart(WizardParameters wizardParameters) {
        // Asks the nearest AddDeviceView to show its network devices list; without one, nothing
        // happens.
        final AddDeviceView parent = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
        if(parent != null)
            parent.showNetworkDevicesList();
    }

    @Override
    public void showStep(BaseStepItem stepItem) {
        // The keyboard is hidden before the switch, even when the template number is unknown.
        hideKeyboard();
        BaseFragment fragment = null;
        // Templates 1 and 6 share ZWaveStepFragment, and 7 and 10 share Template7Fragment. Any
        // other number leaves fragment null, and no step is shown.
        switch (stepItem.stepTemplate){
            case 1:
                fragment = ZWaveStepFragment.newInstance(stepItem);
                break;
            case 3:
                fragment = Template3Fragment.newInstance(stepItem);
                break;
            case 5:
                fragment = InstallFragment.newInstance(stepItem);
                break;
            case 6:
                fragment = ZWaveStepFragment.newInstance(stepItem);
                break;
            case 7:
                fragment = Template7Fragment.newInstance(stepItem);
                break;
            case 9:
                fragment = ButtonStepHostFragment.newInstance(stepItem);
                break;
            case 10:
                fragment = Template7Fragment.newInstance(stepItem);
                break;
            case 20:
                fragment = Template20Fragment.Companion.newInstance(stepItem);
                break;
            case 30:
                fragment = Template30Fragment.Companion.newInstance(stepItem);
                break;
            case 40:
                fragment = Template40Fragment.Factory.newInstance(stepItem);
                break;
            case 55:
                fragment = DiscoveryFragment.newInstance(stepItem);
                break;
            case 60:
                fragment = CameraUrlStepFragment.Companion.newInstance(stepItem);
                break;
            case 703:
                fragment = WifiQrStepFragment.Companion.newInstance(stepItem);
                break;
        }
        if(fragment != null)
            showChildFragment(fragment, getStepTag(stepItem));
    }

    @Override
    public void setNextEnabled(boolean canProceed) {
        // Next stays disabled while there are no step items, whatever canProceed says.
        viewModel.canProceed.set(viewModel.items.size() > 0 && canProceed);
    }

    @Override
    public void showLeaveWizardDialog(Action0 onConfirm) {
        // Yes runs onConfirm. Cancel, the back key or a touch outside only closes the dialog.
        alertDialog = new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setMessage(R.string.ui7_leave_opened_wizard)
                .setPositiveButton(R.string.ui7_yes, (dialog, which) -> onConfirm.call())
                .setNeutralButton(R.string.ui7_general_ucase_cancel, (dialog, which) -> dialog.dismiss())
                .setCancelable(true).create();
        alertDialog.show();
    }

    @Override
    public void selectWizardIndex(int totalCount, int selectedIndex) {
        viewModel.items.clear();
        // For totalCount 3 and selectedIndex 2, this builds items 1, 2 and 3 with only item 2
        // flagged; totalCount 0 leaves the list empty.
        viewModel.items.addAll((Collection) Observable.range(1, totalCount)
                .map(s -> new ToggleItemState(s, s.intValue() == selectedIndex)).toList().toBlocking().firstOrDefault(Collections.emptyList()));
        // Re-applies the current flag so that an empty item list turns Next off.
        setNextEnabled(viewModel.canProceed.get());
    }

    @Override
    public void showMessageResource(int messageResourceId) {
        viewModel.showMessage.set(true);
        viewModel.messageText.set(getResources().getString(messageResourceId));
    }

    @Override
    public void openWifiSettings() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void refreshOptionsMenu() {
        if(getHostActivity() != null)
            getHostActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean handlesBackPress() {
        // Every back press is consumed here and passed on as onStepChanged.
        getViewModel().onStepChanged();
        return true;
    }

    @Override
    public void openLinkIfPresent(String link) {
        if(link != null && !link.isEmpty()){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        }
    }

    @Override
    public void showVideoTutorials(List<VideoUrlResponse> videoUrls) {
        if(getContext() != null)
            startActivity(VideoLinkUtils.createLaunchIntent(getContext(), videoUrls));
    }

    @Override
    public WizardActionCallbacks getActions() {
        return getViewModel();
    }

    /**
     * The buttons match the leave dialog: Yes runs onConfirm, and Cancel only dismisses.
     */
    @Override
    public void showPluginExistsDialog(Action0 onConfirm) {
        // Replaces the alertDialog reference, so onPause dismisses whichever dialog was shown
        // last.
        alertDialog = new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setMessage(R.string.ui7_plugin_instance_exists)
                .setPositiveButton(R.string.ui7_yes, (dialog, which) -> onConfirm.call())
                .setNeutralButton(R.string.ui7_general_ucase_cancel, (dialog, which) -> dialog.dismiss())
                .setCancelable(true).create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.devices_wizard_title);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_video_tutorial, menu);
        // The tutorial item shows only once isDone() is true. The product-guide item needs both
        // the hasGuideAndVideoButtons resource and handleBackPress() to be true.
        menu.findItem(R.id.action_see_tutorial).setVisible(getViewModel().isDone());
        menu.findItem(R.id.action_see_product_guide).setVisible(getResources().getBoolean(R.bool.hasGuideAndVideoButtons)
                && getViewModel().handleBackPress());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh state object is made for each new view, so values set on an earlier view are not
        // carried over.
        viewModel = new WizardParentViewModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_wizard_steps, container, false);
        binding.setViewModel(viewModel);
        hostListener = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy(){
        releaseBinding();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        releaseBinding();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tutorial item triggers onStepRetry and the product-guide item triggers onStepSkip;
        // other items go to the superclass.
        if(item.getItemId() == R.id.action_see_tutorial){
            getViewModel().onStepRetry();
            return true;
        }
        else if(item.getItemId() == R.id.action_see_product_guide){
            getViewModel().onStepSkip();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Dismissing does not run the dialog's button listeners, so a pending confirm is dropped
        // when the fragment pauses.
        if(alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        super.onPause();
    }

    @Override
    protected WizardParentView createViewModel() {
        // The selected index comes from the arguments and defaults to -1. Language, OEM name,
        // environment and wizard version are read from resources.
        return new WizardParentPresenter(this, getWizardParameters(),
                getIntArgument(TAB_SELECT_KEY, -1),
                -1,
                getString(R.string.firmware_language),
                getString(R.string.kitDeviceOemName),
                getResources().getString(R.string.environment),
        	    getResources().getInteger(R.integer.wizardVersion));
    }

    @Override
    public void openResetCameraScreen(String model) {
        // Model "99998" selects the 1103 image and description. "99997" selects the 1203 image
        // with the 703 description, and any other model uses both 703 resources.
        boolean is1103 = model.equals("99998");
        int imageResource = R.drawable.vcam_703_reset;
        int descriptionResource = R.string.ui8_vcam_703_reset_description;
        if (is1103) {
            imageResource = R.drawable.vcam_1103_image_reset;
            descriptionResource = R.string.ui8_vcam_1103_reset_description;
        } else if (model.equals("99997")) {
            imageResource = R.drawable.vcam_1203_image_reset;
        }
        // Nothing opens when the fragment has no context.
        if (getContext() != null)
            startActivity(ResetCameraSettingsActivity.Companion.createIntent(getContext(), getString(R.string.devices_wizard_title),
                    imageResource, descriptionResource));
    }

    @Override
    public void openLink(String link) {
        // Unlike openLinkIfPresent, this does not check the link for null or empty.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void showStartupTaskMessage(String message) {
        viewModel.showMessage.set(true);
        viewModel.messageText.set(message);
    }

    @Override
    public void setStepImage(int categoryId, int iconType) {
        int imageRes = DeviceCategoryItem.getDeviceIconRes(categoryId, iconType);
        // Uses the binding, so it must be called between onCreateView and onDestroyView.
        binding.logo.setImageDrawable(getResources().getDrawable(imageRes));
    }
}
