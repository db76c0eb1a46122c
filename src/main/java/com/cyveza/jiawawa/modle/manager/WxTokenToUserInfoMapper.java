/*
 * First flatMap of the WeChat login chain. It turns the access-token reply into the user-info
 * request, using the WeChat ApiService created in WxLoginManager.login.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.modle.entity.WxTokenEntity;
import com.cyveza.jiawawa.modle.entity.WxUserInfoEntity;
import com.cyveza.jiawawa.net.ApiService;

import io.reactivex.functions.Function;

/**
 * <Pre>
 *   通过微信token获取用户信息
 * </Pre>
 */
final class WxTokenToUserInfoMapper implements Function<WxTokenEntity, io.reactivex.ObservableSource<WxUserInfoEntity>> {

        final ApiService apiService;

        WxTokenToUserInfoMapper(ApiService apiService) {
            this.apiService = apiService;
        }

        @Override
    public io.reactivex.ObservableSource<WxUserInfoEntity> apply(WxTokenEntity wxTokenEntity)
            throws Exception {

            // The openid from the token reply names the user the access token was issued for.
            return apiService.fetchWxUserInfo(wxTokenEntity.getAccess_token(), wxTokenEntity.getOpenid());
        }
    }
