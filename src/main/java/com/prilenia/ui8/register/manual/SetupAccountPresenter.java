/*
 * Actions the account setup screen sends to its presenter: field edits from the bound text fields,
 * results returned from picker screens, and clicks on rows and links. Lifecycle and completion
 * callbacks come from the two parent interfaces.
 */
package com.prilenia.ui8.register.manual;

import android.net.Uri;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.ArrayList;

public interface SetupAccountPresenter extends PresenterLifecycle, ActionCallback {

    void onConsentClicked();

    void onRightsClicked();

    void setFirstName(String firstName);

    void setUserType(Identity.Permission selectedType);

    void onControllersClicked();

    void onPhotoClicked();

    void onTermsClicked();

    void setPhoto(Uri uri);

    void setControllers(ArrayList<String> stringArrayList);

    void setEmail(String s);

    void onUserTypeClicked();

    void onChangePasswordClicked();

    void setLastName(String s);
}
