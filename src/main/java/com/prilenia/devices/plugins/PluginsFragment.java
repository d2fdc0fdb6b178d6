/*
 * Shows a device's plugin screen and forwards user actions to a PluginsPresenter. onCreate reads
 * the device id and name from the hosting activity's intent, createViewModel builds a
 * DevicePluginsPresenter for that id, and onCreateView inflates the layout and wires the list
 * adapter and the info and video buttons. The presenter then calls back through PluginsView:
 * onDeviceLoaded stores the id and shows the list, onDeviceChanged rebinds the room and listener,
 * and setInfoUrl or setVideoTutorials reveal their buttons. Because these callbacks touch views
 * and the adapter, they rely on onCreateView having already run.
 */
package com.prilenia.devices.plugins;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilenia.fragments.ConfirmListener;
import com.prilenia.fragments.RefreshCallback;
import com.prilenia.fragments.TextInputCallback;
import com.prilenia.core.AppUtils;
import com.prilenia.devices.adapters.PluginComponentAdapter;
import com.prilenia.callbacks.DeviceListener;
import com.prilenia.devices.colorpicker.RoomNameDialog;
import com.prilenia.devicegroups.DeviceIconResolver;
import com.prilenia.devicegroups.DeviceStateUtils;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.core.DataCoreManager;
import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.ui8.videotutorial.VideoLinkUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.domain.controller.ControllerVariableSetter;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PluginsFragment extends BaseFragment<PluginsPresenter> implements ConfirmListener, TextInputCallback, RoomNameDialog.NameValidator, RefreshCallback, PluginsView {

    protected TextView titleTextView;
    protected ListView listView;
    protected View progressLayout;
    protected PluginComponentAdapter adapter;
    /**
     * Optional; bindDevice forwards each bound device to it only when one has been set through
     * setListener.
     */
    protected DeviceListener listener;
    /**
     * Starts empty with zero capacity; the populate methods append to whatever list they are
     * given, not necessarily this one.
     */
    protected ArrayList<PluginComponent> pluginComponents = new ArrayList<>(0);
    /**
     * One instance per fragment, so populateDeviceComponent overwrites and re-adds this same
     * object rather than a new one.
     */
    protected PluginDetailsComponent pluginDetailsComponent = new PluginDetailsComponent();
    /**
     * deviceId and deviceName come from the intent extras in onCreate; deviceName may later be
     * replaced by setText.
     */
    private String deviceId;
    private String deviceName;
    /**
     * Stays null until the presenter calls setInfoUrl, and openInfoUrl does nothing while it is
     * null.
     */
    private String infoUrl;
    private List<VideoUrlResponse> videoTutorials;
    protected ImageView videoButton;
    protected ImageView infoButton;


    private void updateTitle() {
        String title = getText();
        titleTextView.setText(title);
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW; nothing happens when the fragment
     * is detached or no URL has arrived.
     */
    private void openInfoUrl() {
        Context context = getActivity();
        if (context != null && infoUrl != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(infoUrl)));
        }
    }

    /**
     * Silently ignores the click when detached, when no tutorials have been set, or when
     * VideoLinkUtils returns no intent.
     */
    private void openVideoTutorials() {
        Context context = getActivity();

        if (context != null) {
            if (videoTutorials != null) {
                Intent intent = VideoLinkUtils.createLaunchIntent(context, videoTutorials);
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        }

    }

    /**
     * Must run before any presenter callback, since the title, list, progress and adapter fields
     * are all assigned here; the title starts with the name taken from the intent, which may be
     * null.
     */
    private void initViews(View rootView) {
        titleTextView = rootView.findViewById(R.id.titleTextView);
        progressLayout = rootView.findViewById(R.id.progressLayout);
        infoButton = rootView.findViewById(R.id.btnInfo);
        videoButton = rootView.findViewById(R.id.btnVideo);
        infoButton.setOnClickListener(this::onInfoClicked);
        videoButton.setOnClickListener(this::onVideoClicked);

        listView = rootView.findViewById(R.id.listView);
        adapter = new PluginComponentAdapter(getActivity());
        listView.setAdapter(adapter);

        titleTextView.setText(deviceName);

    }

    private void onInfoClicked(View view) {
        openInfoUrl();
    }

    private void onVideoClicked(View view) {
        openVideoTutorials();
    }

    /**
     * Only opens a guide when the app's resources enable guide and video buttons; the pnp and
     * model come from the presenter's current device, so that device must already be available.
     */
    private void openGuideIfAvailable() {
        Context context = getActivity();
        if (context != null && context.getResources().getBoolean(R.bool.hasGuideAndVideoButtons)) {
            getViewModel().openGuide(getViewModel().getDevice().getDevice().pnp, getViewModel().getDevice().getDevice().model);
        }
    }

    private void onSaveSuccess(Void aVoid) {
        showProgressBar(false);
    }

    private void onSaveError(Throwable throwable) {
        showProgressBar(false);
    }

    /**
     * Does nothing here; onDeviceLoaded calls it after the list becomes visible, so subclasses can
     * fill the adapter at that point.
     */
    protected void setAdapter() {

    }

    @Override
    public void refreshAdapter() {
        getAdapter().notifyDataSetChanged();
    }

    public DeviceWithStaticData getStaticDevice() {
        return getViewModel().getDevice();
    }

    /**
     * Returns null when the name is acceptable, otherwise a message; checks run in the order
     * blank, longer than 30 characters, already used. A 31-character name therefore gets the
     * too-long message even if it is also taken, while a unique 30-character name passes.
     */
    @Override
    public String validate(String text) {
        return AppUtils.isBlank(text)
                ? getString(R.string.ui7_device_name_mandatory)
                : text.length() > 30
                ? getString(R.string.ui7_device_name_too_long)
                : isDeviceNameTaken(text)
                ? getString(R.string.ui7_device_name_exists)
                : null;
    }

    /**
     * Prefers a name set through the intent or setText over the device's stored name, so the title
     * reflects a rename before it is saved.
     */
    @Override
    public String getText() {
        return deviceName != null
                ? deviceName
                : getViewModel().getDevice().getDevice().name;
    }

    /**
     * The id is passed to the presenter before refreshDevice is requested, and only then does the
     * guide check read the presenter's device for its pnp and model.
     */
    protected void updateDeviceId(String id) {
        getViewModel().setDeviceId(id);
        getViewModel().refreshDevice();
        openGuideIfAvailable();
    }

    /**
     * Fills the shared details component with id 1, an icon resource picked by DeviceIconResolver,
     * the device name, the battery level read from the device states and the device itself, then
     * appends it to the given list.
     */
    protected void populateDeviceComponent(ArrayList<PluginComponent> pluginComponents) {
        DeviceWithStaticData deviceWithStaticData = getViewModel().getDevice();
        pluginDetailsComponent.setId(1);
        DeviceIconResolver iconResolver = new DeviceIconResolver(deviceWithStaticData);
        pluginDetailsComponent.setResId(iconResolver.getIconRes());


        if (deviceWithStaticData != null) {
            if (deviceWithStaticData.getDeviceStaticData().primaryIcon != null) {
                if (deviceWithStaticData.getDeviceStaticData().primaryIcon.image != null) {
                    // When a primaryIcon.image value is present, using that value to load the icon.
                    if (deviceWithStaticData.getDeviceStaticData().primaryIcon.image.startsWith("http://") || deviceWithStaticData.getDeviceStaticData().primaryIcon.image.startsWith("https://")) {
                        // For a web address the icon name is the text after the last slash, so an
                        // image ending in "/icons/lamp.png" yields "lamp.png"; other image values
                        // leave the icon name unchanged.
                        int lastIndex = deviceWithStaticData.getDeviceStaticData().primaryIcon.image.lastIndexOf('/');
                        String iconName = deviceWithStaticData.getDeviceStaticData().primaryIcon.image.substring(lastIndex + 1);
                        pluginDetailsComponent.setIconName(iconName);
                    }

                }
            }
        }

        pluginDetailsComponent.setDeviceName(deviceWithStaticData.getDevice().name);

        pluginDetailsComponent.setBatteryLevel(DeviceStateUtils.getBatteryLevel(deviceWithStaticData.getDevice().states));
        pluginDetailsComponent.setDeviceWithStaticData(getViewModel().getDevice());
        pluginComponents.add(pluginDetailsComponent);
    }

    /**
     * Appends a new, otherwise empty details component with id 12, distinct from the id 1 used by
     * populateDeviceComponent.
     */
    protected void populateDetailsComponent(ArrayList<PluginComponent> components) {
        PluginComponent component = new PluginDetailsComponent();
        component.setId(12);
        components.add(component);
    }

    /**
     * Treats a refresh request as a request to leave: it finishes the hosting activity.
     */
    @Override
    public void refresh() {
        close();
    }

    /**
     * Keeps the new name locally, updates the title and the adapter, and passes the name to the
     * presenter only when one exists.
     */
    @Override
    public void setText(String name) {
        deviceName = name;
        updateTitle();
        getAdapter().setDeviceName(name);
        if (getViewModel() != null) {
            getViewModel().setDeviceName(name);
        }
    }

    /**
     * Uses the device's idPK here, whereas bindDevice passes its id field to the presenter.
     */
    @Override
    public void onDeviceLoaded(DeviceWithStaticData deviceWithStaticData) {
        updateDeviceId(deviceWithStaticData.getDevice().idPK);
        listView.setVisibility(View.VISIBLE);
        setAdapter();
    }

    public void updateDeviceVariable(String name, String value) {
        if (getViewModel() != null) {
           getViewModel().setDeviceVariable(name, value);
        }
    }

    @Override
    public void onDeviceChanged(DeviceWithStaticData deviceWithStaticData) {
        bindDevice(deviceWithStaticData);
    }

    /**
     * Reveals the info button once a URL is known, so a click then has something to open.
     */
    @Override
    public void setInfoUrl(String url) {
        infoButton.setVisibility(View.VISIBLE);
        this.infoUrl = url;
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Confirming simply finishes the hosting activity, the same as close.
     */
    @Override
    public void confirmAction() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Uses the deviceId read in onCreate, so a fragment started without the DeviceIdParam extra
     * passes null.
     */
    @Override
    protected PluginsPresenter createViewModel() {
        return new DevicePluginsPresenter(this, deviceId);
    }

    /**
     * A null device is ignored. A device without a room is rebuilt with an empty Room, so the
     * adapter and the listener always receive a room object.
     */
    protected void bindDevice(DeviceWithStaticData deviceWithStaticData) {
        if (deviceWithStaticData != null) {

            getViewModel().setDeviceId(deviceWithStaticData.getDevice().id);

            if (deviceWithStaticData.getRoom() == null) {
                deviceWithStaticData = new DeviceWithStaticData
                        .Builder(deviceWithStaticData)
                        .setRoom(new Room())
                        .build();
            }

            getAdapter().setRoom(deviceWithStaticData.getRoom());

            if (listener != null) {
                listener.onDevice(deviceWithStaticData);
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Extras are read before super.onCreate, so deviceId and deviceName are already set if the
     * base class creates the presenter during that call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent data = getActivity().getIntent();
        if (data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            deviceId = extras.getString("DeviceIdParam");
            deviceName = extras.getString("DeviceNameParam");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plugins, container, false);
        initViews(view);

        // On configurations with bottom navigation the drawer is locked for this screen.
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.hasBottomNavigation)) {
            KeyboardUtils.lockDrawer(view);
        }
        return view;
    }

    /**
     * Toggles the soft keyboard on the way out of the screen, before the base pause logic runs.
     */
    @Override
    public void onPause() {
        if (getContext() != null) {
            KeyboardUtils.INSTANCE.toggleKeyboard(getContext());
        }
        super.onPause();
    }

    /**
     * Case-insensitive match against every device in DataCoreManager.devicesArrayList, skipping
     * entries without a device or name, so "Kitchen" and "kitchen" count as the same. The list is
     * scanned as is, without excluding this fragment's own device.
     */
    public boolean isDeviceNameTaken(String deviceName) {

        for (DeviceWithStaticData deviceWithStaticData : DataCoreManager.devicesArrayList) {
            if (deviceWithStaticData.getDevice() != null && deviceWithStaticData.getDevice().name != null) {
                if (deviceWithStaticData.getDevice().name.equalsIgnoreCase(deviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the command straight to the presenter, which must exist at this point.
     */
    public void sendPluginCommand(String action, String param, String serviceId, HashMap<String, String> content) {
        getViewModel().updateDeviceParams(action, param, serviceId, content);
    }

    /**
     * Makes the video button visible and keeps the list for the next click on it.
     */
    @Override
    public void setVideoTutorials(List<VideoUrlResponse> videoUrlResponses) {
        videoButton.setVisibility(View.VISIBLE);
        this.videoTutorials = videoUrlResponses;
    }

    public PluginComponentAdapter getAdapter() {
        return adapter;
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    @Override
    public void showProgressBar(boolean show) {
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public PluginDetailsComponent getPluginDetailsComponent() {
        return pluginDetailsComponent;
    }

    /**
     * Delegates to reloadData, which does nothing in this class.
     */
    @Override
    public void onRetry() {
        reloadData();
    }

    /**
     * Shows progress, then writes the variable through ControllerVariableSetter, whose arguments
     * go in the order serviceName, value, serviceValue, devicePK rather than this method's
     * parameter order. Success and failure both end by hiding the progress layout.
     */
    public void saveDevice(String devicePK, String serviceValue, String serviceName, String value) {
        showProgressBar(true);
        new ControllerVariableSetter(serviceName, value, serviceValue, devicePK)
                .execute()
                .subscribe(this::onSaveSuccess,this::onSaveError);
    }

    protected void reloadData() {
    }
}
