/*
 * Holds one sign-in coin entry with an id, a coin count and a signed flag. All three are fixed
 * together by the only constructor and can be changed later through setters.
 */
package com.cyveza.jiawawa.modle.entity;

public class SigninCoinEntity {

    private int id;
    private int coinCount; //币数
    private boolean isSigned; //是否签到

    public SigninCoinEntity(int id, int coinCount, boolean isSigned) {
        this.id = id;
        this.coinCount = coinCount;
        this.isSigned = isSigned;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public int getId() {
        return id;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The parameter is named signed, so the field isSigned is written without this.
     */
    public void setSigned(boolean signed) {
        isSigned = signed;
    }
}
