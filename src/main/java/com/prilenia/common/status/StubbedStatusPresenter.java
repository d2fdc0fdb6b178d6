/*
 * Status presenter that does nothing: activation, deactivation, enabling and status updates all
 * have empty bodies, so it never reacts to controller status. The base calls are skipped, so the
 * missing-super-call lint check is suppressed on the lifecycle overrides.
 */
package com.prilenia.common.status;

import android.annotation.SuppressLint;

import com.prilenia.presenter.MessageManager;
import com.prilenia.ui.status.DeviceStatusPresenter;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;

public final class StubbedStatusPresenter extends DeviceStatusPresenter {
    private final MessageManager errorHandler;

    public StubbedStatusPresenter(MessageManager messageManager) {
        super(messageManager);
        this.errorHandler = messageManager;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivate() {
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onDeactivate() {
    }

    @Override
	public void setEnabled(boolean enabled) {
    }

    @Override
    protected void onStatusUpdated(ControllerStatus newState, ControllerStatus prevStatus) {
    }
}
