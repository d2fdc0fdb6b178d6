/*
 * Keeps the consent selection for one consent group and feeds it to an AcceptConsentView. The
 * group comes from the constructor, from restoreState, or from GetConsentGroupUseCase on onStart
 * or onViewResumed while no rows exist yet. setGroup derives the rows, the accepted items and the
 * mandatory items from the group. acceptedItems holds the current selection; checkbox changes,
 * select-all and restore all edit it, and refreshState recomputes whether every mandatory item is
 * accepted. saveConsent splits the group's items into accepted and unaccepted primary keys for the
 * view to submit.
 */
package com.prilenia.ui8.privacy.consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.ui8.privacy.consent.model.ConsentGroupHeaderItem;
import com.prilenia.ui8.privacy.consent.model.ConsentListItem;
import com.prilenia.ui8.privacy.consent.model.ConsentSectionItem;
import com.prilenia.ui8.privacy.consent.model.ConsentSimpleItem;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem;
import com.prilenia.ui8.utils.MarkupUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.service.mios.models.privacy.ConsentItem;
import com.lordemex.data.service.mios.models.privacy.ConsentSection;
import com.lordemex.domain.privacy.GetConsentGroupUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;

public class AcceptConsentPresenter extends BasePresenter<AcceptConsentView> implements ConsentPresenterActions, StateHolder<AcceptConsentPresenter.SavedState> {
    /*package*/ static class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private final ConsentGroup group;
        private final List<ConsentItem> acceptedItems;

        public SavedState(ConsentGroup group, List<ConsentItem> acceptedItems) {
            this.group = group;
            this.acceptedItems = acceptedItems;
        }

        protected SavedState(Parcel in) {
            group = in.readParcelable(ConsentGroup.class.getClassLoader());
            // Reads in the same order writeToParcel writes: group first, then the accepted list.
            acceptedItems = in.createTypedArrayList(ConsentItem.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(group, flags);
            dest.writeTypedList(acceptedItems);
        }
    }

    /**
     * When false, onItemClicked and onItemCheckedChanged leave the selection unchanged.
     */
    private final boolean canChangeViewState;
    private final List<ConsentItem> acceptedItems = new ArrayList<>();
    private ConsentGroup consentGroup;
    /**
     * Null until a group is set; loadGroup uses this to choose between fetching and re-pushing the
     * cached state.
     */
    private List<ConsentListItem> rows;
    private List<ConsentItem> mandatoryItems;
    /**
     * Set by toggleSelectAll and also by every checkbox change, so the next select-all depends on
     * the last checkbox event.
     */
    private boolean allToggled = false;

    AcceptConsentPresenter(AcceptConsentView presenterView, ConsentGroup consentGroup, boolean canChangeViewState) {
        super(presenterView);
        this.canChangeViewState = canChangeViewState;

        if (consentGroup != null) {
            setGroup(consentGroup);
        }
    }

    /**
     * Flattens the group into display order: one header row, then for each section a section row
     * followed by its item rows. For example, one section with two items gives four rows.
     */
    private static List<ConsentListItem> buildRows(ConsentGroup consentGroup, boolean canChangeViewState) {
        List<ConsentListItem> rows = new ArrayList<>();
        rows.add(new ConsentGroupHeaderItem(MarkupUtils.toSpannedText(consentGroup.title),
                MarkupUtils.toSpannedText(consentGroup.description)));
        for (ConsentSection consentSection : consentGroup.consentSections) {
            rows.add(new ConsentSectionItem(MarkupUtils.toSpannedText(consentSection.title),
                    MarkupUtils.toSpannedText(consentSection.description)));
            for (ConsentItem consentItem : consentSection.consentItems) {
                rows.add(new ConsentSimpleItem(MarkupUtils.toSpannedText(consentItem.shortDescription),
                        consentItem.accepted, consentItem.mandatory, consentItem, canChangeViewState));
            }
        }

        return rows;
    }

