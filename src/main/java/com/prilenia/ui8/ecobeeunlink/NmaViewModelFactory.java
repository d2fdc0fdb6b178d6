/*
 * Creates view models for a ViewModelProvider: the constructor asks the app component to inject
 * deviceNmaRepository, and create passes that repository, with the application, to the single view
 * model class it supports.
 */
package com.prilenia.ui8.ecobeeunlink;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NmaViewModelFactory implements ViewModelProvider.Factory {
	public DeviceRepository deviceNmaRepository;

	public NmaViewModelFactory() {
		DependencyProvider.instance.getAppComponent().injectEcobeeUnlink(this);
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		Application application = HomeAutomationApplication.Companion.getApplication();
		// isAssignableFrom also accepts a supertype of EcobeeUnlinkViewModel; any other class
		// throws IllegalArgumentException.
		if (modelClass.isAssignableFrom(EcobeeUnlinkViewModel.class)) {
			return (T) new EcobeeUnlinkViewModel(application, getDeviceNmaRepository());
		}
		throw new IllegalArgumentException("ViewModel Not Found");
	}

	public final DeviceRepository getDeviceNmaRepository() {
		DeviceRepository deviceRepository = this.deviceNmaRepository;
		if (deviceRepository != null) {
			return deviceRepository;
		}
		// Reading the field before injection has set it throws
		// UninitializedPropertyAccessException; the throw below only ends the method for Java.
		Intrinsics.throwUninitializedPropertyAccessException("deviceNmaRepository");
		throw null;
	}
}
