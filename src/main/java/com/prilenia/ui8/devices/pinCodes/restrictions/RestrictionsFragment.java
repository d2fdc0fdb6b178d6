/*
 * Turns the restriction models pushed by the presenter into a list of header and row view models
 * and shows them, all daily rows first and then all weekly rows. Each model is routed by its type
 * word or letter to a daily or weekly builder. Both builders format times through one Calendar
 * that the caller shares, and the daily builder caches computed times on the model. A swipe sets
 * isRefreshing and asks the presenter to reload; showRestrictions clears it and posts the new list
 * to the UI thread. The delete confirmation and the add dialog are shown when the presenter asks
 * for them.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.dialog.MessageDisplay;
import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentRestrictionsPinCodeUi8Binding;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionDialog;
import com.prilenia.util.DateFormats;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.TimeRestriction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rx.functions.Action0;

public class RestrictionsFragment extends BaseScreenFragment<RestrictionsPresenterContract> implements RestrictionsViewContract,
        AddRestrictionDialog.RestrictionAddedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only one add dialog is kept; showAddRestrictionDialog dismisses the previous one before
     * storing the new one.
     */
    private AddRestrictionDialog mAddRestrictionDialog;
    /**
     * Shared with the layout in onCreateView; the presenter callbacks change its observable fields
     * and list.
     */
    private RestrictionsViewModel viewModel = new RestrictionsViewModel();

    /**
     * Maps each weekday to its localized name; any constant not listed here falls back to its enum
     * name.
     */
    private String getDayName(WEEK_DAYS weekDay) {
        switch (weekDay) {
            case MONDAY:
                return getString(R.string.ui7_day_monday);
            case TUESDAY:
                return getString(R.string.ui7_day_tuesday);
            case WEDNESDAY:
                return getString(R.string.ui7_day_wednesday);
            case THURSDAY:
                return getString(R.string.ui7_day_thursday);
            case FRIDAY:
                return getString(R.string.ui7_day_friday);
            case SUNDAY:
                return getString(R.string.ui7_day_sunday);
            case SATURDAY:
                return getString(R.string.ui7_day_staurday);
            default:
                return weekDay.name();
        }
    }

    /**
     * Replaces the contents in place rather than swapping the list object, so the layout bound to
     * items sees the change; showRestrictions calls it on the UI thread.
     */
    private void updateItems(List<ItemViewModel> list) {
        viewModel.items.clear();
        viewModel.items.addAll(list);
    }

    /**
     * Builds a daily row from absolute start and end instants. When startTime or endTime is null,
     * it is derived from start or stop through toDate and written back into the model, so later
     * builds reuse it. The passed Calendar is moved to each instant in turn and is left at the end
     * time.
     */
    private RestrictionItem buildDailyItem(PinCodeRestrictionModel restriction, Calendar localTimeZone) {
        if (restriction.startTime == null) {
            restriction.startTime = toDate(restriction.start).getTime();
        }
        localTimeZone.setTimeInMillis(restriction.startTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
        // SimpleDateFormat uses the device default zone unless it is given another one; only when
        // this check passes do times follow the Calendar's zone.
        if (!ControllerUtils.isOnNewFirmware()) {
            simpleDateFormat.setTimeZone(localTimeZone.getTimeZone());
        }
        String startTimeStr = simpleDateFormat.format(localTimeZone.getTime());
        String startDate = DateFormats.usDate.format(localTimeZone.getTime());

        if (restriction.endTime == null) {
            restriction.endTime = toDate(restriction.stop).getTime();
        }
        localTimeZone.setTimeInMillis(restriction.endTime);
        String stopTimeStr = simpleDateFormat.format(localTimeZone.getTime());
        String stopDate = DateFormats.usDate.format(localTimeZone.getTime());

        // Both labels contain at least the joining space, so they are never empty and
        // RestrictionItem always takes the two-label form.
        return new RestrictionItem(restriction, startDate + " " + startTimeStr, stopDate + " " + stopTimeStr, getPresenter(), "Daily");
    }

    // Missing parts of the restriction fall back to the current date and time
    private Date toDate(TimeRestriction restriction) {
        if (restriction != null) {
            // Seconds and milliseconds keep the current clock values. For example, at 09:30 a
            // restriction with hour 14 and no minute gives 14:30 on the given or current date.
            Calendar now = Calendar.getInstance();
            int hour = NumberUtils.parseInt(restriction.hour, now.get(Calendar.HOUR_OF_DAY));
            int minute = NumberUtils.parseInt(restriction.minute, now.get(Calendar.MINUTE));
            int year = NumberUtils.parseInt(restriction.year, now.get(Calendar.YEAR));
            // Calendar months are zero-based, so a month of 3 becomes 2 (March); a missing month
            // falls back to the current month.
            int month = NumberUtils.parseInt(restriction.month, now.get(Calendar.MONTH) + 1) - 1;
            int day = NumberUtils.parseInt(restriction.day, now.get(Calendar.DAY_OF_MONTH));
            now.set(Calendar.HOUR_OF_DAY, hour);
            now.set(Calendar.MINUTE, minute);
            now.set(Calendar.YEAR, year);
            now.set(Calendar.MONTH, month);
            now.set(Calendar.DAY_OF_MONTH, day);
            // The Calendar is lenient by default, so an out-of-range value such as day 31 in a
            // 30-day month rolls into the next month when getTime computes the result.
            return now.getTime();
        }
        // A null restriction yields the current instant.
        return new Date();
    }

    /**
     * Builds a weekly row as one sentence: the day list, then the from and to times. Unlike the
     * daily builder it does not derive startTime or endTime, so both must already be set on the
     * model. The format keeps the device default zone, and the passed Calendar is left at the end
     * time.
     */
    private RestrictionItem buildWeeklyItem(PinCodeRestrictionModel restriction, Calendar localTimeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
        localTimeZone.setTimeInMillis(restriction.startTime);
        String startTimeStr = simpleDateFormat.format(localTimeZone.getTime());
        localTimeZone.setTimeInMillis(restriction.endTime);
        String stopTimeStr = simpleDateFormat.format(localTimeZone.getTime());

        String text = getDaysText(restriction.weekDays, restriction.daysOfWeek) + " " + getString(R.string.ui7_from) + " " + startTimeStr + " "
                + getString(R.string.ui7_To) + " " + stopTimeStr;
        // The empty time range makes RestrictionItem show the whole sentence in its day label.
        return new RestrictionItem(restriction, text, "", getPresenter(), "Weekly");
    }

    /**
     * The argument keys must match the ones read back in createViewModel and onCreate.
     */
    public static RestrictionsFragment newInstance(PinCode pinCode, String deviceNum) {
        Bundle args = new Bundle();
        RestrictionsFragment restrictionsFragment = new RestrictionsFragment();
        args.putParcelable("PIN_CODE_EXTRA", pinCode);
        args.putString("DEVICE_NUM_EXTRA", deviceNum);
        restrictionsFragment.setArguments(args);
        return restrictionsFragment;
    }

    /**
     * Matching ignores case. Daily or t builds a daily row, Weekly or w builds a weekly row, and
     * any other value also builds a daily row.
     */
    private RestrictionItem buildItem(PinCodeRestrictionModel restriction, Calendar localTimeZone) {
        if (!restriction.typeRestriction.equalsIgnoreCase("Daily") && !restriction.typeRestriction.equalsIgnoreCase("t")) {
            if (!restriction.typeRestriction.equalsIgnoreCase("Weekly") && !restriction.typeRestriction.equalsIgnoreCase("w")) {
                return buildDailyItem(restriction, localTimeZone);
            }
            return buildWeeklyItem(restriction, localTimeZone);
        }
        return buildDailyItem(restriction, localTimeZone);
    }

    /**
     * Puts the type word before the localized restrictions label, for example Daily followed by
     * that label.
     */
    private String getHeaderTitle(String restrictionType) {
        return restrictionType + " " + getString(R.string.ui7_general_ucase_restrictions);
    }

    @Override
    protected RestrictionsPresenterContract createViewModel() {
        PinCode pinCode;
        String deviceId;
        // Without arguments the presenter gets a null pin code and device id 0.
        if (getArguments() != null && getArguments().containsKey("PIN_CODE_EXTRA")) {
            pinCode = (PinCode) getArguments().getParcelable("PIN_CODE_EXTRA");
            deviceId = getArguments().getString("DEVICE_NUM_EXTRA");
        } else {
            pinCode = null;
            deviceId = "0";
        }
        return new RestrictionsPinCodePresenter(this, pinCode, deviceId);
    }

    @Override
    public void deleteRestriction(PinCodeRestrictionModel restrictionToDelete) {
        // Hands the model unchanged to the presenter's deleteRestriction.
        getPresenter().deleteRestriction(restrictionToDelete);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Titles the screen with the pin code's name and code, and skips the title when the
        // argument is missing or null.
        if (getArguments() != null && getArguments().containsKey("PIN_CODE_EXTRA")) {
            PinCode pinCode = (PinCode) getArguments().get("PIN_CODE_EXTRA");
            if (pinCode != null) {
                setTitle(pinCode.name + " - " + pinCode.pinCode);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is passed as binding variable 31 and is then also set as the layout's
        // presenter variable, while the presenter is set as its state.
        FragmentRestrictionsPinCodeUi8Binding binding = (FragmentRestrictionsPinCodeUi8Binding) FragmentUtils.inflateBinding(inflater,
                R.layout.fragment_restrictions_pin_code_ui8, container, 31, viewModel);
        binding.setState(getPresenter());
        binding.setPresenter(viewModel);
        // Swipes on the refresh layout call onRefresh on this fragment.
        binding.refreshLayout.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stays on until showRestrictions clears it.
        viewModel.isRefreshing.set(true);
        getPresenter().loadRestrictions();
    }

    @Override
    public void showRestrictions(List<PinCodeRestrictionModel> restrictions, Calendar localTimeZone) {
        // The spinner is cleared before any row is built, whether or not the list can be posted
        // afterwards.
        viewModel.isRefreshing.set(false);
        List<RestrictionItem> dailyGroup = new ArrayList<>();
        List<RestrictionItem> weekGroup = new ArrayList<>();
        // Grouping uses the tag each builder sets, not the model's raw type word. For example, two
        // daily models and one weekly model give a Daily header, two rows, a Weekly header and one
        // row.
        for (PinCodeRestrictionModel restriction : restrictions) {
            RestrictionItem restrictionItem = buildItem(restriction, localTimeZone);
            String restrictionType = restrictionItem.restrictionType;
            if (!restrictionType.equals("Weekly")) {
                if (!restrictionType.equals("Daily")) {
                    continue;
                }
                dailyGroup.add(restrictionItem);
                continue;
            }
            weekGroup.add(restrictionItem);
        }
        // A header is added only for a non-empty group, so an empty input leaves an empty list.
        List<ItemViewModel> fullList = new ArrayList<>();
        if (dailyGroup.size() > 0) {
            fullList.add(new RestrictionHeaderItem(getHeaderTitle("Daily")));
            fullList.addAll(dailyGroup);
        }
        if (weekGroup.size() > 0) {
            fullList.add(new RestrictionHeaderItem(getHeaderTitle("Weekly")));
            fullList.addAll(weekGroup);
        }
        // The list update is posted to the UI thread; with no activity attached the new list is
        // dropped and the previous rows stay.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> updateItems(fullList));
        }
    }

    /**
     * Joins day names with comma separators. It prefers the weekDays enum list and falls back to
     * the numeric daysOfWeek only when weekDays is null or empty. Each number becomes a digit
     * character, for example 3 becomes '3', which WEEK_DAYS.setWeekDay turns into a day. For two
     * days named Monday and Friday the result is "Monday, Friday " and keeps the trailing space.
     */
    public String getDaysText(List<WEEK_DAYS> weekDays, List<Integer> daysOfWeek) {
        StringBuilder stringBuilder = new StringBuilder();
        if (weekDays != null && !weekDays.isEmpty()) {
            for (WEEK_DAYS weekDay : weekDays) {
                stringBuilder.append(getDayName(weekDay));
                stringBuilder.append(", ");
            }
        } else {
            for (Integer dayOfWeek : daysOfWeek) {
                stringBuilder.append(getDayName(WEEK_DAYS.setWeekDay(Character.forDigit(dayOfWeek.intValue(), 10))));
                stringBuilder.append(", ");
            }
        }
        // Removes the comma of the trailing separator
        if (stringBuilder.length() > 2) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 2);
        }
        return stringBuilder.toString();
    }

    @Override
    public void showDeleteConfirmation(Action0 performDelete) {
        // Only the positive button runs performDelete; the negative button or cancelling the
        // dialog leaves the restriction in place.
        new MessageDisplay.MessageBuilder(getContext())
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setMessageRes(R.string.ui7_delete_pin_restriction_confirmation)
                .setPositiveRes(R.string.ui7_controls_ok)
                .setNegativeRes(R.string.ui7_general_ucase_cancel)
                .setTitleRes(R.string.ui7_ConfirmationRequired)
                .setResultListener(buttonType -> {
                    if (buttonType == MessageDisplay.ButtonType.POSITIVE) {
                        performDelete.call();
                    }
                }).setCancelable(true)
                .show();
    }

    @Override
    public void showAddRestrictionDialog(String devNum, PinCode pinCode, TimeZone localTimeZone) {
        // dismissAllowingStateLoss lets the old dialog close even after the fragment's state has
        // been saved, so this method does not stack add dialogs.
        DialogFragment previousDialog = mAddRestrictionDialog;
        if (previousDialog != null) {
            previousDialog.dismissAllowingStateLoss();
            mAddRestrictionDialog = null;
        }
        (mAddRestrictionDialog = AddRestrictionDialog.newInstance(devNum, pinCode.userCodeId, pinCode, localTimeZone))
                .show(getChildFragmentManager(), "TAG_ADD_RESTRICTION_DIALOG");
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Drives isLoading, which is separate from isRefreshing, the flag that follows the swipe
        // gesture.
        viewModel.isLoading.set(refresh);
    }
}
