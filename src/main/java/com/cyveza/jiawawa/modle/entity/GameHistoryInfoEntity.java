/*
 * Holds one page of history records: a list of GrabListBean rows and a PagesBean of paging
 * numbers. The nested classes only store values through getters and setters. Nothing is checked
 * and no call order is required. Every field keeps its default (null for Strings and objects, 0
 * for ints) until something sets it. PagesBean has the same fields and types as PageEntity, but it
 * is a separate type, so values must be copied field by field to move between the two.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class GameHistoryInfoEntity {

    /**
     * Null until setGrabList runs. getGrabList hands back this same list object, so a caller that
     * adds or removes rows changes the entity.
     */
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
     * Shares most field names with MyDollInfoEntity.WawaListBean. There, status is a String and
     * extra express and sf fields exist, so the two do not map onto each other directly.
     */
    public static class GrabListBean {

        /**
         * coin is kept as text, not a number, so any arithmetic on it needs parsing first.
         */
        private String coin;
        private String created_at;
        private String goodsImage;
        private String goodsName;
        private String goods_id;
        private String id;
        /**
         * Here status is an int. The field of the same name in MyDollDetailInfoEntity.GrabArrBean
         * is a String, so a value cannot move between the two without conversion.
         */
        private int status;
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

        public int getStatus() {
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }
    }

    public static class PagesBean {

        private int currentPage;
        /**
         * Unlike its neighbours, this field name starts with a capital P, while its accessors are
         * getPageCount and setPageCount.
         */
        private int PageCount;
        private String pageParam;
        private int pageSize;
        private String pageSizeParam;
        /**
         * totalCount is a String although the other counts are ints; MyDollInfoEntity.PagesBean
         * keeps the same field as an int.
         */
        private String totalCount;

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
