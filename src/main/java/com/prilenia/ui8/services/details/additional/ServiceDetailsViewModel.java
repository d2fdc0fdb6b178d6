/*
 * Binding model for the details list: items holds header and row objects mixed, itemBinding
 * chooses each object's layout by its class, and header, message and the three flags are
 * observables that bound layouts redraw from.
 */
package com.prilenia.ui8.services.details.additional;

import android.annotation.SuppressLint;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

@SuppressLint("SupportAnnotationUsage")
public class ServiceDetailsViewModel {

  public final ObservableList<Object> items = new ObservableArrayList<Object>();

  /**
   * Both classes bind to the same variable id, so each layout must declare that variable; objects
   * of any other class in items have no mapping.
   */
  public final OnItemBindClass<Object> itemBinding = new OnItemBindClass<Object>()
          .map(ServiceDetailsItem.class, 31, R.layout.additional_service_details_list_item_ui8)
          .map(ServiceDetailsHeaderItem.class, 31, R.layout.additional_service_details_header_item);

  public final ServiceDetailsHeaderItem header = new ServiceDetailsHeaderItem();

  public final ObservableField<CharSequence> message = new ObservableField<>("");
  public final ObservableBoolean loading = new ObservableBoolean(false);
  public final ObservableBoolean empty = new ObservableBoolean(false);
  public final ObservableBoolean protectedService = new ObservableBoolean(false);

}
