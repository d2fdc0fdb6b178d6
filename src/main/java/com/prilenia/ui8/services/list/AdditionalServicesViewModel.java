/*
 * Holds the observable state that the services list layout binds to: the item list, its item
 * layout, the refresh flag, the message text and the presenter as an ActionCallback.
 */
package com.prilenia.ui8.services.list;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.util.ActionCallback;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class AdditionalServicesViewModel {

    /**
     * Updates are diffed. An item counts as the same when its service is equal, and as unchanged
     * when its three images, title, status text and description all match, so only rows whose
     * fields differ are rebound.
     */
    public final DiffObservableList<ServiceListItem> items = new DiffObservableList<>(new DiffUtil.ItemCallback<ServiceListItem>() {
        @Override
        public boolean areContentsTheSame(ServiceListItem oldItem, ServiceListItem newItem) {
            return CollectionUtils.areEqual(oldItem.firstImageRes, newItem.firstImageRes)
                    && CollectionUtils.areEqual(oldItem.secondImageRes, newItem.secondImageRes)
                    && CollectionUtils.areEqual(oldItem.thirdImageRes, newItem.thirdImageRes)
                    && TextUtils.equals(oldItem.title, newItem.title)
                    && TextUtils.equals(oldItem.statusText, newItem.statusText)
                    && TextUtils.equals(oldItem.description, newItem.description);
        }

        @Override
        public boolean areItemsTheSame(ServiceListItem oldItem, ServiceListItem newItem) {
            // Services are compared with equals, so an item service must not be null.
            return oldItem.service.equals(newItem.service);
        }
    });

    public final ItemBinding<ServiceListItem> itemBinding = ItemBinding.of(31, R.layout.additional_services_list_item_ui8);
    public final ActionCallback presenter;
    /**
     * Written by setRefreshing in the fragment.
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * Starts empty rather than null, so the bound text has a value before any error arrives.
     */
    public final ObservableField<String> emptyMessage = new ObservableField<>("");

    public AdditionalServicesViewModel(ActionCallback presenter) {
        this.presenter = presenter;
    }
}
