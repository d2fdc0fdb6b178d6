/*
 * Shows a scene's steps in a RecyclerView list, where each row is either a delay or an action. A
 * row's ItemKind ordinal becomes its view type, and that type picks the layout and holder. For
 * action rows, the first attached HttpActionData decides the icon. House-mode actions map their
 * "Value" argument to a mode icon. Device actions look the device up in a device list that is set
 * by submitItems together with the rows, then draw a thermostat, window covering or generic icon.
 * Call submitItems rather than submitList directly, so the device list and the rows change
 * together.
 */
package com.prilenia.uipro.scenes.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SceneDetailsActionItemBinding;
import com.prilenia.databinding.SceneDetailsDelayItemBinding;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.devices.components.DeviceItemComponent;
import com.prilenia.glide.svg.SvgSource;
import com.prilenia.housemode.settings.ControlItemsBuilder;
import com.prilenia.uipro.scenes.details.data.ActionItem;
import com.prilenia.uipro.scenes.details.data.ActionType;
import com.prilenia.uipro.scenes.details.data.ActionViewData;
import com.prilenia.uipro.scenes.details.data.DelayItem;
import com.prilenia.uipro.scenes.details.data.ItemKind;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionAdapter extends ListAdapter<ActionViewData, RecyclerView.ViewHolder> {
    /**
     * Devices used only to find a device's icon by id. The list is replaced by reference in
     * submitItems and is never changed here.
     */
    private List<DeviceWithStaticData> items;

    public ActionAdapter(DiffUtil.ItemCallback<ActionViewData> diffCallback) {
        super(diffCallback);
        List<DeviceWithStaticData> devices;
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        // Starts empty, so any device row bound before submitItems finds no device and keeps
        // whatever icon its layout already shows.
        devices = CollectionsKt.emptyList();
        items = devices;
    }

    /**
     * Finds the first device whose id equals deviceId and fills the icon views for it. A null
     * deviceId matches only a device whose id is also null. When nothing matches, the method
     * returns before touching any view.
     */
    private final void bindDeviceIcon(SceneDetailsActionItemBinding binding, String deviceId, String value) {
        Object match;
        Iterator<DeviceWithStaticData> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(deviceId, ((DeviceWithStaticData) match).getDevice().id)) {
                break;
            }
        }
        DeviceWithStaticData device = (DeviceWithStaticData) match;
        if (device == null) {
            return;
        }
        DeviceItemComponent deviceItemComponent = new DeviceItemComponent(device);
        // All three icon views are hidden before the branch runs, so a recycled row does not keep
        // views shown for a different kind of device.
        binding.iconIV.setVisibility(View.INVISIBLE);
        binding.thermostatIV.setVisibility(View.INVISIBLE);
        binding.thermostatTV.setVisibility(View.INVISIBLE);
        // Checked in this order: thermostats first, then window coverings by exact device-type
        // string, and every other device gets a generic icon loaded from the component's SVG
        // tuples.
        if (KeyboardUtils.isThermostat(device)) {
            binding.thermostatTV.setVisibility(View.VISIBLE);
            TextView thermostatText = binding.thermostatTV;
            Intrinsics.checkNotNullExpressionValue(thermostatText, "binding.thermostatTV");
            String thermostatCurrentTemperature = deviceItemComponent.getThermostatCurrentTemperature();
            Intrinsics.checkNotNullExpressionValue(thermostatCurrentTemperature, "deviceItemComponent.thermostatCurrentTemperature");
            int iconRes = deviceItemComponent.getIconRes();
            ImageView thermostatIcon = binding.thermostatIV;
            Intrinsics.checkNotNullExpressionValue(thermostatIcon, "binding.thermostatIV");
            KeyboardUtils.setThermostatText(device, thermostatText, thermostatCurrentTemperature, iconRes, thermostatIcon);
        } else if (Intrinsics.areEqual("urn:schemas-micasaverde-com:device:WindowCovering:1", device.getDevice().deviceType)) {
            ImageView iconView = binding.iconIV;
            Intrinsics.checkNotNullExpressionValue(iconView, "binding.iconIV");
            // Only this branch uses value, the first action's "Value" argument, which is "0" when
            // none was found.
            KeyboardUtils.setWindowCoveringIcon(device, iconView, deviceItemComponent.getIconRes(), value);
        } else {
            SvgSource.ElementAttribute[] tuples = deviceItemComponent.getTuples();
            Intrinsics.checkNotNullExpressionValue(tuples, "deviceItemComponent.tuples");
            ImageView iconView = binding.iconIV;
            Intrinsics.checkNotNullExpressionValue(iconView, "binding.iconIV");
            KeyboardUtils.loadDeviceIcon(device, tuples, iconView, deviceItemComponent.getIconRes());
        }
    }

    /**
     * Returns the generic home icon unless the action's service equals the SET_HOUSE_MODE method
     * name. Otherwise the "Value" entry of the arguments map is converted to a ModeType, and
     * ControlItemsBuilder picks that mode's icon.
     */
    private final int resolveHouseModeIcon(HttpActionData action) {
        if (!Intrinsics.areEqual(action.getService(), HubScenesArgsMap.SET_HOUSE_MODE.getMethodName())) {
            return R.drawable.ic_mymode_home;
        }
        HouseMode.ModeType fromValue = HouseMode.ModeType.fromValue(action.getArgumentsMap().get("Value"));
        Intrinsics.checkNotNullExpressionValue(fromValue, "fromValue(action.argumen…onstants.CTRL_KEY_VALUE])");
        return ControlItemsBuilder.getModeIcon(fromValue);
    }

    /**
     * USER, LUA_SCRIPT and HTTP_REQUEST always get a fixed drawable. HOUSE_MODE and DEVICE read
     * only the first action. A null or empty action list leaves the icon as it was, except that
     * DEVICE with an empty list searches for a null device id.
     */
    private final void bindActionIcon(SceneDetailsActionItemBinding binding, ActionItem data, String value) {
        ActionType actionType = data.getActionType();
        switch (actionType) {
            case USER:
                binding.iconIV.setImageResource(R.drawable.ic_user);
                return;
            case LUA_SCRIPT:
                binding.iconIV.setImageResource(R.drawable.ic_lua_script);
                return;
            case HTTP_REQUEST:
                binding.iconIV.setImageResource(R.drawable.ic_http_request);
                return;
            case HOUSE_MODE:
                List<HttpActionData> actions = data.getActions();
                if (actions == null) {
                    return;
                }
                HttpActionData httpActionData = CollectionsKt.firstOrNull(actions);
                if (httpActionData == null) {
                    return;
                }
                binding.iconIV.setImageResource(resolveHouseModeIcon(httpActionData));
                return;
            case DEVICE:
                List<HttpActionData> deviceActions = data.getActions();
                if (deviceActions == null) {
                    return;
                }
                HttpActionData deviceAction = CollectionsKt.firstOrNull(deviceActions);
                bindDeviceIcon(binding, deviceAction == null ? null : deviceAction.getDeviceId(), value);
                return;
            default:
                return;
        }
    }

    /**
     * Devices are stored before submitList, so rows rebound by the diff already see the new
     * devices. toMutableList gives a fresh list instance on each call, so ListAdapter does not
     * skip it as the list it already holds. Rows whose ActionViewData is unchanged are not
     * rebound, so a device-only change does not reach them.
     */
    public final void submitItems(List<ActionViewData> actionItems, List<DeviceWithStaticData> currentDevices) {
        Intrinsics.checkNotNullParameter(actionItems, "actionItems");
        Intrinsics.checkNotNullParameter(currentDevices, "currentDevices");
        items = currentDevices;
        submitList(CollectionsKt.toMutableList(actionItems));
    }

    @Override
    public int getItemViewType(int position) {
        // DELAY_ITEM gives 0 and ACTION_ITEM gives 1. onCreateViewHolder compares against
        // DELAY_ITEM's ordinal only, so any other kind gets an action holder.
        return getItem(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ActionViewData item = getItem(position);
        if (item.getType() == ItemKind.DELAY_ITEM) {
            // The cast relies on getItemViewType having given this position the delay layout. Data
            // that is not a DelayItem binds null.
            SceneDetailsDelayItemBinding binding = ((DelayViewHolder) holder).getBinding();
            Object data = item.getData();
            binding.setData(data instanceof DelayItem ? (DelayItem) data : null);
            return;
        }
        Object itemData = item.getData();
        ActionItem actionItem = itemData instanceof ActionItem ? (ActionItem) itemData : null;
        // An action row whose data is not an ActionItem is left with its previous binding.
        if (actionItem == null) {
            return;
        }
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        actionViewHolder.getBinding().setActionData(actionItem);
        List<HttpActionData> actions = actionItem.getActions();
        // Looks for the first argument named "Value" in the first action. Example: arguments
        // [Target=1, Value=50] give "50". No actions, no arguments, no "Value" argument, or a null
        // value all leave "0".
        String value = "0";
        if (actions != null) {
            HttpActionData httpActionData = CollectionsKt.firstOrNull(actions);
            if (httpActionData != null) {
                Object match = null;
                List<ActionParam> arguments = httpActionData.getArguments();
                if (arguments != null) {
                    Iterator<ActionParam> it = arguments.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ActionParam next = it.next();
                        if (Intrinsics.areEqual(next.name, "Value")) {
                            match = next;
                            break;
                        }
                    }
                    ActionParam actionParam = (ActionParam) match;
                    // The assignment inside the condition copies the found value, then puts back
                    // "0" if that value was null.
                    if (actionParam != null && (value = actionParam.value) == null) {
                        value = "0";
                    }
                }
            }
        }
        bindActionIcon(actionViewHolder.getBinding(), actionItem, value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SceneDetailsActionItemBinding actionBinding;
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Must agree with getItemViewType: only the DELAY_ITEM ordinal inflates the delay layout.
        if (viewType == ItemKind.DELAY_ITEM.ordinal()) {
            SceneDetailsDelayItemBinding delayBinding = SceneDetailsDelayItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(delayBinding, "inflate(inflater, parent, false)");
            return new DelayViewHolder(delayBinding);
        }
        actionBinding = SceneDetailsActionItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(actionBinding, "inflate(inflater, parent, false)");
        return new ActionViewHolder(actionBinding);
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        private final SceneDetailsActionItemBinding binding;

        public ActionViewHolder(SceneDetailsActionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(ActionAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final SceneDetailsActionItemBinding getBinding() {
            return this.binding;
        }
    }

    public final class DelayViewHolder extends RecyclerView.ViewHolder {
        private final SceneDetailsDelayItemBinding binding;

        public DelayViewHolder(SceneDetailsDelayItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(ActionAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final SceneDetailsDelayItemBinding getBinding() {
            return this.binding;
        }
    }
}
