/*
 * Pairs a page of PlayerShowEntity posts with its PageEntity paging data.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.ArrayList;
import java.util.List;

public class PlayerShowListEntity {
    private List<PlayerShowEntity> showList;
    private PageEntity pages;

    /**
     * Starts with an empty ArrayList and a fresh PageEntity, so both getters return non-null until
     * a setter stores null.
     */
    public PlayerShowListEntity() {
        showList = new ArrayList<>();
        pages = new PageEntity();
    }

    public PageEntity getPages() {
        return pages;
    }

    public void setPages(PageEntity pages) {
        this.pages = pages;
    }

    public List<PlayerShowEntity> getShowList() {
        return showList;
    }

    public void setShowList(List<PlayerShowEntity> showList) {
        this.showList = showList;
    }
}
