package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.PaySortEntity;

import java.util.List;

class RankingPayCallback extends GenericObserver<List<PaySortEntity>> {
  final CyvezaRankingFragment rankingFragment;

  RankingPayCallback(CyvezaRankingFragment rankingFragment) {
    this.rankingFragment = rankingFragment;
  }

  @Override protected void handleData(List<PaySortEntity> entity) {
    // Same rule as the grab callback: more than three entries are required before anything is
    // shown.
    if (entity.size() > 3) {
      rankingFragment.showTopThree(entity);
    }
  }

  @Override protected void handleMessage(String message) {

  }
}
