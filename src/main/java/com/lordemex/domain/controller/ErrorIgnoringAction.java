/*
 * Stateless singleton for use with onErrorReturn: it turns any error into a null Void emission, so
 * the chain continues.
 */
package com.lordemex.domain.controller;

import rx.functions.Func1;

/**
 * Ignores any errors.
 */
public final class ErrorIgnoringAction implements Func1<Throwable, Void> {

  public static final ErrorIgnoringAction INSTANCE = new ErrorIgnoringAction();

  private ErrorIgnoringAction() {}

  @Override
  public final Void call(final Throwable error) {
    return null;
  }
}
