/*
 * Listens to controller status changes from the ServiceLocator provider only while the presenter
 * is both active and enabled. onActivate and setEnabled(true) subscribe, and onDeactivate and
 * setEnabled(false) unsubscribe. Changes are passed to onStatusUpdated only when the account is
 * logged in. sendUpdate writes a StatusUpdate into the shared MessageManager.
 */
package com.prilenia.ui.status;

import com.prilenia.presenter.ActivatableBase;
import com.prilenia.presenter.MessageManager;
import com.prilenia.util.ServiceLocator;
import com.prilenia.util.network.ControllerStatusSource;
import com.prilenia.util.network.ObservableStatus;
import com.lordemex.data.accounts.AccountConnectionEvents;
import com.lordemex.data.accounts.AccountConnectionState;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;

/**
 * Observes controller status changes while active and enabled; subclasses react in {@link #onStatusUpdated}.
 */
public class DeviceStatusPresenter extends ActivatableBase implements ActivationListener {

    private final MessageManager batch;
    /**
     * Created once, because each evaluation of a method reference makes a new object; add and
     * remove must get the same instance for removal to work.
     */
    private final ObservableStatus.NetworkTypeListener<ControllerStatus> statusListener;
    private final ControllerStatusSource repository = ServiceLocator.getProvider();

    /**
     * Starts enabled, so activating alone is enough to subscribe.
     */
    private boolean enabled = true;

    public static class StatusUpdate {

        public final int index;
        public final boolean active;
        public final boolean visible;

        public StatusUpdate(int index, boolean active, boolean visible) {
            this.index = index;
            this.active = active;
            this.visible = visible;
        }
    }

    public DeviceStatusPresenter(MessageManager batch) {
        this.batch = batch;
        this.statusListener = this::onControllerStatusChanged;
    }

    private boolean onControllerStatusChanged(ControllerStatus oldStatus, ControllerStatus newStatus) {

        // While not logged in, changes are dropped, and the listener still returns true.
        if (AccountConnectionEvents.getInstance().getCurrentState().accountState
                == AccountConnectionState.AccountState.LOGGED_IN) {
            onStatusUpdated(newStatus, oldStatus);
        }

        return true;
    }

    private void subscribe() {
        // When disabled, nothing is registered; setEnabled(true) subscribes later if the presenter
        // is active by then.
        if (enabled) {
            repository.addListener(this.statusListener);
        }
    }

    private void unsubscribe() {
        repository.removeListener(this.statusListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Setting the same value again does nothing. Disabling unsubscribes at once, even while
        // inactive, and enabling while inactive waits for onActivate.
        if (this.enabled != enabled) {
            this.enabled = enabled;

            if (enabled) {
                if (this.isActive()) {
                    subscribe();
                }
            } else {
                unsubscribe();
            }
        }
    }

    @Override
    protected void onActivate() {
        subscribe();
    }

    @Override
    protected void onDeactivate() {
        unsubscribe();
    }

    /**
     * @param newStatus    status reported by the controller
     * @param currentStatus current status
     * @return true if the new status differs from the current one
     */
    protected boolean hasStatusChanged(ControllerStatus newStatus, ControllerStatus currentStatus) {
        // Worked cases: (null, null) gives false, (null, X) gives true, (X, equal X) gives false,
        // and (X, null) gives true.
        return (newStatus == null && currentStatus != null) || (newStatus != null && !newStatus.equals(currentStatus));
    }

    /**
     * Status updated intended for subclasses
     *
     * @param status  new status
     * @param oldStatus old status
     */
    protected void onStatusUpdated(ControllerStatus status, ControllerStatus oldStatus) {
        // intended to be overriden
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    protected void sendUpdate(StatusUpdate update) {
        // The edit runs between pause and resume: any message with id 1 is removed, then a new one
        // is added from index and active.
        batch.pause();
        batch.removeMessage(1);
        batch.addMessage(update.index, 1, update.active);
        batch.resume();
    }

}
