package com.prilenia.housemode.settings;

import com.lordemex.data.service.mios.models.controller.userdata.http.User;

import java.util.Comparator;

final class UserComparator {
  /**
   * Delegates to PresetModesBuilder.compareUsers, so ordering rules live in that class.
   */
  static final Comparator<User> INSTANCE =
      (first, second) -> PresetModesBuilder.compareUsers(first, second);

  private UserComparator() {
  }
}
