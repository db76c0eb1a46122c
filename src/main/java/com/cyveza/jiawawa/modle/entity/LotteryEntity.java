/*
 * Describes one lottery entry: a goods id, two images, a type, a coin amount and the chance and
 * selected ints, with accessors only. Because it is Serializable, a whole instance can be written
 * out as Java serialization bytes.
 */
package com.cyveza.jiawawa.modle.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and earlier serialized copies then fail to load.
 */
public class LotteryEntity implements Serializable {
    /**
     * 奖项id
     */
    private int goodsId;
    /**
     * 图片1
     */
    private String image;
    /**
     * 图片2
     */
    private String image1;

    /**
     * 类型
     */
    private int type;

    private int chance;

    private int selected;

    /**
     * 游戏币数量
     */
    private int coin;

    public int getChance() {
        return chance;
    }

    public int getCoin() {
        return coin;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public int getSelected() {
        return selected;
    }

    public int getType() {
        return type;
    }

    public void setChance(int chance) {
        this.chance = chance;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }
}
