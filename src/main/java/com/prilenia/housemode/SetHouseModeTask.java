package com.prilenia.housemode;

import android.os.AsyncTask;

import androidx.collection.LongSparseArray;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.device.HvacTemperatureSetter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

/**
 * The latest running task of a target and mode pair is cached; a later caller with the same value
 * joins its listener set.
 */
public final class SetHouseModeTask extends AsyncTask<Integer, Void, Void> {
  private static final LongSparseArray<SetHouseModeTask> cache =
      new LongSparseArray<>();

  private final HouseMode.ModeType modeType;
  private final String target;
  private final int newMode;
  private final Collection<HouseModeListener> listeners = new HashSet<>();

  private SetHouseModeTask(final String target, final HouseMode.ModeType modeType, final HouseModeListener listener, final int newMode) {
    this.target = target;
    this.modeType = modeType;
    this.newMode = newMode;

    if (listener != null) {
      listeners.add(listener);
    }
  }

  public static SetHouseModeTask find(final String target, final HouseMode.ModeType modeType) {
    return cache.get(makeKey(target, modeType));
  }

  // Target hash in the upper 32 bits, mode value in the lower 32 bits.
  private static long makeKey(final String target, final HouseMode.ModeType mode) {
    // Different targets with equal hashCode give the same key and share one task. Calls with a
    // null target or mode throw.
    return (((long)target.hashCode()) << 32)| (mode.value & 0xFFFFFFFFL);
  }

  public static SetHouseModeTask start(
      final String target,
      final HouseMode.ModeType modeType,
      final HouseModeListener listener,
      final int newMode) {
    // The lookup and later insert are not atomic; start is assumed to be called from one thread.
    SetHouseModeTask task = SetHouseModeTask.find(target, modeType);
    if (task == null || task.newMode != newMode) {
      task = new SetHouseModeTask(target, modeType, listener, newMode);
      cache.put(makeKey(target, modeType), task);
      // A call with the running task's newMode just adds its listener; another value is sent by
      // a new task, which takes the pair's place in the cache.
      task.execute(newMode);
    } else {
      task.addListener(listener);
    }

    return task;
  }

  public void addListener(final HouseModeListener listener) {
    if (listener != null) {
      listeners.add(listener);
    }
  }

  @Override
  protected Void doInBackground(final Integer... strings) {
    if (strings != null && strings.length > 0) {
      // The integer is written as a float with %g, e.g. 21 becomes "21.0000", in English form
      // whatever the device locale.
      final String mode = String.format(Locale.ENGLISH, "%g", (float)strings[0]);
      new HvacTemperatureSetter(mode, target, modeType)
          .execute()
          .onErrorReturn(e -> { e.printStackTrace(); return false; })
          .toBlocking()
          .first();
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);
    // The key is removed before listeners are told, so a listener may start a new task for the
    // same pair; a newer task that took the key keeps it.
    if (cache.get(makeKey(target, modeType)) == this) {
      cache.remove(makeKey(target, modeType));
    }

    for (final HouseModeListener listener : listeners) {
      listener.onModeChanged(target, modeType);
    }
  }

  public void removeListener(final HouseModeListener listener) {
    listeners.remove(listener);
  }

  public interface HouseModeListener {
    void onModeChanged(final String target, final HouseMode.ModeType modeType);
  }
}
