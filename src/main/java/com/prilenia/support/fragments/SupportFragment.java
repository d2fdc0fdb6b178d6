/*
 * Lists log files in a swipe-to-refresh list where the user ticks entries, one at a time or all at
 * once, and shares the ticked entries as one archive through the system share sheet. A
 * LogFileLoader fills the adapter through onLogFilesLoaded and builds the archive, then reports
 * back through onArchiveReady. The share button and a granted permission result both pass the same
 * selection check before archiving. After a share starts the list is reloaded, and a null archive
 * reveals deleteAllItemsView instead.
 */
package com.prilenia.support.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.BoldCheckBox;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.logs.adapter.LogFileAdapter;
import com.prilenia.logs.listener.LogFileListener;
import com.prilenia.logs.model.LogFile;
import com.prilenia.logs.view.LogFileLoader;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.util.FileUriHelper;
import com.lordemex.android.R;

import java.io.File;
import java.util.ArrayList;

public class SupportFragment extends Fragment implements ConfirmListener, SwipeRefreshLayout.OnRefreshListener, LogFileListener {

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Flips the tapped entry's own checked flag, so a checked row becomes unchecked and
            // the reverse, then redraws the list.
            LogFile selectedFile = (LogFile) parent.getAdapter().getItem(position);
            selectedFile.setChecked(!selectedFile.isChecked());
            adapter.notifyDataSetChanged();
        }
    };
    CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Sets every entry to the box's new state; for example, unticking the box clears all
            // entries.
            for (int i = 0; i < adapter.getCount(); i++)
                ((LogFile) adapter.getItem(i)).setChecked(isChecked);

            // Tells the list its current rows are no longer valid, so they are rebuilt with the
            // new checked states.
            adapter.notifyDataSetInvalidated();
        }
    };
    /**
     * Listener for the share button. Checks the storage permission, then archives the selected files.
     */
    View.OnClickListener deleteSelectedClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // With the storage permission, archiving starts only if at least one entry is checked;
            // without it, a prompt is shown whose OK leads to confirmAction and the permission
            // request.
            if (LocationPermissionHelper.hasLocationPermissions(LocationPermissionHelper.STORAGE_PERMISSIONS)) {

                if (fileListTask.getSelectedFiles().size() > 0) {
                    fileListTask.archiveSelectedFiles();
                } else {
                    showDialog(getActivity().getString(R.string.ui7_error), getActivity().getString(R.string.ui7_selectRecordError), false);
                }

            } else {
                showDialog(getResources().getString(R.string.ui7_android_permission_storage), getResources().getString(R.string.ui7_android_permission_storage_attachment), true);
            }
        }
    };
    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View progressView;
    private CheckBox selectAllCheckBox;
    private View deleteAllItemsView;
    /**
     * Adapter for the list of log files
     */
    private LogFileAdapter adapter;
    /**
     * Created in setAdapter with its flag set to false; its selected files decide what gets
     * archived.
     */
    private LogFileLoader fileListTask;
    private AlertMessageDialog messageDialog;

    private void requestStoragePermission() {
        String[] permissions = LocationPermissionHelper.STORAGE_PERMISSIONS;
        // Request code 100 must match the check in onRequestPermissionsResult.
        requestPermissions(permissions, 100);
    }

    private void showDialog(String title, String message, boolean showOkButton) {
        // The old message dialog is closed only while the fragment is not detached, and a new
        // dialog replaces the reference in every case.
        if (!isDetached()) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
        }

        messageDialog = new AlertMessageDialog(getActivity());
        messageDialog.setCancelable(false);

        if (showOkButton) {
            messageDialog.setConfirmListener(this);
        }
        messageDialog.show();
        messageDialog.setTitleAndMessage(title, message);
    }

    @Override
    public void confirmAction() {
        requestStoragePermission();
    }

    protected void initViews(View view) {
        TextView title = view.findViewById(R.id.titleTextView);
        progressView = view.findViewById(R.id.progressLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        selectAllCheckBox = (BoldCheckBox) view.findViewById(R.id.selectAllCheckBox);
        deleteAllItemsView = view.findViewById(R.id.deleteAllItemsView);

        // The layout's delete button is relabelled and used as the share button.
        Button deleteSelectedButton = (Button) view.findViewById(R.id.deleteSelectedButton);
        deleteSelectedButton.setText(R.string.ui7_share_file);
        deleteSelectedButton.setOnClickListener(deleteSelectedClickListener);

        swipeRefreshLayout.setOnRefreshListener(this);
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);

        title.setText(R.string.ui7_share_file);
        listView.setOnItemClickListener(itemClickListener);

        // Must run after listView and progressView are found above, because setAdapter uses both
        // and starts the first load.
        setAdapter();
        // The drawer is locked only when a context exists and the hasBottomNavigation resource is
        // true.
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.hasBottomNavigation)) {
            KeyboardUtils.lockDrawer(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onRefresh() {
        fileListTask.loadLogFiles();
        // The refresh spinner is cleared as soon as loadLogFiles returns, and the list itself is
        // updated in onLogFilesLoaded.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // A denial does nothing here, unlike in FeedbackDialogFragment; a grant repeats the
            // share button's selection check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (fileListTask.getSelectedFiles().size() > 0) {
                    fileListTask.archiveSelectedFiles();
                } else {
                    showDialog(getActivity().getString(R.string.ui7_error), getActivity().getString(R.string.ui7_selectRecordError), false);
                }
            }
        }
    }

    @Override
    public void onLogFilesLoaded(ArrayList<LogFile> files) {

        if (files != null) {
            adapter.setLogFiles(files);
            adapter.notifyDataSetChanged();
        } else {
            // A null list hides the list view, and this method never makes it visible again.
            listView.setVisibility(View.GONE);
        }
    }

    protected void setAdapter() {

        adapter = new LogFileAdapter(getActivity());
        // Starts with an empty list so the adapter has data before the first load reports back.
        adapter.setLogFiles(new ArrayList<LogFile>(0));
        listView.setAdapter(adapter);

        fileListTask = new LogFileLoader(progressView, getActivity(), false);
        fileListTask.setListener(this);
        fileListTask.loadLogFiles();
    }

    @Override
    public void onArchiveReady(File file) {

        // Sharing needs a live activity for the URI and the chooser, so results that arrive after
        // detaching are dropped.
        if (getActivity() == null || isDetached()) {
            return;
        }

        if (file != null) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("zips/zip");
            // The stream extra carries a URI from FileUriHelper, and the read-grant flag lets the
            // receiving app open it.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getFileUri(file, getActivity()));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            getActivity().startActivity(Intent.createChooser(shareIntent, getActivity().getString(R.string.ui7_share_file)));
            // Reloads the list after the chooser opens, so the view shows the files as they stand
            // after archiving.
            fileListTask.loadLogFiles();
        } else {
            // A null archive shows deleteAllItemsView and starts no share.
            deleteAllItemsView.setVisibility(View.VISIBLE);
        }
    }

}
