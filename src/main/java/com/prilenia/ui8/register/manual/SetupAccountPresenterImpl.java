/*
 * Presenter behind the account setup form. It keeps every edit in a NewUserData.Builder, pushes
 * snapshots back to the view with showUserData, and validates on onComplete. Valid data either
 * returns to the caller through returnUserData or, when the invite feature flag is on and the user
 * is new, is submitted with StoreAccountUseCase, which finishes the screen on success and reports
 * association errors on failure. Assigned controllers load once at construction and are only used
 * to fill an end user's invite.
 */
package com.prilenia.ui8.register.manual;

import android.net.Uri;
import android.text.TextUtils;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.adddevice.permissions.UserPermissionUtils;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.StoreAccountError;
import com.lordemex.data.service.mios.models.account.StoreAccountResponse;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.utils.Json;
import com.lordemex.domain.controller.AssignedControllerMapper;
import com.lordemex.domain.account.tasks.StoreAccountUseCase;
import com.lordemex.shared.utils.NameValidator;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

class SetupAccountPresenterImpl extends BasePresenter<SetupAccountView> implements SetupAccountPresenter, StateHolder<NewUserData> {

    /**
     * Kept unchanged for the change password screen; null when the screen started without data.
     */
    private final NewUserData initialData;
    private final NewUserData.Builder builder;

    private final boolean isExistingUser;
    /**
     * Receives each non-empty picture URL set through setPhoto.
     */
    private final StringCallback localStore;
    private final boolean enableUserTypeEdit;

    /**
     * Null until loading succeeds; a failed load leaves it null because the error fallback emits
     * null.
     */
    List<Controller.Simple> controllers;

    private final boolean isCurrentUser;

    SetupAccountPresenterImpl(SetupAccountView view, NewUserData initialData, StringCallback localStore,
                              boolean enableUserTypeEdit, boolean isCurrentUser, boolean isExistingUser) {
        super(view);
        this.initialData = initialData;
        this.builder = new NewUserData.Builder(initialData);
        this.localStore = localStore;
        this.enableUserTypeEdit = enableUserTypeEdit;
        this.isExistingUser = isExistingUser;
        this.isCurrentUser = isCurrentUser;
        // Starts at construction, independent of when the view starts.
        loadControllers();
    }

    private boolean canInvite() {
        // Example: an existing user who is the current user, with privacy implemented, gives true;
        // any one false condition disables invite.
        return isCurrentUser && isExistingUser && UserSessionStore.hasPrivacyImplementation();
    }

    private void submitAccount(long pkAccount, String email, int permission, ArrayList<String> devices) {
        // Runs with loading shown; a non-null response closes the screen and any error goes to
        // handleStoreError.
        addSubscription(executeUseCaseWithLoading(
                new StoreAccountUseCase(pkAccount, email, permission, devices), true)
                .subscribe(this::onAccountStored, this::handleStoreError));
    }

    private void loadControllers() {
        addSubscription(executeUseCaseWithLoading(new AssignedControllerMapper(), true)
                .onErrorReturn(NoOpErrorAction.INSTANCE)
                .subscribe(this::onControllersLoaded));
    }

    @Override
    public void onConsentClicked() {
        presenterView.openPrivacySettings();
    }

    private int getTitleRes() {
        // Examples: editable type with an existing user gives the edit title, editable type with a
        // new user gives the new user title, and no type editing gives the setup title.
        if (enableUserTypeEdit) {
            return isExistingUser ? R.string.ui8_m_edit_user : R.string.ui8_m_new_user;
        }
        return R.string.ui8_m_setup;
    }

    @Override
    public NewUserData saveState() {
        return builder.build();
    }

    @Override
    public void onRightsClicked() {
        presenterView.openRights();
    }

    @Override
    public void setFirstName(String firstName) {
        // The value is stored even when invalid; only a non-null invalid name shows the inline
        // error, and validateAndSave checks it again.
        builder.setFirstName(firstName);
        if (firstName != null && !NameValidator.isValidName(firstName)) {
            presenterView.showFieldError(RegistrationField.FIRST_NAME);
        }
    }

