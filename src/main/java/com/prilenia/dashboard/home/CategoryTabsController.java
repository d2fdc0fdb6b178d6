/*
 * Drives the three category tabs (room, type, list) that choose how the dashboard groups its
 * content. After construction, bindClickListeners attaches one shared listener to all three tabs
 * and paints their styles from the category the dashboard fragment currently holds. A tap stores
 * the chosen category in selectedCategory, and onCategoryChanged pushes it to the fragment,
 * rebuilds the presenter's items, refreshes the fragment and sets the controller's group mode. Tab
 * styles are painted only in updateTabStyles, which runs from bindClickListeners and not after a
 * tap.
 */
package com.prilenia.dashboard.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prilenia.models.FilterType;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

public class CategoryTabsController {

    private TextView roomTab;
    private TextView typeTab;
    private TextView listTab;

    /**
     * Category picked by the last tap, or read back from the dashboard fragment when styles are
     * painted.
     */
    private FilterType selectedCategory;
    private DashboardItemsPresenter presenter;

    /**
     * The root view must contain the three tab views; findViewById returns null for any that are
     * missing, and later calls on that tab would then throw.
     */
    public CategoryTabsController(DashboardItemsPresenter presenter, View root) {
        this.presenter = presenter;
        roomTab = root.findViewById(R.id.roomTextView);
        typeTab = root.findViewById(R.id.typeTextView);
        listTab = root.findViewById(R.id.listTextView);
    }

    /**
     * The fragment receives the category before the items are rebuilt and refreshed.
     * buildItems(false) leaves out the category sections, and the controller's group mode is set
     * last.
     */
    private void onCategoryChanged() {
        presenter.getActivity().getDashboardFragment().setCategory(selectedCategory);
        presenter.buildItems(false);
        presenter.getActivity().getDashboardFragment().refreshContent();
        presenter.getController().setGroupMode(selectedCategory);
    }


    /**
     * Every tab is first reset to its unselected drawable, client text colour and clickable state,
     * so only one tab can end up highlighted. The selected tab is made non-clickable, which means
     * tapping the current category starts no rebuild.
     */
    private void updateTabStyles() {
        Context context = Injection.provideContext();
        roomTab.setBackgroundColor(Color.TRANSPARENT);
        typeTab.setBackgroundColor(Color.TRANSPARENT);
        listTab.setBackgroundColor(Color.TRANSPARENT);
        roomTab.setClickable(true);
        typeTab.setClickable(true);
        listTab.setClickable(true);
        roomTab.setBackgroundResource(R.drawable.category_button_left_bg);
        typeTab.setBackgroundResource(R.drawable.category_button_middle_bg);
        listTab.setBackgroundResource(R.drawable.category_button_right_bg);
        roomTab.setTextColor(context.getResources().getColor(R.color.client_color));
        typeTab.setTextColor(context.getResources().getColor(R.color.client_color));
        listTab.setTextColor(context.getResources().getColor(R.color.client_color));

        // Without a presenter, no category is read and all three tabs keep the unselected style.
        if (presenter != null) {
            selectedCategory = presenter.getActivity().getDashboardFragment().getCategory();
            switch (selectedCategory) {
                case LIST:
                    listTab.setBackgroundResource(R.drawable.category_button_right_selected_bg);
                    listTab.setTextColor(context.getResources().getColor(R.color.white));
                    listTab.setClickable(false);
                    break;
                case ROOM:
                    roomTab.setBackgroundResource(R.drawable.category_button_left_selected_bg);
                    roomTab.setTextColor(context.getResources().getColor(R.color.white));
                    roomTab.setClickable(false);
                    break;
                case TYPE:
                    typeTab.setBackgroundResource(R.drawable.category_button_middle_selected_bg);
                    typeTab.setTextColor(context.getResources().getColor(R.color.white));
                    typeTab.setClickable(false);
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }


    /**
     * Views are matched by identity. A view that is none of the three tabs leaves selectedCategory
     * as it was, but onCategoryChanged still runs.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == roomTab) {
                selectedCategory = FilterType.ROOM;
            } else if (v == typeTab) {
                selectedCategory = FilterType.TYPE;
            } else if (v == listTab) {
                selectedCategory = FilterType.LIST;
            }

            onCategoryChanged();
        }
    };

    /**
     * Must be called after construction; until then, taps do nothing and the tabs show their
     * layout styles.
     */
    public void bindClickListeners() {
        roomTab.setOnClickListener(clickListener);
        typeTab.setOnClickListener(clickListener);
        listTab.setOnClickListener(clickListener);
        updateTabStyles();
    }
}
