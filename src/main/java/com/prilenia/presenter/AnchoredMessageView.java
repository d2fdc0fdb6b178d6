/*
 * A MainView that accepts a view for its messages to anchor to and shows plain text.
 */
package com.prilenia.presenter;

import android.view.View;

public interface AnchoredMessageView extends MainView {

    void setAnchorView(View anchorView);
    void showMessageText(String message);
}
