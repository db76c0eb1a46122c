/*
 * Passes a fetched ranking list to the ranking fragment's top-three display.
 */
package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.PaySortEntity;

import java.util.List;

class RankingGrabCallback extends GenericObserver<List<PaySortEntity>> {
  final CyvezaRankingFragment rankingFragment;

  RankingGrabCallback(CyvezaRankingFragment rankingFragment) {
    this.rankingFragment = rankingFragment;
  }

  @Override protected void handleData(List<PaySortEntity> entity) {
    // The list must hold at least four entries; with three or fewer, nothing is shown and the
    // fragment is not called.
    if (entity.size() > 3) {
      rankingFragment.showTopThree(entity);
    }
  }

  @Override protected void handleMessage(String message) {

  }
}
