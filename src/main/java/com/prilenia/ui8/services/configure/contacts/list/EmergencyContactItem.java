/*
 * Row model for the emergency contact list, with final fields set once in the constructor: the
 * display texts, a primary flag, the backing contact and the handler for actions on it.
 */
package com.prilenia.ui8.services.configure.contacts.list;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;

public class EmergencyContactItem {

  public final CharSequence title;
  public final CharSequence subtitle;
  public final boolean primary;
  public final EmergencyContactData contact;
  public final OnItemLongClickListener listener;

  public EmergencyContactItem(CharSequence title, CharSequence subtitle, boolean primary,
                              EmergencyContactData contact, OnItemLongClickListener listener) {
    this.title = title;
    this.subtitle = subtitle;
    this.primary = primary;
    this.contact = contact;
    this.listener = listener;
  }

  /**
   * Combines ValueHandler with long-press handling; the list presenter implements it, opening
   * editing in handle and deletion in onItemLongClick.
   */
  public interface OnItemLongClickListener extends ValueHandler<EmergencyContactData> {
    /**
     * Handles long click.
     *
     * @param item item that was long pressed
     * @return true if event was consumed; false otherwise
     */
    boolean onItemLongClick(EmergencyContactData item);
  }

}
