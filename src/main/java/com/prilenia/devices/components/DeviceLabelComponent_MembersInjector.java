package com.prilenia.devices.components;

import com.prilenia.ui8.dashboard.actions.ResourceLookup;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The type Device label component members injector.
 */
public final class DeviceLabelComponent_MembersInjector implements MembersInjector<DeviceLabelComponent> {
  /**
   * Providers are resolved on each injectMembers call, not at construction.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;
  private final Provider<ResourceLookup> resourceUtilsProvider;

  /**
   * Instantiates a new Device label component members injector.
   *
   * @param deviceRepositoryProvider the device repository provider
   * @param resourceUtilsProvider the resource utils provider
   */
  public DeviceLabelComponent_MembersInjector(Provider<DeviceRepository> deviceRepositoryProvider, Provider<ResourceLookup> resourceUtilsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * Create members injector.
   *
   * @param deviceRepositoryProvider the device repository provider
   * @param resourceUtilsProvider the resource utils provider
   * @return the members injector
   */
  public static MembersInjector<DeviceLabelComponent> create(Provider<DeviceRepository> deviceRepositoryProvider, Provider<ResourceLookup> resourceUtilsProvider) {
    return new DeviceLabelComponent_MembersInjector(deviceRepositoryProvider, resourceUtilsProvider);
  }

  /**
   * The device repository is set through the DeviceControlComponent injector because that field
   * belongs to that superclass. The resource lookup is set directly afterwards.
   */
  public void injectMembers(DeviceLabelComponent instance) {
    DeviceControlComponent_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  /**
   * Inject resource utils.
   *
   * @param instance the instance
   * @param resourceUtils the resource utils
   */
  public static void injectResourceUtils(DeviceLabelComponent instance, ResourceLookup resourceUtils) {
    // Writes the field directly, so it has to stay visible to this package.
    instance.resourceUtils = resourceUtils;
  }
}
