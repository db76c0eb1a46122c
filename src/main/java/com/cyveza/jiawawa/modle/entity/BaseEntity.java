package com.cyveza.jiawawa.modle.entity;

/**
 * The server's reply envelope: code 0 is success, 403 an invalid token, anything else an error
 * whose text is in info.
 */
public class BaseEntity<T> {

    private int code;
    private String info;
    private T data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
