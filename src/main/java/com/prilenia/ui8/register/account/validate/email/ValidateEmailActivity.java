/*
 * Hosts the email validation step as a screen of its own. It supplies the layout and ends the
 * screen on the fragment's back and next calls. It also gives the fragment a status contract that
 * reports an account as already created.
 */
package com.prilenia.ui8.register.account.validate.email;

import android.content.Context;
import android.content.Intent;

import com.prilenia.accountsetup.SetupAccountStatus;
import com.prilenia.accountsetup.SingleFragmentActivity;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.lordemex.android.R;

public class ValidateEmailActivity extends SingleFragmentActivity implements ValidateEmailFragment.AccountStepListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, ValidateEmailActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_email_ui8;
    }

    /**
     * Back and next both finish with RESULT_OK, so the caller sees success whichever way the step
     * ends; stepClass is not used.
     */
    @Override
    public void onBack(Class<? extends SetupAccountStepFragment> stepClass) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onNext(Class<? extends SetupAccountStepFragment> stepClass) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public SetupAccountStatusProvider getContract() {
        // The account already exists when this screen is shown on its own.
        return () -> rx.Observable.just(new SetupAccountStatus.Builder().setAccountCreated(true).build());
    }

    /**
     * The system back press finishes without setting a result here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
