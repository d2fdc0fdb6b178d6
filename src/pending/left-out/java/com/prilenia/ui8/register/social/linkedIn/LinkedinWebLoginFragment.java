/*
 * Shows a login page in a WebView and watches its navigation for the redirect that ends the login.
 * The WebView first loads the auth URL from the presenter, and every later navigation goes through
 * the custom client. The client passes URLs the presenter marks as auth redirects to the presenter
 * and loads all others itself. A loading flag in the state object bound to the layout follows page
 * progress. On success the result goes to the host: the parent fragment if it implements
 * SocialLoginHost, otherwise the activity.
 */
package com.prilenia.ui8.register.social.linkedIn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.prilenia.common.base.BaseContracts;
import com.prilenia.common.mvp.BaseFragment;
import com.prilenia.databinding.LinkedinWebLoginBinding;
import com.prilenia.ui8.register.social.SocialLoginHost;
import com.lordemex.domain.useCases.onBoard.models.SocialMediaUser;

public class LinkedinWebLoginFragment extends BaseFragment implements LinkedinLoginContract.LinkedinLoginView {
    /**
     * Created in onCreate, so it exists before onCreateView binds it to the layout.
     */
    private LinkedinLoginState state;

    //Host
    private SocialLoginHost host;

    @Override
    protected BaseContracts.BasePresenter createPresenter() {
        return createLinkedinPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = new LinkedinLoginState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment host takes precedence; otherwise the activity is cast, which throws if
        // the activity does not implement SocialLoginHost.
        if (getParentFragment() instanceof SocialLoginHost) {
            host = (SocialLoginHost) getParentFragment();
        } else {
            host = (SocialLoginHost) getActivity();
        }
    }

    @Override
    public void onDetach() {
        // Cleared here so that a success reported after detach is dropped by the null check in
        // onLoginSuccess.
        host = null;
        super.onDetach();
    }

    protected LinkedinLoginContract.LinkedinLoginPresenter createLinkedinPresenter() {
        return new LinkedinLoginPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinkedinWebLoginBinding binding = LinkedinWebLoginBinding.inflate(inflater);
        // The binding needs the concrete login presenter type, so the base presenter is cast.
        binding.setPresenter((LinkedinLoginContract.LinkedinLoginPresenter) getPresenter());
        binding.setState(state);
        configureWebView(binding);
        return binding.getRoot();
    }

    public void configureWebView(LinkedinWebLoginBinding binding) {
        binding.webView.setWebViewClient(new LinkedinWebLoginFragment.LinkedinWebViewClient());
        binding.webView.loadUrl(((LinkedinLoginContract.LinkedinLoginPresenter) getPresenter()).getAuthUrl());
        binding.webView.requestFocus();
        // Set right after loadUrl so the indicator shows until onPageFinished clears it.
        state.loading.set(true);
    }

    private class LinkedinWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading is turned on before the URL is checked, so on an auth redirect it stays on
            // while the presenter handles it.
            state.loading.set(true);

            if (((LinkedinLoginContract.LinkedinLoginPresenter) getPresenter()).isAuthRedirect(url)) {
                ((LinkedinLoginContract.LinkedinLoginPresenter) getPresenter()).onAuthRedirect(url);
            } else {
                // For a normal page the flag is cleared and the URL is reloaded in this same view,
                // and onPageFinished clears it again later.
                state.loading.set(false);
                view.loadUrl(url);
            }

            // Returning true stops the WebView from navigating by itself, so every URL is either
            // handed to the presenter or loaded explicitly above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            state.loading.set(false);
        }
    }

    @Override
    public void onLoginSuccess(SocialMediaUser user) {
        // Guards against a success that arrives after onDetach has cleared the host.
        if (host != null) {
            host.onLoginSuccess(user);
        }
    }

    @Override
    public void showToast(int message) {
        Toast.makeText(getContext(), getString(message), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getMessage(int messageCode) {
        return getString(messageCode);
    }
}
