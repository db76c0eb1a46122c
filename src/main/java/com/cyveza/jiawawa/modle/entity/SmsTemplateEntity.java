/*
 * Holds an SMS template's text and an int in-use flag, set and read through plain getters and
 * setters.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * <Pre>
 *   短信模板Entity
 * </Pre>
 */
public class SmsTemplateEntity {
    private String content;
    private int inUse;

    public String getContent() {
        return content;
    }

    public int getInUse() {
        return inUse;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInUse(int inUse) {
        this.inUse = inUse;
    }
}
