/*
 * Declares the app's HTTP calls as Retrofit methods, each returning an RxJava Observable. Most
 * calls wrap their typed payload in BaseEntity. Form calls use FormUrlEncoded with Field
 * parameters, so each argument becomes a named form field and Retrofit leaves out any null value.
 * The two WeChat calls are GETs with Query parameters and return their entities unwrapped.
 * submitShow is the only multipart call. No request is sent until the returned Observable is
 * subscribed.
 */
package com.cyveza.jiawawa.net;

import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.entity.AddParEntity;
import com.cyveza.jiawawa.modle.entity.AdvCoinEntity;
import com.cyveza.jiawawa.modle.entity.AppCopywriting;
import com.cyveza.jiawawa.modle.entity.BaseEntity;
import com.cyveza.jiawawa.modle.entity.CoinRecordEntity;
import com.cyveza.jiawawa.modle.entity.ContactEntity;
import com.cyveza.jiawawa.modle.entity.DollItemEntity;
import com.cyveza.jiawawa.modle.entity.ExpressInfoEntity;
import com.cyveza.jiawawa.modle.entity.GameHistoryInfoEntity;
import com.cyveza.jiawawa.modle.entity.HomeRoomCategoryEntity;
import com.cyveza.jiawawa.modle.entity.InviteInfoEntity;
import com.cyveza.jiawawa.modle.entity.LotteryEntity;
import com.cyveza.jiawawa.modle.entity.MyCouponEntity;
import com.cyveza.jiawawa.modle.entity.MyDollDetailInfoEntity;
import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;
import com.cyveza.jiawawa.modle.entity.NewVersionInfoEntity;
import com.cyveza.jiawawa.modle.entity.PaySortEntity;
import com.cyveza.jiawawa.modle.entity.PlayerShowListEntity;
import com.cyveza.jiawawa.modle.entity.QueueInfoEntity;
import com.cyveza.jiawawa.modle.entity.RechargeDataEntity;
import com.cyveza.jiawawa.modle.entity.RoomArrInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomCatchRecordEntity;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;
import com.cyveza.jiawawa.modle.entity.ShareEntity;
import com.cyveza.jiawawa.modle.entity.SigninInfoEntity;
import com.cyveza.jiawawa.modle.entity.SigninSuccessEntity;
import com.cyveza.jiawawa.modle.entity.TalkInfoEntity;
import com.cyveza.jiawawa.modle.entity.UpdateUserEntity;
import com.cyveza.jiawawa.modle.entity.UserTokenEntity;
import com.cyveza.jiawawa.modle.entity.WxTokenEntity;
import com.cyveza.jiawawa.modle.entity.WxUserInfoEntity;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The server's room, game, doll, express, coin, coupon and banner calls, its login, user, invite,
 * sign-in, ranking, chat and player show calls, and WeChat's two sign-in calls (WxLoginManager
 * makes those through its own Retrofit, on WeChat's host). Every other path is relative and
 * resolves against the base URL set in ApiClient. Return types are adapted by the RxJava2 call
 * adapter configured there. Most calls send the caller's t as a form field.
 */
public interface ApiService {

    /**
     * Category ids are ints, matching the int id that getDollItemList sends.
     */
    @FormUrlEncoded
    @POST("appv1/index/category")
    Observable<BaseEntity<List<HomeRoomCategoryEntity>>> getCategoryIndex(@Field("t") String t);

    /**
     * Banners come back as a list of ActivityInfoEntity, the same type that getPopup returns
     * singly.
     */
    @FormUrlEncoded
    @POST("appv1/index/banner")
    Observable<BaseEntity<List<ActivityInfoEntity>>> getBannerList(@Field("t") String t);

    /**
     * The payload is a single ActivityInfoEntity, not a list.
     */
    @FormUrlEncoded
    @POST("appv1/index/popup")
    Observable<BaseEntity<ActivityInfoEntity>> getPopup(@Field("t") String t);

