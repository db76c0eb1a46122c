/*
 * A home tab category with an int id and a display name, read through getters only.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * One home tab category.
 */
public class HomeRoomCategoryEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
