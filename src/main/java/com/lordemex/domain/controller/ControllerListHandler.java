/*
 * Adapts AssignControllerUseCase.onControllersLoaded to an RxJava Func1, so that a loaded
 * controller list can go through map; it returns the owner's null result.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.service.mios.models.configuration.Controller;

import java.util.List;

import rx.functions.Func1;

/**
 * Handles controller list loaded.
 */
public final class ControllerListHandler implements Func1<List<Controller.Simple>, Void> {

  public final AssignControllerUseCase owner;

  public ControllerListHandler(final AssignControllerUseCase owner) {
    this.owner = owner;
  }

  @Override
  public final Void call(final List<Controller.Simple> controllers) {
    return this.owner.onControllersLoaded(controllers);
  }
}
