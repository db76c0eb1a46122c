/*
 * Holds one page of recharge records: a PageEntity with paging information and a list of
 * RechargeEntity entries. Both fields are package-private and stay null until their setters run.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class RechargeDataEntity {
    PageEntity pages;
    List<RechargeEntity> payList;

    public PageEntity getPages() {
        return pages;
    }

    public List<RechargeEntity> getPayList() {
        return payList;
    }

    public void setPages(PageEntity pages) {
        this.pages = pages;
    }

    public void setPayList(List<RechargeEntity> payList) {
        this.payList = payList;
    }
}
