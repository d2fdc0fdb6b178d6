/*
 * Shows permit state and form fields by writing into a PermitInformationViewModel that data
 * binding displays. User actions go to the presenter created in createViewModel and exposed
 * through getViewModel. The presenter calls back through the PermitInformationView methods to
 * switch between the required, accepted and not-required states, fill in the number and date, and
 * open the date picker or confirm dialog. Dates are held in the view model as text in
 * DateFormats.usDate form and are parsed back to milliseconds when the picker opens. The number
 * and date text are saved to the instance-state bundle and restored from it.
 */
package com.prilenia.ui8.services.permitInformation;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.base.views.ChooseDialog;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.databinding.PermitInformationBinding;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;

import java.text.ParseException;
import java.util.Calendar;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class PermitInformationFragment extends BaseFragment<PermitInformationPresenterContract> implements
        DatePickerDialog.OnDateSetListener, PermitInformationView {
    /**
     * Bundle keys for the permit number and date text, written in onSaveInstanceState and read
     * back in onCreateView.
     */
    public static String PERMIT_NUMBER_TAG = "TAG_PERMIT_NUMBER";
    public static String PERMIT_DATE_TAG = "TAG_PERMIT_DATE";

    /**
     * Created with the fragment, so a recreated fragment starts with empty fields until the bundle
     * or the presenter fills them.
     */
    private PermitInformationViewModel viewModel = new PermitInformationViewModel();
    private ChooseDialog confirmDialog;
    /**
     * Kept so that onConfigurationChanged can dismiss the open picker and reopen it.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Opens on the day of valueDate and is shown at once. Calendar months are zero-based, and
     * DatePickerDialog takes them in the same form. A null minDate leaves the earliest selectable
     * date unset.
     */
    private DatePickerDialog createDatePickerDialog(Context context, Long minDate, long valueDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(valueDate);
        DatePickerDialog dialog = new DatePickerDialog(context, this, calendar.get(YEAR), calendar.get(MONTH),
                calendar.get(DAY_OF_MONTH));
        if (minDate != null) {dialog.getDatePicker().setMinDate(minDate);}
        dialog.show();
        return dialog;
    }

    public static PermitInformationFragment newInstance() {
        return new PermitInformationFragment();
    }

    /**
     * Each of the three state methods sets exactly one of requiredState, acceptedState and
     * notRequiredState to true, so the layout sees one state at a time.
     */
    @Override public void showPermitNotRequiredState() {
        viewModel.requiredState.set(false);
        viewModel.acceptedState.set(false);
        viewModel.notRequiredState.set(true);
    }

    /**
     * Takes milliseconds, because the presenter multiplies server seconds by 1000, and formats
     * them in the default time zone with usDate.
     */
    @Override public void setPermitDate(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        viewModel.permitDate.set(DateFormats.usDate.format(cal.getTime()));
    }

    @Override protected PermitInformationPresenterContract createViewModel() {
        return new PermitInformationPresenter(this);
    }

    @Override public void showPermitAcceptedState() {
        viewModel.requiredState.set(false);
        viewModel.acceptedState.set(true);
        viewModel.notRequiredState.set(false);
    }

    /**
     * Empty text opens the picker on today. Otherwise the text is parsed, and if parsing fails the
     * stack trace is printed and today is used. The current time is passed as the minimum, so
     * earlier days cannot be picked.
     */
    @Override public void showDatePicker(String date) {
        long calDate = System.currentTimeMillis();
        if (!date.isEmpty())
        {
            try {
                calDate = DateFormats.usDate.parse(date).getTime();
            } catch (ParseException e) {e.printStackTrace();}
        }
        datePickerDialog = createDatePickerDialog(getContext(), System.currentTimeMillis(), calDate);
    }

    @Override public void setPermitAccepted(boolean accepted) { viewModel.permitAccepted.set(accepted); }

    @Override public void closeView() { if (getActivity() != null) getActivity().finish(); }

    @Override public void setPermitNumber(String number) { viewModel.permitNumber.set(number); }

    /**
     * After a configuration change the open picker is rebuilt with the old picker's minimum date,
     * read before the field is replaced. The selected day is reset to today.
     */
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (datePickerDialog != null && datePickerDialog.isShowing())
        {
            datePickerDialog.dismiss();
            if (getContext() != null)
                datePickerDialog = createDatePickerDialog(getContext(), datePickerDialog.getDatePicker().getMinDate(), System.currentTimeMillis());
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        PermitInformationBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permit_information, container, false);
        binding.setPermitInfo(viewModel);
        binding.setPermitState(getViewModel());

        // Recomputes permitNumberEmpty on every change of permitNumber, including the restore
        // below and the values the presenter sets.
        viewModel.permitNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.permitNumberEmpty.set(viewModel.permitNumber.get().isEmpty());
            }
        });
        // Restores only when both keys hold text. Setting the number triggers the callback above,
        // so permitNumberEmpty is refreshed too.
        if (savedInstanceState != null && savedInstanceState.getString(PERMIT_NUMBER_TAG) != null
                && savedInstanceState.getString(PERMIT_DATE_TAG) != null)
        {
            setPermitNumber(savedInstanceState.getString(PERMIT_NUMBER_TAG));
            // the saved value is the already formatted date text
            viewModel.permitDate.set(savedInstanceState.getString(PERMIT_DATE_TAG));
        }
        return binding.getRoot();
    }

    /**
     * The Calendar starts at the current instant and only the year, month and day are replaced.
     * For example, monthOfYear 2 means March, and the time of day stays as it is now.
     */
    @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(YEAR, year);
        c.set(MONTH, monthOfYear);
        c.set(DAY_OF_MONTH, dayOfMonth);
        viewModel.permitDate.set(DateFormats.usDate.format(c.getTime()));
    }

    /**
     * Saves the displayed text exactly as shown, so restoring it needs no reformatting.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putString(PERMIT_NUMBER_TAG, viewModel.permitNumber.get());
        outState.putString(PERMIT_DATE_TAG, viewModel.permitDate.get());
        super.onSaveInstanceState(outState);
    }

    /**
     * The presenter is passed as the choice callback with chooser id 2, so Yes and No reach
     * chooseYes and chooseNo. The button labels are set after the dialog is shown.
     */
    @Override public void showConfirmDialog() {
        confirmDialog = new ChooseDialog(getContext());
        confirmDialog.show();
        confirmDialog.setupValues(getViewModel(), 2, getString(R.string.ui8_permit_information_title),
                getString(R.string.ui8_billing_permit_info_checkbox_popup));
        confirmDialog.setYesButtonText(getString(R.string.ui7_controls_ok));
        confirmDialog.setNoButtonText(getString(R.string.ui7_controls_cancel));
    }

    @Override public void showPermitRequiredState() {
        viewModel.requiredState.set(true);
        viewModel.acceptedState.set(false);
        viewModel.notRequiredState.set(false);
    }

    /**
     * Requires that showConfirmDialog has already assigned confirmDialog.
     */
    @Override public void dismissConfirmDialog() {
        confirmDialog.dismiss();
    }
}
