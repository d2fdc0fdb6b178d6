/*
 * Hosts the portal's setup wizard in a WebView and passes its result to the backend. onCreate
 * shows the progress bar, installs the client, then loads the wizard URL with identity headers:
 * real tokens from BackendWrapper when the launching intent says the user is logged in, otherwise
 * each TOKEN_HEADERS key with a single-space value. When the page moves to a URL on the portal's
 * own origin that ends in /mobile/setup/wizard/done, a CookieLoginTask repeats that request off
 * the main thread with the WebView's cookies. The task stores the returned token headers, may log
 * in, and reports success or failure back on the UI thread. stateLoginDone closes the activity.
 */
package com.prilenia.setupwizard.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lordemex.android.R;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.base.activities.BaseActivity;
import com.prilenia.setupwizard.helpers.SetupWizardHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class SetupWizardActivity extends BaseActivity {

    /**
     * Header names used both to send tokens when the wizard loads and to read them back from the
     * done response, so the same three keys go out and come back.
     */
    private static final String[] TOKEN_HEADERS = {
            "V3IdentitySting",
            "V3IdentitySignature",
            "V3Server",
    };

    /**
     * The flag is stored under the extra key that isUserLoggedIn reads back, so the two strings
     * must stay identical.
     */
    public static void start(Context context, boolean isUserLoggedIn) {
        Intent intent = new Intent(context, SetupWizardActivity.class);
        intent.putExtra("userIsLoggedIn", isUserLoggedIn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setupwizard);

        WebView webView = (WebView) findViewById(R.id.setup_wizard_webview);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The bar stays visible until onPageFinished hides it.
        progressBar.setVisibility(View.VISIBLE);

        // The client is installed before loadWizard so the first page's onPageFinished reaches it
        // and hides the bar.
        configureWebView(webView, progressBar);
        loadWizard(webView);
    }

    private void configureWebView(final WebView webView, final ProgressBar progressBar) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean calledUrl = true;
                if (url.endsWith("/mobile/setup/wizard/done") && isPortalUrl(url)) {
                    new CookieLoginTask().execute(url);
                } else {
                    calledUrl = false;
                }

                return calledUrl;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                SetupWizardHelper.onPageFinished(SetupWizardActivity.this, url);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private void loadWizard(WebView webView) {
        String baseURL = String.format("%s/mobile/setup/wizard", getString(R.string.portalBaseUrl));
        SetupWizardHelper.onLoadStarted(this, baseURL);

        HashMap<String, String> tokensV3;
        // Logged-out users still send all three header names, each with a single-space value,
        // rather than leaving them out.
        if (!isUserLoggedIn()) {
            tokensV3 = new HashMap<>();
            for (String tokenKey : TOKEN_HEADERS) {
                tokensV3.put(tokenKey, " ");
            }
        } else {
            // Logged-in users send whatever map the backend returns, which loadUrl adds as extra
            // HTTP headers.
            tokensV3 = BackendWrapper.getInstance().cppGetTokensV3();
        }
        webView.loadUrl(baseURL, tokensV3);
    }

    private boolean isUserLoggedIn() {
        Intent intent = getIntent();
        // A missing extra defaults to false, so an intent not built by start() loads the wizard as
        // logged out.
        return intent.getBooleanExtra("userIsLoggedIn", false);
    }

    private boolean isPortalUrl(String url) {
        Uri portal = Uri.parse(getString(R.string.portalBaseUrl));
        Uri target = Uri.parse(url);
        return portal.getHost() != null
                && portal.getHost().equalsIgnoreCase(target.getHost())
                && portal.getScheme() != null
                && portal.getScheme().equalsIgnoreCase(target.getScheme())
                && portal.getPort() == target.getPort();
    }

    @Override
    public void stateLoginDone() {
        // Closes the wizard once the base class's login handling has run.
        super.stateLoginDone();
        finish();
    }

    /**
     * Runs the done request on a background thread and returns to the UI thread with a Boolean,
     * where true means setup failed.
     */
    private class CookieLoginTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            return fetchTokens(params);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            handleResult(aBoolean);
        }

        protected Boolean fetchTokens(String... params) {
            String wizardDone = params[0];

            // The WebView's cookie store supplies the cookies for the done URL, so this request
            // carries the same session as the wizard page.
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(wizardDone);

            String success;
            try {
                URL url = new URL(wizardDone);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Cookie", cookie);
                conn.setDoInput(true);
                conn.connect();

                // Each token header is copied as returned; a header missing from the response is
                // stored as null.
                HashMap<String, String> tokens = new HashMap<>();
                for (String tokenKey : TOKEN_HEADERS) {
                    tokens.put(tokenKey, conn.getHeaderField(tokenKey));
                }
                String username = conn.getHeaderField("V3Username");
                String password = conn.getHeaderField("V3Password");

                // Tokens are saved before cppLogin runs, and the login happens only when both
                // credential headers are non-empty.
                BackendWrapper.getInstance().cppSetTokensV3(tokens);
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    BackendWrapper.getInstance().cppLogin(username, password, true);
                }

                success = conn.getHeaderField("Fail");
                conn.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }
            // The result is true when the "Fail" header reads "true", case-insensitive; a
            // missing header counts as false, and an IOException returns true (failure).
            return "true".equalsIgnoreCase(success);
        }

        /**
         * Runs from onPostExecute on the UI thread; the helper is told the wizard is done in both
         * outcomes, before the toast or the progress bar is shown.
         */
        protected void handleResult(Boolean result) {
            super.onPostExecute(result);
            SetupWizardHelper.onWizardDone(SetupWizardActivity.this);
            if (result) {
                // if the header contains Fail = true, then there was an error during setup wizard
                Toast.makeText(SetupWizardActivity.this, "Initial setup failed. Please try again", Toast.LENGTH_LONG).show();
            } else {
                // otherwise setup succeeded; show the progress bar again
                findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            }
        }
    }
}
