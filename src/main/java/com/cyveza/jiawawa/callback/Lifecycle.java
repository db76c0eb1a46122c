/*
 * Pair of callbacks for entering and leaving an active state.
 */
package com.cyveza.jiawawa.callback;

public interface Lifecycle {

    void onActive();

    void onInactive();

}
