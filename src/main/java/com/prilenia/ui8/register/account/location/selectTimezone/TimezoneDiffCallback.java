/*
 * Item callback for the timezone ListAdapter. Both checks return false, so DiffUtil treats every
 * old row as removed and every new row as inserted.
 */
package com.prilenia.ui8.register.account.location.selectTimezone;

import androidx.recyclerview.widget.DiffUtil;

// Never reports a match, so every update rebinds all rows.
public final class TimezoneDiffCallback extends DiffUtil.ItemCallback<TimezoneAdapter.TimezoneItemViewData> {
    TimezoneDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(TimezoneAdapter.TimezoneItemViewData oldItem, TimezoneAdapter.TimezoneItemViewData newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(TimezoneAdapter.TimezoneItemViewData oldItem, TimezoneAdapter.TimezoneItemViewData newItem) {
        return false;
    }
}
