/*
 * Links three text views to the presenter's group mode. Tapping one sets room, type or list mode,
 * which refreshes the list, and the selected state marks the current mode. bind must be called to
 * attach the listeners and set the first selection. It can also set a starting mode without a
 * refresh.
 */
package com.prilenia.devicegroups;

import android.view.View;
import android.widget.TextView;

import com.prilenia.models.FilterType;
import com.lordemex.android.R;

public class ViewModeToggle {

    private final DeviceListPresenter presenter;
    private final TextView roomTextView;
    private final TextView typeTextView;
    private final TextView listTextView;

    /**
     * Identifies the mode by which view was tapped. A tap on the already active mode does nothing.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FilterType filterType = null;
            if (view == roomTextView) {
                filterType = FilterType.ROOM;
            } else if (view == typeTextView) {
                filterType = FilterType.TYPE;
            } else if (view == listTextView) {
                filterType = FilterType.LIST;
            }
            if (presenter != null && filterType != presenter.getGroupMode()) {
                presenter.setGroupMode(filterType);
                updateSelection();
            }
        }
    };

    /**
     * All three ids must exist under the given root view.
     */
    public ViewModeToggle(DeviceListPresenter presenter, View view) {
        this.presenter = presenter;
        roomTextView = view.findViewById(R.id.roomTextView);
        typeTextView = view.findViewById(R.id.typeTextView);
        listTextView = view.findViewById(R.id.listTextView);
    }

    /**
     * All three are cleared first, so at most one stays selected.
     */
    private void updateSelection() {
        roomTextView.setSelected(false);
        typeTextView.setSelected(false);
        listTextView.setSelected(false);
        if (presenter != null) {
            switch (presenter.getGroupMode()) {
                case ROOM:
                    roomTextView.setSelected(true);
                    break;
                case TYPE:
                    typeTextView.setSelected(true);
                    break;
                case LIST:
                    listTextView.setSelected(true);
                    break;
            }
        }
    }

    public void bind(FilterType filterType) {
        // A null mode keeps the current one. The silent setter avoids a list refresh while
        // binding.
        if (filterType != null && presenter.getGroupMode() != filterType) {
            presenter.setGroupModeSilently(filterType);
        }

        roomTextView.setOnClickListener(clickListener);
        typeTextView.setOnClickListener(clickListener);
        listTextView.setOnClickListener(clickListener);
        updateSelection();
    }

}
