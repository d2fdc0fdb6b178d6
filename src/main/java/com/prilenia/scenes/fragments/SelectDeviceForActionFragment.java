/*
 * Lets the user pick devices for a scene action and hands their ids to the actions screen. At view
 * setup, the devices of the action found through the incoming "DelayParam" extra are preselected
 * into a set. Taps on device rows add or remove ids in that set, and every list refresh shows or
 * hides the next button depending on whether the set is empty. The next button, throttled to one
 * click per two seconds, joins the ids with commas and starts ActionsActivity with them and the
 * same DelayParam. Loading reuses the parent's flow but reads getDevices, and the list model is a
 * SceneCheckItemBuilder.
 */
package com.prilenia.scenes.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.actionbuilder.SceneCheckItemBuilder;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.actionbuilder.SceneItemBuilder;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scenes.activities.ActionsActivity;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.jakewharton.rxbinding3.view.RxView;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class SelectDeviceForActionFragment extends SelectDeviceFragment {
    /**
     * Ids chosen for the action, seeded from the existing action and toggled by row taps. Because
     * it is a set, a device listed twice in the action is held once.
     */
    private final Set<String> selectedDeviceIds = new HashSet<>(0);
    private Button nextButton;
    private HttpSceneAction sceneAction;
    /**
     * Used both to look up the action and to forward to ActionsActivity. It stays 0 when the
     * intent carries no extras.
     */
    private int delayParam;

    protected SceneCheckItemBuilder deviceListPresenter;

    /**
     * Installed in initViews after the parent's setup, so it replaces the parent's listener that
     * opens the events screen.
     */
    private final AdapterView.OnItemClickListener itemClickListener = this::onDeviceItemClick;

    /**
     * With no extras, nothing is preselected and delayParam stays 0. When findAction returns null,
     * the set also stays empty.
     */
    private void loadSelectedDevices() {
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            delayParam = intent.getExtras().getInt("DelayParam", 0);
            sceneAction = SceneEditor.getInstance().findAction(delayParam);
            if (sceneAction != null) {
                for (HttpActionData action: sceneAction.getActions()) {
                    selectedDeviceIds.add(action.getDeviceId());
                }
            }
        }
    }


    private void onNextClicked(Unit unit) throws Exception {
        launchActions();
    }

    private void onDevicesLoaded(boolean loading, List devices) throws Exception {
        getDeviceFilter().reload();
        getDeviceListModel().refresh();
        if (loading) {
            showLoading(false);
        }
        refreshDataSource();
    }

    private void onDevicesError(boolean loading, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (loading) {
            showLoading(false);
        }
    }

    /**
     * Only rows whose adapter id is 6 and whose value is a DeviceEntry toggle a selection; other
     * rows are ignored. The refresh redraws the checks and updates the next button.
     */
    private void onDeviceItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (id == 6L) {
            ListComponent component = (ListComponent)deviceAdapter.getItem(position);
            if (component.getValue() != null && component.getValue() instanceof DeviceEntry) {
                String deviceId = ((DeviceEntry) component.getValue()).getDevice().getDevice().idPK;
                if (selectedDeviceIds.contains(deviceId)) {
                    selectedDeviceIds.remove(deviceId);
                }
                else {
                    selectedDeviceIds.add(deviceId);
                }
                refreshDataSource();
            }

        }
    }

    /**
     * Example: the set {"12","7"} builds "12,7," and is trimmed to "12,7". HashSet order means the
     * id order is not fixed. An empty set gives "", but the button is hidden in that case.
     */
    private void launchActions() {
        Intent intent =  new Intent(getActivity(), ActionsActivity.class);
        StringBuilder idBuilder = new StringBuilder();
        for (String deviceId: selectedDeviceIds) {
            idBuilder.append(deviceId).append(",");
        }

        String idList = idBuilder.toString();
        if (idList.endsWith(",")) {
            idList = idList.substring(0, idList.length() - 1);
        }
        intent.putExtra("SelectedDevices", idList);
        intent.putExtra("DelayParam", delayParam);
        getActivity().startActivity(intent);
    }

    private void updateNextButton() {
        if (selectedDeviceIds.size() > 0) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * While loading, the next button is hidden whatever is selected; afterwards its visibility
     * follows the selection.
     */
    @Override
    public void showLoading(boolean show) {
        super.showLoading(show);
        if (show) {
            nextButton.setVisibility(View.GONE);
        } else {
            updateNextButton();
        }
    }

    @Override
    protected boolean isMultiSelectEnabled() {
        // Returning false makes the parent's filter exclude hidden devices through
        // setIncludeHidden(false).
        return false;
    }

    @Override
    protected void loadDevices(boolean withProgress) {
        if (withProgress) {
            showLoading(true);
        }
        RxSubscriptionsKt.addTo(deviceRepository.getDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onDevicesLoaded(withProgress, list),
                        throwable -> onDevicesError(withProgress, throwable)),
                disposables);
    }

    /**
     * Returns the set itself, so changes made by a caller alter the selection this fragment uses.
     */
    public Set<String> getSelectedDeviceIds() {
        return selectedDeviceIds;
    }

    protected void initDeviceListPresenter() {
        deviceListPresenter = new SceneCheckItemBuilder(getDeviceFilter());
    }

    /**
     * Returns the presenter, so the parent's load and refresh code works on the
     * SceneCheckItemBuilder, not the parent's own model.
     */
    @Override
    public SceneItemBuilder getDeviceListModel() {
        return deviceListPresenter;
    }

    /**
     * The presenter needs the filter that super.initViews creates, so it is built afterwards. The
     * listener is set after super to override the parent's. nextButton must be found here because
     * onCreateView calls refreshAll right after, and that calls showLoading.
     */
    @Override
    protected void initViews(View view) {
        loadSelectedDevices();
        super.initViews(view);

        nextButton = view.findViewById(R.id.nextButton);
        // throttleFirst lets the first click in each two-second window through and drops the rest,
        // so a double tap starts a single ActionsActivity.
        RxView.clicks(nextButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onNextClicked);

        initDeviceListPresenter();
        deviceListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void refreshDataSource() {
        super.refreshDataSource();
        updateNextButton();
    }
}
