/*
 * Turns service-catalog data into view items for the service list, the detail names and the
 * description rows. Text keys go through localize, and image, color and style names go through
 * fixed switch tables that return null for any name they do not list. Callers must therefore allow
 * null icons, colors and styles. toServiceDetails is the composite path: it builds a linked
 * description from the summary and tags, a background color from the category, and feature lines,
 * each with an optional text style. statusMessageRes and cycleLabel turn service states and
 * billing-cycle codes into display strings.
 */
package com.prilenia.ui8.init;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.ui8.services.details.additional.ServiceDetailsItem;
import com.prilenia.ui8.services.details.additional.ServiceNameItem;
import com.prilenia.ui8.services.details.description.DescriptionRow;
import com.prilenia.ui8.services.details.description.ServiceDescriptionData;
import com.prilenia.ui8.services.list.ServiceData;
import com.prilenia.ui8.services.list.ServiceListItem;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ParcelableAttributes;
import com.prilenia.ui8.services.models.ParcelableFeature;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.domain.util.ValueConverters;

import java.util.ArrayList;
import java.util.List;

public final class ServiceViewMapper {

  /**
   * The selected-item label is the same string resource for every service, and icon and feature
   * images are null when their names are not in drawableIdFor.
   */
  public static ServiceListItem toServiceItem(
      ServiceData serviceData,
      ValueHandler<DetailsService> handler,
      Context context,
      boolean isGroupDiscount) {
    String name = localize(serviceData.name, context);
    String description = localize(serviceData.description, context);
    String selectedItem = context.getString(R.string.ui7_professional_security_monitoring_details);
    Integer icon = drawableIdFor(serviceData.icon);
    Integer firstFeature = drawableIdFor(serviceData.firstFeature);
    Integer secondFeature = drawableIdFor(serviceData.secondFeature);
    // Services explicitly marked unavailable are shown dimmed
    float alpha = (serviceData.available != null && !serviceData.available) ? 0.35f : 1.0f;
    return new ServiceListItem(
        serviceData.id,
        handler,
        name,
        description,
        selectedItem,
        icon,
        firstFeature,
        secondFeature,
        alpha,
        isGroupDiscount);
  }

  /**
   * The item is passed through unchanged; only the display name is localized.
   */
  public static ServiceDetailsItem toDescriptionItem(
      ServiceNameItem modelParcelable,
      ValueHandler<ParcelableServiceDescriptionListItem> valueHandler,
      Context context) {
    String localized = localize(modelParcelable.name, context);
    return new ServiceDetailsItem(modelParcelable.item, valueHandler, localized);
  }

  public static DescriptionRow toServiceDetails(
      ServiceDescriptionData serviceDescriptionData, Context context) {
    String name = localize(serviceDescriptionData.name, context);
    Integer imageId = drawableIdFor(serviceDescriptionData.imageUrl);
    CharSequence description = buildDescription(serviceDescriptionData, context);
    Integer serviceColor = resolveColor(serviceDescriptionData.category, context);
    // A row without a localized name, or whose category is unknown, gets the resolved transparent
    // color, while any other named row gets its resolved category color.
    int backgroundColor =
        (name != null && serviceColor != null)
            ? serviceColor
            : ContextCompat.getColor(context, R.color.transparent_color);
    List<DescriptionRow.FeatureLine> features = toFeatureModels(serviceDescriptionData.features, context);
    // A null pinned flag means the row is not clickable.
    boolean clickable = serviceDescriptionData.pinned != null && serviceDescriptionData.pinned;
    boolean servicePack = serviceDescriptionData.servicePack;
    return new DescriptionRow(
        name, imageId, description, backgroundColor, features, clickable, servicePack);
  }

