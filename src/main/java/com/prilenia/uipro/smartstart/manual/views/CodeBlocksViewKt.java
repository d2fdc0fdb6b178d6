/*
 * Static helpers that forward a block list and a block click listener to a CodeBlocksView, leaving
 * rendering and click handling to the view.
 */
package com.prilenia.uipro.smartstart.manual.views;

import androidx.annotation.NonNull;

import java.util.List;

public final class CodeBlocksViewKt {
    public static final void setBlocks(@NonNull CodeBlocksView view, @NonNull List<String> blocks) {
        view.setBlocks(blocks);
    }

    public static final void setBlockClickListener(@NonNull CodeBlocksView view, @NonNull final CodeBlocksView.OnBlockClickListener onBlockClickListener) {
        view.setOnBlockClickListener(onBlockClickListener);
    }
}
