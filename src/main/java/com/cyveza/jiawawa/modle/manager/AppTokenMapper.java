/*
 * Third step of the WeChat login chain. It takes the app-server token reply, stores the token in
 * UserManager, then continues into fetchUserInfo with that same token. Its output feeds
 * UserLoginObserver.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.modle.entity.BaseEntity;
import com.cyveza.jiawawa.modle.entity.UpdateUserEntity;
import com.cyveza.jiawawa.modle.entity.UserTokenEntity;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;

import io.reactivex.functions.Function;

/**
 * <Pre>
 *   获取访问app服务器的token
 * </Pre>
 */
final class AppTokenMapper
        implements Function<BaseEntity<UserTokenEntity>, io.reactivex.ObservableSource<BaseEntity<UpdateUserEntity>>> {

    @Override
    public io.reactivex.ObservableSource<BaseEntity<UpdateUserEntity>> apply(BaseEntity<UserTokenEntity> tokenBaseEntity) throws Exception {
        //保存app token信息
        UserManager.getInstance().saveAppToken(tokenBaseEntity.getData().getAppToken());

        // The token is saved before this request starts, so it stays stored even if the user-info
        // request fails.
        return ApiClient.getInstance().create(ApiService.class)
                .fetchUserInfo(tokenBaseEntity.getData().getAppToken());
    }
}
