/*
 * Callback interface with one method for an Alert that was removed and one for an Alert that was
 * added.
 */
package com.prilenia.listeners;

import com.lordemex.data.service.mios.models.controller.alerts.Alert;

public interface AlertListener {
	void onAlertRemoved(Alert alert);
	void onAlertAdded(Alert alert);
}
