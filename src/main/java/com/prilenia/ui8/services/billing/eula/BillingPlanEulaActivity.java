/*
 * Shows the billing plan terms. onCreate puts an HTML sentence with a link to the terms URL into
 * the view model, ticks the agreement box and binds the view model to the layout. The view model's
 * accept action calls accept, which finishes the screen with RESULT_OK. The screen has no
 * presenter.
 */
package com.prilenia.ui8.services.billing.eula;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.BR;
import com.lordemex.android.R;

/**
 * The terms a billing plan is bought under. Accepting them closes the screen with RESULT_OK;
 * leaving it any other way closes it cancelled.
 */
public class BillingPlanEulaActivity extends BaseActivity<PresenterLifecycle> {

    private static final String SERVICE_ID_EXTRA = "SERVICE_ID_EXTRA";

    /**
     * Built when the field is initialized, before onCreate. The method reference only captures
     * this activity, so accept runs later, when the view model invokes acceptAction.
     */
    private final EulaViewModel viewModel = new EulaViewModel(this::accept);

    public static Intent createIntent(Context context, long serviceId) {
        Intent intent = new Intent(context, BillingPlanEulaActivity.class);
        intent.putExtra(SERVICE_ID_EXTRA, serviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_general_terms_and_conditions);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_billing_plan_eula_ui8);
        // Html.fromHtml turns the anchor into a link span, so the highlighted words point to the
        // terms URL.
        viewModel.text.set(Html.fromHtml(getString(R.string.ui8_by_continuing_agree_to_terms) + " <a href=\""
                + getString(R.string.ui7_const_terms_and_conditions_url) + "\">"
                + getString(R.string.ui8_by_continuing_agree_to_terms_highlight) + "</a>"));
        viewModel.checked.set(true);
        binding.setVariable(BR.viewModel, viewModel);
    }

    private void accept() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }
}
