/*
 * Supplies one shared, stateless comparator that PasswordValidator uses to sort thresholds.
 */
package com.prilenia.ui8.passwordvalidation;

import com.prilenia.ui8.passwordvalidation.model.ValidationThreshold;

import java.util.Comparator;

/** Orders thresholds by ascending percent. */
public final class ThresholdComparator implements Comparator<ValidationThreshold> {

    public static final ThresholdComparator INSTANCE = new ThresholdComparator();

    private ThresholdComparator() {
    }

    @Override
    public final int compare(ValidationThreshold lhs, ValidationThreshold rhs) {
        // Equal percents compare as 0, so Collections.sort, being stable, keeps their list order.
        return Double.compare(lhs.getPercent(), rhs.getPercent());
    }
}
