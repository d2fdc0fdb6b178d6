package com.prilenia.presenter;

import l.e_2;

/**
 * Transformer that returns the observable unchanged.
 */
public final class IdentityTransformer implements e_2.c_2 {
  public static final IdentityTransformer INSTANCE = new IdentityTransformer();

  private IdentityTransformer() { }

  @Override
  public final Object call(Object observable) {
    return observable;
  }
}
