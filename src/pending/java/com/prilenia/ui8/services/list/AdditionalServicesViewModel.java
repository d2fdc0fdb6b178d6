package com.prilenia.ui8.services.list;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.util.ActionCallback;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.k.b_2;

public class AdditionalServicesViewModel {

    /**
     * Diffs items by id and by their icons and texts so only changed rows are rebound.
     */
    public final b_2<ServiceListItem> items = new b_2<>(new DiffUtil.ItemCallback<ServiceListItem>() {
        @Override
        public boolean areContentsTheSame(ServiceListItem oldItem, ServiceListItem newItem) {
            return CollectionUtils.areEqual(oldItem.leftIcon, newItem.leftIcon)
                    && CollectionUtils.areEqual(oldItem.promoIcon, newItem.promoIcon)
                    && CollectionUtils.areEqual(oldItem.rightIcon, newItem.rightIcon)
                    && TextUtils.equals(oldItem.title, newItem.title)
                    && TextUtils.equals(oldItem.subtitle, newItem.subtitle)
                    && TextUtils.equals(oldItem.description, newItem.description);
        }

        @Override
        public boolean areItemsTheSame(ServiceListItem oldItem, ServiceListItem newItem) {
            // Ids are compared with equals, so an item id must not be null.
            return oldItem.id.equals(newItem.id);
        }
    });

    /**
     * The list item layout binds each item through binding variable 31.
     */
    public final ItemBinding<ServiceListItem> itemBinding = ItemBinding.of(31, R.layout.additional_services_list_item_ui8);
    public final ActionCallback presenter;
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableField<String> emptyMessage = new ObservableField<>("");

    public AdditionalServicesViewModel(ActionCallback presenter) {
        this.presenter = presenter;
    }
}
