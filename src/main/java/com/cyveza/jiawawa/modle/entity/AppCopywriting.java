/*
 * Holds one BindInviteInfoEntity under bind, which stays null until setBind is called.
 */
package com.cyveza.jiawawa.modle.entity;

public class AppCopywriting {
    private BindInviteInfoEntity bind;

    public BindInviteInfoEntity getBind() {
        return bind;
    }

    public void setBind(BindInviteInfoEntity bind) {
        this.bind = bind;
    }
}
