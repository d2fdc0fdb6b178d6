/*
 * Lists scenes from a ScenesLoader and asks the data core for updates through a SceneEventSender.
 * onCreateView inflates the layout, and setupViews builds the sender and manager, then the title,
 * loader and list in that order, because the list reads its first items from the loader. It then
 * sends a scene-list request. refreshList, called from outside, copies the loader's current scenes
 * into the adapter. One ProgressDialog2 field tracks the loading dialog, and showLoading first
 * dismisses any showing dialog before it creates a new one.
 */
package com.prilenia.scenes.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.base.adapters.ItemListAdapter;
import com.prilenia.base.models.ListItem;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.events.DataCoreEvent;
import com.prilenia.scenes.logic.SceneEventSender;
import com.prilenia.scenes.logic.ScenesLoader;
import com.prilenia.scenes.logic.ScenesManager;

import java.util.ArrayList;

public class ScenesFragment extends Fragment {

    private SceneEventSender eventSender;
    private ListView listView;
    private ItemListAdapter sceneAdapter;
    private ProgressDialog2 loadingDialog;

    /**
     * These are protected so subclasses that override setupTitle or setupLoader can reach them,
     * and the getters expose them to other classes.
     */
    protected ScenesManager scenesManager;
    protected ScenesLoader scenesLoader;

    public ScenesManager getScenesManager() {
        return scenesManager;
    }

    public ScenesLoader getScenesLoader() {
        return scenesLoader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {    // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scenes, container, false);

        setupViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        // Only a dialog that is still showing is dismissed and cleared before the fragment is
        // destroyed.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

        super.onDestroy();
    }

    /**
     * Setup components ui
     *
     * @param view root view
     */
    private void setupViews(View view) {
        // Order matters: setupLoader needs scenesManager and setupList needs scenesLoader, so
        // reordering these calls would hit null fields.
        eventSender = new SceneEventSender(this);
        scenesManager = new ScenesManager(getActivity());
        setupTitle(view);
        setupLoader();
        setupList(view);

        requestSceneList();
    }

    /**
     * Setup title
     * @param view current view
     */
    protected void setupTitle(View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.ui7_scenes);
    }

    protected void setupLoader() {
        scenesLoader = new ScenesLoader(getActivity(), scenesManager);
        // The loader is set unsorted, so the list keeps whatever order the loader returns.
        boolean isSorted = false;
        scenesLoader.setSorted(isSorted);
    }

    /**
     * Setup list and add adapter
     *
     * @param view full view
     */
    private void setupList(View view) {
        listView = (ListView) view.findViewById(R.id.scenesListView);
        sceneAdapter = new ItemListAdapter(getActivity());
        // The scenes are copied into a new ArrayList, so the adapter holds its own list rather
        // than the loader's collection.
        ArrayList<ListItem> scenes = new ArrayList<>(scenesLoader.getScenes());
        sceneAdapter.setItems(scenes);
        listView.setAdapter(sceneAdapter);
    }

    /**
     * Request the scene list
     */
    public void requestSceneList() {
        // Clears any showing dialog, then sends a data-core event of type 1 through the sender.
        dismissLoading();

        DataCoreEvent event = new DataCoreEvent();
        event.setType(1);
        eventSender.sendEvent(event);
    }

    public void refreshList() {
        // Rebuilds the adapter from a fresh copy of the loader's scenes and notifies the ListView
        // to redraw, which must happen on the UI thread.
        ArrayList<ListItem> scenes = new ArrayList<>(scenesLoader.getScenes());
        sceneAdapter.setItems(scenes);
        sceneAdapter.notifyDataSetChanged();
    }

    public void requestSceneUpdate(int id) {
        DataCoreEvent event = new DataCoreEvent();
        // Sends a data-core event of type 6 through the same sender.
        event.setType(6);
        eventSender.sendEvent(event);
    }

    /**
     * Dismiss the loading dialog if it is showing
     */
    protected void dismissLoading() {
        // Nothing happens while detached, and a dialog that is not showing keeps its reference.
        if (!isDetached() && loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * Show loading controls
     */
    public void showLoading() {
        dismissLoading();

        // The new dialog is kept in loadingDialog so a later dismissLoading or onDestroy can close
        // it.
        loadingDialog = new ProgressDialog2(getActivity());
        loadingDialog.showProgress(getString(R.string.kLoading), getString(R.string.ui7_please_wait));
    }
}
