/*
 * Creates the Z-Wave parameter editing view models for ViewModelProvider, choosing the class by a
 * chain of type checks. The constructor has the app component inject the fields first, so
 * deviceRepository is in place before create runs. Only the text parameter view model receives the
 * repository. Every view model gets the Application from the application's companion.
 */
package com.prilenia.ui8.zwavesettings.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.zwavesettings.textparameter.TextParameterViewModel;
import com.prilenia.ui8.zwavesettings.toggleparameter.ToggleParameterViewModel;
import com.prilenia.ui8.zwavesettings.parametercheckbox.ParameterCheckBoxViewModel;
import com.prilenia.ui8.zwavesettings.valueinput.ValueViewModel;
import com.prilenia.ui8.zwavesettings.parameterlist.ParameterListViewModel;
import com.prilenia.ui8.zwavesettings.color.ColorViewModel;
import com.prilenia.ui8.zwavesettings.stepper.StepperViewModel;
import com.prilenia.ui8.zwavesettings.slider.SliderViewModel;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.domain.util.AppRxSchedulers;

import javax.inject.Inject;

public final class ZwaveViewModelFactory implements ViewModelProvider.Factory {
  /**
   * for injection only
   */
  @Inject
  public AppRxSchedulers useCase;
  /**
   * Set by injection from the constructor; read only when a TextParameterViewModel is built.
   */
  @Inject
  public DeviceRepository deviceRepository;

  public final DeviceRepository getDeviceRepository() {
    return this.deviceRepository;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Application application = HomeAutomationApplication.Companion.getApplication();
    BaseViewModel viewModel;
    // isAssignableFrom is true when modelClass is the candidate or one of its supertypes, so order
    // matters: asking for ViewModel or BaseViewModel matches this first branch and yields a
    // SliderViewModel.
    if (modelClass.isAssignableFrom(SliderViewModel.class)) {
      viewModel = new SliderViewModel(application);
    } else if (modelClass.isAssignableFrom(ParameterListViewModel.class)) {
      viewModel = new ParameterListViewModel(application);
    } else if (modelClass.isAssignableFrom(ParameterCheckBoxViewModel.class)) {
      viewModel = new ParameterCheckBoxViewModel(application);
    } else if (modelClass.isAssignableFrom(StepperViewModel.class)) {
      viewModel = new StepperViewModel(application);
    } else if (modelClass.isAssignableFrom(ColorViewModel.class)) {
      viewModel = new ColorViewModel(application);
    } else if (modelClass.isAssignableFrom(ToggleParameterViewModel.class)) {
      viewModel = new ToggleParameterViewModel(application);
    } else if (modelClass.isAssignableFrom(ValueViewModel.class)) {
      viewModel = new ValueViewModel(application);
    } else {
      // Any class not matched by an earlier check throws IllegalArgumentException here.
      if (!modelClass.isAssignableFrom(TextParameterViewModel.class)) {
        throw new IllegalArgumentException("ViewModel Not Found");
      }

      viewModel = new TextParameterViewModel(application, this.getDeviceRepository());
    }

    // Unchecked cast that holds because each branch builds a subtype of the requested class.
    return (T) viewModel;
  }

  public ZwaveViewModelFactory() {
     // Runs before any create call, so both injected fields are set by the time the factory is
     // used.
     DependencyProvider.instance.getAppComponent().injectZwaveSettings(this);
  }
}
