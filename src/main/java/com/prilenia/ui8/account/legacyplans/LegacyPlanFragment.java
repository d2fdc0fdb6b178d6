/*
 * Shows one legacy billing plan and lets the user cancel it. The service status arrives as a
 * fragment argument, and createViewModel wraps it in a LegacyPlanPresenter. The presenter pushes a
 * LegacyPlanItem back through showPlan, which formats the text into the view model bound by the
 * layout. Cancelling goes from the presenter to the confirmCancel dialog and back through its
 * callback, and success ends in openMyAccount. The view model and the two date-line strings are
 * static, so every instance of this fragment shares them, and updateDateLines must run before they
 * are read.
 */
package com.prilenia.ui8.account.legacyplans;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.dialog.MessageDisplay;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.LegacyPlansBinding;
import com.prilenia.ui8.account.details.MyAccountActivity;
import com.prilenia.ui8.init.ServiceViewMapper;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import java.text.ParseException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action0;

public class LegacyPlanFragment extends BaseFragment<LegacyPlanActions> implements LegacyPlanView {

    /**
     * Matches the literal text UTC, which is stripped from both date strings before display.
     */
    private static final Pattern utcPattern = Pattern.compile("UTC", Pattern.LITERAL);

    /**
     * One instance for the whole class: every fragment writes into this same object and binds it.
     */
    private static LegacyPlanViewModel viewModel = new LegacyPlanViewModel();

    /**
     * String.format uses the default locale, so the decimal separator follows the device; for
     * example 9.5 with a cycle label L gives "$9.50/L".
     */
    private static String formatPrice(Double amount, String billingCycle, Context context) {
        return String.format("$%.2f/%s", amount, ServiceViewMapper.cycleLabel(billingCycle, context));
    }

    /**
     * Outputs of updateDateLines, read by showPlan right after it returns; being static, they are
     * shared by all instances.
     */
    private static String startDateLine;
    private static String endDateLine;

    /**
     * Builds "<start label>: <start>\n<end label>: <status> <end>" and splits it at the first
     * newline into the two static lines. A status word appears only when endDate parses. While now
     * is at or before the end instant, a pending-cancellation status gives the cancelled text and
     * any other status gives the active text. After the end instant, the cancelled text is used.
     */
    private static void updateDateLines(LegacyPlanItem planItem, Context context) {

        Date dateTmp;
        try {
            // A parse failure is logged and leaves dateTmp null, which drops the status word but
            // keeps the end date text.
            dateTmp = DateFormats.usDate.parse(planItem.endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            dateTmp = null;
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.ui7_start_date));
        // Removing "UTC" keeps the surrounding spaces, so "X UTC" becomes "X ".
        spannableStringBuilder.append(": ")
                .append(new SpannableString(utcPattern.matcher(planItem.startDate).replaceAll(Matcher.quoteReplacement(""))))
                .append("\n")
                .append(context.getString(R.string.ui7_end_date))
                .append(": ");
        if (dateTmp != null) {
            if (System.currentTimeMillis() <= dateTmp.getTime()) {
                // The null check comes first because comparing a null Integer with an int would
                // unbox it and throw.
                if (planItem.statusTextRes != null && planItem.statusTextRes == R.string.ui8_pending_cancellation) {
                    spannableStringBuilder.append(context.getString(R.string.ui8_subscription_cancelled));
                } else {
                    spannableStringBuilder.append(context.getString(R.string.ui8_active_subscription));
                }
            } else {
                spannableStringBuilder.append(context.getString(R.string.ui8_subscription_cancelled));
            }
        }
        spannableStringBuilder.append(" ")
                .append(new SpannableString(utcPattern.matcher(planItem.endDate).replaceAll(Matcher.quoteReplacement(""))));
        String temp = spannableStringBuilder.toString();
        // The split uses the first newline; the one appended above separates the parts as long as
        // the start label and start date contain none.
        int lineBreak = temp.indexOf("\n");
        startDateLine = temp.substring(0, lineBreak);
        endDateLine = temp.substring(lineBreak + 1);
    }

    /**
     * Stores the status under "SERVICE_INTENT_TAG", the key createViewModel reads back.
     */
    public static LegacyPlanFragment newInstance(final ServicesStatusRequest.AdditionalServiceStatus serviceStatus) {
        LegacyPlanFragment fragment = new LegacyPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SERVICE_INTENT_TAG", serviceStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void confirmCancel(Action0 onConfirmed) {
        // The callback runs only on the positive button; any other button result does nothing.
        new MessageDisplay.MessageBuilder(getContext())
                .setResultListener(buttonType -> {
                    if (buttonType == MessageDisplay.ButtonType.POSITIVE) {
                        onConfirmed.call();
                    }
                })
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setDuration(MessageDisplay.Duration.INDEFINITE)
                .setMessageRes(R.string.ui8_cance_plan_alert)
                .setPositiveRes(R.string.kYes_protect)
                .setNegativeRes(R.string.kNo)
                .show();
    }

    @Override
    protected LegacyPlanActions createViewModel() {
        ServicesStatusRequest.AdditionalServiceStatus itemServicesModel = null;
        if (getArguments() != null) {
            itemServicesModel = (ServicesStatusRequest.AdditionalServiceStatus) getArguments().getSerializable("SERVICE_INTENT_TAG");
        }
        // Returns null instead of a presenter when the argument bundle or the status in it is
        // missing.
        return itemServicesModel != null ? new LegacyPlanPresenter(this, itemServicesModel) : null;
    }

    @Override
    public void openMyAccount() {
        startActivity(MyAccountActivity.createIntent(getContext(), false));
    }

    @Override
    public void showPlan(LegacyPlanItem item) {
        // Must run first, because it sets startDateLine and endDateLine, which are used below.
        updateDateLines(item, getContext());

        viewModel.serviceName.set(item.serviceName);
        viewModel.priceText.set(formatPrice(item.amount, item.billingCycle, getContext()));
        viewModel.iconRes.set(item.iconRes);
        viewModel.startDateText.set(startDateLine);
        viewModel.endDateText.set(endDateLine);
        // A plan with no status resource sets the status text to null.
        viewModel.statusText.set(item.statusTextRes == null ? null : getContext().getString(item.statusTextRes));
        viewModel.cancellable.set(item.cancellable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared static view model is bound here, so the values set by showPlan appear in this
        // layout.
        LegacyPlansBinding binding = (LegacyPlansBinding) FragmentUtils.inflateBinding(inflater, R.layout.fragment_legacy_plans, container, 31, viewModel);
        binding.setPlansViewModel(viewModel);
        binding.setPlanItem(getViewModel());
        return binding.getRoot();
    }
}
