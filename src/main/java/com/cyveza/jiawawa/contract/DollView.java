/*
 * View contract with three outcomes: doll info with a type, an error message, or empty.
 */
package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;

public interface DollView extends BaseView {

    void showDoll(int type, MyDollInfoEntity dolls);

    void showDollError(String msg);

    void showDollEmpty();

}
