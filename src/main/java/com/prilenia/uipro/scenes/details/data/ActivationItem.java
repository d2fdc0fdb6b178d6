/*
 * Immutable model for one scene activation row, bound by DelayAdapter. It holds an icon resource,
 * title, optional description, a negation flag and delete and redirect callbacks. Only the title
 * is mirrored into an ObservableField, once, at construction. equals and hashCode include both
 * callbacks, so items rebuilt with new callback instances compare unequal.
 */
package com.prilenia.uipro.scenes.details.data;

import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationItem {
    private final int icon;
    private final String title;
    private final String description;
    private final boolean isNegated;
    private final Function0<Unit> onDeleteClicked;
    private final Function0<Unit> onRedirectClicked;
    private final ObservableField<String> titleState;

    public ActivationItem(
            int icon,
            String title,
            String description,
            boolean isNegated,
            Function0<Unit> onDeleteClicked,
            Function0<Unit> onRedirectClicked
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onDeleteClicked, "onDeleteClicked");
        Intrinsics.checkNotNullParameter(onRedirectClicked, "onRedirectClicked");
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.isNegated = isNegated;
        this.onDeleteClicked = onDeleteClicked;
        this.onRedirectClicked = onRedirectClicked;
        // Set from title once; it does not follow any later change, because the class has no way
        // to change title.
        titleState = new ObservableField<>(title);
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final ObservableField<String> getTitleState() {
        return this.titleState;
    }

    public final boolean isNegated() {
        return this.isNegated;
    }

    public final void invokeDeleteClicked() {
        this.onDeleteClicked.invoke();
    }

    public final void invokeRedirectClicked() {
        this.onRedirectClicked.invoke();
    }

    /**
     * Mask bit 8 replaces isNegated with false, so mask 8 with isNegated true still builds a
     * non-negated item. No other bit changes a value, and the marker is not read.
     */
    public ActivationItem(int icon, String title, String description, boolean isNegated, Function0 onDeleteClicked, Function0 onRedirectClicked, int mask, DefaultConstructorMarker marker) {
        this(icon, title, description, (mask & 8) != 0 ? false : isNegated, onDeleteClicked, onRedirectClicked);
    }

    /**
     * Compares all six fields, and the callbacks are compared with their own equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActivationItem)) {
                return false;
            }
            ActivationItem activationItem = (ActivationItem) other;
            if (this.icon != activationItem.icon || !Intrinsics.areEqual(this.title, activationItem.title) || !Intrinsics.areEqual(this.description, activationItem.description) || this.isNegated != activationItem.isNegated || !Intrinsics.areEqual(this.onDeleteClicked, activationItem.onDeleteClicked) || !Intrinsics.areEqual(this.onRedirectClicked, activationItem.onRedirectClicked)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from icon, then folds in title, description (0 when null), isNegated as 1 or 0, and
     * both callbacks with the multiplier 31.
     */
    public int hashCode() {
        int titleHash = ((this.icon * 31) + this.title.hashCode()) * 31;
        String desc = this.description;
        int descriptionHash = (titleHash + (desc == null ? 0 : desc.hashCode())) * 31;
        boolean negated = this.isNegated;
        int negatedHash = negated ? 1 : 0;
        if (negated) {
            negatedHash = 1;
        }
        return ((((descriptionHash + negatedHash) * 31) + this.onDeleteClicked.hashCode()) * 31) + this.onRedirectClicked.hashCode();
    }

    public String toString() {
        return "ActivationItem(icon=" + this.icon + ", title=" + this.title + ", description=" + this.description + ", isNegated=" + this.isNegated + ", onDeleteClicked=" + this.onDeleteClicked + ", onRedirectClicked=" + this.onRedirectClicked + ')';
    }
}
