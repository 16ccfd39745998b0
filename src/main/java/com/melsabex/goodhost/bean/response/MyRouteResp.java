/*
 * Holds saved routes: a String error code and a list of routes. Each route has an id, start text
 * and coordinates, a String checked flag, and a list of unloading points with text, coordinates,
 * contact and phone. Routes and points are Serializable and have setters, so a route can be put in
 * an Intent or Bundle and changed in place.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 常用路线列表
 */
public class MyRouteResp {

    private String error;
    private List<ValBean> val;

    public String getError() {
        return error;
    }

    public List<ValBean> getVal() {
        return val;
    }

    public static class ValBean implements Serializable {
        private String routeid;
        private String starttxt;
        private String startlat;
        private String startlng;
        /**
         * A String flag, not a boolean, so compare its text value; setIschecked changes only this
         * object, not anything on the server.
         */
        private String ischecked;
        /**
         * For the route to serialize, the runtime type of this list must be serializable, since
         * List itself is not.
         */
        private List<UnloadingpointBean> unloadingpoint;

        public String getRouteid() {
            return routeid;
        }

        public String getStarttxt() {
            return starttxt;
        }

        public String getStartlat() {
            return startlat;
        }

        public String getStartlng() {
            return startlng;
        }

        public String getIschecked() {
            return ischecked;
        }

        public void setIschecked(String ischecked) {
            this.ischecked = ischecked;
        }

        public List<UnloadingpointBean> getUnloadingpoint() {
            return unloadingpoint;
        }

        public static class UnloadingpointBean implements Serializable {
            private String pointtxt;
            /**
             * The coordinates are strings; parse them to double before building map points.
             */
            private String lat;
            private String lng;
            private String contacts;
            private String tel;

            public String getPointtxt() {
                return pointtxt;
            }

            public void setPointtxt(String pointtxt) {
                this.pointtxt = pointtxt;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }
    }
}
