package com.lordemex.data.utils;

import l.e_2;
import l.n.f_2;

/**
 * Ignores its argument and always returns the wrapped observable.
 */
public final class ConstantObservableFunc implements f_2 {
   public final e_2 observable;

   public ConstantObservableFunc(e_2 observable) {
      this.observable = observable;
   }

   @Override
   public final Object call(Object value) {
      e_2 selectorObservable = this.observable;
      // The value must be a Long; anything else throws ClassCastException here.
      RxUtils.selectObservable(selectorObservable, (Long) value);
      return selectorObservable;
   }
}
