/*
 * Callbacks a details view sends to its presenter: a status refresh, the state action button and,
 * through ValueHandler, item selection, besides the presenter lifecycle.
 */
package com.prilenia.ui8.services.details.additional;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;

public interface ServiceDetailsView extends PresenterLifecycle, ValueHandler<ParcelableServiceDescriptionListItem> {

  void refreshStatus(String silentKey, double rate, boolean silent);

  void onStateAction();

}
