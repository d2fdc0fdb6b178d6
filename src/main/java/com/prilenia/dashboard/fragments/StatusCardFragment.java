/*
 * Draws a usage gauge from a PanelStatusModel and a CardInfoType. onViewCreated settles the model
 * and type, binds the card view and calls bindValues. bindValues formats the values, computes a
 * percentage and either sets the gauge directly or animates it from the last shown value. Colors
 * come from the model's intervals when one covers the percentage and from fixed thresholds
 * otherwise. Battery cards work from the unused part and format durations instead of bytes.
 */
package com.prilenia.dashboard.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.dashboard.components.PanelStatusModel;
import com.prilenia.dashboard.views.CardInfoType;
import com.prilenia.dashboard.views.StatusCardView;
import com.prilenia.core.AppUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

/**
 * Shows one usage gauge; the model and type are taken as set directly or, each one that is not
 * set, from the arguments.
 */
public class StatusCardFragment extends Fragment {

    private static final String CARD_STATUS_MODEL_KEY = "CARD_STATUS_MODEL_KEY";
    private static final String CARD_TYPE_KEY = "CARD_TYPE_KEY";
    private static final long DEFAULT_ANIM_TIME = 1200L;

    private StatusCardView statusCardView;

    private PanelStatusModel statusModel;
    private CardInfoType cardType;

    private int percentTextSize;
    private int lastProgress;

    private CountDownTimer seekBarTimer;

    /**
     * Both values must be Serializable to go into the arguments. They are read back in
     * onViewCreated only for fields that are not already set.
     */
    public static StatusCardFragment newInstance(CardInfoType type, PanelStatusModel panelStatusModel) {

        StatusCardFragment fragment = new StatusCardFragment();

        Bundle bundle = new Bundle();

        bundle.putSerializable(CARD_STATUS_MODEL_KEY, panelStatusModel);

        bundle.putSerializable(CARD_TYPE_KEY, type);

        fragment.setArguments(bundle);

        return fragment;
    }


    private void updateProgress(int progressValue) {
        if (statusCardView != null) {

            final int[] color = getColors(progressValue);

            final int seekBarColor = color[0];
            final int textColor = color[1];
            statusCardView.setSeekBarColor(seekBarColor);
            statusCardView.setProgressValueTextColor(textColor);

            final String progressText = String.valueOf(progressValue);
            final String newText = progressText + Injection.provideContext().getString(R.string.percent_symbol);

            final Spannable spanText = new SpannableString(newText);
            final AbsoluteSizeSpan labelSizeSpan = new AbsoluteSizeSpan(percentTextSize, true);
            // Only the suffix after the digits gets the fixed size percentTextSize in dp, while
            // the digits keep the view's own text size. For 57 the span starts at index 2.
            spanText.setSpan(labelSizeSpan, progressText.length(), newText.length(), 0);
            statusCardView.setProgressValue(spanText);
        }
    }

    private void animateProgress(int from, int to) {
        // The view is disabled while animating and re-enabled in onFinish. An earlier timer is
        // cancelled first so two animations never drive the gauge at once.
        statusCardView.setEnabled(false);
        if (seekBarTimer != null) {
            seekBarTimer.cancel();
        }

        final int localRange = Math.abs(to - from);
        final int step = to < from ? -1 : 1;

        seekBarTimer = new CountDownTimer(DEFAULT_ANIM_TIME, 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed fraction times the signed range, truncated, plus the start. From 20 to
                // 80 at 600 ms elapsed this gives 0.5 × 60 = 30, so 50; from 80 to 20 it gives 80
                // - 30 = 50.
                int currentValue = ((int) (((DEFAULT_ANIM_TIME - millisUntilFinished) / (float) DEFAULT_ANIM_TIME) * localRange * step)) + from;
                statusCardView.setSeekBarProgress(currentValue);
                updateProgress(currentValue);
            }

            @Override
            public void onFinish() {
                // Ticks can stop short of the target, so the final value is set exactly here and
                // stored as the start of the next animation.
                statusCardView.setSeekBarProgress(to);
                updateProgress(to);
                statusCardView.setEnabled(true);
                lastProgress = to;
            }
        };

