package com.prilenia.menu.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.navigation.model.SideMenuItem;
import com.lordemex.android.R;

/**
 * Row view for a child menu entry; the title view is looked up once after inflation, so bindItem
 * must not run before onFinishInflate.
 */
public class MenuChildItemLayout extends LinearLayout {

    protected TextView titleView;

    private ColorStateList defaultTextColors;

    public MenuChildItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void findViews() {
        titleView = (TextView) findViewById(R.id.menuTitleTextView);
    }

    public void bindItem(SideMenuItem item, boolean isSelected) {
        if (defaultTextColors == null) {
            defaultTextColors = titleView.getTextColors();
        }
        titleView.setText(item.getTitle());
        titleView.setSelected(isSelected);

        // Enabled state follows the item's own selected flag, not the isSelected argument; a gray
        // text color is applied only when that flag is false, otherwise the original colors are restored.
        setEnabled(item.isSelected());

        if (!item.isSelected()) {
            titleView.setTextColor(getContext().getResources().getColor(R.color.text_gray_color));
        } else {
            titleView.setTextColor(defaultTextColors);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

}
