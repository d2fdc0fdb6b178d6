/*
 * Lets the user pick house modes for the scene being edited and stores them in SceneEditor's scene
 * as comma-separated mode values. The adapter starts from SceneEditorUtils.selectedHouseModes().
 * Done saves and closes with RESULT_OK only when at least one mode is selected; otherwise it shows
 * an error dialog. Back closes with RESULT_OK without saving.
 */
package com.prilenia.scenes.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.actionbuilder.SceneEditorUtils;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scenes.adapters.HouseModeAdapter;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.Set;

public class SelectHouseModeFragment extends Fragment {
    private ListView modesListView;
    private HouseModeAdapter modeAdapter;
    private AlertMessageDialog confirmDialog;

    /**
     * Does not call saveModeStatus, so the scene's modeStatus keeps its earlier value.
     */
    View.OnClickListener backClickListener = view -> finishWithResult();

    View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty selection is never written to the scene.
            if (modeAdapter.getSelectedModes().size() > 0) {
                saveModeStatus();
                finishWithResult();
            } else {
                // Show dialog to advise the user
                showSelectModeError();
            }
        }
    };

    private void initViews(View view) {
        modesListView = view.findViewById(R.id.modesListView);

        View backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(backClickListener);

        Button doneButton = (Button) view.findViewById(R.id.doneButton);
        doneButton.setOnClickListener(doneClickListener);

        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        titleTextView.setText(getActivity().getString(R.string.ui7_general_ucase_modes));

        modeAdapter = new HouseModeAdapter(getActivity(), SceneEditorUtils.selectedHouseModes());
        modesListView.setAdapter(modeAdapter);
    }

    /**
     * Example: two modes with values 1 and 3 give "1,3". A comma follows every entry but the last,
     * because index is compared to the set size after each append. Order follows the set's
     * iteration order.
     */
    private void saveModeStatus() {
        Set<HouseMode.ModeType> modes =  modeAdapter.getSelectedModes();
        String modeStr = "";
        int index = 0;
        for (HouseMode.ModeType mode : modes) {
            modeStr += mode.value;
            index++;

            if (index < modes.size()) {
                modeStr += ",";
            }
        }
        SceneEditor.getInstance().getScene().modeStatus = modeStr;
    }

    /**
     * Dismisses a dialog that is still showing (when not detached) so only one is on screen, then
     * shows a new one. Its title and message are set after show.
     */
    public void showSelectModeError() {
        if (!isDetached()) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        }
        confirmDialog = new AlertMessageDialog(getActivity());
        confirmDialog.show();
        confirmDialog.setTitleAndMessage(getString(R.string.ui7_ConfirmationRequired), getString(R.string.ui7_scenes_select_at_least_one_mode));
    }

    /**
     * The result intent carries no extras. The slide transition is overridden only when the
     * resources say the layout has no bottom navigation.
     */
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            getActivity().overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_scene_select_step_three, container, false);
        initViews(rootView);
        return rootView;
    }
}
