package com.prilenia.ui8.services.billing.termsofservice;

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
 * The terms of service of an enrolled service, with a link to the full terms and conditions.
 */
public class TermsOfServiceActivity extends BaseActivity<PresenterLifecycle> {

    private static final String SERVICE_ID_EXTRA = "SERVICE_ID_EXTRA";

    private final TermsOfServiceViewModel viewModel = new TermsOfServiceViewModel();

    public static Intent newIntent(Context context, long serviceId) {
        Intent intent = new Intent(context, TermsOfServiceActivity.class);
        intent.putExtra(SERVICE_ID_EXTRA, serviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui8_m_terms_and_conditions);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_service_ui8);
        viewModel.eulaLink.set(Html.fromHtml("<a href=\"" + getString(R.string.ui7_const_terms_and_conditions_url) + "\">"
                + getString(R.string.ui7_general_terms_and_conditions) + "</a>"));
        binding.setVariable(BR.viewModel, viewModel);
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }
}
