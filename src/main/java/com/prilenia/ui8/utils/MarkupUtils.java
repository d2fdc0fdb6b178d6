/*
 * Converts a custom markup dialect to HTML by literal tag substitution, then to styled text
 * through HtmlUtils.fromHtml.
 */
package com.prilenia.ui8.utils;

import com.prilenia.core.viewmodel.HtmlUtils;

import java.util.HashMap;
import java.util.Map;

public final class MarkupUtils {

    private static final Map<String, String> TAG_REPLACEMENTS = new HashMap<>();

    static {
        TAG_REPLACEMENTS.put("<mtml>", "<html>");
        TAG_REPLACEMENTS.put("</mtml>", "</html>");
        TAG_REPLACEMENTS.put("<paragraph>", "<p>");
        TAG_REPLACEMENTS.put("</paragraph>", "</p>");
        TAG_REPLACEMENTS.put("<link url=", "<a href=");
        TAG_REPLACEMENTS.put("</link>", "</a>");
        TAG_REPLACEMENTS.put("<header>", "<h3>");
        TAG_REPLACEMENTS.put("</header>", "</h3>");
        TAG_REPLACEMENTS.put("<emphasis>", "<b>");
        TAG_REPLACEMENTS.put("</emphasis>", "</b>");
        TAG_REPLACEMENTS.put("<emphasis>", "<b>");
        TAG_REPLACEMENTS.put("</emphasis>", "</b>");
        TAG_REPLACEMENTS.put("<linebreak/>", "<br/>");
    }

    /**
     * Replaces every occurrence of each key. No key occurs inside another key or inside any
     * replacement, so the unordered HashMap iteration does not change the output. For example,
     * "<paragraph>Hi<linebreak/></paragraph>" becomes "<p>Hi<br/></p>".
     */
    public static String replaceTags(String html) {
        for (Map.Entry<String, String> entry : TAG_REPLACEMENTS.entrySet()) {
            html = html.replace(entry.getKey(), entry.getValue());
        }
        return html;
    }

    public static CharSequence toSpannedText(String markupText) {
        return HtmlUtils.fromHtml(replaceTags(markupText));
    }
}
