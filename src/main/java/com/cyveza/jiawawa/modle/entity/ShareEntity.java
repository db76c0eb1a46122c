/*
 * Groups three String values with two ShareDetail objects, each holding a title, describe, url and
 * img string. No method here does more than read or replace a field.
 */
package com.cyveza.jiawawa.modle.entity;

public class ShareEntity {

    /**
     * new_customer, pay and vip are plain strings with no format enforced here.
     */
    private String new_customer;
    private String pay;
    private String vip;
    private ShareDetail invite;
    private ShareDetail seccuss;

    public ShareDetail getInvite() {
        return invite;
    }

    public String getNew_customer() {
        return new_customer;
    }

    public String getPay() {
        return pay;
    }

    public ShareDetail getSeccuss() {
        return seccuss;
    }

    public String getVip() {
        return vip;
    }

    public void setInvite(ShareDetail invite) {
        this.invite = invite;
    }

    public void setNew_customer(String new_customer) {
        this.new_customer = new_customer;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setSeccuss(ShareDetail seccuss) {
        this.seccuss = seccuss;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Being a non-static inner class, every instance keeps a hidden reference to a ShareEntity.
     * Code elsewhere can build one only through an existing ShareEntity, as in share.new
     * ShareDetail().
     */
    public class ShareDetail {

        private String title;
        private String describe;
        private String url;
        private String img;

        public String getDescribe() {
            return describe;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
