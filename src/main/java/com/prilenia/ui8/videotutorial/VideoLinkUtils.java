/*
 * Static helpers that filter video entries and build the intent to show them. Both filters pass
 * the videos through a synchronous RxJava pipeline that gathers matches into one list.
 * createLaunchIntent picks the target screen by how many videos remain.
 */
package com.prilenia.ui8.videotutorial;

import android.content.Context;
import android.content.Intent;

import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public final class VideoLinkUtils {

    /**
     * Keeps only videos with no pkKitDevice. A null input gives an empty list.
     */
    public static List<VideoUrlResponse> excludeKitDevices(Iterable<VideoUrlResponse> videos) {
        if (videos == null) {
            return Collections.emptyList();
        }
        return Observable.from(videos)
                .filter(v -> v.pkKitDevice == null)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
    }

    /**
     * Null input gives an empty list. Otherwise a video is kept when matchesDevice accepts it.
     */
    public static List<VideoUrlResponse> filterByDeviceOrModel(Iterable<VideoUrlResponse> videos, int deviceId, String model) {
        if (videos == null) {
            return Collections.emptyList();
        }

        return Observable.from(videos)
                .filter(v -> matchesDevice(deviceId, v, model))
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
    }

    private static boolean matchesDevice(int deviceId, VideoUrlResponse v, String deviceModel) {
        // Each side null-checks first, because comparing pkKitDevice with an int unboxes it. A
        // video matches on either its kit-device id or its models list.
        return ((v.pkKitDevice != null && v.pkKitDevice == deviceId) ||
                (v.models != null && v.models.contains(deviceModel)));
    }

    /**
     * Example: zero videos returns null, so callers must check for it. One video opens the player
     * directly with that video's title and Android URL. Two or more open the VideoLinksActivity
     * chooser.
     */
    public static Intent createLaunchIntent(Context context, List<VideoUrlResponse> list) {
        switch (list.size()) {
            case 0:
                return null;
            case 1:
                return VideoTutorialActivity.newIntent(context, list.get(0).title, list.get(0).videoUrlAndroid);
            default:
                return VideoLinksActivity.newIntent(context, list);
        }
    }

}