    /**
     * page and pageSize are primitive ints, so both are always sent. getGrabList and getCoinList
     * send them as Strings instead, and drop them when they are null.
     */
    @FormUrlEncoded
    @POST("appv1/doll/my-list")
    Observable<BaseEntity<MyDollInfoEntity>> getMyDollList(@Field("t") String t, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * HomeDollListPresenter calls this once per tab selection, passing the category id.
     */
    @FormUrlEncoded
    @POST("appv1/doll/item-list")
    Observable<BaseEntity<List<DollItemEntity>>> getDollItemList(@Field("t") String t, @Field("id") int id);

    /**
     * The doll id is a String here, unlike the int category id of getDollItemList.
     */
    @FormUrlEncoded
    @POST("appv1/doll/detail")
    Observable<BaseEntity<MyDollDetailInfoEntity>> getDollDetail(@Field("t") String t, @Field("id") String id);

    /**
     * roomCode is a String, and a null value is left out of the form.
     */
    @FormUrlEncoded
    @POST("appv1/room/index")
    Observable<BaseEntity<RoomListInfoEntity>> getRoomIndex(@Field("t") String t, @Field("roomCode") String roomCode);

    /**
     * roomId is a String in the machine and user-list calls, while sendRoomTalk takes an Integer.
     */
    @FormUrlEncoded
    @POST("appv1/room/machine")
    Observable<BaseEntity<RoomInfoEntity>> getRoomMachine(@Field("t") String t, @Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("appv1/room/user-list")
    Observable<BaseEntity<RoomArrInfoEntity>> getRoomUserList(@Field("t") String t, @Field("roomId") String roomId);

    /**
     * Sends only roomId and no t field, so the request does not depend on the user's token.
     */
    @FormUrlEncoded
    @POST("appv1/room/talk-list")
    Observable<BaseEntity<TalkInfoEntity>> getTalkList(@Field("roomId") String roomId);

    /**
     * The argument order is userId then roomId, while cancelGame takes roomId then userId. Each
     * field is named by its annotation, so only the Java argument order differs.
     */
    @FormUrlEncoded
    @POST("appv1/game/queue")
    Observable<BaseEntity<QueueInfoEntity>> getGameQueue(@Field("t") String t, @Field("userId") String userId, @Field("roomId") String roomId);

    /**
     * The payload is only the nested RoomStatBean of RoomInfoEntity, not the whole room info.
     */
    @FormUrlEncoded
    @POST("appv1/game/cancel")
    Observable<BaseEntity<RoomInfoEntity.RoomInfoBean.RoomStatBean>> cancelGame(@Field("t") String t, @Field("roomId") String roomId, @Field("userId") String userId);

    /**
     * channel and versionCode are both sent as Strings, so the caller converts any number to text
     * first.
     */
    @FormUrlEncoded
    @POST("appv2/user/add-par")
    Observable<BaseEntity<AddParEntity>> getOtherVipQueue(@Field("t") String t, @Field("channel") String channel, @Field("versionCode") String versionCode);

    /**
     * count is a primitive int and is always sent, while a null key is dropped.
     */
    @FormUrlEncoded
    @POST("appv2/adv/add-coin")
    Observable<BaseEntity<AdvCoinEntity>> addAdvCoin(@Field("t") String t, @Field("key") String key, @Field("count") int count);

    /**
     * A raw BaseEntity, so the caller reads code and info but gets no typed data. It sends the
     * same token field that getGrabLottery sends.
     */
    @FormUrlEncoded
    @POST("appv2/grab/lottery-draw")
    Observable<BaseEntity> drawGrabLottery(@Field("t") String t, @Field("token") String token);

    /**
     * Returns the prize list, whose LotteryEntity elements are the type that
     * LotteryAdapter.setData takes.
     */
    @FormUrlEncoded
    @POST("appv2/grab/lottery")
    Observable<BaseEntity<List<LotteryEntity>>> getGrabLottery(@Field("t") String t, @Field("token") String gameToken);

    /**
     * page and pageSize are Strings, so the caller formats them, for example with
     * String.valueOf(1).
     */
    @FormUrlEncoded
    @POST("appv1/grab/list")
    Observable<BaseEntity<GameHistoryInfoEntity>> getGrabList(@Field("t") String t, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Grab records for one room, selected by the roomId String.
     */
    @FormUrlEncoded
    @POST("appv1/grab/room-list")
    Observable<BaseEntity<RoomCatchRecordEntity>> getRoomGrabList(@Field("t") String t, @Field("roomId") String roomId);

    /**
     * Uses the same String pair for page and pageSize as getGrabList.
     */
    @FormUrlEncoded
    @POST("appv1/user/coin-list")
    Observable<BaseEntity<CoinRecordEntity>> getCoinList(@Field("t") String t, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Sends a page but no pageSize field.
     */
    @FormUrlEncoded
    @POST("appv1/user/pay-list")
    Observable<BaseEntity<RechargeDataEntity>> getPayList(@Field("t") String t, @Field("page") String page);

    /**
     * Returns the coupon and express coupon lists together in one MyCouponEntity. It sends no
     * paging fields.
     */
    @FormUrlEncoded
    @POST("appv2/coupon/list")
    Observable<BaseEntity<MyCouponEntity>> getCouponList(@Field("t") String t);

    /**
     * Sends only t, and the answer is an ExpressInfoEntity.
     */
    @FormUrlEncoded
    @POST("appv1/express/info")
    Observable<BaseEntity<ExpressInfoEntity>> getExpressInfo(@Field("t") String t);

    /**
     * Sends eleven form fields, and any null String among them is left out of the body. normalIds
     * and sfIds are single Strings, so several ids must be combined into one String by the caller.
     */
    @FormUrlEncoded
    @POST("appv1/express/save")
    Observable<BaseEntity> saveExpress(@Field("t") String t, @Field("normalIds") String normalIds, @Field("flag") String flag, @Field("contact_person") String contactPerson,
            @Field("tel") String tel, @Field("province") String province, @Field("city") String city, @Field("area") String area,
            @Field("address") String address, @Field("remark") String remark, @Field("sfIds") String sfIds);

    /**
     * All four values are sent as URL query parameters, and the caller supplies grant_type.
     */
    @GET("sns/oauth2/access_token")
    Observable<WxTokenEntity> fetchWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * A GET request, so access_token and openid are sent in the query string, not in a body.
     */
    @GET("sns/userinfo")
    Observable<WxUserInfoEntity> fetchWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * 应用登录
     */
    @FormUrlEncoded
    @POST("appv1/login/login")
    Observable<BaseEntity<UserTokenEntity>> login(@Field("appid") String appid, @Field("unionid") String unionid, @Field("openid") String openid, @Field("nickname") String nickname, @Field
            ("headimgurl") String headimgurl, @Field("sex") String sex, @Field("language") String language, @Field("city") String city, @Field("province") String province, @Field("country") String
                                                          country, @Field("versioncode") String versioncode);

    /**
     * 获取用户详细信息
     */
    @FormUrlEncoded
    @POST("appv1/user/info")
    Observable<BaseEntity<UpdateUserEntity>> fetchUserInfo(@Field("t") String t);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("appv1/task/save-sms")
    Observable<BaseEntity<ContactEntity>> saveSms(@Field("t") String t, @Field("mobile") String mobile, @Field
            ("content") String content, @Field("syspar") String syspar);

    /**
     * Typed as a raw BaseEntity, so no payload type is declared for the result.
     */
    @FormUrlEncoded
    @POST("appv2/sign/share-reward")
    Observable<BaseEntity> claimShareReward(@Field("t") String t, @Field("sid") String sid);

    /**
     * Returns the same PaySortEntity list type as fetchPaySort, so both results can be handled by
     * the same list code.
     */
    @FormUrlEncoded
    @POST("appv2/user/grab-sort")
    Observable<BaseEntity<List<PaySortEntity>>> fetchGrabSort(@Field("t") String t);

    @FormUrlEncoded
    @POST("appv2/user/pay-sort")
    Observable<BaseEntity<List<PaySortEntity>>> fetchPaySort(@Field("t") String t);

    /**
     * The payload is a plain String rather than an entity.
     */
    @FormUrlEncoded
    @POST("appv1/invite/bind")
    Observable<BaseEntity<String>>
    bindInvite(@Field("t") String t, @Field("inviteId") String inviteId);

    /**
     * One of the few form calls here with no t field.
     */
    @FormUrlEncoded
    @POST("appv1/app/version")
    Observable<BaseEntity<NewVersionInfoEntity>> checkAppVersion(@Field("type") String type, @Field("code") String
            code, @Field("packageName") String packageName);

    /**
     * A call that sends only the token and returns an InviteInfoEntity.
     */
    @FormUrlEncoded
    @POST("appv2/user/invite-info")
    Observable<BaseEntity<InviteInfoEntity>>
    fetchInviteInfo(@Field("t") String t);

    /**
     * Sends only the token, and the answer wraps a ShareEntity.
     */
    @FormUrlEncoded
    @POST("appv2/user/get-url")
    Observable<BaseEntity<ShareEntity>>
    fetchShareUrl(@Field("t") String t);

    /**
     * Sends only the token, and the answer wraps an AppCopywriting.
     */
    @FormUrlEncoded
    @POST("appv2/user/copywriting")
    Observable<BaseEntity<AppCopywriting>>
    fetchCopywriting(@Field("t") String t);

    /**
     * Returns SigninSuccessEntity, while checkSignin returns SigninInfoEntity, so the two results
     * are not interchangeable.
     */
    @FormUrlEncoded
    @POST("appv2/sign/index")
    Observable<BaseEntity<SigninSuccessEntity>>
    fetchSignIndex(@Field("t") String t);

    /**
     * roomId is a boxed Integer, so a null roomId drops the field instead of failing to unbox.
     */
    @FormUrlEncoded
    @POST("appv1/room/send-talk")
    Observable<BaseEntity<String>>
    sendRoomTalk(@Field("t") String t, @Field("roomId") Integer roomId, @Field("content") String content);

    /**
     * Sends only the token and returns SigninInfoEntity.
     */
    @FormUrlEncoded
    @POST("appv2/sign/check")
    Observable<BaseEntity<SigninInfoEntity>>
    checkSignin(@Field("t") String t);

    /**
     * Sent as multipart with only the parts list, so the caller must put every field into parts,
     * including t.
     */
    @Multipart
    @POST("appv2/show/submit")
    Observable<BaseEntity>
    submitShow(@Part() List<MultipartBody.Part> parts);

    /**
     * page is a primitive int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("appv2/show/index")
    Observable<BaseEntity<PlayerShowListEntity>>
    fetchShowList(@Field("t") String t, @Field("page") int page);

    /**
     * show_id and content are Strings, so a null content is left out of the form.
     */
    @FormUrlEncoded
    @POST("appv2/show/comment")
    Observable<BaseEntity>
    commentShow(@Field("t") String t, @Field("show_id") String showid, @Field("content") String content);

    /**
     * Sends only t and show_id, and the raw BaseEntity result carries code and info.
     */
    @FormUrlEncoded
    @POST("appv2/show/praise")
    Observable<BaseEntity>
    praiseShow(@Field("t") String t, @Field("show_id") String showid);
}
