/*
 * Shows the enrollment-complete screen with a congratulations text whose wording depends on an
 * Intent flag. A "click here" link span inside the text opens the terms of service for the service
 * id in the Intent. The view model's linkClickListener opens the dashboard start Intent. On
 * creation, a stored UserConnectionDate is cleared. There is no presenter: createPresenter returns
 * null.
 */
package com.prilenia.ui8.services.configure.contacts.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.databinding.ContactDetailsBinding;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.services.billing.termsofservice.TermsOfServiceActivity;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;

public class EnrollmentCongratulationsActivity extends BaseActivity {

    /**
     * Taken from the injection provider when the activity is constructed, and used only to clear
     * the stored connection date.
     */
    private final Persister persister = Injection.providePersister();

    private EnrollmentViewModel viewModel = new EnrollmentViewModel();
    /**
     * Bound through the view model rather than set on a view, so the layout decides which element
     * triggers it.
     */
    private View.OnClickListener linkClickListener = this::openDashboard;
    private Runnable termsAction;

    private void openDashboard(View view) {
        // The start Intent is loaded asynchronously and the dashboard launches when it arrives;
        // the subscription is not kept.
        DashboardUtils.loadStartIntent(this)
                .subscribe(this::startActivity);
    }

    private void openTermsOfService() {
        // Falls back to service id 1 when the Intent has no "SERVICE_ID_INTENT_TAG" extra.
        startActivity(TermsOfServiceActivity.newIntent(this, getIntent().getLongExtra("SERVICE_ID_INTENT_TAG", 1L)));
    }

    public static Intent createEnrollmentIntent(Context context, long serviceId, Boolean hasLiveTestMode) {
        Intent intent = new Intent(context, EnrollmentCongratulationsActivity.class);
        intent.putExtra("SERVICE_ID_INTENT_TAG", serviceId);
        intent.putExtra("HAS_LIVE_TEST_MODE_INTENT_TAG", hasLiveTestMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here rather than at field initialization, together with the other onCreate setup,
        // before the link span is built.
        termsAction = this::openTermsOfService;
        setTitle(R.string.kDashbordCrongratulations);
        String congratulationsString = getString(R.string.ui8_enrollment_complete_description_without_test_mode);
        // The wording with the live test mode is used only when the flag is true; a missing extra
        // counts as false.
        if (getIntent().getBooleanExtra("HAS_LIVE_TEST_MODE_INTENT_TAG", false)) {
            congratulationsString = getString(R.string.ui8_enrollment_complete_description);
        }
        // Newlines become <br/> because Html.fromHtml treats a raw newline as whitespace. The
        // "click here" phrase then gets a link span that runs termsAction.
        viewModel.title.set(OldBaseTextBindingMethods.applyLinkSpan(this,
                Html.fromHtml(congratulationsString.replace("\n", "<br/>")),
                getString(R.string.ui7_general_scase_click_here),
                getResources().getColor(R.color.text_highlight_color),
                getString(R.string.ui7_const_terms_and_conditions_url),
                termsAction, false));
        viewModel.linkClickListener.set(linkClickListener);
        ContactDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_enrollment_congratulation);
        // Clickable spans in a TextView react to taps only with LinkMovementMethod set.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.setViewModel(viewModel);
        if (persister.get(Persister.Keys.UserConnectionDate) != null) {
            persister.set(Persister.Keys.UserConnectionDate, null);
        }
    }

    /**
     * Returning null leaves this activity without a presenter, so nothing may call getPresenter on
     * it.
     */
    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }
}
