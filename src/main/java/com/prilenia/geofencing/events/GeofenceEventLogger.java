/*
 * Collects geofence event strings into one in-memory batch and, after each new event, schedules a
 * background task that writes the whole batch to a JSON file. The directory helper is shared with
 * FileWriteTask, which builds its output path from it.
 */
package com.prilenia.geofencing.events;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class GeofenceEventLogger {
  private static EventBatch instance;

  /**
   * Returns the "geofence" subdirectory of the app's external files directory, creating it if
   * needed, or null when that storage is unavailable.
   */
  static File getGeofenceDir(Context context) {
    File baseEventDir = context.getExternalFilesDir(null);
    File eventDir = null;
    if (baseEventDir != null) {

      eventDir = new File(baseEventDir.getPath() + "/geofence");
      if (!eventDir.exists()) {
        eventDir.mkdirs();
      }
    }
    return eventDir;
  }

  /**
   * Lazily creates one batch and reuses it, so events from every call accumulate in the same list
   * and file.
   */
  private static EventBatch getBatch() {
    EventBatch batch = instance;
    if (batch == null) {
      instance = new EventBatch();
      batch = instance;
    }
    return batch;
  }

  /**
   * Appends the event first, so the write scheduled next already includes it.
   */
  public static void logEvent(String event, Context context) {
    EventBatch batch = getBatch();
    batch.addEvent(event);

    scheduleWrite(context, batch);
  }

  // Writes the batch in the background; write errors are ignored.
  private static void scheduleWrite(Context context, EventBatch batch) {
    Observable.fromCallable(new FileWriteTask(context, batch)).subscribeOn(Schedulers.io()).onErrorReturn(IgnoreErrorAction.INSTANCE).subscribe();
  }

  /**
   * JSON-serialised holder of the logged events; its start time is fixed when the batch is first
   * created and also names the output file.
   */
  static final class EventBatch {
    @JsonProperty("events")
    public final List<String> events;

    @JsonProperty("start_time")
    public final String startTime;

    private EventBatch() {
      events = new ArrayList<>();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
      startTime = dateFormat.format(new Date());
    }

    public void addEvent(String event) {
      events.add(event);
    }
  }
}
