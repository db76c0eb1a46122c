/*
 * Runnable posted to the main-thread handler by UserManager.notifyListeners. It calls
 * onUserChanged with the user captured at post time, which is null after logout.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.modle.entity.UserEntity;

final class UserInfoNotifier implements Runnable {

    final UserManager.UserListener listener;
    final UserEntity entity;

    UserInfoNotifier(UserManager.UserListener listener,
                     UserEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onUserChanged(entity);
        }
    }

}
