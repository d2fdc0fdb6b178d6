package com.prilenia.ui8.devices.scenes;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Class for generic item that represent &#39;Header&#39; or &#39;Scene&#39; items.
 */
public abstract class SceneListItem {
    private SceneListItem() {

    }

    /**
     * Subclasses pass null here; the marker parameter only exposes the private constructor.
     */
    public SceneListItem(DefaultConstructorMarker marker) {
        this();
    }
}
