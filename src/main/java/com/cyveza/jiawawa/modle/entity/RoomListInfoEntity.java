/*
 * Holds a list of rooms together with one goods bean, reusing RoomInfoEntity's nested types for
 * goods, room state, game and machine data. Neither class here implements Parcelable, so this
 * object cannot be written to a Parcel as a whole, even though its nested beans can.
 */
package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class RoomListInfoEntity {

    /**
     * Holds a single GoodsInfoBean, not a collection.
     */
    private RoomInfoEntity.GoodsInfoBean goodsArr;
    private List<RoomListBean> roomList;

    public RoomInfoEntity.GoodsInfoBean getGoodsArr() {
        return goodsArr;
    }

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public void setGoodsArr(RoomInfoEntity.GoodsInfoBean goodsArr) {
        this.goodsArr = goodsArr;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * Carries id, name, pic and roomStat like RoomInfoBean, and adds game and machine beans beside
     * them in the same entry. Every field may be null until it is set.
     */
    public static class RoomListBean {

        private String id;
        private String name;
        private String pic;
        private RoomInfoEntity.RoomInfoBean.RoomStatBean roomStat;
        private RoomInfoEntity.GameInfoBean gameInfo;
        private RoomInfoEntity.MachineInfoBean machineInfo;

        public RoomInfoEntity.GameInfoBean getGameInfo() {
            return gameInfo;
        }

        public String getId() {
            return id;
        }

        public RoomInfoEntity.MachineInfoBean getMachineInfo() {
            return machineInfo;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public RoomInfoEntity.RoomInfoBean.RoomStatBean getRoomStat() {
            return roomStat;
        }

        public void setGameInfo(RoomInfoEntity.GameInfoBean gameInfo) {
            this.gameInfo = gameInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMachineInfo(RoomInfoEntity.MachineInfoBean machineInfo) {
            this.machineInfo = machineInfo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRoomStat(RoomInfoEntity.RoomInfoBean.RoomStatBean roomStat) {
            this.roomStat = roomStat;
        }
    }
}
