/*
 * Binds the bottom-navigation layout by looking up its two required children by id under a
 * ConstraintLayout root. bind either returns a filled holder or throws naming the first id it
 * could not find.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lordemex.android.R;

public final class BottomNavBinding {

    private final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigation;
    public final View separatingLine;

    private BottomNavBinding(ConstraintLayout rootView
            , BottomNavigationView bottomNavigationView, View separatingLine1) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigationView;
        this.separatingLine = separatingLine1;
    }

    public static BottomNavBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, so the code after the block reports that exact view.
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) rootView
                    .findViewById(id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.separatingLine1;
            View separatingLine1 = rootView.findViewById(id);
            if (separatingLine1 == null) {
                break missingId;
            }

            // The root is cast unchecked, so bind throws ClassCastException if the layout's root
            // is not a ConstraintLayout.
            return new BottomNavBinding((ConstraintLayout) rootView, bottomNavigationView
                    , separatingLine1);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
