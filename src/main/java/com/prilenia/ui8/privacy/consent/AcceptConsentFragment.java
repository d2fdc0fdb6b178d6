/*
 * Shows one consent group as a data-bound list of header, section and checkbox rows, and passes
 * the result to an enclosing listener. createViewModel builds an AcceptConsentPresenter from the
 * fragment arguments. The presenter then drives the screen through the AcceptConsentView methods:
 * setRows rebuilds the observable rows, setAcceptedItems and setItemChecked set checkbox states,
 * and setButtonStates updates the flags the layout binds to. Checkbox changes go back to the
 * presenter through a callback on each row. Submission and load failure go to a
 * ConsentResultListener found by FragmentUtils.findParentOrContext, and nothing happens when none
 * is found.
 */
package com.prilenia.ui8.privacy.consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.AcceptConsentBinding;
import com.prilenia.ui8.privacy.consent.model.ConsentGroupHeaderItem;
import com.prilenia.ui8.privacy.consent.model.ConsentListItem;
import com.prilenia.ui8.privacy.consent.model.ConsentSectionItem;
import com.prilenia.ui8.privacy.consent.model.ConsentSimpleItem;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentGroupHeaderItem;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentListItem;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSectionItem;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.service.mios.models.privacy.ConsentItem;

import java.util.Collection;
import java.util.Collections;
import java.util.List;


