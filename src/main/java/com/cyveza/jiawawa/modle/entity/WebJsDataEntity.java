package com.cyveza.jiawawa.modle.entity;

/**
 * A call from the web page's script, posted on the EventBus.
 */
public class WebJsDataEntity {

    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
