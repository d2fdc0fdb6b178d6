/*
 * Builds the wizard chain: a wizard data source wrapping the request manager, and a WizardManager
 * that takes a data source with the broadcast manager and the device repository. Each call
 * constructs a new object.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.WizardWsDataSource;
import com.lordemex.domain.repositories.base.DeviceRepository;

public final class WizardModule {

    public final WizardWsDataSource provideWizardWsDataSource(final NmaRequestManager nmaRequestManager) {
        return new WizardWsDataSource(nmaRequestManager);
    }

    public final WizardManager provideZwaveWizard(final WizardWsDataSource zwaveWsDataSource,
                                            final BroadcastManager broadcastApp,
                                            final DeviceRepository deviceRepository) {
        return new WizardManager(zwaveWsDataSource, broadcastApp, deviceRepository);
    }
}
