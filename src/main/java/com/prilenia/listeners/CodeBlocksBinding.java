/*
 * Relays a CodeBlocksView block click, with the block's position and value, to a callback along
 * with this binding's own fixed index, so the callback knows which of several views fired.
 */
package com.prilenia.listeners;

import com.prilenia.uipro.smartstart.manual.views.CodeBlocksView;

public final class CodeBlocksBinding implements CodeBlocksView.OnBlockClickListener {
    final CodeBlocksCallback callback;
    final int index;

    public CodeBlocksBinding(CodeBlocksCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onBlockClicked(int blockIndex, String value) {
        callback.onBlockChanged(index, blockIndex, value);
    }

    public interface CodeBlocksCallback {
        void onBlockChanged(int index, int blockIndex, String value);
    }
}
