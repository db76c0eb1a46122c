/*
 * Reports an outcome, tagged with its request code, as data or error.
 */
package com.cyveza.jiawawa.callback;

public interface ResultCallback {

    void onSuccess(int request, String data);

    void onFailure(int request, String errorMsg);

}
