package com.cyveza.jiawawa.modle.entity;

/**
 * One comment on a player show.
 */
public class PlayerShowCommitEntity {

    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
