/*
 * Operations the presenter calls on its screen: push the rows, set checkbox states, update the
 * button flags, submit the chosen ids and report a load failure.
 */
package com.prilenia.ui8.privacy.consent;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.privacy.consent.model.ConsentListItem;
import com.lordemex.data.service.mios.models.privacy.ConsentItem;

import java.util.List;

public interface AcceptConsentView extends MainView {
    void setRows(List<ConsentListItem> rows);

    void setAcceptedItems(List<ConsentItem> acceptedItems);

    /**
     * Both arrays hold pkConsentItem values; together they cover every item of the group.
     */
    void submitConsent(int groupId, int[] acceptedItemIds, int[] unacceptedItemIds);

    void setButtonStates(boolean allAccepted, boolean canChangeViewState);

    void setItemChecked(ConsentItem item, boolean accepted);

    void showLoadError();
}
