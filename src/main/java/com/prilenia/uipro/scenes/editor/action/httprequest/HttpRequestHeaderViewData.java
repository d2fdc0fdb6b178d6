/*
 * Holds one HTTP header row as shown in the header list: a key, a value and two callbacks.
 * clickItem and deleteItem each pass this object back to the matching callback, so the owner can
 * tell which row was acted on without tracking positions.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestHeaderViewData {
    private final String headerKey;
    private final String headerValue;
    private final Function1<HttpRequestHeaderViewData, Unit> onDeleteClick;
    private final Function1<HttpRequestHeaderViewData, Unit> onItemClick;

    @SuppressWarnings("unchecked")
    public HttpRequestHeaderViewData(String headerKey, String headerValue, Function1<? super HttpRequestHeaderViewData, Unit> _onItemClick, Function1<? super HttpRequestHeaderViewData, Unit> _onDeleteClick) {
        Intrinsics.checkNotNullParameter(headerKey, "headerKey");
        Intrinsics.checkNotNullParameter(headerValue, "headerValue");
        Intrinsics.checkNotNullParameter(_onItemClick, "_onItemClick");
        Intrinsics.checkNotNullParameter(_onDeleteClick, "_onDeleteClick");
        this.headerKey = headerKey;
        this.headerValue = headerValue;
        // The unchecked casts are sound because a callback accepting any supertype of this class
        // also accepts this class.
        this.onItemClick = (Function1<HttpRequestHeaderViewData, Unit>) _onItemClick;
        this.onDeleteClick = (Function1<HttpRequestHeaderViewData, Unit>) _onDeleteClick;
    }

    public final String getHeaderKey() {
        return this.headerKey;
    }

    public final String getHeaderValue() {
        return this.headerValue;
    }

    /**
     * Hands the row itself to the delete callback; nothing is removed here, so the owner must
     * update the list it submits.
     */
    public final void deleteItem() {
        this.onDeleteClick.invoke(this);
    }

    public final void clickItem() {
        this.onItemClick.invoke(this);
    }

    /**
     * Equality also compares the two callbacks, so two rows with the same key and value but
     * different callback objects are not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpRequestHeaderViewData)) {
            return false;
        }
        HttpRequestHeaderViewData httpRequestHeaderViewData = (HttpRequestHeaderViewData) other;
        if (!Intrinsics.areEqual(this.headerKey, httpRequestHeaderViewData.headerKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerValue, httpRequestHeaderViewData.headerValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onItemClick, httpRequestHeaderViewData.onItemClick)) {
            return false;
        }
        return Intrinsics.areEqual(this.onDeleteClick, httpRequestHeaderViewData.onDeleteClick);
    }

    public int hashCode() {
        // Folds the four fields with the multiplier 31 in field order, so rows that are equal by
        // equals always give the same hash.
        return (((((this.headerKey.hashCode() * 31) + this.headerValue.hashCode()) * 31) + this.onItemClick.hashCode()) * 31) + this.onDeleteClick.hashCode();
    }

    public String toString() {
        // The labels _onItemClick and _onDeleteClick name the constructor parameters, not the
        // fields.
        return "SceneHttpRequestHeaderViewData(headerKey=" + this.headerKey + ", headerValue=" + this.headerValue + ", _onItemClick=" + this.onItemClick + ", _onDeleteClick=" + this.onDeleteClick + ")";
    }
}
