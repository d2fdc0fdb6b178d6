/*
 * Combines the presenter lifecycle with handling taps and detail requests on permission rows.
 */
package com.prilenia.ui8.account.users.details.type;

import com.prilenia.presenter.PresenterLifecycle;

public interface PermissionListPresenter extends PresenterLifecycle, PermissionItem.PermissionItemListener {
}
