package com.prilenia.ui8.services.list;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.services.models.DetailsService;

/**
 * One row of the additional services list as its layout binds it: a click hands the service to
 * clickHandler; the three images are drawable ids (null shows none); isGone hides the description.
 */
public class ServiceListItem {

    public final DetailsService service;
    public final ValueHandler<DetailsService> clickHandler;
    public final CharSequence title;
    public final CharSequence description;
    public final CharSequence statusText;
    public final Integer firstImageRes;
    public final Integer secondImageRes;
    public final Integer thirdImageRes;
    public final float alpha;
    public final boolean isGone;

    public ServiceListItem(DetailsService service,
                           ValueHandler<DetailsService> clickHandler,
                           CharSequence title,
                           CharSequence description,
                           CharSequence statusText,
                           Integer firstImageRes,
                           Integer secondImageRes,
                           Integer thirdImageRes,
                           float alpha,
                           boolean isGone) {
        this.service = service;
        this.clickHandler = clickHandler;
        this.title = title;
        this.description = description;
        this.statusText = statusText;
        this.firstImageRes = firstImageRes;
        this.secondImageRes = secondImageRes;
        this.thirdImageRes = thirdImageRes;
        this.alpha = alpha;
        this.isGone = isGone;
    }
}
