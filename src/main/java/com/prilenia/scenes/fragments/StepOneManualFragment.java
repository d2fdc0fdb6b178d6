package com.prilenia.scenes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Manual tab of the trigger step: a manual scene has no trigger to set, so the tab holds no
 * controls (the tab bar's subtitle explains the choice).
 */
public class StepOneManualFragment extends RefreshableSceneFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
