/*
 * Holds a user id, a message count and a list of SmsListBean entries, each with content, an id, a
 * mobile string, an int status and an int totalcoin. No method here computes anything; every value
 * is set from outside.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class SmsInfoEntity {

    private String userId;
    /**
     * Stored on its own, and nothing here keeps it equal to smsList's size, so the two can
     * disagree.
     */
    private int smsCount;
    /**
     * Stays null until set, so callers that iterate it must check first.
     */
    private List<SmsListBean> smsList;

    public int getSmsCount() {
        return smsCount;
    }

    public List<SmsListBean> getSmsList() {
        return smsList;
    }

    public String getUserId() {
        return userId;
    }

    public void setSmsCount(int smsCount) {
        this.smsCount = smsCount;
    }

    public void setSmsList(List<SmsListBean> smsList) {
        this.smsList = smsList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class SmsListBean {

        private String content;
        private int id;
        private String mobile;
        /**
         * An int whose values are not defined in this class.
         */
        private int status;
        private int totalcoin;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalcoin() {
            return totalcoin;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalcoin(int totalcoin) {
            this.totalcoin = totalcoin;
        }
    }
}
