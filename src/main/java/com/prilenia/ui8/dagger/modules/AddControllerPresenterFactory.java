/*
 * Supplies a ControllerHolder to Dagger by calling createAddControllerState on the held
 * AddControllerModule each time get is called. This class caches nothing, and it throws
 * NullPointerException if that method returns null.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ControllerHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddControllerPresenterFactory implements Factory<ControllerHolder> {
  private final AddControllerModule component;

  public AddControllerPresenterFactory(AddControllerModule component) {
    this.component = component;
  }

    public static AddControllerPresenterFactory create(AddControllerModule component) {
    return new AddControllerPresenterFactory(component);
  }

  public static ControllerHolder provideInstance(AddControllerModule component) {
    // The static form lets generated component code build the value without a factory instance.
    return Preconditions.checkNotNullFromProvides(component.createAddControllerState());
  }

  @Override
  public ControllerHolder get() {
    return provideInstance(component);
  }
}
