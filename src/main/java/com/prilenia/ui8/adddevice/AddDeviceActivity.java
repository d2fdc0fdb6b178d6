/*
 * Runs the add-device flow in one activity by swapping fragments in the page container: category
 * lists, wizards, the reported-IP list and the camera test. onCreate reads the intent extras and
 * picks the first screen, with category extras taking priority over wizard extras, but only on a
 * fresh start. Fragments call back through the AddDeviceView and WizardParamsReceiver interfaces.
 * showWizard and showRemoteWizard store the wizard parameters that onIpChosen and
 * toggleSelectedIndex reuse later. A device-added subscription from the injected component is kept
 * in a disposable set that onDestroy clears.
 */
package com.prilenia.ui8.adddevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.ActivityDetailsPageBinding;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.ui8.adddevice.categories.CategoriesFragment;
import com.prilenia.ui8.adddevice.wizard.AddDeviceFragment;
import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpDialog;
import com.prilenia.ui8.adddevice.wizard.SelectDeviceWizardDialog;
import com.prilenia.ui8.adddevice.wizard.WizardParamsReceiver;
import com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraFragment;
import com.prilenia.ui8.adddevice.wizard.parent.WizardParentFragment;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.uipro.learningmode.addcontroller.AddControllerActivity;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

public class AddDeviceActivity extends BaseActivity<PresenterLifecycle>
    implements AddDeviceView, WizardParamsReceiver {

  /**
   * Last parameters passed to showWizard or showRemoteWizard; while this is null, onIpChosen does
   * nothing.
   */
  private WizardParameters wizardParameters;
  /**
   * Page index for showWizard; toggleSelectedIndex flips 0 to 1 and turns any other value into 0.
   */
  private int selectedWizardIndex;
  /**
   * Set only when the intent carried both wizard parameters and SELECTED_WIZARD_INDEX;
   * popBackStack then finishes the activity after popping.
   */
  private boolean hasSelectedWizardIndex;
  /**
   * True when launched with category extras; category selections then replace fragments without
   * going through the back-stack path.
   */
  private boolean isFromCategory;
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Holds the first non-null device-added event; later events do not overwrite it.
   */
  private DeviceAdded deviceAdded;
  // Kits whose id is stored as the remote kit device when their wizard is opened.
  private final List<String> filteredKitIds =
      Arrays.asList("8131", "8151", "8141");

  /**
   * Filled by injection (AddDeviceActivityInjector.injectComponent assigns it); onCreate uses it
   * right after the inject call, so it must be set by then.
   */
  WizardManager component;

  /**
   * List.contains compares with equals, so a kitId outside the list, or a null kitId, gives false.
   */
  private Boolean isFilteredKit(WizardParameters parameters) {
    return filteredKitIds.contains(parameters.kitId);
  }

  /**
   * Null until a device-added event arrives through the listener registered in onCreate.
   */
  public DeviceAdded getDeviceAdded() {
    return deviceAdded;
  }

  private Unit rememberDeviceAdded(DeviceAdded deviceAdded) {
    if (this.deviceAdded == null) this.deviceAdded = deviceAdded;
    return null;
  }

  public Unit onDeviceAdded(DeviceAdded deviceAdded) {
    rememberDeviceAdded(deviceAdded);
    return null;
  }

  /**
   * Builds the intent without starting it; the extra's presence alone, even with the value false,
   * makes onBackPressed open DevicesActivity.
   */
  public static Intent intentForAddControllerFlow(Context context, Boolean isFromAddControllerFlow) {
    Intent intent = new Intent(context, AddDeviceActivity.class);
    intent.putExtra("IS_FROM_ADD_CONTROLLER_FLOW", isFromAddControllerFlow);
    return intent;
  }

  public static void start(Context context) {
    final Intent intent = new Intent(context, AddDeviceActivity.class);
    context.startActivity(intent);
  }

  /**
   * These extras make onCreate open CategoriesFragment preset to this category and set
   * isFromCategory.
   */
  public static void startWithCategory(Context context, String title, String categoryId) {
    final Intent intent = new Intent(context, AddDeviceActivity.class);
    intent.putExtra("CATEGORY_ITEM", title);
    intent.putExtra("CATEGORY_ID", categoryId);
    context.startActivity(intent);
  }

  /**
   * These extras make onCreate open the wizard at this index, and the index extra sets
   * hasSelectedWizardIndex.
   */
  public static void startWithWizard(
      Activity activity, WizardParameters wizardParameters, int selectedWizardIndex) {
    Intent intent = new Intent(activity, AddDeviceActivity.class);
    intent.putExtra("WIZARD_PARAMETERS", wizardParameters);
    intent.putExtra("SELECTED_WIZARD_INDEX", selectedWizardIndex);
    activity.startActivity(intent);
  }

  @Override
  protected PresenterLifecycle createPresenter() {
    return null;
  }

  private void saveKitDevice(String kitDeviceName) {
    // Stores the kit id under PK_KIT_DEVICE; both wizard paths call this after showing, so the
    // latest wizard's id wins.
    final Persister persister = Injection.providePersister();
    persister.set(Persister.Keys.PK_KIT_DEVICE, kitDeviceName);
  }

  @Override
  public void close() {
    this.finish();
  }

  public void toggleSelectedIndex() {
    // Example: 0 becomes 1, and 1 becomes 0. The wizard reopens with the stored parameters, so
    // showWizard must have run before.
    this.selectedWizardIndex = this.selectedWizardIndex == 0 ? 1 : 0;
    this.showWizard(wizardParameters, selectedWizardIndex);
  }

  @Override
  public void showNetworkDevicesList() {
    setTitle(R.string.ui7_list_network_devices);
    // The chosen address comes back through onIpChosen, which this activity receives as a
    // SelectIpListener.
    this.showFragment(ReportedIpDialog.newInstance(), ReportedIpDialog.TAG);
  }

  @Override
  public void showWizard(WizardParameters parameters, int selectedWizardIndex) {
    this.wizardParameters = parameters;
    this.selectedWizardIndex = selectedWizardIndex;
    this.showFragment(
        WizardParentFragment.newInstanceAtIndex(parameters, selectedWizardIndex),
        WizardParentFragment.TAG);
    saveKitDevice(parameters.kitId);
  }

  @Override
  public void showFragment(Fragment frag, String tag) {
    // Every screen opened through this method takes the back-stack path of replaceFragment.
    replaceFragment(frag, tag, true);
  }

  public void replaceFragment(Fragment frag, String tag, boolean addToBackstack) {
    // addToBackstack picks the helper: the base activity's replaceFragmentIn or
    // FragmentUtils.showFragment, both targeting page_container.
    if (addToBackstack) {
      replaceFragmentIn(frag, tag, R.id.page_container);
    } else {
      FragmentUtils.showFragment(frag, tag, getSupportFragmentManager(), R.id.page_container);
    }
  }

  @Override
  public void onCategorySelected(String title, String categoryId, List<VideoUrlResponse> videos) {
    // The controller category leaves this activity for AddControllerActivity instead of showing a
    // fragment; categoryId must not be null here.
    if (categoryId.equals("DEVICE_WIZARD_CATEGORY_CONTROLLER")) {
      final Intent intent = AddControllerActivity.newIntent(this, false);
      startActivity(intent);
    } else {
      // Example: after startWithCategory, isFromCategory is true, so addToBackstack is false.
      replaceFragment(
          AddDeviceFragment.newInstance(title, categoryId, videos), AddDeviceFragment.TAG, !isFromCategory);
    }
  }

  @Override
  public void showRemoteWizard(WizardParameters parameters) {
    this.wizardParameters = parameters;

    // For kits outside the filtered list, null is written under RemotePkKitDevice.
    String id = null;
    if (isFilteredKit(parameters)) {
      id = parameters.kitId;
    }
    SharedPreferencePersister.getInstance().set(Persister.Keys.RemotePkKitDevice, id);
    this.showFragment(WizardParentFragment.newInstance(parameters), WizardParentFragment.TAG);
    saveKitDevice(parameters.kitId);
  }

  @Override
  public void onIpChosen(ControllerReportedIp controllerReportedIp) {
    // Does nothing until a wizard has stored its parameters.
    if (this.wizardParameters != null) {
      this.showFragment(
          TestCameraFragment.newInstance(controllerReportedIp, this.wizardParameters),
          TestCameraFragment.TAG);
    }
  }

  @Override
  public void setParameters(WizardParameters parameters) {
    // Called from CategoriesFragment.showWizardDialog; the wizard choice is shown as a dialog
    // rather than in the page container.
    SelectDeviceWizardDialog.newInstance(parameters)
        .show(getSupportFragmentManager(), "selectWizardDialog");
  }

  @Override
  public void showCategories() {
    showFragment(CategoriesFragment.newInstance(), CategoriesFragment.TAG);
  }

  @Override
  public void onBackPressed() {
    // Only the extra's presence is checked, so a value of false still opens DevicesActivity
    // instead of the normal back handling.
    if(getIntent().hasExtra("IS_FROM_ADD_CONTROLLER_FLOW")){
      startActivity(new Intent(this, DevicesActivity.class));
    }else {
      super.onBackPressed();
    }
    // Runs on both paths when the bottom-navigation flag is set, matching the enter animation in
    // onCreate.
    if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
      overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before the listener registration below, which reads component.
    DependencyProvider.instance.getInjector().inject(this);


    ActivityDetailsPageBinding binding = ActivityDetailsPageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
      overridePendingTransition(R.anim.slide_vertical_enter, R.anim.hold_animation);
    }
    setHomeEnabled(true);

    String itemTitle = null;
    String itemId = null;
    // Category extras are read first; if both kinds are present, the category screen wins in the
    // choice below.
    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("CATEGORY_ITEM")) {
      itemTitle = getIntent().getExtras().getString("CATEGORY_ITEM");
      itemId = getIntent().getExtras().getString("CATEGORY_ID");
      isFromCategory = true;
    }

    WizardParameters wizardParameters = null;
    // Defaults to page 0 when the intent has wizard parameters but no index.
    int selectedWizardIndex = 0;
    if (getIntent().getExtras() != null
        && getIntent().getExtras().containsKey("WIZARD_PARAMETERS")) {
      wizardParameters = getIntent().getExtras().getParcelable("WIZARD_PARAMETERS");
      if (getIntent().getExtras().containsKey("SELECTED_WIZARD_INDEX")) {
        selectedWizardIndex = getIntent().getExtras().getInt("SELECTED_WIZARD_INDEX");
        hasSelectedWizardIndex = true;
      }
    }

    // Registered on every creation, including recreation; the subscription goes into disposables.
    RxSubscriptionsKt.addTo(
        component.registerDeviceAddedListener(new DeviceAddedCallback(this)), disposables);

    // Only on a fresh start; after recreation the fragment manager restores the earlier fragments,
    // and adding another here would stack a duplicate.
    if (savedInstanceState == null) {
      if (itemTitle != null) {
        this.showFragment(
            CategoriesFragment.newInstanceWithCategory(itemTitle, itemId), CategoriesFragment.TAG);
      } else if (wizardParameters != null) {
        this.showWizard(wizardParameters, selectedWizardIndex);
      } else {
        this.showFragment(CategoriesFragment.newInstance(), CategoriesFragment.TAG);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // clear disposes the subscriptions but leaves the container usable.
    disposables.clear();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards every permission result as a broadcast built by LocationPermissionHelper.
    sendBroadcast(
        LocationPermissionHelper.buildPermissionResultIntent(requestCode, permissions, grantResults));
  }

  @Override
  public void popBackStack() {
    // Pops synchronously; when the intent gave a wizard index, the activity also finishes.
    getSupportFragmentManager().popBackStackImmediate();
    if (hasSelectedWizardIndex) {
      finish();
    }
  }
}
