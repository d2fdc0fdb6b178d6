package com.prilenia.ui8.account.currentuser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.ui8.account.users.list.UserListItem;

/**
 * Header of the users list showing the signed-in user: name on the first line, the item's
 * subtitle below it. The users list binding hands it the selected user through setViewModel; a
 * press hands the user to the item's listener.
 */
public class CurrentUserHeader extends LinearLayout {
    private final TextView nameText;
    private final TextView subtitleText;

    public CurrentUserHeader(Context context) {
        this(context, null);
    }

    public CurrentUserHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameText = new TextView(context);
        subtitleText = new TextView(context);
        addView(nameText);
        addView(subtitleText);
    }

    public void setViewModel(UserListItem item) {
        nameText.setText(item == null || item.user == null ? null : item.user.name);
        subtitleText.setText(item == null ? null : item.subtitle);
        // pressed, the signed-in user's details open, as a row of the list opens its user's
        setOnClickListener(item == null || item.listener == null ? null : v -> item.listener.handle(item.user));
    }
}
