/*
 * Connects a sticky message queue to the main view. While active, it subscribes to the queue and
 * shows the first sticky and the first non-sticky message of each published list, hiding the
 * sticky message when there is none. Message calls go to the queue whether or not it is active;
 * because the queue replays its last list, activation at once shows the current state. reset
 * deactivates and then empties the queue.
 */
package com.prilenia.presenter;

import com.lordemex.data.utils.RxJavaUtils;

import java.util.List;

public class StickyMessagePresenter extends ActivatableBase
  implements MessageManager {

  private final MessageQueue messageQueue;
  private final MainView view;
  private rx.Subscription subscription;

  public StickyMessagePresenter(MainView view) {
    this.messageQueue = new MessageQueue(true);
    this.view = view;
  }

  // Shows the first sticky and the first non-sticky message of the sorted list.
  private void showMessages(List<MessageQueue.Message> messages) {
    boolean shownSticky = false;
    boolean shownAlert = false;
    for (MessageQueue.Message message : messages) {
      if (message.sticky && !shownSticky) {
        shownSticky = true;
        view.showStickyMessage(message.messageId);
      }
      if (!message.sticky && !shownAlert) {
        shownAlert = true;
        view.showMessage(message.messageId);
      }
      if (shownSticky && shownAlert) {
        break;
      }
    }
    // Only the sticky slot is cleared here; an empty list, for example, just hides the sticky
    // message and leaves any alert alone.
    if (!shownSticky) {
      view.hideStickyMessage();
    }
  }

  private void subscribe() {
    // Drops any previous subscription, so at most one is held.
    RxJavaUtils.unSubscribe(subscription);
    subscription = messageQueue.observeMessages(this::showMessages);
  }

  @Override
  public void reset() {
    super.reset();
    // Unless the queue is paused, the empty list becomes the queue's latest value, so the next
    // activation hides any sticky message.
    messageQueue.clearMessages();
  }

  @Override
  public void removeMessage(int type) {
    messageQueue.removeMessage(type);
  }

  @Override
  public void pause() {
    messageQueue.pause();
  }

  @Override
  public void resume() {
    messageQueue.resume();
  }

  @Override
  public void addMessage(int messageId, int type, boolean sticky) {
    messageQueue.addMessage(messageId, type, sticky);
  }

  @Override
  protected void onActivate() {
    subscribe();
  }

  @Override
  protected void onDeactivate() {
    RxJavaUtils.unSubscribe(subscription);
  }
}
