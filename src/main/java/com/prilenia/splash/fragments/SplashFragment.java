/*
 * Inflates the splash layout and, while building the view, runs startup work in a fixed order:
 * settings and certificate copies through AppUtils, then push registration, then a language step
 * that runs only when the hasLanguageSupport boolean resource is true.
 */
package com.prilenia.splash.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prilenia.localization.LocaleUtils;
import com.prilenia.core.AppUtils;
import com.prilenia.startup.PushRegistrar;
import com.lordemex.android.R;

public class SplashFragment extends Fragment {

    private void initLanguageSupport() {
        initStartup();

        if (getResources().getBoolean(R.bool.hasLanguageSupport)) {
            initSettings();
        }
    }

    private void initAppCaches(View view) {
        AppUtils.copySettingsIfNeeded();
        AppUtils.copyCertificate();
    }

    private void initSettings() {
        if (getActivity() != null) {
            // Passes the language returned by LocaleUtils.getSavedLanguage straight back into
            // LocaleUtils.saveLanguage, and does nothing while the fragment has no activity.
            LocaleUtils.saveLanguage(getActivity(), LocaleUtils.getSavedLanguage(getActivity()));
        }
    }

    private void initStartup() {
        PushRegistrar.register();
    }

    private void initViews(View view) {
        initAppCaches(view);
        initLanguageSupport();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewItem = inflater.inflate(R.layout.fragment_splash, container, false);
        initViews(viewItem);
        return viewItem;

    }
}
