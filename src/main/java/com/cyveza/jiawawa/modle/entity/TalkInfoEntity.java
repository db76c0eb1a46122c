/*
 * Read-only holder for one room's chat: the room id as text and a list of entries, each a nickname
 * with its message content.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

/**
 * The chat of one room.
 */
public class TalkInfoEntity {

    private String roomId;
    /**
     * Null unless it is filled in, so check it before iterating.
     */
    private List<TalkListBean> talkList;

    public String getRoomId() {
        return roomId;
    }

    public List<TalkListBean> getTalkList() {
        return talkList;
    }

    public static class TalkListBean {

        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
