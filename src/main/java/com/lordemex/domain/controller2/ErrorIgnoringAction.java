package com.lordemex.domain.controller2;

import l.n.f_2;

/**
 * Ignores any errors.
 */
public final class ErrorIgnoringAction implements f_2 {

  /**
   * Shared stateless instance; the private constructor keeps it the only one.
   */
  public static final ErrorIgnoringAction INSTANCE = new ErrorIgnoringAction();

  private ErrorIgnoringAction() {}

  @Override
  public final Object call(final Object error) {
    return null;
  }
}
