/*
 * Holds one string, copywriting, reached only through its getter and setter; it starts as null.
 */
package com.cyveza.jiawawa.modle.entity;

public class BindInviteInfoEntity {
    /**
     * copywriting :
     */

    private String copywriting;

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }
}