    @Override
    public void restoreState(NewUserData userData) {
        if (userData != null) {
            // Null state is ignored; otherwise the restored values are shown at once if the view
            // has started.
            builder.populate(userData);
            pushUserData();
        }
    }

    @Override
    public void setUserType(Identity.Permission selectedType) {
        builder.setPermission(selectedType);
        // When isNotEndUser is false for the new type the controller selection is cleared,
        // matching onControllersClicked, which will not open the list for such a type.
        if (!UserPermissionUtils.isNotEndUser(selectedType)) {
            builder.setSelectedControllers(null);
        }
        pushUserData();
    }

    @Override
    public void onControllersClicked() {
        // Same condition that enables the controllers row in onViewResumed.
        if (builder.getPermission() == null || UserPermissionUtils.isNotEndUser(builder.getPermission())) {
            presenterView.openControllersList(builder.getSelectedControllers());
        }
    }

    private void handleStoreError(Throwable e)
    {
        if (e instanceof HttpException) {
            HttpException err = (HttpException) e;
            try {
                ResponseBody errorBody = err.response().errorBody();
                // The error body is parsed as StoreAccountError; only the error code compared
                // below sets the already associated flag.
                StoreAccountError accountError = Json.get().fromJson(errorBody.string(),
                        StoreAccountError.class);
                presenterView.showAssociationError(accountError != null && accountError.getError_code()
                        .equals("sso_invite_err5"));

            } catch (IOException ex) {
                presenterView.showAssociationError(Boolean.FALSE);
                ex.printStackTrace();
            } catch (NullPointerException ex) {
                presenterView.showAssociationError(Boolean.FALSE);
            }
        } else {
            presenterView.showAssociationError(Boolean.FALSE);
        }
    }

    @Override
    public void onComplete() {
        // Validates a built snapshot, so later edits do not change what is submitted.
        validateAndSave(builder.build());
    }

    @Override
    public void onPhotoClicked() {
        List<ImageOption> options = new ArrayList<>();
        options.add(ImageOption.CAMERA);
        options.add(ImageOption.GALLERY);

        // Delete is offered only when a picture is set.
        if (!TextUtils.isEmpty(builder.getPictureUrl())) {
            options.add(ImageOption.DELETE);
        }

        presenterView.showImageOptions(options, this::onImageOptionChosen);
    }

    @Override
    public void onTermsClicked() {
        presenterView.openTermsAndConditions();
    }

    @Override
    public void setPhoto(Uri uri) {
        // A null URI clears the picture, which is how the DELETE option removes it.
        builder.setPictureUrl(uri == null ? null : uri.toString());
        final String pictureUrl = builder.getPictureUrl();
        if (!TextUtils.isEmpty(pictureUrl)) {
            // Only non-empty URLs reach localStore; clearing does not call it.
            localStore.onValue(pictureUrl);
        }
        // Unlike pushUserData, this shows the data without checking isStarted.
        presenterView.showUserData(builder.build());
    }

    @Override
    public void setControllers(ArrayList<String> controllers) {
        builder.setSelectedControllers(controllers);
        pushUserData();
    }

    @Override
    public void setEmail(String email) {
        // No inline check; the email is validated only in validateAndSave.
        builder.setEmailAddress(email);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        presenterView.showUserData(builder.build());

        // Example: editable type for a new user gives true; for an existing user who is the
        // current user isEditingOthers is false, so the row stays disabled.
        boolean userTypeEnabled  = this.enableUserTypeEdit && isEditingOthers();
        boolean controllersEnabled = userTypeEnabled &&
                (builder.getPermission() == null || UserPermissionUtils.isNotEndUser(builder.getPermission()));

        presenterView.setUserTypeFlags(userTypeEnabled, controllersEnabled);
        presenterView.setEditable(this.isCurrentUser);
        // The terms area hides only for an existing user whose email is known.
        presenterView.setFieldsVisible(!(builder.getEmailAddress() != null && isExistingUser));
        presenterView.setInviteEnabled(canInvite());
        presenterView.setTitle(getTitleRes());
    }

