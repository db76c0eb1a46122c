/*
 * Holds one player-show post: the author's avatar and user name, the text content, an id and a
 * ctime string, top, praise and comment counters, a like flag, and nested lists of comments and
 * images. It is a plain mutable bean with no logic. Every field stays null, 0 or false until its
 * setter runs.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class PlayerShowEntity {
        private String avatar;
        private String content;
        private String userName;
        private String id;
        private String ctime;
        private int top;
        private int praiseNum;
        /**
         * The field name isLike pairs with the accessors isLike() and setLike(boolean), so
         * JavaBean-style tools see a property named like, while field-based mapping sees isLike.
         */
        private boolean isLike;//是否点赞
        private int commentNum;

        /**
         * Neither list is created here, so getCommentList and getImage return null until a setter
         * runs. The setters keep the caller's list reference, so later changes to that list show
         * through the getters.
         */
        private List<PlayerShowCommitEntity> commentList;
        private List<PlayerShowImageEntity> image;

        public String getAvatar() {
                return avatar;
        }

        public void setAvatar(String avatar) {
                this.avatar = avatar;
        }

        public String getContent() {
                return content;
        }

        public void setContent(String content) {
                this.content = content;
        }

        public String getCtime() {
                return ctime;
        }

        public void setCtime(String ctime) {
                this.ctime = ctime;
        }

        public String getUserName() {
                return userName;
        }

        public void setUserName(String userName) {
                this.userName = userName;
        }

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public int getTop() {
                return top;
        }

        public void setTop(int top) {
                this.top = top;
        }

        public int getPraiseNum() {
                return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
        }

        public int getCommentNum() {
                return commentNum;
        }

        public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
        }

        public List<PlayerShowCommitEntity> getCommentList() {
                return commentList;
        }

        public void setCommentList(List<PlayerShowCommitEntity> commentList) {
                this.commentList = commentList;
        }

        public List<PlayerShowImageEntity> getImage() {
                return image;
        }

        public void setImage(List<PlayerShowImageEntity> image) {
                this.image = image;
        }

        /**
         * Returns the isLike field. This accessor and setLike are the only way in, since the field
         * is private.
         */
        public boolean isLike() {
                return isLike;
        }

        public void setLike(boolean like) {
                isLike = like;
        }
}
