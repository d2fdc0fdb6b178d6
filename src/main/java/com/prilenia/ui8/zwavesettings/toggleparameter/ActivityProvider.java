/*
 * Lazily supplies the view's Context as a FragmentActivity, turning a failed cast into a
 * ClassCastException with a clearer message.
 */
package com.prilenia.ui8.zwavesettings.toggleparameter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
  final Context context;

  ActivityProvider(Context context) {
    super(0);
    this.context = context;
  }

  @Override
  public final FragmentActivity invoke() {
    try {
      // A null context passes the cast and is returned as null; only a non-activity context
      // throws.
      return (FragmentActivity)this.context;
    } catch (ClassCastException classCastException) {
      throw new ClassCastException("Please ensure that the provided Context is a valid FragmentActivity");
    } 
  }
}
