/*
 * Stores paging numbers (current page, page count, page size, total count) and the pageParam and
 * pageSizeParam strings, with plain accessors. It has the same fields and types as
 * GameHistoryInfoEntity.PagesBean.
 */
package com.cyveza.jiawawa.modle.entity;

public class PageEntity {

    private int currentPage;
    private int PageCount;
    private String pageParam;
    private int pageSize;
    private String pageSizeParam;
    /**
     * totalCount is a String while the other counts are ints, so comparing it with pageSize or
     * currentPage needs parsing first.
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
