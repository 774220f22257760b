/*
 * Declares nested row types but no data field or accessors of its own, so an instance holds only
 * what CommonBean holds.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.io.Serializable;

public class TodayLiveListResponse extends CommonBean {
    /**
     * DataBean has no fields and only scopes ListBean; as static nested classes, neither holds a
     * reference to an outer instance, and both implement Serializable.
     */
    public static class DataBean implements Serializable {
        public static class ListBean implements Serializable {
            private String streamname;
            private String screen;
            private String roomid;

            public String getStreamname() {
                return streamname;
            }

            public void setStreamname(String streamname) {
                this.streamname = streamname;
            }

            public String getScreen() {
                return screen;
            }

            public void setScreen(String screen) {
                this.screen = screen;
            }

            public String getRoomid() {
                return roomid;
            }

            public void setRoomid(String roomid) {
                this.roomid = roomid;
            }
        }
    }
}
