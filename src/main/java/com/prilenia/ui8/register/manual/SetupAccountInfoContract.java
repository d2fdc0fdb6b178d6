/*
 * Declares the contract between the presenter and the view of the manual account-setup screen. The
 * view reports edits to the name, email, photo, permission and controller inputs, plus button
 * clicks, to the presenter. The presenter drives the view back through calls for loading, errors,
 * photo, user type and controller-list display. ErrorField supplies the keys that the view's
 * BaseErrorView type is parameterized with.
 */
package com.prilenia.ui8.register.manual;

import android.net.Uri;

import com.lordemex.android.R;
import com.prilenia.common.base.BaseContracts;
import com.prilenia.ui8.base.BaseErrorView;
import com.prilenia.ui8.register.RegisterContract;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.ArrayList;
import java.util.List;

public class SetupAccountInfoContract {
    public interface SetupAccountInfoPresenter extends BaseContracts.BasePresenter, RegisterContract {
        void onPhotoSelected(Uri uri);

        void onPermissionSelected(Identity.Permission permission);

        void onFirstNameChanged(String text);

        void onLastNameChanged(String text);

        void onEmailChanged(String text);

        void onControllersChanged(ArrayList<String> controllers);

        void onCameraClicked();

        void onGalleryClicked();

        void onDeleteClicked();

        void onUserTypeClicked();

        void onNextClicked();

        void onBackClicked();
    }

    public interface SetupAccountInfoView extends BaseContracts.BaseView, BaseErrorView<ErrorField> {
        void showLoading(boolean isLoading);

        void resetErrors();

        void showDefaultPhoto();

        void showNewUser(NewUserData data);

        void showExistingUser(NewUserData newUserData);

        void showPermission(Identity.Permission permission);

        void showControllers(ArrayList<String> controllers);

        void showPhotoPicker();

        /**
         * The listener is an RxJava Action1 that is called with a PhotoAction, and the list sets
         * which actions are offered.
         */
        void showPhotoActions(List<PhotoAction> photoActions, rx.functions.Action1<PhotoAction> listener);

        void showUserTypePicker();

        void showControllerList();

        void setControllersVisible(boolean visible);

        /**
         * The two flags are separate, so the controller list and the photo control can be enabled
         * independently.
         */
        void setControllersEnabled(boolean controllersListEnabled, boolean photoEnabled);
    }

    public enum PhotoAction {
        /**
         * Each action holds the string resource id to use as its label.
         */
        CAMERA(R.string.camera), GALLERY(R.string.ui8_m_gallery), DELETE(R.string.ui7_general_ucase_delete);

        public final int labelRes;

        PhotoAction(int labelRes) {
            this.labelRes = labelRes;
        }
    }

    public enum ErrorField {
        /**
         * These are the keys the view's error interface uses to say which input an error belongs
         * to.
         */
        FIRST_NAME, LAST_NAME, EMAIL, USER_TYPE, CONTROLLERS_LIST
    }

    public interface TextCallback {
        void onText(String text);
    }
}
