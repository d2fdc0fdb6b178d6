/*
 * Data for one list row: the display title, the video it stands for, and the handler that receives
 * that video when the row is chosen.
 */
package com.prilenia.ui8.videotutorial;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

public class VideoItem {
    public final String title;
    public final VideoUrlResponse response;
    public final ValueHandler<VideoUrlResponse> selector;

    public VideoItem(String title, VideoUrlResponse response, ValueHandler<VideoUrlResponse> selector) {
        this.title = title;
        this.response = response;
        this.selector = selector;
    }
}
