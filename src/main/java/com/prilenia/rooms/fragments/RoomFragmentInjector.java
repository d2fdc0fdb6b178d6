/*
 * These static helpers assign RoomFragment's package-private broadcastEventBus and repository
 * fields. Sharing the package is what gives them access to those fields. Neither helper checks for
 * null.
 */
package com.prilenia.rooms.fragments;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.RoomRepository;

public final class RoomFragmentInjector {
  public static void injectBroadcastEventBus(RoomFragment instance, BroadcastManager broadcastEventBus) {
    instance.broadcastEventBus = broadcastEventBus;
  }

  public static void injectRepository(RoomFragment instance, RoomRepository repository) {
    instance.repository = repository;
  }
}
