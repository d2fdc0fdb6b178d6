/*
 * Presenter contract for the reported IP list: lifecycle hooks, handling a chosen entry through
 * ValueHandler, and reloading on demand.
 */
package com.prilenia.ui8.adddevice.inclusion.steps.device.ip;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;

public interface ReportedIpPresenter extends PresenterLifecycle, ValueHandler<ControllerReportedIp> {
	void reload();
}
