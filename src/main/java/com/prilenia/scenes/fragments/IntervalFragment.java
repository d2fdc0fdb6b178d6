/*
 * Edits the interval timer of the scene held in the SceneEditor singleton. loadTimer fetches that
 * timer, or creates and registers a new one, and initViews splits its stored interval into a count
 * and a unit to prefill the text field and the unit spinner. After that, every text change and
 * every unit selection calls updateInterval, which writes the count followed by the unit's symbol
 * back into the same timer object, so the editor always holds the current input.
 */
package com.prilenia.scenes.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scene.trigger.IntervalUnit;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule editor for an interval timer: a count and a unit, stored as the count followed by the
 * unit's symbol (for example "15m").
 */
public class IntervalFragment extends RefreshableSceneFragment {
    private SceneTimer timer;
    private EditText intervalEditText;
    private Spinner unitSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scene_schedule_interval, container, false);

        initViews(view);
        return view;
    }

    private void initViews(View view) {
        loadTimer();

        String count = "";
        IntervalUnit unit = IntervalUnit.MINUTES;
        // For example "15m" gives the count "15" and the symbol "m"; spaces inside the count are
        // removed, so "15 m" also gives "15".
        String interval = timer.getInterval();
        if (!TextUtils.isEmpty(interval)) {
            count = interval.substring(0, interval.length() - 1).replace(" ", "");
            IntervalUnit stored = IntervalUnit.fromSymbol(interval.substring(interval.length() - 1));
            // When fromSymbol gives null the minutes default is kept.
            if (stored != null) {
                unit = stored;
            }
        }

        // Labels follow IntervalUnit.values() order, so a spinner position equals the unit's
        // ordinal; setSelection here and the lookup in updateInterval both rely on this.
        List<String> unitLabels = new ArrayList<>();
        for (IntervalUnit value : IntervalUnit.values()) {
            unitLabels.add(getString(value.getLabelResId()));
        }
        unitSpinner = view.findViewById(R.id.intervalUnitSpinner);
        unitSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unitLabels));
        unitSpinner.setSelection(unit.ordinal());
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                updateInterval();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        intervalEditText = view.findViewById(R.id.intervalEditText);
        // The text is set before the watcher is added, so filling in the stored count does not
        // trigger a write.
        intervalEditText.setText(count);
        intervalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateInterval();
            }
        });
    }

    private void loadTimer() {
        timer = SceneEditor.getInstance().getIntervalTimer();

        // A new timer is registered in the editor only when it is created here; its type comes
        // from ScheduleType, as a code on new firmware and as a field count otherwise.
        if (timer == null) {
            timer = new SceneTimer();
            timer.setType(ControllerUtils.isOnNewFirmware() ? ScheduleType.INTERVAL.getCode() :
                    ScheduleType.INTERVAL.getFieldCount());
            SceneEditor.getInstance().setIntervalTimer(timer);
        }
    }

    private void updateInterval() {
        // Skips calls that arrive before both views are assigned in initViews.
        if (intervalEditText == null || unitSpinner == null) {
            return;
        }
        IntervalUnit unit = IntervalUnit.values()[unitSpinner.getSelectedItemPosition()];
        // For example the text " 15 " with the unit whose symbol is m is stored as "15m".
        timer.setInterval(intervalEditText.getText().toString().trim() + unit.getSymbol());
    }
}
