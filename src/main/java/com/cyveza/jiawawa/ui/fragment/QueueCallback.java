/*
 * Receives the outcome of a request made for the queue dialog; both its success and message
 * handlers are empty, so every outcome is ignored.
 */
package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.net.EntityObserver;

class QueueCallback extends EntityObserver {
  final CyvezaQueueDialogFragment queueFragment;

  QueueCallback(CyvezaQueueDialogFragment queueFragment) {
    this.queueFragment = queueFragment;
  }

  @Override protected void handleSuccess() {}

  @Override protected void handleMessage(String message) {}
}
