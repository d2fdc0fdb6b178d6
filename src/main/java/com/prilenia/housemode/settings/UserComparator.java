package com.prilenia.housemode.settings;

import com.lordemex.data.service.mios.models.controller.userdata.http.User;

import java.util.Comparator;

final class UserComparator {
  /**
   * Orders users by name through PresetModesBuilder, so ordering rules live in that class.
   */
  static final Comparator<User> INSTANCE =
      (first, second) -> PresetModesBuilder.compareUsers(first, second);

  private UserComparator() {
  }
}
