/*
 * Fills the six injectable fields of a DoorbellLiveActivity for Dagger. The constructor stores six
 * providers, and injectMembers then pulls one value from each and writes it. It delegates the
 * broadcast manager and unit repository to BaseActivityInjector, and the analytics tracker and
 * Android injector to BaseMenuActivity_MembersInjector. The android.media.AudioManager and the
 * DoorbellLiveViewModelFactory are set by this class's own static methods.
 */
package com.prilenia.cameras.ezlodoorbell.streaming;

import android.media.AudioManager;

import com.prilenia.appcompat.BaseActivityInjector;
import com.prilenia.activities.BaseMenuActivity_MembersInjector;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DoorbellLiveActivity_MembersInjector implements MembersInjector<DoorbellLiveActivity> {
  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provider of the android.media.AudioManager written into the activity's audioManager field.
   */
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<DoorbellLiveViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public DoorbellLiveActivity_MembersInjector(Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<DoorbellLiveViewModelFactory> viewModelFactoryProvider) {
    this.broadcastAppProvider = broadcastAppProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Gives the same result as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<DoorbellLiveActivity> create(
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<DoorbellLiveViewModelFactory> viewModelFactoryProvider) {
    return new DoorbellLiveActivity_MembersInjector(
        broadcastAppProvider,
        unitRepositoryProvider,
        analyticsManagerProvider,
        androidInjectorProvider,
        audioManagerProvider,
        viewModelFactoryProvider);
  }

  /**
   * Base-class fields are written before the audio manager and view model factory; a provider that
   * throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(DoorbellLiveActivity instance) {
    BaseActivityInjector.injectBroadcastApp(instance, broadcastAppProvider.get());
    BaseActivityInjector.injectUnitRepository(instance, unitRepositoryProvider.get());
    BaseMenuActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the audio manager can be set on its own; it is stored as given, even if
   * null.
   */
  public static void injectAudioManager(DoorbellLiveActivity instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  /**
   * Writes the activity's viewModelFactory field directly with the given value.
   */
  public static void injectViewModelFactory(
      DoorbellLiveActivity instance, DoorbellLiveViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
