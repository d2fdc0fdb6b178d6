package com.prilenia.uipro.common.views;

import com.prilenia.models.FilterType;

/**
 * Callback that receives a {@link FilterType}.
 */
public interface ResultCallback {

    /**
     * @param state The {@link FilterType} state.
     */
    void onResult(FilterType state);
}
