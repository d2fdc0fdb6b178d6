/*
 * Copies an image chosen through a content URI into the app cache as a timestamped JPEG. It also
 * creates empty temp JPEG files in the cache and builds the resource URI of the bundled background
 * drawable. copyImageToCache first decodes a downsampled bitmap through decodeSampledBitmap, which
 * sizes the sample with calculateInSampleSize. A null bitmap stops the copy; otherwise the output
 * ends up holding the source bytes unchanged.
 */
package com.prilenia.uipro.dashboard.configuredashboard.items;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory.Options;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.CancellationSignal;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static android.graphics.BitmapFactory.decodeStream;

public final class ImageFiles {
    /**
     * Chunk size in bytes for the manual copy loop used below Android Q.
     */
    private static final Integer bufferSize = 1024;
    
    /**
     * Returns the android.resource URI string for the drawable named background in this app's own
     * package.
     */
    public static String getBackgroundUri(@NonNull Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/drawable/background").toString();
    }

    @SuppressLint({"NewApi"})
    public static File copyImageToCache(@NonNull Context context, @NonNull Uri imageUri) {
        // A child path of empty string resolves to the cache directory itself, so the delete and
        // mkdir calls below act on that directory.
        File file = new File(context.getCacheDir(), "");
        if(file.exists()) {
            file.delete();
        }

        if(!file.mkdir()) {
            timber.log.Timber.e("Cannot create a directory!");
        } else {
            file.mkdirs();
        }

        File goalFile = null;

        try {
            // Opening can throw FileNotFoundException, caught below with goalFile still null; a
            // null descriptor also leads to a null return.
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(imageUri, "r", (CancellationSignal)null);
            if(descriptor != null) {
                FileInputStream input = new FileInputStream(descriptor.getFileDescriptor());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
                String fileDate = sdf.format(new Date());
                // The name has one-second resolution, so two copies within the same second share a
                // name and the later one overwrites the earlier.
                String goalFileName = "dashboard" + fileDate + ".jpg";
                goalFile = new File(file, goalFileName);
                // The decode acts as a check that the URI holds a readable image; on failure the
                // returned goalFile has never been created on disk.
                Bitmap filteredBitmap = decodeSampledBitmap(context, imageUri);
                if(filteredBitmap == null) {
                    return goalFile;
                }

                FileOutputStream output = new FileOutputStream(goalFile);
                filteredBitmap.compress(CompressFormat.JPEG, 85, output);

                // The file is emptied again and receives the original image bytes
                output.getChannel().truncate(0L);
                // The truncate above also moves the shared channel position back to zero, so
                // either copy path writes from the start of the file; FileUtils.copy exists only
                // from Android Q.
                if(VERSION.SDK_INT >= VERSION_CODES.Q) {
                    FileUtils.copy(input, output);
                } else {
                    try {
                        int bytesRead = 0;
                        byte[] bytes = new byte[bufferSize.intValue()];

                        // read returns -1 at end of stream; a read error ends the loop early and
                        // is only logged, and the partial file is still flushed and closed.
                        while((bytesRead = input.read(bytes)) > 0) {
                            output.write(bytes, 0, bytesRead);
                        }
                    } catch (IOException readError) {
                        timber.log.Timber.e("Could not output image %s", readError.getMessage());
                    }
                }

                output.flush();
                output.close();
            }
        } catch (IOException e) {
            // Failures are only printed; goalFile is returned as is, possibly null or pointing at
            // a partly written file.
            e.printStackTrace();
        }

        return goalFile;
    }

    /**
     * Creates an empty, uniquely named JPEG file in the cache; createTempFile adds random
     * characters between the prefix and the .jpg suffix, and IOException goes to the caller.
     */
    public static File createImageFile(@NonNull  Context context) throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date());
        File cacheDir = context.getCacheDir();
        cacheDir.mkdirs();
        return File.createTempFile("JPEG_" + timeStamp + '_', ".jpg", cacheDir);
    }

    /**
     * Two passes: a bounds-only decode fills outWidth and outHeight, then a fresh stream is opened
     * because the first was consumed, and the real decode uses the sample size. Returns null for a
     * null URI, a missing file, or data decodeStream cannot read.
     */
    private static Bitmap decodeSampledBitmap(Context context, Uri uri) {
        if(uri != null) {
            try {
                Options options = new Options();
                options.inJustDecodeBounds = true;
                ContentResolver resolver = context.getContentResolver();
                decodeStream(resolver.openInputStream(uri), (Rect)null, options);
                options.inSampleSize = calculateInSampleSize(options, 1600, 1600);
                options.inJustDecodeBounds = false;
                return decodeStream(resolver.openInputStream(uri), (Rect)null, options);
            } catch (FileNotFoundException exception) {
                exception.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    private static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if(height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;

            // Largest power of two that keeps both halved dimensions at or above the requested size
            for(int halfWidth = width / 2; halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth; inSampleSize *= 2) {
                ;
            }
        }

        return inSampleSize;
    }
}
