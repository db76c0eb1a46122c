/*
 * Second flatMap of the WeChat login chain. It sends the WeChat profile to the app server's login
 * endpoint through ApiClient, not the WeChat Retrofit, and emits the app-token reply that
 * AppTokenMapper consumes.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.modle.entity.BaseEntity;
import com.cyveza.jiawawa.modle.entity.UserTokenEntity;
import com.cyveza.jiawawa.modle.entity.WxUserInfoEntity;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.utils.AppUpdateUtils;

import io.reactivex.functions.Function;

/**
 * <Pre>
 *   通过微信用户信息来获取app服务器token信息
 * </Pre>
 */
final class WxUserInfoToTokenMapper
        implements Function<WxUserInfoEntity, io.reactivex.ObservableSource<BaseEntity<UserTokenEntity>>> {

        @Override
    public io.reactivex.ObservableSource<BaseEntity<UserTokenEntity>> apply(WxUserInfoEntity wxUserInfoEntity)
            throws Exception {

            // Passes the configured WeChat app id, the user's unionid and openid, and the profile
            // fields, plus the installed version code as a string, e.g. "42" for version code 42.
            return ApiClient.getInstance().create(ApiService.class)
                    .login(PreferenceStore.getWxAppId(),
                            wxUserInfoEntity.getUnionid(),
                            wxUserInfoEntity.getOpenid(),
                            wxUserInfoEntity.getNickname(),
                            wxUserInfoEntity.getHeadimgurl(),
                            wxUserInfoEntity.getSex(),
                            wxUserInfoEntity.getLanguage(),
                            wxUserInfoEntity.getCity(),
                            wxUserInfoEntity.getProvince(),
                            wxUserInfoEntity.getCountry(),
                            String.valueOf(AppUpdateUtils.getAppVersionCode()));
        }
    }
