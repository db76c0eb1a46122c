/*
 * Holds one page of grab records: a list of GrabListBean entries and a PagesBean with this class's
 * own paging fields rather than the shared PageEntity. Each record carries id, user_id, nickname,
 * avatar, created_at and timeText, all as strings. Both outer fields are null until their setters
 * run, and no method checks or derives any value.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class RoomCatchRecordEntity {
    private List<GrabListBean> grabList;
    private PagesBean pages;

    public List<GrabListBean> getGrabList() {
        return grabList;
    }

    public PagesBean getPages() {
        return pages;
    }

    public void setGrabList(List<GrabListBean> grabList) {
        this.grabList = grabList;
    }

    public void setPages(PagesBean pages) {
        this.pages = pages;
    }

    /**
     * One grab record. All six fields are Strings, including id and user_id, so numeric comparison
     * needs a parse first.
     */
    public static class GrabListBean {

        private String id;
        private String user_id;
        private String nickname;
        private String avatar;
        private String created_at;
        /**
         * Kept alongside created_at. Nothing here derives one from the other, so they can disagree
         * if only one is set.
         */
        private String timeText;

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTimeText() {
            return timeText;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTimeText(String timeText) {
            this.timeText = timeText;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Paging block that mixes types: currentPage, PageCount and pageSize are ints, while
     * totalCount, pageParam and pageSizeParam are Strings.
     */
    public static class PagesBean {

        private int currentPage;
        /**
         * A String, unlike the int paging counters, so comparing it with currentPage or pageSize
         * needs a parse, which can fail on empty text.
         */
        private String totalCount;
        /**
         * The capitalised field name pairs with getPageCount and setPageCount. JavaBean-style
         * tools therefore see a property named pageCount, while field-based mapping sees
         * PageCount.
         */
        private int PageCount;
        private int pageSize;
        private String pageParam;
        private String pageSizeParam;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageCount() {
            return PageCount;
        }

        public String getPageParam() {
            return pageParam;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPageSizeParam() {
            return pageSizeParam;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageParam(String pageParam) {
            this.pageParam = pageParam;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageSizeParam(String pageSizeParam) {
            this.pageSizeParam = pageSizeParam;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
