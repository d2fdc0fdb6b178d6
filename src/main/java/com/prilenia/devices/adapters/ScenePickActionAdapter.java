/*
 * Shows a single-choice list of mode rows followed by device rows. It converts between the chosen
 * row and an encoded string of the form prefix=device-mode, where "0" marks the unused part. The
 * constructor decodes the starting selection into selectedIndex. Clicks replace selectedIndex and
 * redraw all rows, and buildValue encodes the current selection back while keeping the original
 * prefix. Positions 0 to 4 are mode rows and 5 onward are device rows, so every method assumes
 * modeItems holds five entries.
 */
package com.prilenia.devices.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.common.roomitems.ChoiceItem;
import com.lordemex.android.R;

import java.util.ArrayList;

/**
 * Lets the user pick one entry from the mode list or the scene list.
 */
public class ScenePickActionAdapter extends RecyclerView.Adapter<ScenePickActionAdapter.ActionViewHolder> {

    /**
     * Marks where the prefix ends in encodedValue; applySelectionFromValue and buildValue split at
     * its first occurrence.
     */
    public static String separator = "=";

    private final String encodedValue;
    private final ArrayList<ChoiceItem> modeItems;
    private final ArrayList<ChoiceItem> deviceItems;
    /**
     * Adapter position of the checked row, shared by all view holders. It stays 0 when the encoded
     * device key is not found among deviceItems.
     */
    private int selectedIndex;

    public ScenePickActionAdapter(String encodedValue, ArrayList<ChoiceItem> modeItems, ArrayList<ChoiceItem> deviceItems) {

        this.encodedValue = encodedValue;
        this.modeItems = modeItems;
        this.deviceItems = deviceItems;
        // Runs before any row is bound, so the stored selection is already checked on first
        // display.
        applySelectionFromValue();
    }

    /**
     * With device keys "10", "11", "12", the value "x=12-0" matches index 2 and selects position
     * 7. The value "x=0-3" takes mode key "3" and, because mode keys are parsed as their own
     * positions, selects position 3. When the device part is "0", a mode part after "-" and a
     * matching mode key are both required, or the lookup fails.
     */
    private void applySelectionFromValue() {
        // value after the separator is "<device>-<mode>", "0" marks the unused part
        String value = encodedValue.substring(encodedValue.indexOf(separator) + 1);

        ChoiceItem selectedChoice = null;
        boolean selectedDevice = false;

        String[] splits = value.split("-");
        if (!splits[0].equals("0")) {
            selectedDevice = true;
            selectedChoice = findByValue(splits[0], deviceItems);
        } else {
            selectedChoice = findByValue(splits[1], modeItems);
        }

        if (selectedDevice) {
            for (int i = 0; i < deviceItems.size(); ++i) {
                // Comparing by reference works because selectedChoice was taken from this same
                // list.
                if (selectedChoice == deviceItems.get(i)) {
                    // device entries are listed after the first 5 positions
                    selectedIndex = i + 5;
                    return;
                }
            }
        } else
            selectedIndex = Integer.parseInt(selectedChoice.getKey());
    }

    /**
     * Scans every item without stopping, so with duplicate keys the last match wins; returns null
     * when no key equals value.
     */
    public static ChoiceItem findByValue(String value, Iterable<ChoiceItem> items) {
        ChoiceItem founded = null;

        for (ChoiceItem item : items) {
            if (item.getKey().equals(value)) {
                founded = item;
            }
        }

        return founded;
    }

    /**
     * Keeps the text before the first separator and writes the selection after it. Position 7,
     * with device key "12" at index 2 and prefix "x", gives "x=12-0"; position 3 with mode key "3"
     * gives "x=0-3". encodedValue must contain the separator, or substring throws.
     */
    public String buildValue() {

        String valuePart = encodedValue.substring(0, encodedValue.indexOf(separator));
        String modePart;
        String devicePart;
        if (selectedIndex < 5) {
            modePart = modeItems.get(selectedIndex).getKey();
            devicePart = "0";
        } else {
            modePart = "0";
            devicePart = deviceItems.get(selectedIndex - 5).getKey();
        }
        return valuePart + "=" + devicePart + "-" + modePart;
    }

    @Override
    public int getItemCount() {
        return modeItems.size() + deviceItems.size();
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_scene_pick_action, parent, false);
        return new ActionViewHolder(v);
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int position;
        View titleLayout;
        TextView titleText;
        View itemLayout;
        TextView nameText;
        CheckBox checkBox;

        public ActionViewHolder(View v) {
            super(v);
            titleLayout = v.findViewById(R.id.lLItemPickActionTitle);
            titleText = v.findViewById(R.id.tVItemPickActionTitle);

            itemLayout = v.findViewById(R.id.lLItemPickAction);
            nameText = v.findViewById(R.id.tVItemPickActionName);
            checkBox = v.findViewById(R.id.cBItemPickAction);

            itemLayout.setOnClickListener(this);
        }

        /**
         * Headers appear above position 1, the modes title, and position 5, the scenes title.
         * Every other row hides its header, which matters because holders are recycled across
         * positions.
         */
        public void bindPosition(int position) {
            this.position = position;
            checkBox.setChecked(position == selectedIndex);

            if (position == 1) {
                titleLayout.setVisibility(View.VISIBLE);
                titleText.setText(R.string.ui7_controller_choose_modes);
            } else if (position == 5) {
                titleLayout.setVisibility(View.VISIBLE);
                titleText.setText(R.string.kScenes);
            } else {
                titleLayout.setVisibility(View.GONE);
            }

            if (position < 5) {
                ChoiceItem item = modeItems.get(position);
                nameText.setText(item.getLabel());
            } else {
                ChoiceItem item = deviceItems.get(position - 5);
                nameText.setText(item.getLabel());
            }
        }

        @Override
        public void onClick(View v) {
            // notifyDataSetChanged rebinds every visible row, so the previously checked box clears
            // and only one stays selected.
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }
}
