package com.prilenia.ui8.utils.rooms;

import com.prilenia.ui8.register.manual.FieldState;

/**
 * Holds one FieldState so the binding and the dialog share the same text and error.
 */
public class RenameRoomViewModelHolder {
    /**
     * A reference to a FieldState for populating the UI.
     */
    public final FieldState viewModel = new FieldState();
}
