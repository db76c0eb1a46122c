package com.cyveza.jiawawa.net;

import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.entity.AddParEntity;
import com.cyveza.jiawawa.modle.entity.AdvCoinEntity;
import com.cyveza.jiawawa.modle.entity.BaseEntity;
import com.cyveza.jiawawa.modle.entity.CoinRecordEntity;
import com.cyveza.jiawawa.modle.entity.DollItemEntity;
import com.cyveza.jiawawa.modle.entity.ExpressInfoEntity;
import com.cyveza.jiawawa.modle.entity.GameHistoryInfoEntity;
import com.cyveza.jiawawa.modle.entity.HomeRoomCategoryEntity;
import com.cyveza.jiawawa.modle.entity.LotteryEntity;
import com.cyveza.jiawawa.modle.entity.MyCouponEntity;
import com.cyveza.jiawawa.modle.entity.MyDollDetailInfoEntity;
import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;
import com.cyveza.jiawawa.modle.entity.QueueInfoEntity;
import com.cyveza.jiawawa.modle.entity.RechargeDataEntity;
import com.cyveza.jiawawa.modle.entity.RoomArrInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomCatchRecordEntity;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;
import com.cyveza.jiawawa.modle.entity.TalkInfoEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's room, game, doll, express, coin, coupon and banner calls. Paths resolve against
 * the base URL set in ApiClient; every call but getTalkList sends the caller's t as a form field.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("appv1/index/category")
    Observable<BaseEntity<List<HomeRoomCategoryEntity>>> getCategoryIndex(@Field("t") String t);

    @FormUrlEncoded
    @POST("appv1/index/banner")
    Observable<BaseEntity<List<ActivityInfoEntity>>> getBannerList(@Field("t") String t);

    @FormUrlEncoded
    @POST("appv1/index/popup")
    Observable<BaseEntity<ActivityInfoEntity>> getPopup(@Field("t") String t);

    @FormUrlEncoded
    @POST("appv1/doll/my-list")
    Observable<BaseEntity<MyDollInfoEntity>> getMyDollList(@Field("t") String t, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("appv1/doll/item-list")
    Observable<BaseEntity<List<DollItemEntity>>> getDollItemList(@Field("t") String t, @Field("id") int id);

    @FormUrlEncoded
    @POST("appv1/doll/detail")
    Observable<BaseEntity<MyDollDetailInfoEntity>> getDollDetail(@Field("t") String t, @Field("id") String id);

    @FormUrlEncoded
    @POST("appv1/room/index")
    Observable<BaseEntity<RoomListInfoEntity>> getRoomIndex(@Field("t") String t, @Field("roomCode") String roomCode);

    @FormUrlEncoded
    @POST("appv1/room/machine")
    Observable<BaseEntity<RoomInfoEntity>> getRoomMachine(@Field("t") String t, @Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("appv1/room/user-list")
    Observable<BaseEntity<RoomArrInfoEntity>> getRoomUserList(@Field("t") String t, @Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("appv1/room/talk-list")
    Observable<BaseEntity<TalkInfoEntity>> getTalkList(@Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("appv1/game/queue")
    Observable<BaseEntity<QueueInfoEntity>> getGameQueue(@Field("t") String t, @Field("userId") String userId, @Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("appv1/game/cancel")
    Observable<BaseEntity<RoomInfoEntity.RoomInfoBean.RoomStatBean>> cancelGame(@Field("t") String t, @Field("roomId") String roomId, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("appv2/user/add-par")
    Observable<BaseEntity<AddParEntity>> getOtherVipQueue(@Field("t") String t, @Field("channel") String channel, @Field("versionCode") String versionCode);

    @FormUrlEncoded
    @POST("appv2/adv/add-coin")
    Observable<BaseEntity<AdvCoinEntity>> addAdvCoin(@Field("t") String t, @Field("key") String key, @Field("count") int count);

    @FormUrlEncoded
    @POST("appv2/grab/lottery-draw")
    Observable<BaseEntity> drawGrabLottery(@Field("t") String t, @Field("token") String token);

    @FormUrlEncoded
    @POST("appv2/grab/lottery")
    Observable<BaseEntity<List<LotteryEntity>>> getGrabLottery(@Field("t") String t, @Field("token") String gameToken);

    @FormUrlEncoded
    @POST("appv1/grab/list")
    Observable<BaseEntity<GameHistoryInfoEntity>> getGrabList(@Field("t") String t, @Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("appv1/grab/room-list")
    Observable<BaseEntity<RoomCatchRecordEntity>> getRoomGrabList(@Field("t") String t, @Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("appv1/user/coin-list")
    Observable<BaseEntity<CoinRecordEntity>> getCoinList(@Field("t") String t, @Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("appv1/user/pay-list")
    Observable<BaseEntity<RechargeDataEntity>> getPayList(@Field("t") String t, @Field("page") String page);

    @FormUrlEncoded
    @POST("appv2/coupon/list")
    Observable<BaseEntity<MyCouponEntity>> getCouponList(@Field("t") String t);

    @FormUrlEncoded
    @POST("appv1/express/info")
    Observable<BaseEntity<ExpressInfoEntity>> getExpressInfo(@Field("t") String t);

    @FormUrlEncoded
    @POST("appv1/express/save")
    Observable<BaseEntity> saveExpress(@Field("t") String t, @Field("normalIds") String normalIds, @Field("flag") String flag, @Field("contact_person") String contactPerson,
            @Field("tel") String tel, @Field("province") String province, @Field("city") String city, @Field("area") String area,
            @Field("address") String address, @Field("remark") String remark, @Field("sfIds") String sfIds);
}
