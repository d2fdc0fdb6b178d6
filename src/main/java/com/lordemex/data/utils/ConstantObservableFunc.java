/*
 * Flat-map selector that discards the timer tick it receives and returns the wrapped observable,
 * used by RxUtils.getDelayedObservable.
 */
package com.lordemex.data.utils;

import rx.Observable;
import rx.functions.Func1;

/**
 * Ignores its argument and always returns the wrapped observable.
 */
public final class ConstantObservableFunc implements Func1 {
   public final Observable observable;

   public ConstantObservableFunc(Observable observable) {
      this.observable = observable;
   }

   @Override
   public final Object call(Object value) {
      Observable selectorObservable = this.observable;
      // The argument is cast to Long, so only Long ticks are accepted; selectObservable returns
      // its input unchanged.
      RxUtils.selectObservable(selectorObservable, (Long) value);
      return selectorObservable;
   }
}
