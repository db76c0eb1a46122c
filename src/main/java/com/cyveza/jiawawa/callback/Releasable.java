/*
 * Single-method contract for freeing held resources through release.
 */
package com.cyveza.jiawawa.callback;

public interface Releasable {
    void release();
}
