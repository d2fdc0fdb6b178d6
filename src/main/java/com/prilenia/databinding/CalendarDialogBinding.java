/*
 * Declares the view references and view-model slot for a calendar dialog layout, and leaves the
 * binding logic to a concrete subclass. The subclass receives each view through the constructor,
 * stores the model through setViewModel, and callers read it back through getViewModel. The view
 * fields are final, so each reference is fixed once construction finishes.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.cameras.ezlodoorbell.streaming.calendar.CalendarDialogViewModel;
import com.kizitonwose.calendarview.CalendarView;

public abstract class CalendarDialogBinding extends ViewDataBinding {
    public final CalendarView calendarView;
    public final TextView confirmText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView previousMonthIcon;
    public final ImageView nextMonthIcon;
    public final ImageView dialogIcon;
    public final TextView firstDayText;
    public final TextView lastDayText;
    public final ConstraintLayout rootLayout;
    public final TextView cancelText;
    public final ImageView backIcon;
    public final TextView errorText;
    public final TextView helperText;
    public final TextView hintText;

    /**
     * Stays null until a subclass assigns it, so getViewModel can return null.
     */
    protected CalendarDialogViewModel viewModel;

    /**
     * Abstract, so how the model is stored and whether a rebind follows is up to the concrete
     * subclass.
     */
    public abstract void setViewModel(CalendarDialogViewModel viewModel);

    public CalendarDialogViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The parameters come in a different order from the field declarations. Each one is assigned
     * by name, so callers must follow this parameter order and not the field order. The first
     * three arguments go unchanged to ViewDataBinding.
     */
    protected CalendarDialogBinding(final Object o, final View view, final int n, final CalendarView calendarView, final ImageView previousMonthIcon, final TextView titleText, final TextView subtitleText, final TextView firstDayText, final TextView lastDayText, final ImageView nextMonthIcon, final ImageView backIcon, final TextView errorText, final TextView helperText, final TextView hintText, final ImageView dialogIcon, final TextView confirmText, final TextView cancelText, final ConstraintLayout rootLayout) {
        super(o, view, n);
        this.calendarView = calendarView;
        this.previousMonthIcon = previousMonthIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstDayText = firstDayText;
        this.lastDayText = lastDayText;
        this.nextMonthIcon = nextMonthIcon;
        this.backIcon = backIcon;
        this.errorText = errorText;
        this.helperText = helperText;
        this.hintText = hintText;
        this.dialogIcon = dialogIcon;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.rootLayout = rootLayout;
    }
}
