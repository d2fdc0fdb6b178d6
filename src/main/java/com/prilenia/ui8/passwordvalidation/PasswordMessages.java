/*
 * Turns password rules and validation results into resources and text. loadRestrictions reads and
 * parses the bundled rule set, the id helpers map language tags to string resources with
 * fallbacks, and getMessage picks either a list of failed rules or a strength message, depending
 * on a boolean resource.
 */
package com.prilenia.ui8.passwordvalidation;

import android.content.Context;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core.AppUtils;
import com.prilenia.ui8.passwordvalidation.model.PasswordRestrictions;
import com.prilenia.ui8.passwordvalidation.model.PasswordValidation;
import com.prilenia.util.DataUtils;
import com.lordemex.android.R;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

public final class PasswordMessages {

  public static PasswordRestrictions loadRestrictions() {
    PasswordRestrictions restrictions = null;
    byte[] data = DataUtils.readRawResource(HomeAutomationApplication.instance.getResources(),
        R.raw.pass_validator);
    if (data != null) {
      try {
        restrictions = Json.get().fromJson(data, PasswordRestrictions.class);
      } catch (IOException e) {
        Timber.e("error parsing password restrictions: %s", e.getMessage());
      }
    }
    // A missing resource or a parse failure yields an empty rule set, so callers never get null;
    // with no rules every password validates at full strength.
    return restrictions == null ? new PasswordRestrictions(new ArrayList<>(), new ArrayList<>(), "") : restrictions;
  }

  public static int ruleMessageId(String languageTag) {
    int resId = AppUtils.getResourceId(languageTag, R.string.class);
      // A negative id means the tag matched no string, so the generic rule message is used.
      return resId < 0 ? R.string.ui8_m_password_rule1 : resId;
  }

  public static int strengthMessageId(String languageTag) {
    int resId = AppUtils.getResourceId(languageTag, R.string.class);
      return resId < 0 ? R.string.ui8_m_strong_password_strength : resId;
  }

  public static String getMessage(Context context, PasswordValidation validation) {
    if (useStaticHint(context)) {
      return buildFailureMessage(context, validation);
    }
    // Here the message depends only on strength; failed rules are shown separately by the view.
    return context.getString(validation.getStrengthMessage());
  }

  private static String buildFailureMessage(Context context, PasswordValidation validation) {
    StringBuilder builder = new StringBuilder();
    int count = validation.getFailedValidations().size();
    int itemNumber = 0;
    // With no failures the result is an empty string, without the header.
    if (count > 0) {
      builder.append(context.getString(R.string.ui8_m_password_rules));
      builder.append("\n");
      for (Integer msg : validation.getFailedValidations()) {
        if (msg != null) {
          builder.append(context.getString(msg));
          itemNumber++;
        }
        // Example: three non-null messages give header, rule1, rule2, rule3 with newlines between
        // and none after the last, since itemNumber reaches count after the third.
        if (itemNumber < count) {
          builder.append("\n");
        }
      }
    }
    return builder.toString();
  }

  public static boolean useStaticHint(Context context) {
    return context.getResources().getBoolean(R.bool.useStaticPasswordHint);
  }
}
