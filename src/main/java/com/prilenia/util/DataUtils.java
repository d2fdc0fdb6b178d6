/*
 * Small generic helpers built on blocking RxJava 1 pipelines and plain stream reads. They map
 * enums to their ordinals, find the first item whose Long id matches, and read a whole stream or
 * raw resource into a byte array.
 */
package com.prilenia.util;

import android.content.res.Resources;

import com.lordemex.data.service.mios.models.info.LongIdObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rx.Observable;

/**
 * Generic data utility methods.
 */

public final class DataUtils {

    public static <Y extends Enum> List<Integer> ordinalsOf(Iterable<Y> data) {
        // Ordinals come out in the iterable's order, and duplicates are kept.
        return Observable.from(data).map(Enum::ordinal).toList().toBlocking().first();
    }

    /**
     * The id must be non-null, because id.equals is called on it. The whole iterable is scanned,
     * and the first match in iteration order is returned.
     */
    public static <T extends LongIdObject> T findById(Long id, Iterable<T> data) {
        List<T> filtered =
                Observable.from(data).filter(
                        item -> id.equals(item.getId())).
                        toList().toBlocking().first();

        if (filtered.size() == 0) {
            return null;
        }

        return filtered.get(0);
    }

    /**
     * Returns null when reading fails, after printing the stack trace.
     */
    public static byte[] readRawResource(Resources r, int rawResId) {
        InputStream in = r.openRawResource(rawResId);
        try {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, so it blocks until the stream ends.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte buffer[] = new byte[1024];
        int len;
        while ((len = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
        return out.toByteArray();
    }
}
