/*
 * Describes a room snapshot: roomId, a room-status object reused from RoomInfoEntity, userId,
 * userCount, the user currently in use (id, nickname, avatar) and a list of room users with fd,
 * roomCode, userId, avatar and nickname. It is a plain mutable bean without logic. The nested
 * classes are static, so they can be built without an outer instance.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class RoomArrInfoEntity {

    private String roomId;
    /**
     * Reuses the nested RoomStatBean type from RoomInfoEntity, so any change to that class changes
     * the shape of this field too.
     */
    private RoomInfoEntity.RoomInfoBean.RoomStatBean roomStat;
    private String userId;
    /**
     * A separate int that nothing here derives from userList.size(), so the two can disagree and
     * nothing in this class keeps them in step.
     */
    private int userCount;
    /**
     * Null until set. Its id is an int, while UserListBean.userId is a String, so matching the two
     * needs a conversion.
     */
    private InuseUserBean inuseUser;
    /**
     * Null until setUserList runs. The setter keeps the caller's list reference.
     */
    private List<UserListBean> userList;

    public InuseUserBean getInuseUser() {
        return inuseUser;
    }

    public String getRoomId() {
        return roomId;
    }

    public RoomInfoEntity.RoomInfoBean.RoomStatBean getRoomStat() {
        return roomStat;
    }

    public int getUserCount() {
        return userCount;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setInuseUser(InuseUserBean inuseUser) {
        this.inuseUser = inuseUser;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomStat(RoomInfoEntity.RoomInfoBean.RoomStatBean roomStat) {
        this.roomStat = roomStat;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Holds id, nickname and avatar for the room's inuseUser. The id is the only numeric field.
     */
    public static class InuseUserBean {

        private int id;
        private String nickname;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * One entry of userList. userId, avatar and nickname are strings, and roomCode is a string
     * separate from the outer roomId.
     */
    public static class UserListBean {

        private int fd;
        private String roomCode;
        private String userId;
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public int getFd() {
            return fd;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFd(int fd) {
            this.fd = fd;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
