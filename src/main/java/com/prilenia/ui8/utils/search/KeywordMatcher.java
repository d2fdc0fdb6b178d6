/*
 * Scores how well a search query matches device, device-model and SmartStart entries, as the
 * fraction of query keywords that the entry's text satisfies. A query is first split into keywords
 * by tokenize. Each score* method then pulls the relevant text from its item and delegates to
 * score, which lowercases that text, splits it on whitespace and counts the keywords found inside
 * some word. The matcher holds no per-call state and is reached through the singleton instance.
 */
package com.prilenia.ui8.utils.search;

import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.uipro.smartstart.list.SmartStartItemViewData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class KeywordMatcher {

    public static final KeywordMatcher instance = new KeywordMatcher();
    private static final Pattern whitespacePattern = Pattern.compile("\\s+");

    private KeywordMatcher() {
    }

    /**
     * Trims before splitting so surrounding whitespace yields no empty edge tokens: "  tv  lamp "
     * gives ["tv", "lamp"]. An empty query yields one empty keyword.
     */
    public final List<String> tokenize(String query) {
        String trimmed = StringsKt.trim((CharSequence) query).toString();
        Pattern pattern = whitespacePattern;
        return CollectionsKt.toList(StringsKt.split(trimmed, pattern, 0));
    }

    /**
     * Only the device name from the component's static data is scored.
     */
    public final double scoreDeviceType(List<String> keywords, DeviceTypeComponent deviceTypeComponent) {
        return score(keywords, deviceTypeComponent.deviceWithStaticData.getDevice().name);
    }

    /**
     * Takes the higher of the model and name scores and stores it on the item through setScore.
     * Example: with keywords ["hub","plus"], model "Hub Plus" scores 1.0 and name "Living room
     * hub" scores 0.5, so 1.0 is stored and returned.
     */
    public final double scoreDeviceViewModel(List<String> keywords, DeviceItem deviceViewModel) {
        String model = deviceViewModel.model.get();
        String name = deviceViewModel.name.get();
        double modelScore = this.score(keywords, model);
        double nameScore = this.score(keywords, name);
        modelScore = modelScore > nameScore ? modelScore : nameScore;
        deviceViewModel.setScore(modelScore);
        return modelScore;
    }

    public final double scoreSmartStartItem(List<String> keywords, SmartStartItemViewData smartStartItemViewData) {
        return score(keywords, smartStartItemViewData.getSmartStartDevice().getName());
    }

    /**
     * Returns the share of keywords that at least one word of the text satisfies.
     */
    public final double score(List<String> keywords, String words) {
        // Starts as the keyword list itself, so a null text leaves every keyword unmatched and
        // scores (n - n) / n = 0.
        List unmatched = keywords;
        if (words != null) {
            Pattern pattern = whitespacePattern;
            String lowerText = words.toLowerCase();
            String[] parts = pattern.split(lowerText);
            List wordsSplit = ArraysKt.asList(parts);
            unmatched = new ArrayList();
            for (String keyword : keywords) {
                boolean none = true;
                if (!(wordsSplit instanceof Collection) || !wordsSplit.isEmpty()) {
                    for (Object word : wordsSplit) {
                        // A keyword matches when it appears as a substring of a single word,
                        // ignoring case, so "lig" matches "Light".
                        if (StringsKt.contains((String) word, keyword, true)) {
                            none = false;
                            break;
                        }
                    }
                }
                if (none) {
                    unmatched.add(keyword);
                }
            }
        }
        // Example: 3 keywords with 1 unmatched gives 2/3. An empty keyword list divides 0 by 0 in
        // double arithmetic and yields NaN.
        return (double) (keywords.size() - unmatched.size()) / keywords.size();
    }
}
