/*
 * Feeds a two-level side menu to an expandable list, reading groups and their children from the
 * presenter's list on every call rather than keeping a copy. Rows are highlighted by comparing
 * item ids with the presenter's selected indices, and the same ids serve as the list's stable ids.
 * Expanding or collapsing a group is written back into its MenuGroup.
 */
package com.prilenia.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.prilenia.menu.views.MenuChildItemLayout;
import com.prilenia.menu.views.MenuParentItemLayout;
import com.prilenia.localization.SideMenuPresenter;
import com.prilenia.navigation.model.MenuGroup;
import com.prilenia.navigation.model.SideMenuItem;
import com.lordemex.android.R;

public class ExpandableMenuAdapter extends BaseExpandableListAdapter {
    private SideMenuPresenter menuModel;
    private LayoutInflater inflater;

    public ExpandableMenuAdapter(SideMenuPresenter menuModel, Context context) {
        this.menuModel = menuModel;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group with a null child list yields null here, matching getChildrenCount, which
        // reports 0 for such a group.
        MenuGroup group = menuModel.getMenuItems().get(groupPosition);
        return group.getChildren() != null ? group.getChildren().get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        MenuGroup group = menuModel.getMenuItems().get(groupPosition);

        return group.getChildren() != null ? group.getChildren().get(childPosition).getId() : 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, and the cast assumes it was inflated from this same
        // child layout.
        MenuChildItemLayout layout = (MenuChildItemLayout) convertView;
        if (layout == null) {
            layout = (MenuChildItemLayout) inflater.inflate(R.layout.menu_child_item_layout, parent, false);
        }

        SideMenuItem item = menuModel.getMenuItems().get(groupPosition).getChildren().get(childPosition);
        // The child is drawn as selected when its id equals the presenter's selected child index,
        // e.g. id 12 against a selected child index of 12.
        layout.bindItem(item, item.getId() == menuModel.getSelectedChildIndex());

        return layout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MenuGroup group = menuModel.getMenuItems().get(groupPosition);
        return group.getChildren() != null ? group.getChildren().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return menuModel.getMenuItems().get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return menuModel.getMenuItems().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Uses the group's parent item id, e.g. 7 for a group whose item has id 7, while an empty
        // menu returns 0 without indexing into the list.
        return menuModel.getMenuItems().size() == 0 ? 0 : menuModel.getMenuItems().get(groupPosition).getItem().getId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MenuParentItemLayout layout = (MenuParentItemLayout) convertView;
        if (layout == null) {
            layout = (MenuParentItemLayout) inflater.inflate(R.layout.menu_parent_item_layout, parent, false);
        }

        MenuGroup group = menuModel.getMenuItems().get(groupPosition);
        // Group highlighting compares the parent item's id with the presenter's selected index,
        // not with the selected child index used for children.
        layout.bindItem(group, group.getItem().getId() == menuModel.getSelectedIndex());

        return layout;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Keeps the model's expanded flag in step with the list, so the presenter's data reflects
        // which groups are open.
        menuModel.getMenuItems().get(groupPosition).setExpanded(false);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        menuModel.getMenuItems().get(groupPosition).setExpanded(true);
    }

}
