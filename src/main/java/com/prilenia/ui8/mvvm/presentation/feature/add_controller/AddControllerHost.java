package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import androidx.annotation.Nullable;

/**
 * Implemented by parts of the flow that carry a return class; null means none was given.
 */
public interface AddControllerHost {

    /**
     * The {@link Class} to be returned to the calling site.
     */
    @Nullable
    Class<?> getReturnClass();
}
