package com.cyveza.jiawawa.modle.entity;

/**
 * One image of a player show: small for the grid, normal for the full view.
 */
public class PlayerShowImageEntity {

    private String small;
    private String normal;

    public String getSmall() {
        return small;
    }

    public String getNormal() {
        return normal;
    }
}
