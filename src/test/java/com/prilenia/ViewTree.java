package com.prilenia;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Searches a screen's view tree, depth first, for the views a test presses or types into. */
public final class ViewTree {

    private ViewTree() {
    }

    /** Every view of the kind in the tree, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> kind) {
        List<T> found = new ArrayList<>();
        if (kind.isInstance(root)) found.add(kind.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), kind));
        }
        return found;
    }

    /** The first shown view in the tree that is the wanted one, or null. */
    public static View find(View root, Predicate<View> wanted) {
        for (View view : all(root, View.class)) if (wanted.test(view) && view.isShown()) return view;
        return null;
    }
}
