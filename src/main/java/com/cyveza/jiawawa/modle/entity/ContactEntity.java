/*
 * Describes one phone contact for a pickable list: a sort key, display name, number, status and
 * id, plus a selection flag that lives only in this object.
 */
package com.cyveza.jiawawa.modle.entity;

public class ContactEntity {

    private String sortKey;// 显示的数据拼音的首字母
    private String displayName;
    private String phoneNum;
    /**
     * status has no values defined in this class and defaults to 0.
     */
    private int status;
    /**
     * Starts false; getSelected and setSelected read and write it and do nothing else.
     */
    private boolean isSelected = false;
    /**
     * contactId is 0 until setContactId is called.
     */
    private int contactId;

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
