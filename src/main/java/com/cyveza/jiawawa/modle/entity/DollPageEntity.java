/*
 * Holds one page of doll results: the paging data as a raw JSONObject and the items as
 * DollItemEntity objects.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

import org.json.JSONObject;

public class DollPageEntity {

    /**
     * pages : {"currentPageIndex":2,"pageSize":10,"blockSize":3,"totalDataSize":23,"totalPageCount":3,"fromPos":2,"currentDataSize":5}
     * goodsList : [{"id":"8","name":"波比","image":"http://203.0.113.10/Public/Uploads/good/img_1.png","coin":1,"freeRoomNumber":1,"inuseRoomNumber":3,"totalRoomNumber":4},{"id":"10","name":"空格","image":"http://images.example/Public/Uploads/good/img_2.jpg","coin":1,"freeRoomNumber":1,"inuseRoomNumber":1,"totalRoomNumber":2}]
     */

    private JSONObject pages;
    private List<DollItemEntity> goodsList;

    public List<DollItemEntity> getGoodsList() {
        return goodsList;
    }

    public JSONObject getPages() {
        return pages;
    }

    public void setGoodsList(List<DollItemEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setPages(JSONObject pages) {
        this.pages = pages;
    }

}
