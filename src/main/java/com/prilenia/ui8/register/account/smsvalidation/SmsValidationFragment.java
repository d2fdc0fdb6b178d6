/*
 * Screen where the user enters the SMS code that validates their phone, or asks for a new code.
 * Layout clicks call into the presenter, and the presenter reports progress back through
 * setValidating, setResending and clearCode, which write into a ValidationModel bound to the
 * layout. The binding reference exists only between onCreateView and onDestroyView.
 */
package com.prilenia.ui8.register.account.smsvalidation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.RegisterAccountBinding;
import com.prilenia.ui8.baseviews.ClickableItem;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

public class SmsValidationFragment extends SetupAccountStepFragment<ValidationPresenter,
        ValidationStep> implements ValidationView {
    /**
     * Outlives the view, so entered text and progress flags persist across view recreation.
     */
    private final ValidationModel model = new ValidationModel();
    /**
     * Null outside the view's lifetime, and cleared in onDestroyView.
     */
    private RegisterAccountBinding binding;

    public static SmsValidationFragment newInstance() {
        return new SmsValidationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui8_m_validate_title);
    }

    private void onResendClicked(int selectedLanguageId) {
        getViewModel().resendCode(selectedLanguageId);
    }

    private void onSubmitClicked() {
        // Submits the code text as it stands at click time, and the presenter rejects an empty
        // one.
        getViewModel().submitCode(model.code.text.get());
    }

    @Override
    public void setValidating(boolean validating) {
        model.validating.set(validating);
    }

    @Override
    public void setResending(boolean resending) {
        model.resending.set(resending);
    }

    @Override
    public void clearCode() {
        model.code.text.set("");
    }

    @Override
    protected List<ClickableItem> createClickableItems() {
        List<ClickableItem> result = new ArrayList<>();
        // The enum's ordinal is the item id, which ties the input layout to the VALIDATION_INPUT
        // step.
        result.add(new ClickableItem(ValidationStep.VALIDATION_INPUT.ordinal(), binding.inputLayout));
        return result;
    }

    @Override
    protected ValidationPresenter createViewModel() {
        return new ValidationPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_sms_validation_ui8, container, false);

        // The secondary action submits and the primary action resends.
        binding.setSecondaryHandler(this::onSubmitClicked);
        // The language id is parsed once per view creation, with 1 used when the resource is not a
        // number.
        final int languageId = NumberUtils.parseInt(getString(R.string.pk_language), 1);
        binding.setPrimaryHandler(() -> onResendClicked(languageId));
        binding.setViewModel(model);

        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
