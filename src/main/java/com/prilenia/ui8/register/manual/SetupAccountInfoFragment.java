/*
 * Screen that shows and edits a user's name, email, picture, user type and controller access
 * during account setup. It builds a SetupAccountPresenterImpl from its arguments or the host
 * activity's intent, binds SetupAccountFields to the layout, and forwards each name or email edit
 * to the presenter, which answers through the SetupAccountView methods here by updating those
 * fields or opening other screens. Picker screens return through onActivityResult with request
 * codes 1 to 4, and camera or gallery launches first pass through a permission request that reuses
 * codes 1 and 2.
 */
package com.prilenia.ui8.register.manual;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentSetupAccountInfoUi8Binding;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.permission.RoleResources;
import com.prilenia.ui8.account.changepassword.ChangePasswordActivity;
import com.prilenia.ui8.account.users.details.controllers.ControllersListActivity;
import com.prilenia.ui8.account.users.details.type.UserTypesListActivity;
import com.prilenia.ui8.baseviews.ClickableItem;
import com.prilenia.ui8.baseviews.FilterableActivity;
import com.prilenia.ui8.privacy.rights.RightsActivity;
import com.prilenia.ui8.privacy.settings.PrivacySettingsActivity;
import com.prilenia.ui8.privacy.settings.PrivacyStep;
import com.prilenia.ui8.utils.GlideImageLoader;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.ui8.viewmodel.FormViewModel;
import com.prilenia.util.DialogHelper;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class SetupAccountInfoFragment extends FilterableActivity<SetupAccountPresenter, RegistrationField>
        implements SetupAccountView {

    /**
     * Requested for both camera (code 1) and gallery (code 2); onRequestPermissionsResult
     * continues only when every one is granted.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Content URI the camera writes into; saved in instance state so the result handler still has
     * it if the fragment is recreated while the camera is open, and cleared after any activity
     * result.
     */
    private Uri photoUri;
    private FragmentSetupAccountInfoUi8Binding binding;

    /**
     * Set in createViewModel from whether the arguments carried user data; setupNextButton reads
     * it, so it only holds the right value once createViewModel has run.
     */
    private boolean isExistingUser = false;
    private final SetupAccountFields fields = new SetupAccountFields();

    /**
     * Example: three controllers give "3 " plus the plural label, one gives "1 " plus the singular
     * label, and null or empty gives the access label with no count.
     */
    private String controllersSummary(ArrayList<String> controllers)
    {
        if (controllers == null || controllers.size() == 0) {
            return getString(R.string.ui8_controllers_access);
        }
        String controller = (controllers.size() == 1) ?
                getString(R.string.ui7_general_ucase_controller) :
                getString(R.string.ui8_m_controllers);
        return controllers.size() + " " + controller;
    }

    /**
     * A null permission shows the generic user type label; otherwise RoleResources picks the
     * role's title resource.
     */
    private String userTypeLabel(Identity.Permission permission)
    {
        return getString(permission == null ?
                R.string.ui8_m_user_type : RoleResources.getRoleTitle(permission));
    }

    private void notifyFirstName(String value)
    {
        getViewModel().setFirstName(value);
    }

    private void notifyLastName(String value)
    {
        getViewModel().setLastName(value);
    }

    private void notifyEmail(String value)
    {
        getViewModel().setEmail(value);
    }

    public interface UserDataListener {

        void onUserData(NewUserData data);

    }

    /**
     * Only keys with values are written: without data the fragment later falls back to the
     * activity intent, and without refreshUser the next button keeps its default title.
     * refreshUser is stored under "nextButtonTitle" and read back as a string resource id.
     */
    public static SetupAccountInfoFragment newInstance(NewUserData data, boolean enableUserTypeEdit,
                                                       boolean isCurrentUser, Integer refreshUser) {
        final SetupAccountInfoFragment fragment = new SetupAccountInfoFragment();
        final Bundle bundle = new Bundle();
        if (data != null) bundle.putParcelable("newUserData", data);
        bundle.putBoolean("enableUserTypeEdit", enableUserTypeEdit);
        if (refreshUser != null) bundle.putInt("nextButtonTitle", refreshUser);
        bundle.putBoolean("isCurrentUser", isCurrentUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("ResourceType")
    private void setupNextButton(FormViewModel viewModel) {
        // Example: no arguments or a missing key leave -1, and any value of zero or less becomes
        // the default next label.
        int nextButtonTitle = -1;
        if(getArguments() != null) {
            nextButtonTitle = getArguments().getInt("nextButtonTitle", -1);
        }
        if (nextButtonTitle <= 0) {
            nextButtonTitle = R.string.ui8_m_next;
        }

        // Only show invite if feature flag is enabled AND the invited user does not exist
        if(FeatureFlags.isInviteFeatureEnabled() && !isExistingUser) {
            // Overrides even a title supplied through the arguments.
            nextButtonTitle = R.string.ui8_ucase_invite;
        }
        viewModel.text.set(getString(nextButtonTitle));
    }

    /**
     * Forwards each change of the field's text to the callback, including changes made by
     * showUserData, so values pushed from the presenter are written back to it and revalidated.
     */
    private void bindField(final FieldState field, final Action1<String> callback) {
        field.text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                callback.call(field.text.get());
            }
        });
    }

    private void launchCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app handles image capture or the fragment is detached; photoUri is
        // only replaced when the camera is actually started.
        if (getContext() != null && i.resolveActivity(getContext().getPackageManager()) != null) {
            // Created before launch because the camera writes to this URI; onActivityResult for
            // code 1 reads it back.
            photoUri = createImageUri();
            i.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.putExtra("outputX", 512);
            i.putExtra("outputY", 512);
            startActivityForResult(i, 1);
        }
    }

    /**
     * Called from onCreate so each field gets one listener per fragment instance, not one per view
     * creation.
     */
    private void bindFields()
    {
        bindField(fields.firstName, this::notifyFirstName);
        bindField(fields.lastName, this::notifyLastName);
        bindField(fields.email, this::notifyEmail);
    }

    private void pickImage() {
        // Asks only for images stored on the device; the picked image's URI comes back in the
        // result intent for code 2.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        if (i.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(i, 2);
        }
    }

    private Uri createImageUri() {
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
                .format(new Date()) + '_';
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imageFileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Null when detached; launchCamera only calls this after checking the context.
        return getContext() != null ?
                getContext().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) : null;
    }

    @Override
    public void showAssociationError(Boolean alreadyExists) {
        // True only when the server reported the invited user as already associated; every other
        // failure gets the generic message, which is logged.
        String message = alreadyExists ?
                getString(R.string.ui8_user_already_associated_error) : getString(R.string.kUnexpectedErrorHappend);
        Logger.INSTANCE.e(message);
    }

    @Override
    public void openRights() {
        startActivity(RightsActivity.newIntent(getContext()));
    }

    @Override
    public void openChangePassword(NewUserData newUserData) {
        startActivity(ChangePasswordActivity.Companion.createIntent(getContext(), newUserData));
    }

    @Override
    public void setUserTypeFlags(boolean userTypeVisible, boolean controllersVisible) {
        // Both flags are derived by the presenter in onViewResumed.
        fields.permissionsEnabled.set(userTypeVisible);
        fields.controllersEnabled.set(controllersVisible);
    }

    @Override
    public void openUserTypeList(Identity.Permission selectedType) {
        // The list screen's choice comes back under "selectedType" with request code 3.
        Intent intent = new Intent(getContext(), UserTypesListActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void showImageOptions(List<ImageOption> options, Action1<ImageOption> callback) {
        // Labels are built in the same order as options, so the dialog position indexes straight
        // back into options.
        String[] items = new String[options.size()];
        for (int i = 0, size = options.size(); i < size; i++) {
            ImageOption option = options.get(i);
            items[i] = getString(option.labelRes);
        }
        DialogHelper.createChoiceDialog(R.string.ui7_general_ucase_image, items,
                position -> callback.call(options.get(position)),
                getContext());
    }

    @Override
    public void returnUserData(NewUserData newUserData) {
        // Hands the data to the UserDataListener that FragmentUtils.findParent locates; the
        // presenter calls this when validation passes outside the invite flow.
        UserDataListener listener = FragmentUtils.findParent(this, UserDataListener.class);
        listener.onUserData(newUserData);
    }

    @Override
    public void setEditable(boolean editable) {
        // The editable flag is stored in isCurrentUser, which the layout binds to.
        fields.isCurrentUser.set(editable);
    }

    @Override
    public void showFieldError(RegistrationField field) {
        // Only the two name fields get an inline message; other fields fall through with no
        // effect.
        switch (field)
        {
            case FIRST_NAME:
                fields.firstName.error.set(getString(R.string.ui7_firstName_cms_OnlyLettersAccepted));
                break;
            case LAST_NAME:
                fields.lastName.error.set(getString(R.string.ui7_lastName_cms_OnlyLettersAccepted));
                break;
        }
    }

    @Override
    protected List<ClickableItem> createClickableItems() {
        // Maps each RegistrationField ordinal to the view for that entry; with no view the list is
        // empty.
        List<ClickableItem> items = new ArrayList<>();
        if (binding != null) {
            items.add(new ClickableItem(RegistrationField.FIRST_NAME.ordinal(), binding.portLayout));
            items.add(new ClickableItem(RegistrationField.LAST_NAME.ordinal(), binding.passwordLayout));
            items.add(new ClickableItem(RegistrationField.EMAIL.ordinal(), binding.hostLayout));
            items.add(new ClickableItem(RegistrationField.USER_TYPE.ordinal(), binding.footerText));
            items.add(new ClickableItem(RegistrationField.CONTROLLERS_LIST.ordinal(), binding.descriptionText));
        }
        return items;
    }

    @Override
    public void setInviteEnabled(boolean enabled) {
        fields.inviteEnabled.set(enabled);
    }

    @Override
    public void showUserData(NewUserData userData) {
        // Setting these texts fires the FieldState listeners when a value changes, which clears
        // that field's error and sends the value back to the presenter through bindField.
        fields.email.text.set(userData.emailAddress);
        fields.lastName.text.set(userData.lastName);
        fields.firstName.text.set(userData.firstName);
        fields.username.set(userData.pictureUrl);
        fields.userType.set(userTypeLabel(userData.permission));
        fields.controllersText.set(controllersSummary(userData.selectedControllers));
    }

    @Override
    public void hideKeyboard() {
        if (getView() != null) {
            KeyboardUtils.INSTANCE.hideKeyboard(getView());
        }
    }

    @Override
    public void requestCameraPermission() {
        // Code 1 makes onRequestPermissionsResult start the camera.
        requestPermissions(PERMISSIONS, 1);
    }

    @Override
    public void openControllersList(ArrayList<String> accessList) {
        Intent intent = ControllersListActivity.newIntent(getContext(), accessList);
        // The chosen controllers come back as a string list under "RESULT" with request code 4.
        startActivityForResult(intent, 4);
    }

    @Override
    public void finishScreen() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void openTermsAndConditions() {
        startActivity(PrivacySettingsActivity.createIntent(getContext(),
                getString(R.string.ui8_privacy_terms_and_conditions), new PrivacyStep[] {PrivacyStep.ACCEPT_EULA}));
    }

    @Override
    public void setFieldsVisible(boolean visible) {
        fields.termsVisible.set(visible);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing in the presenter but still clear photoUri below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) { // Camera
                // The camera result carries no URI of its own, so the one created before launch is
                // used.
                getViewModel().setPhoto(photoUri);
            } else if (requestCode == 2) { // Gallery
                // Gallery results carry the picked image's URI as the intent data.
                getViewModel().setPhoto(data.getData());
            } else if (requestCode == 3) {
                // A missing extra reads as 0 and is passed to Permission.fromValue unchanged.
                int selectedItem = data.getIntExtra("selectedType", 0);
                getViewModel().setUserType(Identity.Permission.fromValue(selectedItem));
            } else if (requestCode == 4) {
                ArrayList<String> controllers = data.getStringArrayListExtra("RESULT");
                getViewModel().setControllers(controllers);
            }
        }
        // Cleared after every result so a later result does not pick up an earlier camera URI.
        photoUri = null;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (state != null) {
            photoUri = state.getParcelable("photoUri");
        }
        if (getArguments() != null) {
            // The user type row is hidden unless the caller allowed editing it; without arguments
            // it keeps its default of hidden.
            fields.userTypeHidden.set(!getArguments().getBoolean("enableUserTypeEdit"));
        }
        bindFields();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // The fields object outlives the binding, so a recreated view shows the current values.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_setup_account_info_ui8, container, false);
        binding.setViewModel(fields);
        binding.setHandler(getViewModel());

        // The toolbar model wraps the presenter, and its text becomes the next button title.
        FormViewModel viewModel = new FormViewModel(getViewModel());
        setupNextButton(viewModel);
        binding.toolbar.setModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropped so createClickableItems returns an empty list once the view is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds only when every permission was granted; a denial does nothing further.
        if (LocationPermissionHelper.allGranted(grantResults)) {
            if (requestCode == 1) {
                launchCamera();
            } else if (requestCode == 2) {
                pickImage();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("photoUri", photoUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected SetupAccountPresenter createViewModel() {
        NewUserData newUserData = null;
        boolean enableUserTypeEdit = false;
        boolean isCurrentUser = false;
        if(getArguments() != null) {
            Bundle args = getArguments();

            if(args.containsKey("newUserData")) {
                newUserData = args.getParcelable("newUserData");
            }
            enableUserTypeEdit = getArguments().getBoolean("enableUserTypeEdit");
            isCurrentUser = getArguments().getBoolean("isCurrentUser");
        }

        // Only data from the arguments counts as an existing user; data taken from the activity
        // intent below still leaves isExistingUser false.
        isExistingUser = newUserData != null;

        NewUserData initialData = newUserData;

        //Fallback to loading data from intent
        if (initialData == null) {
            // Falls back to the host activity's intent; if that carries no data either, the
            // presenter receives null.
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                newUserData = intent.getParcelableExtra("newUserData");
            }
        }
        // GlideImageLoader serves as the StringCallback that receives non-empty picture URLs from
        // setPhoto.
        return new SetupAccountPresenterImpl(this, newUserData,
                new GlideImageLoader(getContext()), enableUserTypeEdit, isCurrentUser, isExistingUser);
    }

    @Override
    public void requestStoragePermission() {
        // Code 2 makes onRequestPermissionsResult open the gallery picker.
        requestPermissions(PERMISSIONS, 2);
    }

    @Override
    public void openPrivacySettings() {
        // Same privacy settings screen as openTermsAndConditions, limited to the consent step
        // instead of the EULA step.
        startActivity(PrivacySettingsActivity.createIntent(getContext(),
                getString(R.string.ui8_privacy_and_data_management), new PrivacyStep[] {PrivacyStep.ACCEPT_CONSENT}));
    }
}
