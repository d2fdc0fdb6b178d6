/*
 * One row of the services list: the service, its title resource copied for binding, and the
 * handler to call when the row is chosen.
 */
package com.prilenia.ui8.servicescatalog;

import com.prilenia.dialog.ValueHandler;

public class ServiceItem {

    public final AlternativeService service;
    public final int titleRes;

    public final ValueHandler<AlternativeService> listener;

    public ServiceItem(AlternativeService service, ValueHandler<AlternativeService> listener) {
        this.service = service;
        titleRes = service.titleRes;
        this.listener = listener;
    }
}
