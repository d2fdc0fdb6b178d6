/*
 * Creates storage and event-related objects: a BroadcastManager over a fresh EventBusImpl, the two
 * persisters obtained from Injection, and a RestDataSource built from schedulers and an
 * AtomWifiMonitor.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.eventbus.EventBusImpl;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.management.AtomWifiMonitor;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.RestDataSource;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.util.AppRxSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class StorageModule {
  public final BroadcastManager createStorage() {
    // Each call builds a new EventBusImpl, so two BroadcastManagers from this method do not share
    // a bus.
    return new BroadcastManager(new EventBusImpl());
  }

  public final SharedPreferenceFixedPersister createFixedPersister() {
    SharedPreferenceFixedPersister persister = Injection.provideFixedPersister();
    // Injection is accessed statically, so this method adds only a null check, and a null
    // persister fails here rather than at first use.
    Intrinsics.checkNotNullExpressionValue(persister, "provideFixedPersister()");
    return persister;
  }

  public final Persister createPersister() {
    Persister persister = Injection.providePersister();
    Intrinsics.checkNotNullExpressionValue(persister, "providePersister()");
    return persister;
  }

  public final RestDataSource createRestDataSource(AppRxSchedulers appRxSchedulers,
      AtomWifiMonitor networkStateInteractor) {
    // Both arguments are checked before the RestDataSource is built, so a null fails here with the
    // parameter name in the message.
    Intrinsics.checkNotNullParameter(appRxSchedulers, "appRxSchedulers");
    Intrinsics.checkNotNullParameter(networkStateInteractor, "networkStateInteractor");
    return new RestDataSource(appRxSchedulers, networkStateInteractor);
  }
}