public class AcceptConsentFragment
        extends BaseFragment<ConsentPresenterActions>
        implements AcceptConsentView {

    /**
     * Argument key, also read by createViewModel; the flag decides whether the presenter acts on
     * taps and checkbox changes at all.
     */
    public static final String CAN_CHANGE_VIEW_STATE = "CAN_CHANGE_VIEW_STATE";

    private static final String CONSENT_GROUP_EXTRA_PARAM = "CONSENT_GROUP_EXTRA_PARAM";
    private static final String PRIVACY_CONTACT_US_PARAM = "PRIVACY_CONTACT_US_PARAM";

    /**
     * Owned by this instance of the fragment.
     */
    private final AcceptConsentViewModel viewModel = new AcceptConsentViewModel();

    /**
     * Converts one model row into its bindable counterpart by instanceof dispatch. Any other
     * ConsentListItem subclass yields null, which toRowViewModels drops. For checkbox rows it also
     * wires the change callback that keeps the presenter in sync.
     */
    private ObservableConsentListItem toRowViewModel(final ConsentListItem item, final ConsentItemListener listener, boolean contactUsVisible) {
        final ObservableConsentListItem observable;
        if (item instanceof ConsentGroupHeaderItem) {
            observable = new ObservableConsentGroupHeaderItem(
                    ((ConsentGroupHeaderItem) item).title,
                    ((ConsentGroupHeaderItem) item).description);
        } else if (item instanceof ConsentSectionItem) {
            observable = new ObservableConsentSectionItem(
                    ((ConsentSectionItem) item).title,
                    ((ConsentSectionItem) item).description);
        } else if (item instanceof ConsentSimpleItem) {
            ConsentSimpleItem convSimpleItem = (ConsentSimpleItem) item;
            final ObservableConsentSimpleItem oSimpleItem = new ObservableConsentSimpleItem(
                    convSimpleItem.description,
                    convSimpleItem.accepted,
                    convSimpleItem.tag,
                    contactUsVisible,
                    listener);
            // The callback fires on every change to accepted, whether from a tap, handle,
            // setAcceptedItems or setItemChecked, so changes made by the presenter also come back
            // through onItemCheckedChanged. ObservableBoolean notifies only when the value
            // actually changes.
            oSimpleItem.accepted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    listener.onItemCheckedChanged(convSimpleItem.tag, oSimpleItem.accepted.get());
                    // Mirrors the latest checkbox value from any row into the screen-level flag.
                    viewModel.lastItemAccepted.set(oSimpleItem.accepted.get());
                }
            });

            observable = oSimpleItem;
        } else {
            observable = null;
        }

        return observable;
    }

    private Collection<ObservableConsentListItem> toRowViewModels(final Iterable<ConsentListItem> rows, final ConsentItemListener listener, boolean contactUsVisible) {
        // Runs synchronously with RxJava 1: map each row, drop nulls, collect, then block for the
        // single list. Empty input gives an empty list, and row order is preserved.
        return (Collection) rx.Observable.from(rows)
                .map(item -> toRowViewModel(item, listener, contactUsVisible))
                .filter(item -> item != null)
                .toList().toBlocking().firstOrDefault(Collections.emptyList());
    }

    /**
     * A null group leaves the key absent, so createViewModel passes null and the presenter fetches
     * the group on start.
     */
    public static AcceptConsentFragment newInstance(ConsentGroup consentGroup, boolean isContactUsVisible, boolean canChangeViewStateFlag) {
        final AcceptConsentFragment fragment = new AcceptConsentFragment();

        final Bundle args = new Bundle();
        if (consentGroup != null) {
            args.putParcelable(CONSENT_GROUP_EXTRA_PARAM, consentGroup);
        }
        args.putBoolean(PRIVACY_CONTACT_US_PARAM, isContactUsVisible);
        args.putBoolean(CAN_CHANGE_VIEW_STATE, canChangeViewStateFlag);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setAcceptedItems(List<ConsentItem> acceptedItems) {
        // Each checkbox row ends up checked exactly when its tag is in the list, compared with
        // ConsentItem.equals. For example, rows A and B with the list [A] leave A checked and B
        // unchecked.
        for (ObservableConsentListItem item : viewModel.items) {
            if (item instanceof ObservableConsentSimpleItem) {
                ObservableConsentSimpleItem observable = (ObservableConsentSimpleItem) item;
                observable.accepted.set(acceptedItems.contains(observable.tag));
            }
        }
    }

    @Override
    public void setRows(List<ConsentListItem> rows) {
        viewModel.items.clear();
        // contactUsVisible is read at call time, and onCreateView sets it from the arguments; rows
        // built before that carry its default, false.
        viewModel.items.addAll(toRowViewModels(rows, getViewModel(), viewModel.contactUsVisible.get()));
    }

    @Override
    protected ConsentPresenterActions createViewModel() {
        final ConsentGroup group;
        // Stays false when there are no arguments, so the presenter then ignores item changes.
        boolean canChangeViewStateFlag = false;

        if (getArguments() != null) {
            if (getArguments().containsKey(CONSENT_GROUP_EXTRA_PARAM)) {
                group = getArguments().getParcelable(CONSENT_GROUP_EXTRA_PARAM);
            } else {
                group = null;
            }

            canChangeViewStateFlag = getArguments().getBoolean(CAN_CHANGE_VIEW_STATE);
        } else {
            group = null;
        }

        // The fragment itself is the presenter's view; the presenter reports back through the
        // methods below.
        return new AcceptConsentPresenter(this, group, canChangeViewStateFlag);
    }

    @Override
    public void submitConsent(int groupId, int[] acceptedIds, int[] unacceptedIds) {
        // Submission is delegated to the parent or host; without a listener the ids are discarded.
        ConsentResultListener parentOrContextInterface = FragmentUtils.findParentOrContext(this, ConsentResultListener.class, false);

        if (parentOrContextInterface != null) {
            parentOrContextInterface.onConsentSubmitted(groupId, acceptedIds, unacceptedIds);
        }
    }

    @Override
    public void setButtonStates(boolean allAccepted, boolean canChangeViewStateFlag) {
        viewModel.allMandatoryAccepted.set(allAccepted);
        viewModel.canChangeViewStateFlag.set(canChangeViewStateFlag);
    }

    @Override
    public void setItemChecked(ConsentItem item, boolean accepted) {
        for (ObservableConsentListItem listItem : viewModel.items) {
            if (listItem instanceof ObservableConsentSimpleItem) {
                ObservableConsentSimpleItem simpleItem = (ObservableConsentSimpleItem) listItem;
                // Only mandatory rows whose tag equals the given item are touched; every other row
                // keeps its state.
                if (simpleItem.mandatory.get() && item.equals(simpleItem.tag)) {
                    simpleItem.accepted.set(accepted);
                }
            }
        }
    }

    @Override
    public void hideStickyMessage() {
        super.hideStickyMessage();
        if (getViewModel() != null) {
            // Restarting the presenter re-pushes the cached rows, or fetches the group if no rows
            // exist yet.
            getViewModel().onStart();
        }
    }

    @Override
    public void showLoadError() {
        ConsentResultListener parentOrContextInterface = FragmentUtils.findParentOrContext(this, ConsentResultListener.class, false);

        if (parentOrContextInterface != null) {
            parentOrContextInterface.onLoadFailed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final AcceptConsentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accept_consent_ui8, container, false);

        // Two binding variables: the local flags and row list, and the presenter for click
        // handlers.
        binding.setPolicyViewModel(viewModel);
        binding.setConsentViewModel(getViewModel());

        if (getArguments() != null) {
            // Set after binding, which works because the field is observable; rows created later
            // copy this value through setRows.
            viewModel.contactUsVisible.set(getArguments().getBoolean(PRIVACY_CONTACT_US_PARAM));
        }

        // Builds the contact-us text with a link span in the link colour.
        binding.consentText.setText(OldBaseTextBindingMethods.applyLinkSpan(getContext(), getString(R.string.ui8_privacy_contact_us), getString(R.string.ui7_select_next_privacy_policy),
                getContext().getResources().getColor(R.color.text_color_link), getString(R.string.ui8_privacy_contact_link), null, true));

        return binding.getRoot();
    }

    /**
     * Implemented by the parent fragment or host context to receive the outcome of the consent
     * screen.
     */
    public interface ConsentResultListener {
        void onConsentSubmitted(int groupId, int[] acceptedPks, int[] unacceptedPks);

        void onLoadFailed();
    }
}