  /**
   * The description starts as the localized summary. Each tag is then applied in list order
   * through applyLinkSpan, and each call receives the previous call's result, so the link spans
   * add up. All tags share one color taken from the status name, which may be null. With no
   * summary, or no tags, the summary is returned as is.
   */
  private static CharSequence buildDescription(
      ServiceDescriptionData serviceDescriptionData, Context context) {
    CharSequence description = localize(serviceDescriptionData.summary, context);
    if (description != null && serviceDescriptionData.tags != null && serviceDescriptionData.tags.size() > 0) {
      Integer colorRes = resolveColor(serviceDescriptionData.status, context);
      int length = serviceDescriptionData.tags.size();
      for (int i = 0; i < length; i++) {
        String localizedTag = localize(serviceDescriptionData.tags.get(i), context);
        // localize returns null only for a null key, so this skips null entries in the tag list.
        if (localizedTag != null) {
          // Each tag may have a matching alias at the same index
          String alias = null;
          // Aliases may be shorter than the tag list: with tags [a, b] and aliases [x], tag a gets
          // x and tag b gets null.
          if (serviceDescriptionData.aliases != null
              && serviceDescriptionData.aliases.size() > i) {
            alias = serviceDescriptionData.aliases.get(i);
          }
          description =
              OldBaseTextBindingMethods.applyLinkSpan(
                  context, description, localizedTag, colorRes, alias, null, false);
        }
      }
    }
    return description;
  }

  /**
   * A null attributes object yields no style. Otherwise the color and font fall back to null
   * through resolveColor and styleFor.
   */
  private static DescriptionRow.TextStyle toAttributesModel(
      ParcelableAttributes attributes, Context context) {
    if (attributes == null) {
      return null;
    }

    boolean strikeThrough = ValueConverters.isOne(attributes.nsStrikeThrough);
    Integer color = resolveColor(attributes.colorName, context);
    Integer style = styleFor(attributes.fontName);

    return new DescriptionRow.TextStyle(strikeThrough, color, style);
  }

  /**
   * A null list gives null, while an empty list gives an empty list. The Observable has no
   * scheduler, so the mapping runs synchronously on the calling thread and keeps the input order.
   */
  private static List<DescriptionRow.FeatureLine> toFeatureModels(
      List<ParcelableFeature> features, Context context) {
    if (features == null) {
      return null;
    }

    return rx.Observable.from(features)
        .map(
            feature -> {
              String name = localize(feature.featureName, context);
              Integer imageId = drawableIdFor(feature.imageName);
              String value = localize(feature.featureValue, context);
              DescriptionRow.TextStyle attributes = toAttributesModel(feature.attributes, context);
              // A null separator flag counts as no separator.
              boolean separator = feature.hasSeparator != null && feature.hasSeparator;
              return new DescriptionRow.FeatureLine(name, imageId, value, attributes, separator);
            })
        .toList()
        .toBlocking()
        .firstOrDefault(new ArrayList<>());
  }

  /**
   * Null keys short-circuit to null, which buildDescription relies on to skip tags and
   * toServiceDetails relies on to choose the transparent background; the key is also passed as
   * resolveString's third argument.
   */
  public static String localize(String key, Context context) {
    if (key == null) {
      return null;
    }
    return ResourceUtils.resolveString(context, key, key);
  }

  /**
   * Only these two names are known; any other name means no style override.
   */
  public static Integer styleFor(String styleName) {
    if (styleName == null) {
      return null;
    }

    switch (styleName) {
      case "semiBoldText10":
        return R.style.semiBoldXSmall;
      case "tinyBoldText":
        return R.style.boldXSmall;
      default:
        return null;
    }
  }

  /**
   * Returns a resolved color value rather than a resource id, unlike drawableIdFor and styleFor.
   */
  public static Integer resolveColor(String colorName, Context context) {
    if (colorName == null) {
      return null;
    }

    Integer id;
    switch (colorName) {
      case "lightGreen":
        id = R.color.button_thermostat_auto_pressed_color;
        break;
      case "themeColor":
        id = R.color.client_color;
        break;
      case "pomegranateTransparent":
        id = R.color.pomegranateTransparent;
        break;
      case "black":
        id = R.color.black;
        break;
      default:
        id = null;
    }

    return (id != null) ? ContextCompat.getColor(context, id) : null;
  }

