package com.cyveza.jiawawa.modle.entity;

/**
 * A shipping list item with a selection flag, for pick lists.
 */
public class ExpressDollEntity extends ExpressInfoEntity.ListArrBean {
    private boolean isSelected = false;

    /**
     * Copies item's six fields once, so later changes to item are not seen here. item must not be
     * null.
     */
    public ExpressDollEntity(ExpressInfoEntity.ListArrBean item) {
        isSelected = false;
        this.setSf(item.getSf());
        this.setId(item.getId());
        this.setCoin(item.getCoin());
        this.setGoods_id(item.getGoods_id());
        this.setGoodsImage(item.getGoodsImage());
        this.setGoodsName(item.getGoodsName());
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
