/*
 * Holds three Android resource ids, for the content text, the title and the button, used to fill a
 * VIP dialog. Because it is Serializable, it can be put into an Intent or Bundle.
 */
package com.cyveza.jiawawa.modle.entity;

import java.io.Serializable;

/**
 * <Pre>
 *   Vip Dialog 显示相关的内容用
 * </Pre>
 */
public class VipDialogEntity implements Serializable{

    /**
     * Each field holds an int resource id and stays 0 until a setter runs, since int fields
     * default to 0.
     */
    private int contentResId;
    private int titleResId;
    private int btnResId;

    public int getBtnResId() {
        return btnResId;
    }

    public int getContentResId() {
        return contentResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setBtnResId(int btnResId) {
        this.btnResId = btnResId;
    }

    public void setContentResId(int contentResId) {
        this.contentResId = contentResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }
}
