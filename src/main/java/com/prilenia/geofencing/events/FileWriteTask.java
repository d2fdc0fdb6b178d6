/*
 * Records geofence event strings in the background by serialising the current event batch to JSON
 * and writing it to a file in the app's external "geofence" directory. It is created by
 * GeofenceEventLogger with the shared batch and run on an RxJava I/O thread. Each run rewrites the
 * whole file with the full event list gathered so far.
 */
package com.prilenia.geofencing.events;

import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.utils.Json;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;

public final class FileWriteTask implements Callable {
  public final Context context;
  public final GeofenceEventLogger.EventBatch batch;

  public FileWriteTask(Context context, GeofenceEventLogger.EventBatch batch) {
    this.context = context;
    this.batch = batch;
  }

  @Override public final Object call() throws Exception {
    File eventDir = GeofenceEventLogger.getGeofenceDir(context);
    // A null directory means external files storage was unavailable, so the run writes nothing and
    // returns.
    if (eventDir != null) {
      // The file name is the batch's start time, so every write of the same batch replaces the
      // same file rather than creating a new one.
      File outputFile = new File(eventDir.getPath() + "/" + batch.startTime);

      OutputStreamWriter outputWriter;
      try {
        outputFile.createNewFile();
        FileOutputStream stream = new FileOutputStream(outputFile);
        outputWriter = new OutputStreamWriter(stream);
        // Serialises the entire batch, both the event list and the start time, under their JSON
        // property names.
        outputWriter.append(Json.get().toJson(batch));
        outputWriter.close();
        stream.flush();
        stream.close();
      } catch (JsonProcessingException e) {
        e.printStackTrace();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // The result is not used; a failed write is only printed here and never reaches the caller.
    return null;
  }
}
