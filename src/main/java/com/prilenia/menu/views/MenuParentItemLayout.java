/*
 * Draws one top-level side-menu row from a MenuGroup: the title text plus a right-hand icon, a
 * background and a text color. These are picked from whether the group has children, is expanded,
 * is selected and is active. titleView is looked up only in onFinishInflate, so bindItem works
 * only on a view inflated from a layout; otherwise titleView is null and bindItem throws a
 * NullPointerException.
 */
package com.prilenia.menu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.navigation.model.MenuGroup;
import com.lordemex.android.R;

public class MenuParentItemLayout extends LinearLayout {

    protected TextView titleView;

    public MenuParentItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void findViews() {
        titleView = (TextView) findViewById(R.id.menuTitleTextView);
    }

    /**
     * Example: a group that has children and is collapsed, selected and inactive first gets the
     * parent icon selector and client_color text. The active check at the end then turns the text
     * gray and disables the row.
     */
    public void bindItem(MenuGroup menuGroup, boolean isSelected) {

        titleView.setText(menuGroup.getItem().getTitle());

        // A null or empty child list makes the group a leaf row, so it gets a child-style icon
        // instead of a parent icon.
        if (menuGroup.getChildren() == null || menuGroup.getChildren().size() == 0) {
            // A leaf whose item id equals 7 gets the menu_logout_icon_selector drawable in place
            // of the usual child icon; every other id gets the child selector.
            if (menuGroup.getItem().getId() == 7)
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.menu_logout_icon_selector, 0);
            else
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.menu_child_icon_selector, 0);

            titleView.setBackgroundResource(R.drawable.item_light_selector);

            if (isSelected) {
                titleView.setTextColor(getContext().getResources().getColor(R.color.menu_item_selected_color));
            } else {
                titleView.setTextColor(getContext().getResources().getColor(R.color.text_normal_color));
            }

        } else {
            // An expanded group ignores isSelected and sets a flat background color, which
            // replaces the selector drawable that the other branches use.
            if (menuGroup.isExpanded()) {
                titleView.setBackgroundColor(getContext().getResources().getColor(R.color.client_color));
                titleView.setTextColor(getContext().getResources().getColor(R.color.text_light_color));
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minus_active, 0);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.menu_parent_icon_selector, 0);
                titleView.setBackgroundResource(R.drawable.item_light_selector);

                if (isSelected) {
                    titleView.setTextColor(getContext().getResources().getColor(R.color.client_color));
                } else {
                    titleView.setTextColor(getContext().getResources().getColor(R.color.text_normal_color));
                }
            }
        }

        // Runs after every branch, so gray text for an inactive group overrides any color chosen
        // above.
        setEnabled(menuGroup.isActive());

        if (!menuGroup.isActive()) {
            titleView.setTextColor(getContext().getResources().getColor(R.color.text_gray_color));
        }
    }

    /**
     * Looks up titleView only once the child views exist, which bindItem depends on.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

}
