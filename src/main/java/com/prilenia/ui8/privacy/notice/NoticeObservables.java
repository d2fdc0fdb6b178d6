/*
 * Observable holders the notice layout binds to, written by the fragment from presenter calls and
 * arguments. Text starts empty and both flags start false until they are set.
 */
package com.prilenia.ui8.privacy.notice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class NoticeObservables {
    public final ObservableField<CharSequence> title;
    public final ObservableField<CharSequence> description;
    public final ObservableBoolean accepted;
    public final ObservableBoolean contactUsVisible;

    public NoticeObservables() {
        title = new ObservableField<>("");
        description = new ObservableField<>("");
        accepted = new ObservableBoolean(false);
        contactUsVisible = new ObservableBoolean(false);
    }
}
