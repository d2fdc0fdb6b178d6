/*
 * Presenter for the device list. On resume it zips the supported device protocols with an image
 * base URL and loads wizard data for those protocols. It then keeps the kit devices of this
 * category, sorts them by name, diffs them against currentItems and sends the result to the
 * WizardNavigator. currentItems is shared by diffing, openDevice and the tutorial callback. A
 * handled row loads that device's wizard steps and opens the basic wizard when any exist,
 * otherwise the advanced one. useLocalAssets, fixed at construction, selects URL sources and
 * whether bundled additional devices are merged.
 */
package com.prilenia.ui8.adddevice.wizard;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.kit.AdditionalDevices;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.videotutorial.VideoLinkUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.http.controller.wizarddata.DeviceWizardUrlHelper;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.setup.PreloadedStepsSource;
import com.lordemex.domain.setup.WizardDataSource;
import com.lordemex.domain.setup.WizardStepsSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import rx.Observable;
import timber.log.Timber;

public class AddDevicePresenter extends BasePresenter<WizardNavigator> implements DeviceWizardView {

  /**
   * Package-private so AddDevicePresenter_MembersInjector can assign it; set during the
   * constructor's injection call.
   */
  UnitRepository unitRepository;

  private final String categoryId;
  private final List<VideoUrlResponse> videoTutorials;
  private final String firmwareLanguage;
  private final boolean useLocalAssets;
  private List<DeviceItem> currentItems = new ArrayList<>();
  private final String oemName;
  private final String environment;
  private final int wizardVersion;

  AddDevicePresenter(WizardNavigator view, String categoryId, List<VideoUrlResponse> videoTutorials, String firmwareLanguage, String oemName, String environment, int wizardVersion) {
    super(view);
    this.categoryId = categoryId;
    this.videoTutorials = videoTutorials;
    this.firmwareLanguage = firmwareLanguage;
    // Read once; the presenter keeps this choice for its whole life.
    this.useLocalAssets = ControllerUtils.isOnNewFirmware();
    this.oemName = oemName;
    this.environment = environment;
    this.wizardVersion = wizardVersion;
    // Injection runs in the constructor, so unitRepository is set before onViewResumed uses it.
    DependencyProvider.instance.getAppComponent().injectAddDeviceStep(this);
  }

