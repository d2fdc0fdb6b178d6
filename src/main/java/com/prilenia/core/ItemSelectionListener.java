package com.prilenia.core;

import com.prilenia.dialog.ValueHandler;

/**
 * Receives the item picked in a list; as a value handler, a clicked row's value selects it.
 */
public interface ItemSelectionListener<T> extends ValueHandler<T> {
    void selectController(T item);

    @Override
    default void handle(T value) {
        selectController(value);
    }
}
