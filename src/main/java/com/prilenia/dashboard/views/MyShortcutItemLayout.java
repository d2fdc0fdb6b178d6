/*
 * Draws a shortcut card for either lights (item id 3) or door locks (item id 4) from the current
 * device counts, and lets the user switch all of those devices at once. setupValues picks which
 * state to show. The turn-all button is enabled only when PermissionChecker.allowAlwaysC() is
 * true; it shows the progress view and sends a SetTarget command whose target value is derived
 * from the same counts. Either result of that command hides the progress view again.
 */
package com.prilenia.dashboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.permission.PermissionChecker;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.controller.device.SendHttpCommand;
import com.lordemex.domain.status.v1.DoorsLockedCountQuery;
import com.lordemex.domain.status.v1.LightsCountQuery;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MyShortcutItemLayout extends FrameLayout {

    private ListComponent item;

    private ImageView iconView;
    private TextView deviceCountView;
    private TextView deviceNameView;
    private Button turnAllButton;
    private View progressView;

    /**
     * Kept so onDetachedFromWindow can release the last lock and switch commands.
     */
    Subscription lockSubscription;
    Subscription switchSubscription;

    public MyShortcutItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        iconView = (ImageView) findViewById(R.id.iconImageView);
        deviceCountView = (TextView) findViewById(R.id.deviceNumberTextView);
        deviceNameView = (TextView) findViewById(R.id.deviceNameTextView);

        turnAllButton = (Button) findViewById(R.id.turnAllButton);
        ImageButton arrowButton = (ImageButton) findViewById(R.id.arrowButton);
        progressView = findViewById(R.id.progressItemLayout);

        // Buttons are configured only when the layout has a turn-all button, and the arrow button
        // is then configured alongside it.
        if (turnAllButton != null) {
            if (PermissionChecker.allowAlwaysC()) {
                turnAllButton.setAlpha(1.0F);
                turnAllButton.setEnabled(true);
                arrowButton.setAlpha(1.0F);
                arrowButton.setEnabled(true);

                turnAllButton.setOnClickListener(turnAllClickListener);
                arrowButton.setOnClickListener(arrowClickListener);
            } else {
                turnAllButton.setAlpha(0.4F);
                turnAllButton.setEnabled(false);
                arrowButton.setAlpha(0.4F);
                arrowButton.setEnabled(false);
            }
        }
    }

    /**
     * Success and failure alike only hide the progress view; no message is shown.
     */
    private void onLockCommandSuccess(Object response) {
        progressView.setVisibility(View.GONE);
    }

    private void onLockCommandError(Throwable throwable) {
        progressView.setVisibility(View.GONE);
    }

    private void onSwitchCommandSuccess(Object response) {
        progressView.setVisibility(View.GONE);
    }

    private void onSwitchCommandError(Throwable throwable) {
        progressView.setVisibility(View.GONE);
    }

    private void showLockState() {
        final DoorsLockedCountQuery.DoorsLockedCount locks = DoorsLockedCountQuery.getDoorsLockedCount();
        // Any unlocked door switches the card to the unlocked count, a red badge and a lock-all
        // label; for example, 2 unlocked and 3 locked shows 2. Otherwise the card shows the locked
        // count.
        if (locks.doorsUnlocked > 0) {
            this.iconView.setImageResource(R.drawable.door_lock_unlocked);
            this.deviceCountView.setText(String.valueOf(locks.doorsUnlocked));
            this.deviceNameView.setText(R.string.ui7_device_groups_unlocked_locks);
            this.deviceCountView.setBackgroundResource(R.drawable.device_circle_red_backround);
            this.turnAllButton.setText(R.string.ui7_device_groups_lock_all);
        } else {
            this.iconView.setImageResource(R.drawable.door_lock_locked);
            this.deviceCountView.setText(String.valueOf(locks.doorsLocked));
            this.deviceNameView.setText(R.string.ui7_device_groups_locked_locks);
            this.deviceCountView.setBackgroundResource(R.drawable.device_circle_backround);
            this.turnAllButton.setText(R.string.ui7_device_groups_unlock_all);
        }
    }

    private void showLightState() {
        LightsCountQuery.LightsCount lights = LightsCountQuery.getLightsCount();
        // Lights that are on take priority: 1 on and 4 off shows 1 with the normal badge and a
        // turn-all-off label. With none on, the card shows the off count on a red badge.
        if (lights.lightsOn > 0) {
            this.iconView.setImageResource(R.drawable.binary_light_on);
            this.deviceCountView.setText(String.valueOf(lights.lightsOn));
            this.deviceNameView.setText(R.string.ui7_device_groups_lights_on);
            this.deviceCountView.setBackgroundResource(R.drawable.device_circle_backround);
            this.turnAllButton.setText(R.string.ui7_device_groups_turn_all_off);
        } else {
            this.iconView.setImageResource(R.drawable.binary_light_default);
            this.deviceCountView.setText(String.valueOf(lights.lightsOff));
            this.deviceCountView.setBackgroundResource(R.drawable.device_circle_red_backround);
            this.deviceNameView.setText(R.string.ui7_device_groups_lights_off);
            this.turnAllButton.setText(R.string.ui7_device_groups_turn_all_on);
        }
    }

    private View.OnClickListener turnAllClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            // Shown before dispatch. Ids other than 3 and 4 send nothing and leave the progress
            // view visible until setupValues hides it. setupValues must have run first, because
            // item is read here.
            progressView.setVisibility(View.VISIBLE);
            final int id = item.getId();
            switch (id) {
                case 3: {
                    toggleAllLights();
                    break;
                }
                case 4: {
                    lockAllDoors();
                    break;
                }
            }
        }
    };

    protected void lockAllDoors() {
        final DoorsLockedCountQuery.DoorsLockedCount locks = DoorsLockedCountQuery.getDoorsLockedCount();
        // Read fresh at click time: 1 when any door is unlocked, else 0, so the one button locks
        // or unlocks all to match the label set by showLockState.
        final int lockValue = (locks.doorsUnlocked > 0) ? 1 : 0;
        List<ControlStateCommandParametersItem> actionParameters = new ArrayList<>();
        actionParameters.add(new ControlStateCommandParametersItem("Category", "7"));
        actionParameters.add(new ControlStateCommandParametersItem("newTargetValue", String.valueOf(lockValue)));
        // Stored in lockSubscription so that detaching the view unsubscribes it.
        lockSubscription = new SendHttpCommand("SetTarget", "-1",
                "urn:micasaverde-com:serviceId:DoorLock1", actionParameters)
                .execute()
                .subscribe(e -> onLockCommandSuccess(e),
                        throwable -> onLockCommandError(throwable));
    }

    protected void toggleAllLights() {
        final LightsCountQuery.LightsCount lights = LightsCountQuery.getLightsCount();
        // 0 when any light is on, else 1, matching the turn-all-off or turn-all-on label from
        // showLightState; for example, 1 light on out of 5 sends 0.
        final int switchValue = (lights.lightsOn > 0) ? 0 : 1;
        List<ControlStateCommandParametersItem> actionParameters = new ArrayList<>();
        actionParameters.add(new ControlStateCommandParametersItem("Category", "999"));
        actionParameters.add(new ControlStateCommandParametersItem("newTargetValue", String.valueOf(switchValue)));
        switchSubscription = new SendHttpCommand("SetTarget", "-1",
                "urn:upnp-org:serviceId:SwitchPower1",
                actionParameters)
                .execute()
                .subscribe(e ->
                                onSwitchCommandSuccess(e),
                        error ->
                                onSwitchCommandError(error));
    }

    private View.OnClickListener arrowClickListener = new ClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxJavaUtils.unSubscribe(lockSubscription);
        RxJavaUtils.unSubscribe(switchSubscription);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound here because the inflated children are not yet present in the
        // constructor.
        bindViews();
    }

    public void setupValues(ListComponent component) {
        item = component;
        // Must follow onFinishInflate, which sets progressView; hiding it here clears any spinner
        // left from a previous command.
        progressView.setVisibility(GONE);
        final int categoryId = item.getId();
        switch (categoryId) {
            case 3: {
                showLightState();
                break;
            }
            case 4: {
                showLockState();
                break;
            }
        }
    }
}
