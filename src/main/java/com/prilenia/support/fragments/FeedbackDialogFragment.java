/*
 * Shows a feedback dialog that gathers log files through a LogFileLoader, archives the selected
 * ones and uploads the archive with Retrofit as a multipart form part. onCreateView calls
 * initViews, which starts loading, and onLogFilesLoaded then either archives the selection, shows
 * an error, or shows a storage-permission prompt whose OK button requests the permission. A
 * granted permission reloads the files and a denied one closes the dialog. onArchiveReady stores
 * the file and enables the send button, and the upload callback hides the progress view and, on
 * success, closes the dialog.
 */
package com.prilenia.support.fragments;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.BoldCheckBox;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.logs.listener.LogFileListener;
import com.prilenia.logs.model.LogFile;
import com.prilenia.logs.view.LogFileLoader;
import com.prilenia.network.UploadServiceProvider;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.util.Logger;
import com.lordemex.android.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackDialogFragment extends DialogFragment implements ConfirmListener, LogFileListener {

    /**
     * Shared with the LogFileLoader in initViews and also shown by this class while an upload
     * runs.
     */
    protected View progressView;
    /**
     * Checked once the log archive is attached.
     */
    private BoldCheckBox logFileCheckBox;
    /**
     * Sends the attached archive; enabled once the archive is ready.
     */
    private Button sendFileButton;
    private LogFileLoader logFileLoader;
    /**
     * Zip file to be sent.
     */
    private File attachedFile;
    private AlertMessageDialog messageDialog;

    /**
     * Kept from onCreateDialog so that onFileSent can close the whole feedback dialog after a
     * successful upload.
     */
    private Dialog dialog;
    /**
     * Listener for "sendFile" button. Uploads the attached archive.
     */
    private final View.OnClickListener sendFileClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The button is enabled only in onArchiveReady, together with setting attachedFile, so
            // a click always finds a file here; an archive that is gone from disk makes the click
            // do nothing.
            if (attachedFile.exists()) {
                progressView.setVisibility(View.VISIBLE);

                // The whole zip becomes the part body, sent under the form field uploaded_file
                // with the archive's own file name.
                RequestBody requestBody = RequestBody.create(attachedFile, MediaType.get("multipart/form-data"));
                MultipartBody.Part fileMultipart =
                        MultipartBody.Part.createFormData("uploaded_file", attachedFile.getName(), requestBody);
                // enqueue returns at once, and one of the two callbacks below runs when the
                // request ends.
                UploadServiceProvider.getUploadService().uploadZipFile(fileMultipart)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, Throwable t) {
                                // A failed upload hides the spinner, reports an error and keeps the
                                // dialog open so the user can try again.
                                onFileSendFailed();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                // Only a successful HTTP response reports the feedback as sent.
                                if (response.isSuccessful()) {
                                    onFileSent();
                                } else {
                                    onFileSendFailed();
                                }
                            }
                        });
            }
        }
    };

    private void requestStoragePermission() {
        String[] permissions = LocationPermissionHelper.STORAGE_PERMISSIONS;
        // Request code 100 must match the check in onRequestPermissionsResult, or the result is
        // ignored.
        requestPermissions(permissions, 100);
    }

    private void showDialog(String title, String message, boolean showOkButton) {
        // The previous message dialog is closed only while the fragment is not detached, but a new
        // dialog is built either way and replaces the reference.
        if (!isDetached()) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
        }

        messageDialog = new AlertMessageDialog(getActivity());
        messageDialog.setCancelable(false);

        // Only the permission prompt passes true, so only its confirmation reaches confirmAction
        // and the permission request.
        if (showOkButton) {
            messageDialog.setConfirmListener(this);
        }
        messageDialog.show();
        messageDialog.setTitleAndMessage(title, message);
    }

    private void onFileSendFailed() {
        progressView.setVisibility(View.GONE);
        Logger.toaster.show(R.string.ui7_error);
    }

    private void onFileSent() {
        progressView.setVisibility(View.GONE);
        Logger.toaster.show(R.string.feed_back_sent);
        // The dialog is closed only while it is still showing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void confirmAction() {
        requestStoragePermission();
    }

    protected void initViews(View view) {

        progressView = view.findViewById(R.id.progressLayout);
        BoldCheckBox screenCaptureCheckBox = view.findViewById(R.id.screenCaptureCheckBox);
        logFileCheckBox = view.findViewById(R.id.logFileCheckBox);
        sendFileButton = view.findViewById(R.id.sendFileButton);

        // Stays disabled until onArchiveReady receives a non-null file, so sending cannot start
        // without an archive.
        sendFileButton.setEnabled(false);
        screenCaptureCheckBox.setVisibility(View.GONE);

        // The loader's answers arrive through onLogFilesLoaded and onArchiveReady, because this
        // fragment is set as its listener before loading starts.
        logFileLoader = new LogFileLoader(progressView, getContext(), true);
        logFileLoader.setListener(this);
        logFileLoader.loadLogFiles();

        sendFileButton.setOnClickListener(sendFileClickListener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feedback_layout, container, false);
        setCancelable(true);
        // getDialog() is usable here because a DialogFragment builds its dialog in onCreateDialog
        // before onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setTitle(getString(R.string.ui7_lang_subscription_required));
        initViews(view);
        // Keeps the soft keyboard hidden while the dialog is shown.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // Only the first result decides; an empty array, as from a cancelled request, counts
            // as a denial and closes the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reloading goes back through onLogFilesLoaded, which repeats the permission check
                // and, if it passes, archives the selection.
                logFileLoader.loadLogFiles();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLogFilesLoaded(ArrayList<LogFile> files) {

        // A null list leaves the send button disabled and shows no message.
        if (files == null) {
            return;
        }

        if (LocationPermissionHelper.hasLocationPermissions(LocationPermissionHelper.STORAGE_PERMISSIONS)) {
            // With no selected files, nothing is archived and an error is shown without a confirm
            // action.
            if (logFileLoader.getSelectedFiles().size() > 0) {
                logFileLoader.archiveSelectedFiles();
            } else {
                showDialog(getActivity().getString(R.string.ui7_error), getActivity().getString(R.string.ui7_selectRecordError), false);
            }
        } else {
            // Passing true wires the OK button to confirmAction, which requests the storage
            // permission.
            showDialog(getResources().getString(R.string.ui7_android_permission_storage), getResources().getString(R.string.ui7_android_permission_storage_attachment), true);
        }
    }

    @Override
    public void onArchiveReady(File file) {

        // A null archive leaves the checkbox unchecked and the send button disabled.
        if (file != null) {
            attachedFile = file;
            logFileCheckBox.setChecked(true);
            sendFileButton.setEnabled(true);
        }
    }
}
