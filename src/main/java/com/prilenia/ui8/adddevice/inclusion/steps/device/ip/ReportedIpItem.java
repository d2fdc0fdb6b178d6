/*
 * Row model for one reported IP: the label strings already formatted for display, the source
 * ControllerReportedIp, and the handler to notify when the row is chosen.
 */
package com.prilenia.ui8.adddevice.inclusion.steps.device.ip;

import androidx.databinding.ObservableBoolean;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;

public class ReportedIpItem {
	/**
	 * Selection state for binding; the constructor does not set it, so each row starts unselected.
	 */
	public final ObservableBoolean selected = new ObservableBoolean();
	public final String name;
	public final String ip;
	public final String mac;
	public final ValueHandler<ControllerReportedIp> listener;
	public final ControllerReportedIp reported;

	public ReportedIpItem(String name, String ip, String mac, ControllerReportedIp reported, ValueHandler<ControllerReportedIp> listener) {
		this.name = name;
		this.ip = ip;
		this.mac = mac;
		this.reported = reported;
		this.listener = listener;
	}
}
