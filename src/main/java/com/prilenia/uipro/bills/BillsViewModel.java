/*
 * Builds a URL for an energy page as soon as the view model is created. It runs
 * SetupConfiguratorUseCase through BaseViewModel.safeSubscribe. Each key the use case emits
 * becomes the token query parameter on the server address taken from resources. Failures go to
 * ConfiguratorErrorLogger and do not change the url.
 */
package com.prilenia.uipro.bills;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillsViewModel extends BaseViewModel {
  private final SetupConfiguratorUseCase setupConfiguratorUseCase;

  private final MutableLiveData<String> url = new MutableLiveData<>();

  public BillsViewModel(Application application, SetupConfiguratorUseCase setupConfiguratorUseCase) {
    super(application);
    this.setupConfiguratorUseCase = setupConfiguratorUseCase;

    loadConfiguratorUrl();
  }

  private void loadConfiguratorUrl() {
    Function1<String, Unit> onNext = new Function1<String, Unit>() {

      /* Points the URL at the energy server, passing the received key as token. */
      public final void applyToken(String it) {
        String server = BillsViewModel.this.getString(R.string.vhub_energy_server);
        // String concatenation turns a null key into the literal text null. For the key abc, the
        // url is the server string followed by ?token=abc.
        BillsViewModel.this.setUrl(server + "?token=" + (it));
      }

      @Override
      public Unit invoke(String s) {
        applyToken(s);
        return Unit.INSTANCE;
      }

    };

    // Shared singleton function object; it logs the failure message and does nothing else.
    Function1<Throwable, Unit> onError = ConfiguratorErrorLogger.instance;

    this.safeSubscribe(this.setupConfiguratorUseCase.execute(Unit.INSTANCE), onNext, onError);
  }

  public final MutableLiveData<String> getUrl() {
    return this.url;
  }

  public final void setUrl(String value) {
    this.url.setValue(value);
  }


}
