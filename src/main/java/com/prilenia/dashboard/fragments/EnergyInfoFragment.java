/*
 * Shows an energy card with this month's and last month's kWh values from an EnergyCardComponent
 * given through setEnergyCard, plus a trend icon that compares average daily use. It overrides
 * initViews without calling the parent, so only the two value texts are looked up and the parent's
 * card views, arrow and click listener stay unset. The date helpers share one static Calendar:
 * currentDate resets it to now, and daysInMonth moves it to the first of a chosen month.
 */
package com.prilenia.dashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilenia.dashboard.components.EnergyCardComponent;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.energy.EnergyCardData;

import java.util.Calendar;
import java.util.Date;

public class EnergyInfoFragment extends CardInfoFragment {
    private TextView lastMonthValueText;
    private TextView nowValueText;

    private EnergyCardComponent energyCard;

    /**
     * Shared by all instances and changed by both currentDate and daysInMonth, so its fields
     * depend on which of them ran last.
     */
    private static Calendar calendar = Calendar.getInstance();

    private int lastMonthDays;
    private int thisMonthDays;
    private int currentDay;

    private void bindCard() {
        // The argument is evaluated first, so getDateField resets the shared calendar to today
        // before daysInMonth changes it. In January this passes -1, which the lenient default
        // Calendar reads as December of the previous year.
        lastMonthDays = daysInMonth(getDateField(false) - 1);
        thisMonthDays = daysInMonth(getDateField(false));
        currentDay = getDateField(true);
        updateTrendIcon();

        EnergyCardData energyData = energyCard.energyData;

        nowValueText.setText(String.format("%s %s", getString(R.string.money), String.valueOf(energyData.thisMonthKwh)));

        lastMonthValueText.setText(String.format("%s %s", String.valueOf(energyData.lastMonthKwh), getString(R.string.percent_symbol)));
    }

    private static Date currentDate() {
        Date currentDate = new Date();

        calendar.setTime(currentDate);

        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));

        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));

        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));

        return calendar.getTime();
    }

    private int getDateField(boolean isDay) {
        Calendar calendar = Calendar.getInstance();

        Date firstDate = currentDate();

        calendar.setTime(firstDate);

        // MONTH is zero based, so March gives 2.
        return isDay ? calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.MONTH);
    }

    private int daysInMonth(int month) {
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));

        // Start from the first day so a late day does not roll into the next month
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        calendar.set(Calendar.MONTH, month);

        // Compute the number of days in that month
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateTrendIcon() {
        EnergyCardData energyData = energyCard.energyData;

        // Integer division of daily averages. For example, 620 kWh over 31 days gives 20 and 300
        // kWh by day 10 gives 30, so the lower last-month rate selects cost_down. currentDay is at
        // least 1, so it never divides by zero.
        int lastMonthEnergyPerDay = energyData.lastMonthKwh / lastMonthDays;
        int thisMonthEnergyPerDay = energyData.thisMonthKwh / currentDay;

        if (lastMonthEnergyPerDay > thisMonthEnergyPerDay) {
            lastMonthValueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cost_up, 0, 0, 0);
        } else if (lastMonthEnergyPerDay < thisMonthEnergyPerDay) {
            lastMonthValueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cost_down, 0, 0, 0);
        } else {
            lastMonthValueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    protected void initViews(View view) {
        lastMonthValueText = (TextView) view.findViewById(R.id.lastMonthValueTextView);
        nowValueText = (TextView) view.findViewById(R.id.nowValueTextView);
    }

    public void setEnergyCard(EnergyCardComponent card) {
        energyCard = card;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_energy_info_layout, container, false);

        initViews(view);

        if (energyCard != null) {
            bindCard();
        }

        return view;
    }
}
