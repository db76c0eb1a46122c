/*
 * Holds the data for one room as a tree of beans: user, room with its queue state, goods, game,
 * and machine with its state and camera list, plus three top-level values. Every class in the tree
 * implements Parcelable, so the whole entity can be flattened into an Android Parcel and rebuilt
 * through the CREATOR fields. Each parent writes its children with writeParcelable or
 * writeTypedList and reads them back in the same order. Several classes also offer toJson, which
 * turns the object and everything beneath it into a JSON string with Gson. Most other methods just
 * read or replace a single field.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class RoomInfoEntity implements Parcelable {
    /**
     * Any of the five bean fields may be null. writeParcelable records a null marker for them and
     * readParcelable returns null, so a partly filled entity survives a Parcel round trip.
     */
    private UserInfoBean userInfo;
    private RoomInfoBean roomInfo;
    private GoodsInfoBean goodsInfo;
    private GameInfoBean gameInfo;
    private MachineInfoBean machineInfo;

    /**
     * canUse and isOneVip are plain ints with no meaning assigned in this class. An unset value
     * stays 0, and both are written after the five beans and before shareUrl.
     */
    private int  canUse;
    private int  isOneVip;
    /**
     * shareUrl is the last value written and the last one read. A null string goes through
     * writeString and readString as null.
     */
    private String shareUrl;

    public int getCanUse() {
        return canUse;
    }


    public GameInfoBean getGameInfo() {
        return gameInfo;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public int getIsOneVip() {
        return isOneVip;
    }

    public MachineInfoBean getMachineInfo() {
        return machineInfo;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }


    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public void setGameInfo(GameInfoBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setIsOneVip(int isOneVip) {
        this.isOneVip = isOneVip;
    }

    public void setMachineInfo(MachineInfoBean machineInfo) {
        this.machineInfo = machineInfo;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean implements Parcelable {

        private String id;
        private String nickname;
        private String avatar;      //用户头像
        /**
         * Kept as a String rather than a number, so callers must parse it themselves before any
         * arithmetic.
         */
        private String total_coin;  //个人游戏币

        /**
         * This is the only constructor, so instances come from a Parcel unless they are built
         * inside the package or a subclass. Parcel stores values by position, not by name, so
         * reordering these reads without reordering writeToParcel shifts every later field.
         */
        protected UserInfoBean(Parcel in) {
            id = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            total_coin = in.readString();
        }

        /**
         * The static factory that Parcel looks up to rebuild this class. The parent's
         * readParcelable finds it through the class loader it is given.
         */
        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel in) {
                return new UserInfoBean(in);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTotal_coin() {
            return total_coin;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTotal_coin(String total_coin) {
            this.total_coin = total_coin;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(total_coin);
        }
    }

    /**
     * Unlike UserInfoBean, this class has a public no-arg constructor, so it can be built empty
     * and filled with setters as well as rebuilt from a Parcel.
     */
    public static class RoomInfoBean implements Parcelable {

        private String id;
        private String name;
        private String pic;
        private RoomStatBean roomStat;

        public RoomInfoBean() {
        }

        protected RoomInfoBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            pic = in.readString();
            // readParcelable reads the class name stored by writeParcelable and uses
            // RoomStatBean's class loader to find its CREATOR. A roomStat that was null when
            // written comes back as null.
            roomStat = in.readParcelable(RoomStatBean.class.getClassLoader());
        }

        public static final Creator<RoomInfoBean> CREATOR = new Creator<RoomInfoBean>() {
            @Override
            public RoomInfoBean createFromParcel(Parcel in) {
                return new RoomInfoBean(in);
            }

            @Override
            public RoomInfoBean[] newArray(int size) {
                return new RoomInfoBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public RoomStatBean getRoomStat() {
            return roomStat;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRoomStat(RoomStatBean roomStat) {
            this.roomStat = roomStat;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(pic);
            // Passing flags on gives the nested bean the same write flags as its parent.
            dest.writeParcelable(roomStat, flags);
        }

        /**
         * Holds the same three int fields, in the same parcel order, as MachineStatBean. It also
         * adds a public constructor, a bulk setter, toJson and toString.
         */
        public static class RoomStatBean implements Parcelable {

            private int status;
            private int queuingNumber;
            private int myQueuingIndex;

            public RoomStatBean() {
            }

            protected RoomStatBean(Parcel in) {
                // Ints have no null case, so a field that was never set travels as 0. The order
                // must match writeToParcel below.
                status = in.readInt();
                queuingNumber = in.readInt();
                myQueuingIndex = in.readInt();
            }

            public static final Creator<RoomStatBean> CREATOR = new Creator<RoomStatBean>() {
                @Override
                public RoomStatBean createFromParcel(Parcel in) {
                    return new RoomStatBean(in);
                }

                @Override
                public RoomStatBean[] newArray(int size) {
                    return new RoomStatBean[size];
                }
            };

            public int getMyQueuingIndex() {
                return myQueuingIndex;
            }

            public int getQueuingNumber() {
                return queuingNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setMyQueuingIndex(int myQueuingIndex) {
                this.myQueuingIndex = myQueuingIndex;
            }

            /**
             * Overwrites all three fields from the QueueInfoEntity's getters in one call. A null
             * argument throws NullPointerException on the first getter, before any field has
             * changed.
             */
            public void setQueueInfo(QueueInfoEntity queueInfoEntity) {
                this.status = queueInfoEntity.getStatus();
                this.queuingNumber = queueInfoEntity.getQueuingNumber();
                this.myQueuingIndex = queueInfoEntity.getMyQueuingIndex();
            }

            public void setQueuingNumber(int queuingNumber) {
                this.queuingNumber = queuingNumber;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Creates a new Gson on each call. Gson leaves out static fields by default, so
             * CREATOR is skipped and the output holds only the three ints; for example, status 1,
             * queuingNumber 3 and myQueuingIndex 2 give
             * {"status":1,"queuingNumber":3,"myQueuingIndex":2}.
             */
            public String toJson(){
               return new Gson().toJson(this);
            }

            @Override
            public String toString() {
                return "RoomStatBean{" +
                        "status=" + status +
                        ", queuingNumber=" + queuingNumber +
                        ", myQueuingIndex=" + myQueuingIndex +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(status);
                dest.writeInt(queuingNumber);
                dest.writeInt(myQueuingIndex);
            }
        }
    }

    /**
     * Goods data in which coin and sort are Strings, so any numeric use needs parsing.
     * RoomListInfoEntity reuses this class for its goodsArr field.
     */
    public static class GoodsInfoBean implements Parcelable {

        private String id;
        private String name;  //商品名
        private String image;
        private String coin;
        private String sort;
        /**
         * Crosses the Parcel as a string list. writeStringList and createStringArrayList keep the
         * element order and turn a null list back into null.
         */
        private List<String> images;
        private String poster;

        protected GoodsInfoBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            image = in.readString();
            coin = in.readString();
            sort = in.readString();
            // createStringArrayList builds a fresh ArrayList, so the rebuilt bean does not share
            // its list instance with the bean that was written.
            images = in.createStringArrayList();
            poster = in.readString();
        }

        public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel in) {
                return new GoodsInfoBean(in);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };

        public String getCoin() {
            return coin;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public String getPoster() {
            return poster;
        }

        public String getSort() {
            return sort;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Serializes the bean with its images list. Gson's defaults leave out fields that are
         * null, so missing strings disappear from the JSON rather than appearing as null.
         */
        public String toJson(){
            return new Gson().toJson(this);
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(coin);
            dest.writeString(sort);
            dest.writeStringList(images);
            dest.writeString(poster);
        }
    }

    /**
     * All five fields are Strings, including game_start and game_end, so this class enforces no
     * time or number format.
     */
    public static class GameInfoBean implements Parcelable {

        private String id;
        private String game_start;
        private String game_end;
        private String wait_user;
        private String wait_connect;

        protected GameInfoBean(Parcel in) {
            id = in.readString();
            game_start = in.readString();
            game_end = in.readString();
            wait_user = in.readString();
            wait_connect = in.readString();
        }

        public static final Creator<GameInfoBean> CREATOR = new Creator<GameInfoBean>() {
            @Override
            public GameInfoBean createFromParcel(Parcel in) {
                return new GameInfoBean(in);
            }

            @Override
            public GameInfoBean[] newArray(int size) {
                return new GameInfoBean[size];
            }
        };

        public String getGame_end() {
            return game_end;
        }

        public String getGame_start() {
            return game_start;
        }

        public String getId() {
            return id;
        }

        public String getWait_connect() {
            return wait_connect;
        }

        public String getWait_user() {
            return wait_user;
        }

        public void setGame_end(String game_end) {
            this.game_end = game_end;
        }

        public void setGame_start(String game_start) {
            this.game_start = game_start;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWait_connect(String wait_connect) {
            this.wait_connect = wait_connect;
        }

        public void setWait_user(String wait_user) {
            this.wait_user = wait_user;
        }

        public String toJson(){
            return new Gson().toJson(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(game_start);
            dest.writeString(game_end);
            dest.writeString(wait_user);
            dest.writeString(wait_connect);
        }
    }

    /**
     * Parcel order is the five strings first, then machineStat through writeParcelable, then the
     * camera list through writeTypedList. The constructor reads them back in that same sequence.
     */
    public static class MachineInfoBean implements Parcelable {

        private String id;
        private String code;
        private String name;
        private String pic;
        private String snapshot;
        private MachineStatBean machineStat;
        private List<CameraBean> camera;

        protected MachineInfoBean(Parcel in) {
            id = in.readString();
            code = in.readString();
            name = in.readString();
            pic = in.readString();
            snapshot = in.readString();
            machineStat = in.readParcelable(MachineStatBean.class.getClassLoader());
            // createTypedArrayList calls CameraBean.CREATOR directly, so unlike readParcelable
            // above it needs no class loader. A list written as null comes back as null.
            camera = in.createTypedArrayList(CameraBean.CREATOR);
        }

        public static final Creator<MachineInfoBean> CREATOR = new Creator<MachineInfoBean>() {
            @Override
            public MachineInfoBean createFromParcel(Parcel in) {
                return new MachineInfoBean(in);
            }

            @Override
            public MachineInfoBean[] newArray(int size) {
                return new MachineInfoBean[size];
            }
        };

        public List<CameraBean> getCamera() {
            return camera;
        }

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public MachineStatBean getMachineStat() {
            return machineStat;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getSnapshot() {
            return snapshot;
        }

        public void setCamera(List<CameraBean> camera) {
            this.camera = camera;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMachineStat(MachineStatBean machineStat) {
            this.machineStat = machineStat;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSnapshot(String snapshot) {
            this.snapshot = snapshot;
        }

        /**
         * Nests machineStat and each camera entry as JSON objects inside the machine's JSON.
         */
        public String toJson(){
            return new Gson().toJson(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(pic);
            dest.writeString(snapshot);
            dest.writeParcelable(machineStat, flags);
            // writeTypedList stores each CameraBean without its class name. The reader must
            // therefore already know the element type, which the constructor supplies by passing
            // CameraBean.CREATOR.
            dest.writeTypedList(camera);
        }

        /**
         * Carries the same data and parcel layout as RoomStatBean but has only a Parcel
         * constructor and no toJson or setQueueInfo. The two types are unrelated in code, so one
         * cannot be passed where the other is expected.
         */
        public static class MachineStatBean implements Parcelable {

            private int status;
            private int queuingNumber;
            private int myQueuingIndex;

            protected MachineStatBean(Parcel in) {
                status = in.readInt();
                queuingNumber = in.readInt();
                myQueuingIndex = in.readInt();
            }

            public static final Creator<MachineStatBean> CREATOR = new Creator<MachineStatBean>() {
                @Override
                public MachineStatBean createFromParcel(Parcel in) {
                    return new MachineStatBean(in);
                }

                @Override
                public MachineStatBean[] newArray(int size) {
                    return new MachineStatBean[size];
                }
            };

            public int getMyQueuingIndex() {
                return myQueuingIndex;
            }

            public int getQueuingNumber() {
                return queuingNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setMyQueuingIndex(int myQueuingIndex) {
                this.myQueuingIndex = myQueuingIndex;
            }

            public void setQueuingNumber(int queuingNumber) {
                this.queuingNumber = queuingNumber;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(status);
                dest.writeInt(queuingNumber);
                dest.writeInt(myQueuingIndex);
            }
        }

        /**
         * Holds two strings per camera. MachineInfoBean keeps these in a list, so a machine can
         * have zero, one or several cameras.
         */
        public static class CameraBean implements Parcelable {

            private String location;
            private String live;

            protected CameraBean(Parcel in) {
                location = in.readString();
                live = in.readString();
            }

            public static final Creator<CameraBean> CREATOR = new Creator<CameraBean>() {
                @Override
                public CameraBean createFromParcel(Parcel in) {
                    return new CameraBean(in);
                }

                @Override
                public CameraBean[] newArray(int size) {
                    return new CameraBean[size];
                }
            };

            public String getLive() {
                return live;
            }

            public String getLocation() {
                return location;
            }

            public void setLive(String live) {
                this.live = live;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(location);
                dest.writeString(live);
            }
        }
    }

    /**
     * Entry point for rebuilding the whole tree. createFromParcel calls the Parcel constructor,
     * which in turn pulls each nested bean through that bean's own CREATOR.
     */
    public static final Creator<RoomInfoEntity> CREATOR = new Creator<RoomInfoEntity>() {
        @Override
        public RoomInfoEntity createFromParcel(Parcel in) {
            return new RoomInfoEntity(in);
        }

        @Override
        public RoomInfoEntity[] newArray(int size) {
            return new RoomInfoEntity[size];
        }
    };

    /**
     * Returning 0 says none of the flattened values is a file descriptor. The same holds for every
     * nested bean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the entire entity with a fresh Gson. Null beans and strings are left out, while
     * canUse and isOneVip always appear, even when they are 0.
     */
    public String toJson(){
        return  new Gson().toJson(this);
    }

    /**
     * Writes the five beans, then the two ints, then shareUrl. The Parcel constructor below must
     * read in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(roomInfo, flags);
        dest.writeParcelable(goodsInfo, flags);
        dest.writeParcelable(gameInfo, flags);
        dest.writeParcelable(machineInfo, flags);
        dest.writeInt(canUse);
        dest.writeInt(isOneVip);
        dest.writeString(shareUrl);
    }

    /**
     * Lets code create an empty entity and fill it through setters. Every reference starts null
     * and every int starts at 0.
     */
    public RoomInfoEntity() {
    }

    /**
     * Mirrors writeToParcel step by step. Each readParcelable gets the bean class's loader so the
     * bean's CREATOR can be resolved from the class name stored in the parcel.
     */
    protected RoomInfoEntity(Parcel in) {
        userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        roomInfo = in.readParcelable(RoomInfoBean.class.getClassLoader());
        goodsInfo = in.readParcelable(GoodsInfoBean.class.getClassLoader());
        gameInfo = in.readParcelable(GameInfoBean.class.getClassLoader());
        machineInfo = in.readParcelable(MachineInfoBean.class.getClassLoader());
        this.canUse = in.readInt();
        this.isOneVip = in.readInt();
        this.shareUrl = in.readString();
    }

}
