/*
 * Turns wizard HTML into styled text for a text item.
 */
package com.prilenia.ui8.adddevice.viewmodels;

import static com.prilenia.core.viewmodel.HtmlUtils.fromHtml;
import static com.prilenia.ui8.utils.MarkupUtils.replaceTags;

import android.text.Spanned;

import androidx.databinding.ObservableField;

public class HtmlTextItemViewModel extends ItemViewModel {

    public final ObservableField<Spanned> text = new ObservableField<>();

    public HtmlTextItemViewModel(final String html) {
        // Newlines become br tags before parsing, because HTML parsing would otherwise collapse
        // them into spaces; replaceTags runs on the result before fromHtml.
        text.set(fromHtml(replaceTags(html.replaceAll("\n", "<br>"))));
    }
}