  private DiffCallbackBase.DiffResultHolder<DeviceItem> diffDevices(List<DeviceItem> items) {
    // Items are "the same" only by equals, which DeviceItem doesn't override, so identity;
    // contents compare kit device ids.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallbackBase<DeviceItem>(currentItems, items) {
      @Override
      public boolean areItemsTheSame(int oldPos, int newPos) {
        return oldItems.get(oldPos).equals(newItems.get(newPos));
      }

      @Override
      public boolean areContentsTheSame(int oldPos, int newPos) {
        return CollectionUtils
            .areEqual(oldItems.get(oldPos).kitDevice.pkKitDevice, newItems.get(newPos).kitDevice.pkKitDevice);
      }
    });
    // Stored after the diff, so the next load diffs against this list and openDevice searches it.
    currentItems = items;
    return new DiffCallbackBase.DiffResultHolder<>(diffResult, items);
  }

  private String getIconBaseUrl(String baseUrl) {
    // With local assets the %1$s placeholder stays in for later formatting; otherwise it is filled
    // now, e.g. "X" gives "X/skins/default/img/wizard/setup_wizard_device_icons/".
    return useLocalAssets ?
        "%1$s/skins/default/img/wizard/setup_wizard_device_icons/" :
        String.format("%1$s/skins/default/img/wizard/setup_wizard_device_icons/", baseUrl);
  }

  private DeviceItem createItem(KitDevice kitDevice, String baseUrl) {
    return new DeviceItem(kitDevice, getIconBaseUrl(baseUrl));
  }

  private Observable<KitDevice> filterDevices(KitDevice device) {
    // Emits the device or nothing. It is kept only with a non-null category equal to categoryId, a
    // protocol other than "5" (null passes) and no excluded name tag.
    return Observable.just(device)
        .filter(kitDevice -> kitDevice.pkDeviceWizardCategory != null)
        .filter(kitDevice -> matchesCategory(kitDevice))
        .filter(kitDevice -> kitDevice.protocol == null || !kitDevice.protocol.equals("5"))
        /*skip the kitdevice_1 and kitdevice_2 entries*/
        .filter(kitDevice -> (kitDevice.name == null || kitDevice.name.langTag == null || !(kitDevice.name.langTag
            .equalsIgnoreCase("kitdevice_1") || kitDevice.name.langTag
            .equalsIgnoreCase("kitdevice_2"))));
  }

  private Observable<String> loadImageBaseUrl(String firmwareLanguage) {
    if (useLocalAssets) {
      // Local assets compute the URL from environment, OEM name and wizard version; otherwise the
      // controller is asked for it.
      return Observable.just(DeviceWizardUrlHelper.getImageBaseUrl(environment, oemName, wizardVersion));
    }
    return Injection
        .provideController()
        .getControllerConnectionService()
        .executeControllerRequest(controllerRequests -> controllerRequests.getWizardPictureBaseUrl(firmwareLanguage));
  }

  private List<DeviceItem> buildItems(List<KitDevice> kitDeviceVariables, String baseUrl) {
    // Copied so adding the bundled additional devices leaves the wizard data's own list unchanged.
    List<KitDevice> all = new ArrayList<>(kitDeviceVariables);
    if (!useLocalAssets) {
      all.addAll(AdditionalDevices.loadAdditionalDevices());
    }
    // Filtering, conversion and name sorting run synchronously; an empty stream yields a new empty
    // list.
    return Observable.just(all)
        .distinct()
        .flatMap(Observable::from)
        .flatMap(this::filterDevices)
        .map(kitDevice -> toItem(baseUrl, kitDevice))
        .toList()
        .map(this::sortDevices)
        .toBlocking()
        .firstOrDefault(new ArrayList<>());
  }

  public static boolean hasWizards(HttpWizardSteps httpWizardSteps) {
    // True only for a non-null, non-empty wizards list; this choice picks the basic or the
    // advanced wizard.
    return httpWizardSteps.wizards != null && httpWizardSteps.wizards.size() > 0;
  }

  private Boolean matchesCategory(KitDevice kitDevice) {
    // Exact, case-sensitive match with the category id from the fragment arguments.
    return kitDevice.pkDeviceWizardCategory.equals(categoryId);
  }

  private DeviceItem toItem(String baseUrl, KitDevice kitDevice) {
    return createItem(kitDevice, baseUrl);
  }

  private List<DeviceItem> buildItemsFromData(Pair<List<String>, String> pair, HttpWizardData data) {
    // The pair's second value is the image base URL; its first, the protocol filter, was already
    // used by loadDevices.
    return buildItems(data.kitDevices, pair.getSecond());
  }

  private Observable<DiffCallbackBase.DiffResultHolder<DeviceItem>> loadDevices(Pair<List<String>, String> pair) {
    // The pair's first value lists the supported protocol ordinals as strings and limits the
    // wizard data request.
    return new WizardDataSource(oemName, firmwareLanguage, environment, wizardVersion, pair.getFirst(), useLocalAssets, false)
        .execute()
        .map(data -> buildItemsFromData(pair, data))
        .map(this::diffDevices)
        .compose(RxUtils.applySchedulers());
  }

  private void onDevicesLoaded(DiffCallbackBase.DiffResultHolder<DeviceItem> diffResultHolder) {
    showDeviceList(diffResultHolder);
    showProgressBar(false);
  }

  private void onLoadError(Throwable e) {
    showError(e);
    showProgressBar(false);
  }

  private void openDevice(String kitDeviceID, Boolean openBasicWizard) {
    // Taps arriving while the view isn't started are ignored.
    if (!isStarted()) {
      return;
    }
    WizardParameters wizParams = null;
    // Finds the first item whose id equals kitDeviceID exactly. Protocol and id are parsed as
    // integers, with 0 when unparsable. Videos are filtered by that numeric id or by the model.
    for (DeviceItem deviceItem : currentItems) {
      if (deviceItem.kitDevice.pkKitDevice.equals(kitDeviceID)) {
        wizParams = new WizardParameters(kitDeviceID, deviceItem.kitDevice.model, DeviceProtocol.fromOrdinal(
            ParseUtils.safeParseInteger(deviceItem.kitDevice.protocol, 0)), VideoLinkUtils
            .filterByDeviceOrModel(videoTutorials, ParseUtils.safeParseInteger(kitDeviceID, 0), deviceItem.kitDevice.model),
            deviceItem.kitDevice.plugin, deviceItem.kitDevice.deviceFile, null);
        break;
      }
    }
    // An id missing from currentItems shows the generic error instead of navigating.
    if (wizParams == null) {
      showError(new RuntimeException("The wizard parameters can't be null"));
      return;
    }
    if(openBasicWizard) {
      presenterView.openWizard(wizParams);
    } else {
      presenterView.openAdvancedWizard(wizParams);
    }
  }

  private void showError(Throwable throwable) {
    // Every error shows the same bad_data_packet message and is logged at info level.
    showMessage(R.string.bad_data_packet);
    Timber.i(throwable);
  }

  private void showDeviceList(DiffCallbackBase.DiffResultHolder<DeviceItem> items) {
    Context context = Injection.provideContext();
    Resources resources = context.getResources();
    // A fixed doorbell camera entry is appended only with the resource flag on, local assets, and
    // a first item in category "65". It is appended after the diff was computed, so the diff
    // result doesn't cover it. filterDevices guarantees the first item's category is non-null.
    if (resources.getBoolean(R.bool.hasDoorbellCamera) && useLocalAssets) {
      Text deviceNameKitTricking = new Text("kitdevice_99997", "VistaCam 1203");
      KitDevice kitDevice = new KitDevice("99997", null, "Doorbell", deviceNameKitTricking, "65", "0", "9284", "D_EzvizCamera.xml");
      DeviceItem deviceItem = new DeviceItem(kitDevice, "%1$s/skins/default/img/wizard/setup_wizard_device_icons/");
      if(!items.items.isEmpty() && items.items.get(0).kitDevice.pkDeviceWizardCategory.equals("65")){
        items.items.add(deviceItem);
      }
    }
    // View callbacks run only while the view is started, though the list is still stored in
    // currentItems.
    if (isStarted()) {
      presenterView.showDevices(items);
      // The tutorial screen receives the kit devices of currentItems, rebuilt on every list
      // update.
      presenterView.showVideoTutorials(videoTutorials, (List) Observable.from(currentItems).map(deviceItem -> deviceItem.kitDevice).toList().toBlocking().first());
    }
  }

  private List<DeviceItem> sortDevices(List<DeviceItem> items) {
    List<DeviceItem> sorted = new ArrayList<>(items);
    // Sorts a copy in case-insensitive display-name order.
    Collections.sort(sorted, DeviceNameComparator.INSTANCE);
    return sorted;
  }

  @Override
  public void onViewResumed() {
    super.onViewResumed();
    // The progress bar is hidden again in onDevicesLoaded or onLoadError.
    showProgressBar(true);
    // Zip pairs each protocol emission (converted from RxJava 2 with LATEST backpressure) with a
    // base URL. Each protocol's ordinal becomes a string filter entry, e.g. ordinal 1 gives "1".
    // Each pair then feeds loadDevices.
    addSubscription(Observable.zip(hu.akarnokd.rxjava.interop.RxJavaInterop
        .toV1Observable(unitRepository.getDeviceProtocols().toObservable(), io.reactivex.BackpressureStrategy.LATEST), loadImageBaseUrl(firmwareLanguage), (deviceProtocolEnums, baseUrl) -> {
      List<String> protocolFilter = (List) Observable.from(deviceProtocolEnums)
          .map(protocol -> String.valueOf(protocol.getProtocolOrdinal()))
          .toList()
          .toBlocking()
          .first();
      return new Pair<>(protocolFilter, baseUrl);
    })
        .flatMap(this::loadDevices)
        .subscribe(this::onDevicesLoaded, this::onLoadError)
    );
  }

  @Override
  public void handle(com.prilenia.ui8.adddevice.model.DeviceItem item) {
    // The bundled list is reloaded on every tap; a match uses the bundled steps, which are null
    // when not read or parsed.
    boolean isAdditionalPlugin = AdditionalDevices.containsDevice(AdditionalDevices.loadAdditionalDevices(), item.id);
    UseCase<HttpWizardSteps> useCase = isAdditionalPlugin ?
        new PreloadedStepsSource(AdditionalDevices.loadWizardSteps(item.id)) :
        new WizardStepsSource(item.id, oemName, firmwareLanguage, environment, wizardVersion, item.protocol, useLocalAssets);
      // The step count decides openDevice's mode: basic when any wizards exist, advanced
      // otherwise.
      addSubscription(executeUseCaseWithLoading(useCase, true)
          .map(AddDevicePresenter::hasWizards)
          .subscribe(hasWizards -> openDevice(item.id, hasWizards), this::showError));
  }
}