  /**
   * Matching is exact and case-sensitive, so near-duplicates such as "veraprotect_banner" and
   * "veraprotect_banner_" map to separate drawables.
   */
  public static Integer drawableIdFor(String imageName) {
    if (imageName == null) {
      return null;
    }

    switch (imageName) {
      case "cms_prestep_monitor":
        return R.drawable.cms_prestep_monitor;
      case "cms_prestep_money":
        return R.drawable.cms_prestep_money;
      case "cms_prestep_text":
        return R.drawable.cms_prestep_text;
      case "cms_prestep_map":
        return R.drawable.cms_prestep_map;
      case "cms_prestep_home":
        return R.drawable.cms_prestep_home;
      case "checkmark":
        return R.drawable.checkmark;
      case "VeraGuard_Mobile_rF":
        return R.drawable.veraguard_mobile_rf;
      case "VeraGuard_Mobile_rF_mobile":
        return R.drawable.veraguard_mobile_rf_mobile;
      case "VeraSentinel_ipad_beta":
        return R.drawable.verasentinel_ipad_beta;
      case "VeraSentinel_beta_mobile":
        return R.drawable.verasentinel_beta_mobile;
      case "VeraSentinel_beta":
        return R.drawable.verasentinel_beta;
      case "ACM_presteps_2":
        return R.drawable.acm_presteps_2;
      case "ACM_presteps_4":
        return R.drawable.acm_presteps_4;
      case "ACM_presteps_1_b":
        return R.drawable.acm_presteps_1_b;
      case "ACM_presteps_1_c":
        return R.drawable.acm_presteps_1_c;
      case "ACM_presteps_1_d":
        return R.drawable.acm_presteps_1_d;
      case "Sentinel_Additional_icon":
        return R.drawable.sentinel_additional_icon;
      case "veraprotect_banner_self_":
        return R.drawable.veraprotect_banner_self_;
      // Android resource names cannot start with a digit, so this name maps to a differently
      // spelled drawable.
      case "3th_row_":
        return R.drawable.third_row_;
      case "VeraProtect_ipad_":
        return R.drawable.veraprotect_ipad_;
      case "veraprotect_banner_":
        return R.drawable.veraprotect_banner_;
      case "veraprotect_banner":
        return R.drawable.veraprotect_banner;
      case "veraprotect_bila":
        return R.drawable.veraprotect_bila;
      case "veraprotect_banner_self":
        return R.drawable.veraprotect_banner_self;
      case "VeraProtect_icon":
        return R.drawable.veraprotect_icon;
      case "verasentinel_banner":
        return R.drawable.verasentinel_banner;
      case "ACM_presteps_1_a":
        return R.drawable.acm_presteps_1_a;
      case "ACM_presteps_3_Gold":
        return R.drawable.acm_presteps_3_gold;
      case "ACM_presteps_3_Platinum":
        return R.drawable.acm_presteps_3_platinum;
      case "CMS":
        return R.drawable.cms;
      case "ACM":
        return R.drawable.acm;
      default:
        return null;
    }
  }

  /**
   * The state must be non-null, since a switch on a null enum throws. Active, PendingPayment and
   * any other state not listed fall to ui7_nothing.
   */
  public static int statusMessageRes(ServicesStatusRequest.AdditionalServiceState state) {
    switch (state) {
      case Available:
        return R.string.ui8_lets_get_started;
      case PendingUser:
        return R.string.ui8_configure_your_service;
      case InactiveDuePayment:
        return R.string.ui8_check_payment_method;
      case PendingActivation:
        return R.string.ui8_activation_service_progress;
      case NotAvailable:
        return R.string.ui8_display_availability_conditions;
      case InactiveDeprecated:
        return R.string.ui8_service_not_available_any_more;
      default:
        return R.string.ui7_nothing;
    }
  }

  /**
   * The key must be non-null for the switch. Unknown codes are returned unchanged, so "X" displays
   * as "X".
   */
  public static String cycleLabel(String key, Context context) {
    switch (key) {
      case "W":
        return context.getString(R.string.ui7_cycle_week);
      case "D":
        return context.getString(R.string.ui7_cycle_day);
      case "M":
        return context.getString(R.string.ui7_cycle_month);
      case "B":
        return context.getString(R.string.ui7_cycle_bimonthly);
      case "Q":
        return context.getString(R.string.ui7_cycle_quarter);
      case "Y":
        return context.getString(R.string.ui7_cycle_year);
      default:
        return key;
    }
  }
}
