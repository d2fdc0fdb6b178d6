/*
 * Scores a new user's password against configurable regex rules. The constructor sums all rule
 * weights once and sorts the thresholds; validate then tests every rule, adds up the weight of
 * failed ones, converts that into a strength percentage and picks the matching threshold for the
 * message and color. Only failures of required rules make the result invalid; optional failures
 * just lower strength and add a message.
 */
package com.prilenia.ui8.passwordvalidation;

import android.text.TextUtils;

import com.prilenia.ui8.passwordvalidation.model.PasswordRestrictions;
import com.prilenia.ui8.passwordvalidation.model.PasswordValidation;
import com.prilenia.ui8.passwordvalidation.model.ValidationRule;
import com.prilenia.ui8.passwordvalidation.model.ValidationThreshold;
import com.prilenia.ui8.register.manual.NewUserData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class PasswordValidator {

    private final PasswordRestrictions restrictions;
    private final double totalWeight;

    public PasswordValidator(PasswordRestrictions restrictions) {
        this.restrictions = restrictions;
        double totalWeight = 0D;
        for (ValidationRule rule : restrictions.getValidationRules()) {
            totalWeight += rule.getWeight();
        }
        // Collections.sort reorders the list in place; findThreshold depends on this ascending
        // order.
        sortThresholds(restrictions.getValidationThresholds());
        this.totalWeight = totalWeight;
    }

    private static String buildRegex(NewUserData account, ValidationRule rule) {
        String regex = rule.getRegex();
        if (rule.getArgumentsType() != null) {
            String value = argumentValue(account, rule.getArgumentsType());
            // The account value fills the rule's format placeholder; without a value the rule
            // becomes .*, which matches any password.
            regex = value == null ? ".*" : String.format(regex, value);
        }
        return regex;
    }

    // first threshold at or above the percent, otherwise the last one
    private static ValidationThreshold findThreshold(final double percent,
                                                     final List<ValidationThreshold> thresholds) {
        ValidationThreshold threshold;
        int max = thresholds.size();
        for (int i = 0; i < max; i++) {
            threshold = thresholds.get(i);
            // Example: thresholds at 30, 60 and 100 with strength 45 return the 60 entry; with
            // thresholds 30 and 60 and strength 80, none reaches 80, so the last (60) is returned.
            if (threshold.getPercent() >= percent || i == max - 1) {
                return threshold;
            }
        }
        // Reached only for an empty list.
        return null;
    }

    private static String argumentValue(NewUserData account, ValidationRule.ArgumentType type) {
        String value = null;
        switch (type) {
            case Email:
                value = account.emailAddress;
                break;
            case LastName:
                value = account.lastName;
                break;
            case FirstName:
                value = account.firstName;
                break;
            case Username:
                value = account.username;
                break;
        }
        // Quoting makes regex metacharacters in names or emails match literally.
        return value == null ? null : Pattern.quote(value);
    }

    private static boolean matchesRule(NewUserData account, ValidationRule rule) {
        final String regex = buildRegex(account, rule);
        // A rule with an empty pattern counts as passed.
        if (!TextUtils.isEmpty(regex)) {
            String password = account.password == null ? "" : account.password;
            // Pattern.matches must match the whole password, not a substring; a null password is
            // tested as empty.
            return Pattern.matches(regex, password);
        }
        return true;
    }

    private static void sortThresholds(List<ValidationThreshold> thresholds) {
        Collections.sort(thresholds, ThresholdComparator.INSTANCE);
    }

    public PasswordValidation validate(NewUserData account) {
        List<ValidationRule> rules = restrictions.getValidationRules();
        final List<Integer> failedValidations = new ArrayList<>();
        int max = rules.size();
        boolean valid = true;
        double weight = 0.0D;
        for (int i = 0; i < max; i++) {
            ValidationRule rule = rules.get(i);
            if (!matchesRule(account, rule)) {
                if (rule.isRequired()) {
                    valid = false;
                }
                // Each failed rule adds its message and weight, whether required or not.
                failedValidations.add(PasswordMessages.ruleMessageId(rule.getLanguageTag()));
                weight += rule.getWeight();
            }
        }
        final double strength = percentage(totalWeight, weight);
        ValidationThreshold threshold = findThreshold(strength, restrictions.getValidationThresholds());
        // With no thresholds both the tag and the color are null.
        int strengthMessage = PasswordMessages.strengthMessageId(threshold == null ? null : threshold.getLanguageTag());
        final String color = threshold == null ? null : threshold.getColor();
        return new PasswordValidation(valid, strength, strengthMessage, color, failedValidations);
    }

    // share of the total weight that was not failed, in percent
    private static double percentage(double total, double value) {
        double percent = 100.0D;
        // Example: total 10 and failed weight 4 gives 100/10*6 = 60. Zero total weight or no
        // failed weight returns 100, and the clamp keeps it from going below 0.
        if (!(total <= 0.0D) && !(value <= 0.0D)) {
            percent = 100.0D / total * (total - value);
        }
        return percent < 0.0D ? 0.0D : percent;
    }
}
