/*
 * Row view model for one pin code restriction: it keeps the model, a type tag and the presenter,
 * and routes the display text either to a two-label date and time layout or to a single day-label
 * layout.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;

public class RestrictionItem extends ItemViewModel {

    public PinCodeRestrictionModel restrictionModel;
    public String restrictionType = "";
    public ObservableField<CharSequence> startTimeLabel = new ObservableField<>("");
    public ObservableField<String> timeRangeLabel = new ObservableField<>("");
    public ObservableField<String> dayLabel = new ObservableField<>("");
    public ObservableBoolean dayLabelVisible = new ObservableBoolean(false);
    public ValueHandler<PinCodeRestrictionModel> presenter;

    /**
     * An empty timeRange selects the single-label form. Weekly rows pass an empty range, so their
     * whole sentence lands in dayLabel with dayLabelVisible true. Daily rows fill startTimeLabel
     * and timeRangeLabel instead.
     */
    public RestrictionItem(PinCodeRestrictionModel model, String startTime, String timeRange, ValueHandler<PinCodeRestrictionModel> presenter, String restrictionType) {
        if (timeRange.length() == 0) {
            this.dayLabel.set(startTime);
            this.dayLabelVisible.set(true);
        } else {
            this.startTimeLabel.set(startTime);
            this.dayLabelVisible.set(false);
        }

        this.timeRangeLabel.set(timeRange);
        this.presenter = presenter;
        this.restrictionModel = model;
        this.restrictionType = restrictionType;
    }
}
