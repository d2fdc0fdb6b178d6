/*
 * Wraps one HTTP scene as a dashboard grid item: fixed id and name, observable fields for data
 * binding, and click callbacks supplied by the caller. onClick hands the raw scene data to the
 * scene-click callback. onActionsClick wraps the scene and the clicked view's screen position in a
 * ClickedScene for the actions callback. ClickedScene is Parcelable, so it can travel in fragment
 * arguments, and it has value-based equality.
 */
package com.prilenia.uipro.dashboard.sections.scenes;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.ui.extensions.ViewExtensionsKt;
import com.prilenia.uipro.dashboard.sections.DashboardItem;
import com.prilenia.uipro.dashboard.sections.toggleitems.Component;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.useCases.dashboard.custom.preview.EmptyPreviewB;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DashboardSceneViewData implements DashboardItem {
    private final HttpSceneData sceneData;

    private final String room;

    private final Function1<HttpSceneData, Unit> onSceneClick;

    private final Function1<ClickedScene, Unit> onSceneActionsClick;

    private final Function1<HttpSceneData, Unit> onRemoveSceneClick;

    private final String type;
    private final String id;
    private final String name;
    private final Component component;
    private final ObservableField<String> nameObservable;
    private final ObservableField<String> subtitleObservable;
    private final ObservableField<String> statusObservable;
    private final ObservableInt level;

    private final ObservableBoolean selected;

    /**
     * The wildcard-typed callbacks are stored with exact types. Each one is invoked only with an
     * HttpSceneData or a ClickedScene, in onClick and onActionsClick.
     */
    @SuppressWarnings("unchecked")
    public DashboardSceneViewData(final HttpSceneData sceneData, final String room,
                                  final Function1<? super HttpSceneData, Unit> onSceneClick,
                                  final Function1<? super ClickedScene, Unit> onSceneActionsClick,
                                  final Function1<? super HttpSceneData, Unit> onRemoveSceneClick,
                                  final EmptyPreviewB alternativePreview) {
        this.sceneData = sceneData;
        this.room = room;
        this.onSceneClick = (Function1<HttpSceneData, Unit>) onSceneClick;
        this.onSceneActionsClick = (Function1<ClickedScene, Unit>) onSceneActionsClick;
        this.onRemoveSceneClick = (Function1<HttpSceneData, Unit>) onRemoveSceneClick;
        this.type = "";
        // The id and name are read from the scene once. nameObservable also starts from the scene
        // name, but it is a separate holder that the binding can observe.
        final String sceneId = sceneData.scene.id;
        this.id = sceneId;
        final String name = sceneData.scene.name;
        this.name = name;
        this.component = new Component(sceneData, null, 2,null);
        this.nameObservable = new ObservableField<>(sceneData.scene.name);
        // any given preview is rejected with a NullPointerException
        if (alternativePreview != null) {
            throw null;
        }
        // The subtitle and status start as null, and nothing in this class sets them later.
        this.subtitleObservable = new ObservableField<>((String) null);
        if (alternativePreview != null) {
            throw null;
        }
        this.statusObservable = new ObservableField<>((String) null);
        final KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        final HttpScene httpScene = sceneData.scene;
        // level holds whatever getSceneIconRes returns for the scene, computed once at
        // construction.
        final int sceneLevel = keyboardUtils.getSceneIconRes(httpScene);
        this.level = new ObservableInt(sceneLevel);
        // Selection starts false for every new item. Only code outside this class changes it.
        this.selected = new ObservableBoolean(false);
    }

    // Kotlin default-arguments constructor: bit 0x20 of the mask leaves the preview null
    @SuppressWarnings("unchecked")
    public DashboardSceneViewData(final HttpSceneData httpSceneData, final String room, final Function1 onSceneClick, final Function1 onSceneActionsClick, final Function1 onRemoveSceneClick, final EmptyPreviewB emptyPreview, final int mask, final DefaultConstructorMarker marker) {
        // For example, a mask of 32 (0x20) drops the given preview and passes null, while a mask
        // of 0 forwards it.
        this(httpSceneData, room, onSceneClick, onSceneActionsClick, onRemoveSceneClick, (mask & 32) != 0 ? null : emptyPreview);
    }

    @Override // com.prilenia.uipro.dashboard.sections.DashboardItem
    public String getDescription() {
        return room;
    }

    @Override // com.prilenia.uipro.dashboard.sections.DashboardItem
    public Component getComponent() {
        return component;
    }

    public final ObservableField<String> getSubtitle() {
        return subtitleObservable;
    }

    public final ObservableField<String> getStatus() {
        return statusObservable;
    }

    public final ObservableInt getLevel() {
        return level;
    }

    public final HttpSceneData getSceneData() {
        return sceneData;
    }

    public final ObservableField<String> getNameObservable() {
        return nameObservable;
    }

    @Override // com.prilenia.uipro.dashboard.sections.DashboardItem
    public String getId() {
        return id;
    }

    @Override // com.prilenia.uipro.dashboard.sections.DashboardItem
    public String getName() {
        return name;
    }

    @Override // com.prilenia.uipro.dashboard.sections.DashboardItem
    public String getType() {
        return type;
    }

    public final ObservableBoolean getSelected() {
        return selected;
    }

    public final void onActionsClick(final View view) {
        // The X position is passed as returned, while the Y position is narrowed with an int cast,
        // so any fractional part is truncated.
        onSceneActionsClick.invoke(new ClickedScene(sceneData, ViewExtensionsKt.getScreenXDefault(view, null, 1, null), (int) ViewExtensionsKt.getScreenYDefault(view, null, 1, null)));
    }

    public final void onClick() {
        // The raw scene data goes to the callback, with no position information.
        onSceneClick.invoke(sceneData);
    }

    /**
     * Carries a scene plus a screen position in pixels, so the actions dialog can be placed near
     * the tapped view.
     */
    public static final class ClickedScene implements Parcelable {
        /**
         * This instance carries no state or behaviour.
         */
        public static final Companion companion = new Companion(null);
        private final HttpSceneData scene;
        private final int positionX;
        private final int positionY;

        /**
         * Android uses this to rebuild instances. It delegates to the Parcel constructor, which
         * reads fields in the order writeToParcel writes them.
         */
        public static final Creator<ClickedScene> CREATOR = new Creator<ClickedScene>() {
            @Override
            public ClickedScene createFromParcel(final Parcel parcel) {
                return new ClickedScene(parcel);
            }

            @Override
            public ClickedScene[] newArray(final int size) {
                return new ClickedScene[size];
            }
        };

        public ClickedScene(final HttpSceneData scene, final int positionX, final int positionY) {
            this.scene = scene;
            this.positionX = positionX;
            this.positionY = positionY;
        }

        public final int getPositionX() {
            return positionX;
        }

        public final int getPositionY() {
            return positionY;
        }

        public final HttpSceneData getScene() {
            return scene;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(final Parcel parcel, final int flags) {
            // The write order is scene, then X, then Y. The Parcel constructor must read in
            // exactly this order, or the coordinates would swap or the stream would be misread.
            parcel.writeParcelable(scene, flags);
            parcel.writeInt(positionX);
            parcel.writeInt(positionY);
        }

        @SuppressWarnings("ALL")
        public ClickedScene(final Parcel parcel) {
            // Java evaluates the arguments left to right, so the two readInt calls yield X and
            // then Y. A null scene read back fails at once with a NullPointerException.
            this(Objects.requireNonNull(parcel.<HttpSceneData>readParcelable(HttpSceneData.class.getClassLoader())), parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public boolean equals(final Object other) {
            if(this == other)
                return true;
            if(!(other instanceof ClickedScene))
                return false;
            final ClickedScene clickedScene = (ClickedScene) other;
            // Scenes are compared with their own equals, so two instances with equal scenes and
            // the same coordinates count as equal even when the scenes are distinct objects.
            if(!scene.equals(clickedScene.scene))
                return false;
            if(positionX != clickedScene.positionX)
                return false;
            return positionY == clickedScene.positionY;
        }

        @Override
        public int hashCode() {
            // With a scene hash of 1, X of 10 and Y of 20, this gives (1*31+10)*31+20 = 41*31+20 =
            // 1291. Scene and coordinates are combined in the same order equals checks them.
            return (((scene.hashCode() * 31) + positionX) * 31) + positionY;
        }

        @Override
        public String toString() {
            StringBuilder append = new StringBuilder().append("ClickedScene(scene=")
                    .append(scene)
                    .append(", positionX=")
                    .append(positionX)
                    .append(", positionY=")
                    .append(positionY)
                    .append(')');
            return append.toString();
        }

        public static final class Companion {
            private Companion() {

            }

            public Companion(final DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
