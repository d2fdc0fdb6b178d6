/*
 * Adds and removes messages by type and pauses or resumes their delivery.
 */
package com.prilenia.presenter;

public interface MessageManager {
  void removeMessage(int type);
  void pause();
  void resume();
  void addMessage(int messageId, int type, boolean sticky);
}
