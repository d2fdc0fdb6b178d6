/*
 * Holds the observable state of the details header: three visibility values plus title, subtitle
 * and action texts, each of which Android data binding pushes to bound layouts when it changes.
 */
package com.prilenia.ui8.services.details.additional;

import android.annotation.SuppressLint;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

@SuppressLint("SupportAnnotationUsage")
public class ServiceDetailsHeaderItem {

  public final ObservableInt progressVisibility = new ObservableInt();
  public final ObservableInt errorVisibility = new ObservableInt();
  public final ObservableInt contentVisibility = new ObservableInt();
  public final ObservableField<CharSequence> title = new ObservableField<>();
  public final ObservableField<CharSequence> subtitle = new ObservableField<>();
  public final ObservableField<CharSequence> actionText = new ObservableField<>();
}
