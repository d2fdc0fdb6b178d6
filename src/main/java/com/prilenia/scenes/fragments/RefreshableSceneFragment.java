/*
 * Base fragment with an empty refresh hook that subclasses override to redraw themselves.
 */
package com.prilenia.scenes.fragments;

import androidx.fragment.app.Fragment;

public class RefreshableSceneFragment extends Fragment {
    public void onSceneRefresh() {
    }
}
