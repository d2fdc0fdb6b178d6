/*
 * Combines the presenter lifecycle with a video handler, so one object drives the list screen and
 * also receives row selections.
 */
package com.prilenia.ui8.videotutorial;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

public interface VideoListPresenter extends PresenterLifecycle, ValueHandler<VideoUrlResponse> {
}
