/*
 * Lists four fixed house modes, showing each mode's title and a selected or unselected icon.
 * Tapping a row adds its mode to, or removes it from, the set passed in by the caller. That set is
 * changed in place and getSelectedModes returns the same object. A view holder stored in each
 * row's tag is re-pointed at its current mode on every bind.
 */
package com.prilenia.scenes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilenia.housemode.settings.ControlItemsBuilder;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class HouseModeAdapter extends BaseAdapter {
    /**
     * This is the caller's own set, not a copy, so toggles are visible to the caller as they
     * happen.
     */
    private Set<HouseMode.ModeType> selectedModes;
    private Context context;
    private List<HouseMode.ModeType> modeTypes;
    private LayoutInflater inflater;

    public HouseModeAdapter(Context context, Set<HouseMode.ModeType> selectedModes) {
        this.context = context;
        this.selectedModes = selectedModes;
        inflater = LayoutInflater.from(context);
        populateModes();
    }

    private int getModeIcon(HouseMode.ModeType modeType) {
        // The icon reflects whether the set currently contains the mode, so it must be recomputed
        // after each toggle.
        if (selectedModes.contains(modeType)) {
            return R.drawable.device_selected_selector;
        }
        return R.drawable.device_unselected_selector;
    }

    private void populateModes() {
        modeTypes = new ArrayList<>(0);
        // This order fixes the positions: 0 is HOME, 1 AWAY, 2 NIGHT and 3 VACATION.
        Collections.addAll(modeTypes, HouseMode.ModeType.HOME,
                HouseMode.ModeType.AWAY, HouseMode.ModeType.NIGHT,
                HouseMode.ModeType.VACATION);
    }

    public Set<HouseMode.ModeType> getSelectedModes() {
        return selectedModes;
    }

    @Override
    public int getCount() {
        return modeTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return modeTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions map to a fixed order of modes, so the position is a stable id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HouseModeHolder holder;
        HouseMode.ModeType mode = modeTypes.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.house_mode_item, parent, false);
            // The holder keeps the mode of the position it currently shows, and toggling uses
            // that mode.
            holder = new HouseModeHolder(mode, view);
            view.setTag(holder);
        } else {
            holder = (HouseModeHolder)view.getTag();
        }
        // Rebinding sets the mode so that a recycled row toggles the mode it now shows.
        holder.mode = mode;

        holder.label.setText(context.getString(ControlItemsBuilder.getModeTitle(mode)));
        holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, getModeIcon(mode), 0);

        return view;
    }

    class HouseModeHolder {
        HouseMode.ModeType mode;
        TextView label;
        View modeView;

        HouseModeHolder(HouseMode.ModeType mode, View view) {
            this.mode = mode;
            this.modeView = view;
            label = view.findViewById(R.id.modeTextView);
            // The lambda reads this.mode when the click happens, not when the row is created, so
            // it follows later rebinding.
            view.setOnClickListener(v -> toggleMode(this.mode, v));
        }

        private void toggleMode(HouseMode.ModeType modeType, View view) {
            // Flips membership of the holder's stored mode, but the icon below is computed for
            // modeType; both are the holder's current mode at click time.
            if (selectedModes.contains(mode)) {
                selectedModes.remove(mode);
            } else {
                selectedModes.add(mode);
            }
            // Only this row's icon is refreshed. The adapter is not notified, so other rows keep
            // what they last drew.
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, getModeIcon(modeType), 0);
        }
    }
}
