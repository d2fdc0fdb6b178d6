/*
 * Turns category items into the view-model rows of the categories list, choosing the row type from
 * the item's runtime class and giving each row the presenter. Starter-kit rows get a display name
 * built from the manufacturer and the localized name, plus a trimmed model. Resource strings fill
 * in when these are missing.
 */
package com.prilenia.ui8.adddevice.categories;

import android.text.TextUtils;

import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.ui8.adddevice.categories.items.CategoryHeaderItem;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;
import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem;
import com.prilenia.ui8.adddevice.categories.items.StarterKitItem;
import com.prilenia.ui8.adddevice.categories.items.StaticCategoryItem;
import com.prilenia.ui8.adddevice.categories.viewmodel.BaseCategoryViewModel;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryHeaderViewModel;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryItemViewModel;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryViewModel;
import com.prilenia.ui8.adddevice.categories.viewmodel.StaticCategoryViewModel;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitDevice;

public final class CategoryRowFactory {
  private static int getHeaderResId(CategoryHeaderItem item) {
    // Only the STATER_KIT kind gets the included-devices header; every other kind uses the
    // additional-devices text.
    switch (item.kind) {
      case STATER_KIT:
        return R.string.ui7_includedDevicesInStarterSolution;
      default:
        return R.string.ui7_additionalDevices;
    }
  }

  private static String getModelName(StarterKitItem item) {
    final String model = item.starterKitDevice.model;
    // A null model gives the unknown-model string; a blank model becomes empty after trim.
    return model == null
        ? Injection.provideContext().getString(R.string.ui7_device_unknown_manufacturer_model)
        : model.trim();
  }

  private static String getDisplayName(StarterKitItem item) {
    final StarterKitDevice device = item.starterKitDevice;
    // Starts empty, so a missing manufacturer adds nothing.
    String manufacturer = "";
    if (!TextUtils.isEmpty(device.manufacturer)) {
      manufacturer += device.manufacturer;
    }
    String name = "";
    final Text text = device.name;
    if (text != null) {
      name = ResourceUtils.resolveString(Injection.provideContext(), text.langTag, text.text);
      // If the name already starts with the manufacturer, ignoring case, the name replaces it.
      // Example: "Brand" with name "brand Plug" gives "brand Plug", and "Brand" with name "Plug"
      // gives "Brand Plug". An empty manufacturer always matches, so the name is used alone.
      if (name.toLowerCase().startsWith(manufacturer.toLowerCase())) {
        manufacturer = name;
      } else {
        manufacturer += (" " + name);
      }
    }
    manufacturer = manufacturer.trim();
    // Gives the unknown-device string when both parts are empty or blank after trimming.
    return manufacturer.length() <= 0
        ? Injection.provideContext().getString(R.string.ui7_device_unknown)
        : manufacturer;
  }

  public static BaseCategoryViewModel createRowPresenter(
      CategoryItem item, CategoriesPresenter presenter) {
    // Checks run in this order; an item of none of these classes yields null, which callers must
    // handle.
    if (item instanceof CategoryHeaderItem) {
      final CategoryHeaderItem categoryHeader = (CategoryHeaderItem) item;
      return new CategoryHeaderViewModel(
          getHeaderResId(categoryHeader), presenter, categoryHeader, categoryHeader.smartStart);
    } else if (item instanceof DeviceCategoryItem) {
      final DeviceCategoryItem deviceCategory = (DeviceCategoryItem) item;
      return new CategoryViewModel(deviceCategory, deviceCategory.detail, deviceCategory.iconPath, presenter);
    } else if (item instanceof StarterKitItem) {
      final StarterKitItem starterKit = (StarterKitItem) item;

      return new CategoryItemViewModel(
          starterKit, getDisplayName(starterKit), getModelName(starterKit), starterKit.iconUrl, presenter);
    } else if (item instanceof StaticCategoryItem) {
      return new StaticCategoryViewModel((StaticCategoryItem) item, presenter);
    }

    return null;
  }
}
