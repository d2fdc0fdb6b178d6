/*
 * Keeps a list of messages sorted by type, with sticky ones first within a type, and publishes the
 * whole list to subscribers after each change unless paused. Resuming always republishes the
 * current list. With enforceSticky, a new subscriber at once receives the last published list;
 * otherwise it gets only later ones.
 */
package com.prilenia.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class MessageQueue implements MessageManager {
  private final Subject<List<Message>, List<Message>> subject;
  private final List<Message> messages = new ArrayList<>();
  /**
   * Starts true, so changes publish at once; while false, changes update the list without
   * publishing.
   */
  private boolean active = true;

  public MessageQueue(boolean enforceSticky) {
    subject = enforceSticky
      ? BehaviorSubject.create()
      : rx.subjects.PublishSubject.create();
  }

  private void notifySubscribers() {
    // Passes the same mutable list instance on every call.
    subject.onNext(messages);
  }

  private void notifyIfActive() {
    if (active) {
      notifySubscribers();
    }
  }

  public void clearMessages() {
    messages.clear();
    notifyIfActive();
  }

  @Override
  public void removeMessage(int type) {
    removeMessages(null, type);
  }

  @Override
  public void pause() {
    active = false;
  }

  @Override
  public void resume() {
    active = true;
    notifySubscribers();
  }

  @Override
  public void addMessage(int messageId, int type, boolean sticky) {
    final Message message = new Message(messageId, type, sticky);
    // Inserting at the front before a stable sort puts the newest first among equal messages; for
    // example, two non-sticky type-2 messages added as A then B end up ordered B, A.
    messages.add(0, message);
    Collections.sort(messages);
    notifyIfActive();
  }

  // A null messageId removes every message of the given type.
  public void removeMessages(Integer messageId, int type) {
    for (int i = 0, size = messages.size(); i < size; i++) {
      Message message = messages.get(i);
      if ((messageId == null || message.messageId == messageId) && message.type == type) {
        // Decrementing i and size keeps the loop on the element that slid into the removed slot.
        messages.remove(i--);
        size--;
      }
    }
    // Publishes even when nothing matched.
    notifyIfActive();
  }

  public rx.Subscription observeMessages(rx.functions.Action1<? super List<Message>> fn) {
    return subject.subscribe(fn);
  }

  public static final class Message implements Comparable<Message> {
    public final int messageId;
    /**
     * Private, so it is read only inside the queue and by the ordering.
     */
    private final int type;
    public final boolean sticky;

    // Ordered by type; within the same type sticky messages come first.
    @Override
    public int compareTo(Message o) {
      if (type == o.type && sticky == o.sticky) {
        return 0;
      }
      if (type == o.type) {
        return sticky ? -1 : 1;
      }
      // Example: a type 1 non-sticky message sorts before a type 2 sticky one, because type is
      // compared first.
      return Integer.valueOf(type).compareTo(o.type);
    }

    private Message(int messageId, int type, boolean sticky) {
      this.messageId = messageId;
      this.type = type;
      this.sticky = sticky;
    }
  }
}
