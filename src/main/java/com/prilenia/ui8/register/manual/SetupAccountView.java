/*
 * Calls the presenter makes on the account setup screen: updating bound fields and flags, showing
 * errors and dialogs, requesting permissions, and opening other screens. Invalid fields reach the
 * view through the inherited selection listener as RegistrationField values.
 */
package com.prilenia.ui8.register.manual;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.baseviews.EnumSelectionListener;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public interface SetupAccountView extends MainView, EnumSelectionListener<RegistrationField> {
    /**
     * True means the invited user is already associated; false covers every other failure.
     */
    void showAssociationError(Boolean value);

    void openRights();

    void openChangePassword(NewUserData newUserData);

    void setUserTypeFlags(boolean userTypeVisible, boolean controllersVisible);

    void openUserTypeList(Identity.Permission selectedType);

    void showImageOptions(List<ImageOption> options, Action1<ImageOption> callback);

    void returnUserData(NewUserData newUserData);

    void setEditable(boolean visible);

    void showFieldError(RegistrationField field);

    void setInviteEnabled(boolean visible);

    void showUserData(NewUserData newUserData);

    void hideKeyboard();

    void requestCameraPermission();

    void openControllersList(ArrayList<String> selectedControllers);

    void finishScreen();

    void openTermsAndConditions();

    void setFieldsVisible(boolean visible);

    void requestStoragePermission();

    void openPrivacySettings();

}