    @Override
    public void onUserTypeClicked() {
        presenterView.openUserTypeList(builder.getPermission());
    }

    private boolean isEditingOthers()
    {
        // False only when an existing user is editing their own account.
        return !isExistingUser || !isCurrentUser;
    }

    private void onAccountStored(StoreAccountResponse response)
    {
        // A null response leaves the screen open without any message.
        if(response != null) {
            presenterView.finishScreen();
        }
    }

    private void onControllersLoaded(List<Controller.Simple> simpleList)
    {
        if (simpleList != null) controllers = simpleList;
    }

    @Override
    public void onChangePasswordClicked() {
        // Prefers the data the screen started with over unsaved edits.
        presenterView.openChangePassword(initialData == null ? builder.build() : initialData);
    }

    @Override
    public void setLastName(String lastName) {
        builder.setLastName(lastName);
        if (lastName != null && !NameValidator.isValidName(lastName)) {
            presenterView.showFieldError(RegistrationField.LAST_NAME);
        }
    }

    private void onImageOptionChosen(ImageOption selected) {
        switch (selected) {
            case CAMERA:
                presenterView.requestCameraPermission();
                break;
            case DELETE:
                setPhoto(null);
                break;
            case GALLERY:
                presenterView.requestStoragePermission();
                break;
        }
    }

    private void validateAndSave(NewUserData currentData)
    {
        List<RegistrationField> invalidFields = new ArrayList<>();

        // Every check runs, so all invalid fields are reported together rather than only the
        // first.
        if(!NameValidator.isValidEmail(currentData.emailAddress))
        {
            invalidFields.add(RegistrationField.EMAIL);
        }
        if(!(NameValidator.isValidName(currentData.lastName)))
        {
            invalidFields.add(RegistrationField.LAST_NAME);
        }
        if(!(NameValidator.isValidName(currentData.firstName)))
        {
            invalidFields.add(RegistrationField.FIRST_NAME);
        }

        // Type and controllers are only required when the type can be edited; a type for which
        // isNotEndUser is true also needs at least one selected controller.
        if (enableUserTypeEdit) {
            if (currentData.permission == null) {
                invalidFields.add(RegistrationField.USER_TYPE);
            } else if (UserPermissionUtils.isNotEndUser(currentData.permission)
                    && CollectionUtils.isNullOrEmpty(currentData.selectedControllers)) {
                invalidFields.add(RegistrationField.CONTROLLERS_LIST);
            }
        }

        if(invalidFields.size() > 0)
        {
            presenterView.hideKeyboard();
            // Hides the keyboard and passes the invalid fields to the view's selection listener.
            presenterView.onItemsChanged(invalidFields);
        }
        else
        {
            // If the invite feature flag is on and we're looking
            // at a new invited user, submit the
            // invite. Otherwise, return user data.
            if(FeatureFlags.isInviteFeatureEnabled() && !isExistingUser) {
                // End users get every loaded controller while other types send their own
                // selection; the permission goes to the server as its ordinal.
                if (currentData.permission == Identity.Permission.UserPermissionEndUser)
                {
                    ArrayList<String> controllerList = new ArrayList<>();
                    // End users are sent every loaded controller. If loading has not succeeded yet
                    // and controllers is still null, the list is sent empty.
                    if (controllers != null) {
                        for (Controller.Simple simple : controllers) {
                            controllerList.add(simple.pKDevice);
                        }
                    }
                    // The account key comes from the injected current user.
                    submitAccount(Injection.provideCurrentUserPKAccount(), currentData.emailAddress,
                                currentData.permission.ordinal(), controllerList);
                }
                else
                {
                    submitAccount(Injection.provideCurrentUserPKAccount(), currentData.emailAddress,
                            currentData.permission.ordinal(), currentData.selectedControllers);
                }
            } else {
                // Outside the invite flow the caller receives the data and decides what to do with
                // it.
                presenterView.returnUserData(currentData);
            }
        }
    }

    private void pushUserData() {
        // Before start the builder keeps the change, and onViewResumed shows it.
        if (isStarted()) {
            presenterView.showUserData(builder.build());
        }
    }

}
