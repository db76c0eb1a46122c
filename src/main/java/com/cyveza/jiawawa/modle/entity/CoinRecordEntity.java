/*
 * Holds a coin history: a total as text and a list of entries, each with an id, a signed coin
 * change, an info label and a creation time string.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class CoinRecordEntity {
    /**
     * total_coin is a String while each entry's coin is an int, so the total must be converted
     * before it can be compared with the entries.
     */
    private String total_coin;
    private List<ConinListBean> coninList;

    /**
     * Returns the stored list itself, so changes the caller makes show up in this entity; it is
     * null until set.
     */
    public List<ConinListBean> getConinList() {
        return coninList;
    }

    public String getTotal_coin() {
        return total_coin;
    }

    public void setConinList(List<ConinListBean> coninList) {
        this.coninList = coninList;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    public static class ConinListBean {
        /**
         * id : 1
         * coin : -1
         * info : 打赏
         * created_at : 2018-08-13 17:38:13
         */

        private String id;
        /**
         * The change is signed; the sample entry -1 is a deduction labelled 打赏.
         */
        private int coin;
        private String info;
        private String created_at;

        public String getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }

        public String getInfo() {
            return info;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

    }
}
