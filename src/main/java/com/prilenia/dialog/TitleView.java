/*
 * Lets a view take a title as text or as a string resource id.
 */
package com.prilenia.dialog;

public interface TitleView {
    void setTitle(CharSequence title);
    void setTitle(int titleRes);
}
