/*
 * View contract the reported IP presenter drives: pass on a chosen address, toggle loading, clear
 * the list, or apply a diff result holding new items.
 */
package com.prilenia.ui8.adddevice.inclusion.steps.device.ip;

import com.prilenia.presenter.MainView;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;

public interface ReportedIpView extends MainView {
	void selectIp(ControllerReportedIp ip);

	void showLoading(boolean loading);

	void clearItems();

	void showItems(DiffCallbackBase.DiffResultHolder<ControllerReportedIp> result);
}
