/*
 * Section layout that takes a ListComponent whose value is a DashboardItemsPresenter. It builds a
 * CategoryTabsController over that presenter and this layout, and has the controller bind its
 * click listeners.
 */
package com.prilenia.dashboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.dashboard.home.CategoryTabsController;
import com.prilenia.dashboard.home.DashboardItemsPresenter;

public class MyFavoritesSectionLayout extends LinearLayout {

    private DashboardItemsPresenter favoritesAdapter;

    public MyFavoritesSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupValues(ListComponent component){
        // Any other value leaves favoritesAdapter unchanged and binds nothing; each matching call
        // creates a new controller and binds its listeners again.
        if((component.getValue() instanceof DashboardItemsPresenter)){
            favoritesAdapter = (DashboardItemsPresenter) component.getValue();
            CategoryTabsController tabs = new CategoryTabsController(favoritesAdapter, this);
            tabs.bindClickListeners();
        }
    }
}
