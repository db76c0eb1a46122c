/*
 * Holds one page of list data: a copywriting text, a PagesBean of paging numbers, a UserArrBean
 * with avatar, nickname and id, and a list of WawaListBean items. The outer class, PagesBean and
 * UserArrBean only store values. WawaListBean can also be written to a Parcel, rebuilt from one,
 * and rendered as JSON with Gson. Its writeToParcel method and Parcel constructor must handle
 * fields in the same order, which is the one ordering rule in this file.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * The outer class is not Parcelable, so only single WawaListBean items, not the whole page, can go
 * into a Parcel.
 */
public class MyDollInfoEntity{

    private String copywriting;
    private PagesBean pages;
    private UserArrBean userArr;
    private List<WawaListBean> wawaList;

    public String getCopywriting() {
        return copywriting;
    }

    public PagesBean getPages() {
        return pages;
    }

    public UserArrBean getUserArr() {
        return userArr;
    }

    /**
     * Returns the stored list itself, or null if it was never set; changes the caller makes show
     * up here.
     */
    public List<WawaListBean> getWawaList() {
        return wawaList;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setPages(PagesBean pages) {
        this.pages = pages;
    }

    public void setUserArr(UserArrBean userArr) {
        this.userArr = userArr;
    }

    public void setWawaList(List<WawaListBean> wawaList) {
        this.wawaList = wawaList;
    }

    public static class PagesBean {

        private int currentPage;
        private int PageCount;
        private String pageParam;
        private int pageSize;
        private String pageSizeParam;
        /**
         * Here totalCount is an int, so an absent value reads as 0; in PageEntity and
         * GameHistoryInfoEntity.PagesBean the same field is a String.
         */
        private int totalCount;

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

        public int getTotalCount() {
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

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    public static class UserArrBean {

        private String avatar;
        private String nickname;
        private String id;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getId() {
            return id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class WawaListBean implements Parcelable {

        private String id;
        private String goods_id;
        private String goodsName;
        private String goodsImage;
        private String coin;
        /**
         * status is a String here, while GameHistoryInfoEntity.GrabListBean stores status as an
         * int.
         */
        private String status;
        private String statusText;
        private String created_at;
        private int expressStatus;
        private String expressStatusText;
        private int sf;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getCoin() {
            return coin;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getExpressStatus() {
            return expressStatus;
        }

        public String getExpressStatusText() {
            return expressStatusText;
        }

        public int getSf() {
            return sf;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExpressStatus(int expressStatus) {
            this.expressStatus = expressStatus;
        }

        public void setExpressStatusText(String expressStatusText) {
            this.expressStatusText = expressStatusText;
        }

        public void setSf(int sf) {
            this.sf = sf;
        }

        /**
         * Gson writes each non-static, non-transient field under its own name, giving keys such as
         * goods_id, created_at and expressStatus; the static CREATOR is left out. A new Gson
         * instance is built on each call.
         */
        public String toJson() {
            return new Gson().toJson(this);
        }

        /**
         * Android looks up a public static field with exactly this name to rebuild the object, so
         * it cannot be renamed or removed while the class is Parcelable.
         */
        public static final Parcelable.Creator<WawaListBean> CREATOR = new Parcelable.Creator<WawaListBean>() {
            @Override
            public WawaListBean createFromParcel(Parcel source) {
                return new WawaListBean(source);
            }

            @Override
            public WawaListBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new WawaListBean[size];
            }
        };

        /**
         * Being the only declared constructor, it removes the implicit no-argument one. New
         * instances therefore come from a Parcel, through CREATOR, or from code in this package or
         * a subclass. Reads must follow writeToParcel exactly: eight strings, an int, a string,
         * then an int. Swapping two reads, say goodsName and goodsImage, puts each value into the
         * other field with no error.
         */
        protected WawaListBean(Parcel in) {
            id = in.readString();
            goods_id = in.readString();
            goodsName = in.readString();
            goodsImage = in.readString();
            coin = in.readString();
            status = in.readString();
            statusText = in.readString();
            created_at = in.readString();
            // The type at each position must match as well. This int sits between strings, and
            // reading it as a string would misread it and the values after it.
            expressStatus = in.readInt();
            expressStatusText = in.readString();
            sf = in.readInt();
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * The flags argument is not used, so the output is the same for any flags.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(this.id);
            dest.writeString(this.goods_id);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsImage);
            dest.writeString(this.coin);
            dest.writeString(this.status);
            dest.writeString(this.statusText);
            dest.writeString(this.created_at);
            dest.writeInt(this.expressStatus);
            dest.writeString(this.expressStatusText);
            dest.writeInt(this.sf);
        }
    }
}
