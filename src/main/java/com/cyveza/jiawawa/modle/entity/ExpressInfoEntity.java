/*
 * Describes an express order: the total and actual coin cost, the number of free-shipping coupons,
 * an address block and a list of items. The top-level class only stores these parts. ListArrBean
 * is the item type that ExpressDollEntity extends and copies, and ExpressArrBean can turn itself
 * into JSON with Gson. Of the three nested types, only ExpressCoupon is non-static.
 */
package com.cyveza.jiawawa.modle.entity;

import com.google.gson.Gson;

import java.util.List;

public class ExpressInfoEntity {

    /**
     * total_coin : 1//总共需要的金币
     * express_coin : 1//实际的费用
     * coupon : {"freeshipping_num":5}//免邮卷数量
     * listArr : [{"id":"10100056","coin":"1","goods_id":"8","sf":false,"goodsName":"待添加","goodsImage":""}]//列表数据
     * expressArr : {"contact_person":"","tel":"","province":"","city":"","area":"","address":"","remark":""}
     */
    private int total_coin;
    private int express_coin;
    private ExpressCoupon coupon;
    private ExpressArrBean expressArr;
    private List<ListArrBean> listArr;

    public ExpressCoupon getCoupon() {
        return coupon;
    }

    public ExpressArrBean getExpressArr() {
        return expressArr;
    }

    public int getExpress_coin() {
        return express_coin;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until set.
     */
    public List<ListArrBean> getListArr() {
        return listArr;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public void setCoupon(ExpressCoupon coupon) {
        this.coupon = coupon;
    }

    public void setExpressArr(ExpressArrBean expressArr) {
        this.expressArr = expressArr;
    }

    public void setExpress_coin(int express_coin) {
        this.express_coin = express_coin;
    }

    public void setListArr(List<ListArrBean> listArr) {
        this.listArr = listArr;
    }

    public void setTotal_coin(int total_coin) {
        this.total_coin = total_coin;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing ExpressInfoEntity, as in
     * outer.new ExpressCoupon(). ListArrBean and ExpressArrBean are static and need no enclosing
     * instance.
     */
    public class ExpressCoupon {
        private int freeshipping_num;

        public int getFreeshipping_num() {
            return freeshipping_num;
        }

        public void setFreeshipping_num(int freeshipping_num) {
            this.freeshipping_num = freeshipping_num;
        }
    }

    /**
     * Static nested, so ExpressDollEntity can extend it directly and copy its six fields in its
     * constructor.
     */
    public static class ListArrBean {
        /**
         * id : 10100056
         * coin : 1
         * goods_id : 8
         * sf : false
         * goodsName : 待添加
         * goodsImage :
         */

        private String id;
        /**
         * coin is text, "1" in the sample; Integer.parseInt is needed before any arithmetic and
         * throws on an empty or non-numeric value.
         */
        private String coin;
        private String goods_id;
        private int sf;
        private String goodsName;
        private String goodsImage;

        public String getCoin() {
            return coin;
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

        public int getSf() {
            return sf;
        }

        public void setCoin(String coin) {
            this.coin = coin;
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

        public void setSf(int sf) {
            this.sf = sf;
        }

    }

    public static class ExpressArrBean {
        /**
         * contact_person :
         * tel :
         * province :
         * city :
         * area :
         * address :
         * remark :
         */

        private String contact_person;
        private String tel;
        private String province;
        private String city;
        private String area;
        private String address;
        private String remark;
        /**
         * city_code is not in the sample above but is still a field, so toJson writes it whenever
         * it is set.
         */
        private String city_code;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getContact_person() {
            return contact_person;
        }

        public String getProvince() {
            return province;
        }

        public String getRemark() {
            return remark;
        }

        public String getTel() {
            return tel;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setContact_person(String contact_person) {
            this.contact_person = contact_person;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Builds a new Gson on each call and serializes this bean's fields under their own names,
         * such as contact_person and city_code. With Gson's defaults, null fields are left out of
         * the output.
         */
        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