    /**
     * Items flagged accepted, across all sections in order; a group without sections gives an
     * empty list.
     */
    private static Collection<ConsentItem> collectAccepted(ConsentGroup consentGroup) {
        return (Collection) Observable.from(consentGroup.consentSections)
                .flatMap(section -> Observable.from(section.consentItems))
                .filter(consentItem -> consentItem.accepted)
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    private static List<ConsentItem> collectMandatory(ConsentGroup consentGroup) {
        return (List) Observable.from(consentGroup.consentSections)
                .flatMap(section -> Observable.from(section.consentItems))
                .filter(consentItem -> consentItem.mandatory)
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    /**
     * Every item of the group not found in acceptedItems by equals. For example, items A, B and C
     * with [A] accepted give [B, C].
     */
    private static List<ConsentItem> collectUnaccepted(ConsentGroup consentGroup, List<ConsentItem> acceptedItems) {
        return (List) Observable.from(consentGroup.consentSections)
                .flatMap(section -> Observable.from(section.consentItems))
                .filter(consentItem -> !acceptedItems.contains(consentItem))
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    /**
     * Maps each item to its pkConsentItem and keeps the list order.
     */
    private static int[] toPkArray(List<ConsentItem> items) {
        int[] pkArray = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            pkArray[i] = items.get(i).pkConsentItem;
        }
        return pkArray;
    }

    private void setGroup(final ConsentGroup consentGroup) {
        this.consentGroup = consentGroup;

        // Appends the group's pre-accepted items to the existing selection.
        acceptedItems.addAll(collectAccepted(consentGroup));
        rows = buildRows(consentGroup, canChangeViewState);
        mandatoryItems = collectMandatory(consentGroup);
    }

    private void onGroupLoaded(ConsentGroup group) {
        // A null result from the use case counts as a load error.
        if (group != null) {
            setGroup(group);

            // Without a started view the derived state is only stored, and loadGroup pushes it on
            // the next start.
            if (isStarted()) {
                presenterView.setRows(rows);
                refreshState();
            }
        } else {
            if (isStarted()) {
                presenterView.showLoadError();
            }

            timber.log.Timber.e("GetConsentGroupUseCase error, null response");
            showMessage(R.string.error);
        }
    }

    private void onGroupLoadFailed(Throwable throwable) {
        presenterView.showLoadError();

        timber.log.Timber.e("GetConsentGroupUseCase error: %s", throwable.getMessage());
    }

    private void loadGroup() {
        // A fetch runs only when no rows exist; otherwise the cached rows and selection are
        // re-pushed, so restarts and resumes do not refetch.
        if (rows == null) {
            addSubscription(executeUseCaseWithLoading(new GetConsentGroupUseCase(ClientInfo.getLanguageResourceId()), true)
                    .subscribe(this::onGroupLoaded, this::onGroupLoadFailed));
        } else {
            presenterView.setRows(rows);
            presenterView.setAcceptedItems(acceptedItems);
            refreshState();
        }
    }

    /**
     * Example: mandatory [A, B] with accepted [A] gives false, and with no mandatory items it
     * gives true.
     */
    private void refreshState() {
        // stays false until the mandatory items are known
        boolean allAccepted = false;
        if (mandatoryItems != null) {
            allAccepted = true;
            for (ConsentItem mandatoryItem : mandatoryItems) {
                if (!acceptedItems.contains(mandatoryItem)) {
                    allAccepted = false;
                    break;
                }
            }
        }

        if (isStarted()) {
            presenterView.setButtonStates(allAccepted, canChangeViewState);
        }
    }

    @Override
    public void onItemClicked(ConsentItem item) {
        if (canChangeViewState) {
            // Asks the view to flip the row; the row's callback then comes back through
            // onItemCheckedChanged, which updates acceptedItems.
            presenterView.setItemChecked(item, !acceptedItems.contains(item));
        }
    }

    @Override
    public void onItemCheckedChanged(ConsentItem item, boolean isChecked) {
        allToggled = isChecked;
        if (canChangeViewState) {
            if (isChecked) {
                // The contains check keeps acceptedItems free of duplicates.
                if (!acceptedItems.contains(item)) {
                    acceptedItems.add(item);
                }
            } else {
                acceptedItems.remove(item);
            }
            refreshState();
        }
    }

    @Override
    public SavedState saveState() {
        return new SavedState(consentGroup, acceptedItems);
    }

    @Override
    public void onStart() {
        loadGroup();
    }

    @Override
    public void toggleSelectAll() {
        // Alternates between selecting exactly the mandatory items and selecting nothing. Either
        // way, earlier selections are cleared first.
        acceptedItems.clear();
        if (!allToggled) {
            allToggled = true;
            if (mandatoryItems != null) {
                acceptedItems.addAll(mandatoryItems);
            }
        } else {
            allToggled = false;
        }
        if (isStarted()) {
            // The view's row callbacks report each flipped row back through onItemCheckedChanged,
            // which then refreshes the button state.
            presenterView.setAcceptedItems(acceptedItems);
        }
    }

    @Override
    public void handle(ObservableConsentSimpleItem observableConsentSimpleItem) {
        // Flips the row's checkbox; the fragment's callback on that row carries the change into
        // onItemCheckedChanged.
        observableConsentSimpleItem.accepted.set(!observableConsentSimpleItem.accepted.get());
    }

    @Override
    public void restoreState(SavedState savedState) {
        // A null state leaves everything unchanged. A state without a group restores only the
        // selection.
        if (savedState != null) {
            consentGroup = savedState.group;
            acceptedItems.clear();
            acceptedItems.addAll(savedState.acceptedItems);

            if (consentGroup != null) {
                rows = buildRows(consentGroup, canChangeViewState);
                mandatoryItems = collectMandatory(consentGroup);

                if (isStarted()) {
                    presenterView.setRows(rows);
                    presenterView.setAcceptedItems(acceptedItems);
                    refreshState();
                }
            }
        }
    }

    @Override
    public void saveConsent() {
        // Does nothing until a group is known.
        if (consentGroup != null) {
            presenterView.submitConsent(consentGroup.pkConsentGroup, toPkArray(acceptedItems), toPkArray(collectUnaccepted(consentGroup, acceptedItems)));
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        loadGroup();
    }
}
