/*
 * Creates the Context-based helpers bound by ContextStoreFactory, ContextInfoFactory and
 * ContextControllerFactory, plus the AppLifecycleState bound by SettingsFactory.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.core.viewmodel.AppLifecycleState;
import com.prilenia.shell.telephony.SmartStartStatusFormatter;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ResourceLookup;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceModule {
  public final AnalyticsTracker createDeviceStore(Context context) {
    // Each Context-taking method checks its argument first and throws at once if it is null,
    // before constructing anything.
    Intrinsics.checkNotNullParameter(context, "context");
    return new AnalyticsTracker(context);
  }

  public final AppLifecycleState createSettings() {
    // Unlike the other methods, this one returns the object from AppLifecycleState.getInstance
    // instead of constructing one here.
    return AppLifecycleState.getInstance();
  }

  public final SmartStartStatusFormatter createContextInfo(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new SmartStartStatusFormatter(context);
  }

  public final ResourceLookup createContextController(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new ResourceLookup(context);
  }
}
