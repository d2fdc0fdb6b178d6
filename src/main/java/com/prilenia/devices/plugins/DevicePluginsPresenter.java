/*
 * Backs a device plugins screen: it loads one device and its static data, keeps it in
 * deviceWithStaticData and reports results to the PluginsView. On resume it loads the device list
 * filtered by the constructor's deviceId and retries once after the device stream completes. It
 * also listens for broadcast Item updates that refresh the cached copy. Control commands, renames
 * and room moves go through deviceRepository, and room moves also rewrite the held device and the
 * DataCoreManager cache. openGuide fetches video URL records and picks a product guide link and
 * playable tutorials for the view.
 */
package com.prilenia.devices.plugins;

import android.annotation.SuppressLint;

import com.prilenia.core.DataCoreManager;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.data.service.mios.models.info.ProductGuide;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.info.VideoUrlsUseCase;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import timber.log.Timber;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DevicePluginsPresenter extends BasePresenter<PluginsView> implements PluginsPresenter {

  /**
   * Filled by the injection call at the end of the constructor, so it is null until construction
   * finishes.
   */
  @Inject
  public com.prilenia.ui8.hub.data.repository.device.DeviceRepository deviceNmaRepository;
  @Inject
  public com.lordemex.domain.repositories.base.DeviceRepository deviceRepository;
  @Inject
  public BroadcastManager broadcastApp;

  /**
   * Used only in applyItemUpdate to rebuild an HttpDevice from the cached device and its live
   * items.
   */
  private final DeviceIconMapper ezloDeviceMapper;

  /**
   * Fixed by the constructor; setDeviceId does not change it. Loading, renaming, room moves and
   * broadcast matching all use it.
   */
  private String deviceId;
  /**
   * Set from the loaded device's roomPk in onDevicesLoaded.
   */
  private String roomId;

  /**
   * Null until a load succeeds, so every method that reads it checks for null first.
   */
  private DeviceWithStaticData deviceWithStaticData;

  public DevicePluginsPresenter(PluginsView presenterView, String deviceId) {
    super(presenterView);
    this.deviceId = deviceId;
    ezloDeviceMapper = new DeviceIconMapper();
    // Injection runs last, and nothing earlier in the constructor touches the injected fields.
    DependencyProvider.instance.getAppComponent().injectDevicePlugins(this);
  }

  // region -- refreshDevice()
  @Override
  @SuppressLint("CheckResult")
  public void refreshDevice() {
    // The loaded setting is not kept; success only asks the view to retry through onRetry.
    RxTransformersKt.applyIoMainObservable(deviceNmaRepository.generalDeviceSetting(deviceId))
                    .subscribe(this::onDeviceSettingLoaded, this::onDeviceSettingError);
  }

  private void onDeviceSettingLoaded(DeviceSetting deviceSetting) {
    presenterView.onRetry();
  }

  private void onDeviceSettingError(Throwable throwable) {
    throwable.printStackTrace();
  }
  // endregion

  // region -- setDeviceName()
  @Override
  public void setDeviceName(String deviceName) {
    // Sends deviceId and the new name through addDevice. Success does nothing, and failure is only
    // logged.
    addDisposable(
        deviceRepository.addDevice(deviceId, deviceName)
                        .subscribe(
                            DevicePluginsPresenter::onRenameSuccess,
                            DevicePluginsPresenter::onRenameError
                        )
    );
  }

  private static void onRenameError(Throwable throwable) {
    Timber.e("error changing device name: %s", throwable.getMessage());
  }

  private static void onRenameSuccess() {}
  // endregion

  @Override
  public DeviceWithStaticData getDevice() {
    return deviceWithStaticData;
  }

  @Override
  public void updateDeviceParams(String deviceId, String service, String deviceAction, HashMap<String, String> extra) {
    // Each extra entry becomes a command parameter, but only the old-firmware branch uses this
    // list. Its order follows HashMap iteration.
    ArrayList<ControlStateCommandParametersItem> parameters = new ArrayList<>();
    for (Map.Entry<String, String> entry : extra.entrySet()) {
      parameters.add(new ControlStateCommandParametersItem(entry.getKey(), entry.getValue()));
    }

    ControlStateCommand controlStateCommand;

    if (ControllerUtils.isOnNewFirmware()) {
      // The command comes from the static data state whose control code matches "ControlCode".
      controlStateCommand = new ControlStateCommand.Builder().build();
      if (deviceWithStaticData != null) {
        StaticDataItem staticDataItem = deviceWithStaticData.getStaticDataItem();
        if (staticDataItem != null) {
          StaticDataTab tab = staticDataItem.tab;
          if (tab != null) {
            List<DeviceControl> stateList = tab.control;
            if (stateList != null) {
              for (DeviceControl deviceControl : stateList) {
                DeviceControlState deviceControlState = null;
                for (DeviceControlState state : deviceControl.states) {
                  // A missing "ControlCode" entry never matches, because a non-null controlCode
                  // never equals null. For example, ControlCode "3" picks the first state in each
                  // control whose controlCode is "3".
                  if (state.controlCode != null && state.controlCode.equals(extra.get("ControlCode"))) {
                    deviceControlState = state;
                    break;
                  }
                }
                // Only a control with a matching state replaces the command, so the last matching
                // control decides it. If no control matches, the empty command is used.
                if (deviceControlState != null) {
                  controlStateCommand = deviceControlState.controlStateCommand;
                  if (controlStateCommand == null) {
                    controlStateCommand = new ControlStateCommand.Builder().build();
                  }
                }
              }
            }
          }
        }
      }
      // Name and Value are both taken from "ControlKey", and each falls back to an empty string
      // when that key is absent.
      controlStateCommand.updateParameter("Name", extra.get("ControlKey") != null ? extra.get("ControlKey") : "");
      controlStateCommand.updateParameter("Value", extra.get("ControlKey") != null ? extra.get("ControlKey") : "");
    } else {
      // Old firmware sends the caller's service, action and extra pairs as they are.
      controlStateCommand = new ControlStateCommand.Builder()
          .setService(service)
          .setAction(deviceAction)
          .setParameters(parameters)
          .build();
    }

    // If the device or its HttpDevice is null, no command is sent, so neither callback runs to
    // hide the bar.
    showProgressBar(true);

    if (deviceWithStaticData != null) {
      HttpDevice httpDevice = deviceWithStaticData.getDevice();
      if (httpDevice != null) {
        addDisposable(deviceRepository.sendControlCommand(httpDevice, controlStateCommand)
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .subscribe(
                                         () -> onCommandSent(this),
                                         e -> onCommandError(this, e)
                                     ));
      }
    }
  }

  /**
   * Hides the progress bar and shows the delivery-failed message.
   */
  private static void onCommandError(DevicePluginsPresenter presenter, Throwable e) {
    Timber.e("error sending command: " + e.getMessage());
    presenter.showProgressBar(false);
    presenter.showMessage(R.string.ui7_commnad_failed_to_deliver);
  }

  private static void onCommandSent(DevicePluginsPresenter presenter) {
    presenter.showMessage(R.string.ui7_command_sent);
    presenter.showProgressBar(false);
  }

  // region -- setDeviceId()
  @Override
  @SuppressLint("CheckResult")
  public void setDeviceId(String deviceId) {
    // Loads the device for the given id and stores the result in deviceWithStaticData. The
    // deviceId field used elsewhere stays unchanged.
    RxTransformersKt.applyIoMainObservable(deviceRepository.getDeviceById(deviceId))
        .subscribe(
            data -> DevicePluginsPresenter.onDeviceDataReceived(this, data),
            Throwable::printStackTrace
        );
  }

  public void setDeviceData(DeviceWithStaticData data) {
    deviceWithStaticData = data;
  }

  private static void onDeviceDataReceived(DevicePluginsPresenter presenter, DeviceWithStaticData data) {
    presenter.setDeviceData(data);
  }
  // endregion

  // region -- setDeviceVariable()
  @Override
  public void setDeviceVariable(String roomId, String roomName) {
    showProgressBar(true);
    // Passes roomId to renameDevice. The roomName is used only when the local copy is updated on
    // success.
    addDisposable(deviceRepository.renameDevice(deviceId, roomId)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(
                                      () -> onAddToRoomSuccess(this, roomId, roomName),
                                      e -> onAddToRoomError(this, e)
                                  ));
  }

  private static void onAddToRoomError(DevicePluginsPresenter presenter, Throwable e) {
    Timber.e("error creating room: " + e.getMessage());
    presenter.showProgressBar(false);
    presenter.showMessage(R.string.ui7_add_device_to_room_failed);
  }

  /**
   * moveDeviceToRoom must run before getDeviceWithStaticData, so the cache and the view receive
   * the copy with the new room.
   */
  private static void onAddToRoomSuccess(DevicePluginsPresenter presenter, String roomId, String roomName) {
    presenter.showMessage(R.string.ui7_add_device_to_room_success);
    presenter.showProgressBar(false);
    presenter.moveDeviceToRoom(roomId, roomName);

    DeviceWithStaticData data = presenter.getDeviceWithStaticData();
    if (data != null) {
      DataCoreManager.updateCachedDeviceWithStaticData(data);
      presenter.presenterView.onDeviceChanged(data);
    }
  }

  /**
   * Rebuilds the held device with the new roomPk and a new Room, then stores it. It does nothing
   * if no device has been loaded.
   */
  private void moveDeviceToRoom(String roomId, String roomName) {
    DeviceWithStaticData deviceWithStaticData = getDeviceWithStaticData();
    if (deviceWithStaticData == null) {
      return;
    }

    Room room = deviceWithStaticData.getRoom();
    if (room == null) {
      // When there is no room yet, it stores a copy with an empty Room. The build below replaces
      // the room again in either case.
      setDeviceData(new DeviceWithStaticData.Builder(deviceWithStaticData)
          .setRoom(new Room())
          .build());
    }

    HttpDeviceBuilder builder = new HttpDeviceBuilder(deviceWithStaticData.getDevice()).setRoomPk(roomId);

    deviceWithStaticData = new DeviceWithStaticData.Builder(deviceWithStaticData)
        .setDevice(builder.create())
        .setRoom(new Room(roomId, roomId.equals("0") ? "" : roomName, 0))
        .build();

    setDeviceData(deviceWithStaticData);
  }
  // endregion

  // region -- onViewResumed()
  @Override
  public void onViewResumed() {
    super.onViewResumed();
    // The first load is not a retry, so one failure schedules a reload instead of closing the
    // screen.
    refreshDevice(false);

    // Tied to the UI disposables, so broadcast Item updates are handled only while the view is
    // active.
    addUiDisposable(
        broadcastApp.observeBroadcast(Item.class)
                    .subscribe(item -> onItemUpdated(this, item))
    );
  }

  private void refreshDevice(boolean retried) {
    showProgressBar(true);

    // The full device list is narrowed to entries whose idPK equals deviceId.
    Observable<List<DeviceWithStaticData>> deviceWithStaticDataListObservable = deviceRepository.getDevices().map(devices -> filterDeviceById(this, devices));

    addUiDisposable(RxTransformersKt.applyIoMainObservable(deviceWithStaticDataListObservable)
                                    .subscribe(
                                        devices -> onDevicesLoaded(this, devices),
                                        e -> onLoadDeviceError(retried, this, e)
                                    ));
  }

  private static List<DeviceWithStaticData> filterDeviceById(DevicePluginsPresenter presenter, List<DeviceWithStaticData> devices) {
    List<DeviceWithStaticData> devicesWithId = new ArrayList<>();
    for (DeviceWithStaticData eachDevice : devices) {
      // Objects.equals tolerates a null idPK or deviceId, but each entry must have a non-null
      // getDevice().
      boolean checksOut = Objects.equals(eachDevice.getDevice().idPK, presenter.deviceId);
      if (checksOut) {
        devicesWithId.add(eachDevice);
      }
    }
    return devicesWithId;
  }

  private static void onDevicesLoaded(DevicePluginsPresenter presenter, List<DeviceWithStaticData> devices) {
    // Only the first match is used. An empty list closes the view instead of showing anything.
    DeviceWithStaticData device = CollectionsKt.getOrNull(devices, 0);
    presenter.showProgressBar(false);
    if (device != null) {
      presenter.setDeviceData(device);
      presenter.roomId = device.getDevice().roomPk;
      presenter.presenterView.onDeviceLoaded(device);
    } else {
      presenter.presenterView.close();
    }
  }

  /**
   * Retries once. The first failure waits for the device stream to complete and then reloads with
   * retried set to true, and a second failure logs and closes the view.
   */
  private static void onLoadDeviceError(boolean retried, DevicePluginsPresenter presenter, Throwable e) {
    if (!retried) {
      presenter.scheduleDeviceReload();
    } else {
      presenter.showProgressBar(false);
      Timber.e(e, "Failed to load device " + presenter.deviceId);
      presenter.presenterView.close();
    }
  }
  // endregion

  // region -- openGuide()
  @Override
  public void openGuide(final String deviceId, String model) {
    // Fetches every video record and keeps those matching the device id or the model. An empty
    // match list is filtered out, so the view is updated only when something matched.
    addSubscription(
        executeUseCase(new VideoUrlsUseCase())
            .map(
                videoUrlResponse -> findMatchingVideos(deviceId, model, videoUrlResponse)
            )
            .filter(
                DevicePluginsPresenter::isNotEmpty
            )
            .subscribe(
                final_videoUrlResponse -> onVideoUrlsLoaded(this, deviceId, model, final_videoUrlResponse),
                DevicePluginsPresenter::onVideoUrlsError
            )
    );
  }

  private static List<VideoUrlResponse> findMatchingVideos(String deviceId, String model, List<VideoUrlResponse> videoUrlResponse) {
    List<VideoUrlResponse> matchingVideos = filterVideosForDevice(deviceId, model, videoUrlResponse);
    return matchingVideos;
  }

  /**
   * Drops empty results, so onVideoUrlsLoaded always receives at least one record.
   */
  private static Boolean isNotEmpty(List<VideoUrlResponse> it) {
    return !it.isEmpty();
  }

  /**
   * The info URL comes from the first match's product guide link. Tutorials are only the matches
   * that have a non-blank Android video URL, and each view call is skipped when its value is
   * missing or empty.
   */
  private static void onVideoUrlsLoaded(DevicePluginsPresenter presenter, String deviceId, String model, List<VideoUrlResponse> videoUrlResponses) {
    ProductGuide bestMatch = findProductGuide(deviceId, model, videoUrlResponses);
    String infoUrl = bestMatch != null && bestMatch.link != null ? bestMatch.link.url : null;
    if (infoUrl != null) {
      presenter.presenterView.setInfoUrl(infoUrl);
    }

    List<VideoUrlResponse> videoUrls = CollectionsKt.toMutableList(filterPlayableVideos(videoUrlResponses));
    if (!videoUrls.isEmpty()) {
      presenter.presenterView.setVideoTutorials(videoUrls);
    }
  }

  private static ProductGuide findProductGuide(String pkKitDevice, String modelId, List<VideoUrlResponse> videoUrlResponse) {
    // The input has already been filtered, so filtering again keeps the same records in the same
    // order.
    List<VideoUrlResponse> matchingVideos = filterVideosForDevice(pkKitDevice, modelId, videoUrlResponse);

    VideoUrlResponse bestMatch = CollectionsKt.firstOrNull(matchingVideos);
    return bestMatch == null ? null : bestMatch.productGuide;
  }

  private static List<VideoUrlResponse> filterVideosForDevice(String pkKitDevice, String modelId, List<VideoUrlResponse> videoUrlResponse) {
    List<VideoUrlResponse> matches = new ArrayList<>();
    for (VideoUrlResponse video : videoUrlResponse) {
      // A record matches by id or by model. For example, pkKitDevice 42 becomes "42" and matches
      // deviceId "42". If the ids differ, a non-null models list containing modelId still matches.
      boolean checksOut = String.valueOf(video.pkKitDevice).equals(pkKitDevice) || video.models != null && video.models.contains(modelId);
      if (checksOut) {
        matches.add(video);
      }
    }
    return matches;
  }

  private static List<VideoUrlResponse> filterPlayableVideos(List<VideoUrlResponse> videoUrlResponse) {
    ArrayList<VideoUrlResponse> urls = new ArrayList<>();
    for (VideoUrlResponse it : videoUrlResponse) {
      // Keeps only records whose Android video URL has at least one non-whitespace character.
      boolean checksOut = !StringsKt.isBlank(it.videoUrlAndroid);
      if (checksOut) {
        urls.add(it);
      }
    }
    return urls;
  }

  private static void onVideoUrlsError(Throwable throwable) {
    Timber.e(throwable, "PluginsPresenter GetVideoTutorialsUrlsListUseCase error: %s",
             throwable.getMessage());
  }
  // endregion

  private void scheduleDeviceReload() {
    // The reload starts only when the stream completes. Emitted items are ignored.
    addDisposable(
        deviceRepository.getDevicesStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(
                            () -> reloadDevice(this)
                        )
                        .subscribe()
    );
  }

  private static void reloadDevice(DevicePluginsPresenter presenter) {
    presenter.refreshDevice(true);
  }

  private static void onItemUpdated(DevicePluginsPresenter presenter, Item item) {
    presenter.applyItemUpdate(item);
  }

  /**
   * Ignores updates for other devices or before a device is loaded. A matching existing item,
   * found with indexOf (which uses equals), is updated from the broadcast one.
   */
  private void applyItemUpdate(Item item) {
    DeviceWithStaticData data = deviceWithStaticData;
    if (data == null || !deviceId.equals(item.getDeviceId())) {
      return;
    }

    List<Item> items = data.getItems();
    int itemIndex = items == null ? -1 : items.indexOf(item);
    if (itemIndex != -1) {
      List<Item> currentItems = data.getItems();
      Item currentItem = currentItems == null ? null : currentItems.get(itemIndex);
      if (currentItem != null) {
        currentItem.update(item);
      }
    }

    // Without a cached device for this id, only the in-memory item update stays, and neither the
    // cache nor the adapter is refreshed.
    EzloDevice ezloDevice = DataCoreManager.getEzloDeviceById(data.getDevice().idPK);
    if (ezloDevice == null) {
      return;
    }

    DeviceWithStaticData.Builder builder = new DeviceWithStaticData.Builder(data);

    data = getDeviceWithStaticData();
    List<Item> liveItems = data == null ? null : data.getItems();
    // Copies the live items into the cached device, or sets an empty list when there are none.
    ezloDevice.setItems(liveItems == null ? CollectionsKt.emptyList() : CollectionsKt.toList(liveItems));

    builder.setDevice(ezloDeviceMapper.toHttpDevice(ezloDevice));

    // Only the DataCoreManager cache receives the rebuilt device. The deviceWithStaticData field
    // is not reassigned here.
    DataCoreManager.updateCachedDeviceWithStaticData(builder.build());
    presenterView.refreshAdapter();
  }

  /**
   * Returns the same field as getDevice and may be null before the first load.
   */
  public DeviceWithStaticData getDeviceWithStaticData() {
    return deviceWithStaticData;
  }

  // dependency getters
  public com.lordemex.domain.repositories.base.DeviceRepository getDeviceRepository() {
    return deviceRepository;
  }

  public com.prilenia.ui8.hub.data.repository.device.DeviceRepository getDeviceNmaRepository() {
    return deviceNmaRepository;
  }

  public BroadcastManager getBroadcastApp() {
    return broadcastApp;
  }
}
