/*
 * Fetches the installed plugins from the user data provider of the last controller of the last
 * account, subscribing on the io scheduler. The getter chain runs when execute is called, not at
 * subscription, and each result is dereferenced directly, so all of them must be non-null.
 */
package com.lordemex.domain.devices;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.InstalledPlugin;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class InstalledPluginsUseCase implements UseCase<List<InstalledPlugin>>
{
  @Override
  public Observable<List<InstalledPlugin>> execute()
  {
    return Injection
      .provideAccounts()
      .getLastAccount()
      .getLastController()
      .getUserDataProvider()
      .getInstalledPlugins()
      .subscribeOn(Schedulers.io());
  }
}
