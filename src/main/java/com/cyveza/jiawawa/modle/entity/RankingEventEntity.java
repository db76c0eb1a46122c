package com.cyveza.jiawawa.modle.entity;

/**
 * Ranking tab event: 0 grab ranking, 1 pay ranking.
 */
public class RankingEventEntity {

    private int type;

    public RankingEventEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