        seekBarTimer.start();
    }

    private int[] getColors(int percentage) {

        // Clamped to 0..100 so out-of-range values still fall into an interval or a threshold.
        percentage = percentage < 0 ? 0 : (percentage > 100 ? 100 : percentage);

        int[] colors = null;
        if (statusModel != null && !CollectionUtils.isNullOrEmpty(statusModel.getIntervals())) {
            final PanelStatusModel.Interval interval = findRange(statusModel.getIntervals(), percentage);

            if (interval != null) {
                // Color.parseColor throws on a malformed color string. The exception is caught and
                // colors stays null, so the threshold colors below are used instead.
                try {

                    colors = new int[]{
                            Color.parseColor(interval.getCircleColor()),
                            Color.parseColor(interval.getTextColor())};
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (colors == null) {
            final int color = getColor(percentage);
            colors = new int[]{color, color};
        }

       return colors;
    }

    private static int computePercent(CardInfoType cardType, PanelStatusModel statusModel) {
        int value = 0;

        if (statusModel.getTotal() != 0) {
            // Integer percentage of used over total; for example, 30 of 120 gives 25, and a
            // battery card inverts that to 75 remaining. A total of 0 leaves the result at 0.
            value = statusModel.getUsed() * 100 / statusModel.getTotal();

            if (isBatteryType(cardType)) {
                value = 100 - value;
            }
        }

        return value;
    }

    private int getColor(int value) {
        // Battery percentages arrive as the remaining share, so they are turned back into the used
        // share before the thresholds; 75 remaining becomes 25, which is green.
        if (isBatteryType(cardType)) {
            value = 100 - value;
        }

        final int startYellow = CardInfoType.STORAGEINFO == cardType ? 90 : 88;
        final int startOrange = 96;

        // Values up to 78 are green, up to startYellow (90 for storage, 88 otherwise) yellow, up
        // to 96 orange, and red above that. For example, 89 is yellow for storage cards and orange
        // for the others.
        final int colorRes = value <= 78 ? R.color.status_green
                : (value <= startYellow ? R.color.status_yellow :
                (value <= startOrange ? R.color.status_orange : R.color.status_red));

        return ContextCompat.getColor(getContext() == null ? Injection.provideContext() : getContext(), colorRes);
    }

    private String formatValue(CardInfoType cardType, int value) {
        return (isBatteryType(cardType)) ? AppUtils.formatDuration(value, getContext()) : AppUtils.formatBytes(value);
    }

    private static PanelStatusModel.Interval findRange(Iterable<PanelStatusModel.Interval> intervals, int value) {

        // Bounds are inclusive, and the first matching interval wins when intervals overlap.
        for (final PanelStatusModel.Interval interval : intervals) {
            if (value >= interval.getStart() && value <= interval.getEnd()) {
                return interval;
            }
        }

        return null;
    }

    private static int getDisplayValue(CardInfoType cardType, PanelStatusModel statusModel) {
        return isBatteryType(cardType) ? statusModel.getTotal() - statusModel.getUsed() : statusModel.getUsed();
    }

    private void bindValues() {

        statusCardView.setTotalValue(formatValue(cardType, statusModel.getTotal()));

        // Battery cards display the remaining amount, total minus used; other cards display the
        // used amount.
        int value = getDisplayValue(cardType, statusModel);

        final int percentage = computePercent(cardType, statusModel);
        final int textColor = getColors(percentage)[1];

        if (isBatteryType(cardType)) {
            statusCardView.setCurrentValue(AppUtils.formatStyledDuration(value, getContext(), textColor));

            statusCardView.setCurrentValueTextSize(14.0F);
            statusCardView.setCurrentValueTypeface(Typeface.DEFAULT);
        } else {
            statusCardView.setCurrentValue(AppUtils.formatBytes(value));
            statusCardView.setCurrentValueTextColor(textColor);
        }

        // A zero percentage skips the animation and sets the gauge at once. Any other value
        // animates from lastProgress, which is 0 on the first bind.
        if (percentage == 0) {

            // correct battery percentage
            final int progressValue = isBatteryType(cardType) ? 100 : percentage;

            statusCardView.setSeekBarProgress(progressValue);
            updateProgress(percentage);
        } else {
            statusCardView.setSeekBarProgress(lastProgress);
            animateProgress(lastProgress, percentage);
        }
    }

    private static boolean isBatteryType(CardInfoType cardType) {
        return cardType == CardInfoType.BATTERYINFO;
    }

    public void setStatusModel(PanelStatusModel panelStatusModel) {
        // Replaces the model only when CollectionUtils.areEqual reports a difference. Nothing is
        // rebound here, so a new model shows only when bindValues next runs from onViewCreated.
        if (!CollectionUtils.areEqual(statusModel, panelStatusModel)) {
            statusModel = panelStatusModel;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final float textSize = getResources().getDimension(R.dimen.text_card_percent_size);
        // Converts the pixel dimension back to dp because AbsoluteSizeSpan is built with dip set
        // to true; for example, 24 px at density 2.0 gives 12.
        percentTextSize = (int) (textSize / getResources().getDisplayMetrics().density);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_panel_info, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled timer never reaches onFinish, so lastProgress keeps its earlier value and
        // the next bind animates from there.
        if (seekBarTimer != null) {
            seekBarTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statusCardView = view.findViewById(R.id.status_card_view);
        // Each value is read from the arguments only when it was not set directly, so values set
        // through setStatusModel take precedence.
        if (getArguments() != null) {
            if (statusModel == null) {
                statusModel = (PanelStatusModel) getArguments().getSerializable(CARD_STATUS_MODEL_KEY);
            }
            if (cardType == null) {
                cardType = (CardInfoType) getArguments().getSerializable(CARD_TYPE_KEY);
            }
        }

        // Binding needs both a model and a type; if either is still missing, the view stays as
        // inflated.
        if (statusModel != null && cardType != null && statusCardView != null) {
            statusCardView.bindCard(cardType);
            bindValues();
        }
    }
}
