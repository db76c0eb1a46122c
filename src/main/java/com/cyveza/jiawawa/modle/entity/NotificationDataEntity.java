package com.cyveza.jiawawa.modle.entity;

import java.util.List;

/**
 * A websocket "broadcast" frame: data.type 1 shows the top strip, any other the bottom one.
 */
public class NotificationDataEntity {

    private String action;
    private DataBean data;

    public String getAction() {
        return action;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private List<MessageBean> message;

        public int getType() {
            return type;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        /**
         * type 0 is text, 1 a round image URL, 2 a square image URL.
         */
        public static class MessageBean {

            private int type;
            private String content;

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
