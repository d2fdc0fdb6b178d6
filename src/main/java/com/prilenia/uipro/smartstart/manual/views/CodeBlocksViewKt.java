package com.prilenia.uipro.smartstart.manual.views;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Static binding helpers that pass values straight on to CodeBlocksView.
 */
public final class CodeBlocksViewKt {
    public static final void setBlocks(@NonNull CodeBlocksView $this$blocks, @NonNull List<String> blocks) {
        $this$blocks.setBlocks(blocks);
    }

    public static final void setBlockClickListener(@NonNull CodeBlocksView $this$setBlockClickListener, @NonNull final CodeBlocksView.OnBlockClickListener onBlockClickListener) {
        $this$setBlockClickListener.setOnBlockClickListener(onBlockClickListener);
    }
}
