/*
 * Creates the anchored message view serving a given Activity.
 */
package com.prilenia.presenter;

import android.app.Activity;

public interface MessageViewFactory {
    AnchoredMessageView create(Activity activity);
}
