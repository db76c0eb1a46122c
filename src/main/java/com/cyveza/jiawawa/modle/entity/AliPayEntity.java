package com.cyveza.jiawawa.modle.entity;

/**
 * The Alipay order string the web page hands over.
 */
public class AliPayEntity {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
