package com.cyveza.jiawawa.contract;

/**
 * Receives either the go-ahead to continue the start or a must-update notice.
 */
public interface StartView extends BaseView {

    void continueStart(boolean result);

    void showMustUpdate();

}
