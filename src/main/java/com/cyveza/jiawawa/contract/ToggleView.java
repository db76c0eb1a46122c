package com.cyveza.jiawawa.contract;

/**
 * Receives either a boolean toggle result or a separate error notice.
 */
public interface ToggleView extends BaseView {

    void setToggled(boolean result);

    void showToggleError();

}
