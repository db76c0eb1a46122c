/*
 * Plain data holder for one doll's detail: a text field and two nested beans, each with getters
 * and setters and no logic. ExpressArrBean carries a shipping status and its text, a time, a coin
 * amount, and a courier name and code. GrabArrBean carries a grab record's ids, goods name and
 * image, coin, creation time and status. Nothing is validated or defaulted, so every getter
 * returns whatever was last set, or the field's default.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * Holds copywriting plus a shipping block and a grab block. Each part stays null until set.
 */
public class MyDollDetailInfoEntity {

    private String copywriting;
    private ExpressArrBean expressArr;
    private GrabArrBean grabArr;

    public String getCopywriting() {
        return copywriting;
    }

    public ExpressArrBean getExpressArr() {
        return expressArr;
    }

    public GrabArrBean getGrabArr() {
        return grabArr;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setExpressArr(ExpressArrBean expressArr) {
        this.expressArr = expressArr;
    }

    public void setGrabArr(GrabArrBean grabArr) {
        this.grabArr = grabArr;
    }

    /**
     * status is an int, kept next to the String statusText. coin, time and both express fields are
     * Strings.
     */
    public static class ExpressArrBean {

        /**
         * A primitive int, so an unset status reads 0, which cannot be told apart from a status
         * that was explicitly set to 0.
         */
        private int status;
        private String statusText;
        private String time;
        /**
         * Text, so parse it before doing arithmetic: Integer.parseInt("10") gives 10, and a null
         * coin throws.
         */
        private String coin;
        /**
         * The courier name and code are separate Strings, and each is null until its setter runs.
         */
        private String express_name;
        private String express_code;

        public String getCoin() {
            return coin;
        }

        public String getExpress_code() {
            return express_code;
        }

        public String getExpress_name() {
            return express_name;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getTime() {
            return time;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setExpress_code(String express_code) {
            this.express_code = express_code;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Same field names as GameHistoryInfoEntity.GrabListBean, but status is a String here. A value
     * copied across needs Integer.parseInt, which turns "3" into 3 and throws on null or
     * non-numeric text.
     */
    public static class GrabArrBean {

        /**
         * Every field of this bean is a String, so an unset one reads null rather than 0. Check
         * each one before parsing or comparing.
         */
        private String coin;
        private String created_at;
        private String goodsImage;
        private String goodsName;
        /**
         * goods_id identifies the goods and id identifies this record. Both are Strings, so
         * compare them with equals, not ==.
         */
        private String goods_id;
        private String id;
        /**
         * Null until setStatus runs, so test it for null before parsing it.
         */
        private String status;
        /**
         * The display text is held apart from status, and neither one is derived from the other
         * here.
         */
        private String statusText;

        public String getCoin() {
            return coin;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }
    }
}
