/*
 * Raw-typed transformer that returns the given observable unchanged, shared as one instance for
 * any element type.
 */
package com.prilenia.presenter;

import rx.Observable;

public final class IdentityTransformer implements Observable.Transformer {
  public static final IdentityTransformer INSTANCE = new IdentityTransformer();

  private IdentityTransformer() { }

  @Override
  public final Object call(Object observable) {
    return observable;
  }
}
