/*
 * Shows the email validation step. It inflates a data-bound layout, binds its buttons to presenter
 * calls, and keeps the shown email and busy flags in a ValidateEmailState that the layout
 * observes. Clicks read the typed email from that state and pass it to the presenter. The
 * presenter writes back through showEmail, setSending and setSubmitting. The status contract comes
 * from the nearest parent or context that implements AccountStepListener.
 */
package com.prilenia.ui8.register.account.validate.email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.ValidateEmailFragmentBinding;
import com.prilenia.ui8.baseviews.ClickableItem;
import com.prilenia.ui8.register.account.SetupAccountStatusProvider;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Email validation fragment.
 */

public class ValidateEmailFragment extends SetupAccountStepFragment<ValidateEmailPresenter, ValidateEmailField> implements ValidateEmailView {
    /**
     * Lives as long as the fragment, not the view, so the typed email and flags survive
     * onDestroyView; each new binding is pointed at it again.
     */
    private final ValidateEmailState state = new ValidateEmailState();
    private ValidateEmailFragmentBinding binding;

    public static ValidateEmailFragment newInstance() {
        return new ValidateEmailFragment();
    }

    @Override
    protected ValidateEmailPresenter createViewModel() {
        return new ValidateEmailPresenterImpl(this);
    }

    @Override
    protected List<ClickableItem> createClickableItems() {
        ArrayList<ClickableItem> items = new ArrayList<>();
        // The enum ordinal serves as the item id that ties EMAIL_INPUT to the email layout.
        items.add(new ClickableItem(ValidateEmailField.EMAIL_INPUT.ordinal(), binding.emailLayout));
        return items;
    }

    @Override
    public SetupAccountStatusProvider getAccountStep() {
        // When no listener is found this returns null, and the presenter then skips subscribing to
        // account status.
        AccountStepListener listener = FragmentUtils.findParentOrContext(this, AccountStepListener.class, false);
        if (listener == null) {
            return null;
        } else {
            return listener.getContract();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui8_m_validate_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_validate_email_ui8, container, false);
        // Buttons are wired only when a view model exists; otherwise the layout is still bound to
        // state, but no click handlers are set.
        if (getViewModel() != null) {
            String pkLanguageStr = getString(R.string.pk_language);
            // The language string resource is parsed to a number, with 1 passed as the fallback.
            final int pkLanguage = NumberUtils.parseInt(pkLanguageStr, 1);
            // With the flag on only the edit email action is offered, otherwise verify and resend.
            if (FeatureFlags.isEnabled()) {
                binding.secondaryButton.setVisibility(View.VISIBLE);
                binding.setSecondObservable(this::onEditEmailClick);
            } else {
                binding.secondaryButton.setVisibility(View.GONE);
                binding.firstSpinner.setVisibility(View.GONE);
                binding.setThirdObservable(this::onVerifyClick);
                // pkLanguage is captured once when the view is created, so every resend from this
                // view uses that value.
                binding.setFirstObservable(() -> onSendEmailClick(pkLanguage));
            }
        }
        binding.setPresenter(state);
        return binding.getRoot();
    }

    private void onEditEmailClick() {
        // The edit action stores the current text in the presenter, which then steps back.
        getViewModel().cacheEmail(state.account.text.get());
    }

    private void onSendEmailClick(int pkLanguage) {
        getViewModel().submitEmail(state.account.text.get(), pkLanguage);
    }

    private void onVerifyClick() {
        getViewModel().verifyEmail(state.account.text.get());
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null;
        super.onDestroyView();
    }

    /**
     * These setters only change observable state; the bound layout reacts to each change.
     */
    @Override
    public void setSending(boolean sending) {
        state.sending.set(sending);
    }

    @Override
    public void showEmail(String email) {
        state.account.text.set(email);
    }

    @Override
    public void setSubmitting(boolean submitting) {
        state.submitting.set(submitting);
    }

    /**
     * Implemented by the host so that getAccountStep can obtain the status contract;
     * ValidateEmailActivity is one such host.
     */
    public interface AccountStepListener extends SetupAccountStepFragment.NavigationListener {
        SetupAccountStatusProvider getContract();
    }
}
