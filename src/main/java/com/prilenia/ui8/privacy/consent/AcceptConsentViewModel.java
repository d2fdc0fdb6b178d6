/*
 * Bindable state of the consent screen: the row list with its type-to-layout mapping, plus flags
 * the layout observes. The fragment writes all of it, and each row type gets its own layout.
 */
package com.prilenia.ui8.privacy.consent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.privacy.consent.observable.ObservableConsentGroupHeaderItem;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentListItem;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSectionItem;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class AcceptConsentViewModel {
    /**
     * Replaced as a whole by the fragment's setRows; the checkbox methods edit the rows it holds.
     */
    public final ObservableList<ObservableConsentListItem> items = new ObservableArrayList<>();

    // 31 is the binding variable id of each row's item
    public final OnItemBindClass<ObservableConsentListItem> itemBinding = new OnItemBindClass<ObservableConsentListItem>()
            .map(ObservableConsentGroupHeaderItem.class, 31, R.layout.accept_consent_list_item_group_header_ui8)
            .map(ObservableConsentSectionItem.class, 31, R.layout.accept_consent_list_item_section_ui8)
            .map(ObservableConsentSimpleItem.class, 31, R.layout.accept_consent_list_item_ui8);

    /**
     * Set through setButtonStates; true only when every mandatory item is in the presenter's
     * selection.
     */
    public final ObservableBoolean allMandatoryAccepted = new ObservableBoolean(false);

    /**
     * Holds the value of the most recent checkbox change from any row.
     */
    public final ObservableBoolean lastItemAccepted = new ObservableBoolean(false);

    /**
     * Set from the fragment arguments in onCreateView, and copied into each checkbox row when rows
     * are built.
     */
    public final ObservableBoolean contactUsVisible = new ObservableBoolean(false);

    /**
     * Mirrors the presenter's canChangeViewState through setButtonStates.
     */
    public final ObservableBoolean canChangeViewStateFlag = new ObservableBoolean(false);
}
