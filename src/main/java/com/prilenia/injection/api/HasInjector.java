package com.prilenia.injection.api;

/** Provides an injector of type {@code T}. */
public interface HasInjector<T> {
  /**
   * Returns the injector this object exposes; implementors decide when it is created.
   */
  T getInjector();
}
