/*
 * Gives Gson the complete List<ActivityInfoEntity> type when cached banner JSON is decoded; the
 * stored subscriber field is not read here.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ActivityListTypeToken extends TypeToken<List<ActivityInfoEntity>> {

    final ActivityListSubscriber presenter;

    ActivityListTypeToken(ActivityListSubscriber presenter) {
        this.presenter = presenter;
    }
}
