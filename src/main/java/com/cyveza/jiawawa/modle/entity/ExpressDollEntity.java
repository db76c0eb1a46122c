package com.cyveza.jiawawa.modle.entity;

/**
 * A shipping list item with a selection flag, for pick lists.
 */
public class ExpressDollEntity extends ExpressInfoEntity.ListArrBean {
    private boolean isSelected = false;

    /**
     * Copies temp's six fields once, so later changes to temp are not seen here. temp must not be
     * null.
     */
    public ExpressDollEntity(ExpressInfoEntity.ListArrBean temp) {
        isSelected = false;
        this.setSf(temp.getSf());
        this.setId(temp.getId());
        this.setCoin(temp.getCoin());
        this.setGoods_id(temp.getGoods_id());
        this.setGoodsImage(temp.getGoodsImage());
        this.setGoodsName(temp.getGoodsName());
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
