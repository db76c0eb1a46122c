package com.cyveza.jiawawa.modle.entity;

import android.support.v4.app.Fragment;

/**
 * Holds a live Fragment reference, so that fragment stays reachable for as long as this entity is
 * kept.
 */
public class MainTabEntity {
    private Fragment tabFragment;
    private int tabIconId;
    private int tabTextId;

    public MainTabEntity() {
    }

    /**
     * Arguments arrive as text id, icon id, fragment, which is not the field order. Swapping
     * the two ints still compiles.
     */
    public MainTabEntity(int tabTextId, int tabIconId, Fragment tabFragment) {
        this.tabFragment = tabFragment;
        this.tabIconId = tabIconId;
        this.tabTextId = tabTextId;
    }

    public Fragment getTabFragment() {
        return tabFragment;
    }

    public void setTabFragment(Fragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    public int getTabIconId() {
        return tabIconId;
    }

    public void setTabIconId(int tabIconId) {
        this.tabIconId = tabIconId;
    }

    public int getTabTextId() {
        return tabTextId;
    }

    public void setTabTextId(int tabTextId) {
        this.tabTextId = tabTextId;
    }
}
