/*
 * Maps a paged alarm query result. total holds the overall count, and Rows holds the alarm
 * entries, each with an id, device id, time text, coordinates, description, type, flag and a text
 * copy of the device id. Values are stored and returned exactly as given; nothing is validated or
 * derived.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

public class AlarmResp {

    /**
     * total : 22
     * Rows : [{"_alarmid":1853,"_obdid":5000000,"_indate":"2016-07-29 14:32:38","_baidulat":32.296316679898,"_baidulng":112.103606423114,"_alarmdescription":"System Test Alarm","_alarmtype":0,"_flag":"0","_strOBDID":"5000000"}]
     */

    private int total;
    /**
     * Rows stays null until setRows is called, so it must be checked before iterating. getRows
     * returns this same list, so changes made through it show in this object.
     */
    private List<RowsBean> Rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Represents one alarm entry. Each property pairs a getter and setter of the field's own type,
     * except _obdid.
     */
    public static class RowsBean {
        /**
         * _alarmid : 1853
         * _obdid : 5000000
         * _indate : 2016-07-29 14:32:38
         * _baidulat : 32.296316679898
         * _baidulng : 112.103606423114
         * _alarmdescription : System Test Alarm
         * _alarmtype : 0
         * _flag : 0
         * _strOBDID : 5000000
         */

        private int _alarmid;
        /**
         * The device id is kept twice: _obdid as a float and _strOBDID as text.
         */
        private float _obdid;
        private String _indate;
        /**
         * The coordinates are doubles, which keep the sample's fifteen significant digits.
         */
        private double _baidulat;
        private double _baidulng;
        private String _alarmdescription;
        private int _alarmtype;
        /**
         * _flag holds digits such as "0" as text while _alarmtype is an int, so _flag has to be
         * compared with equals rather than numerically.
         */
        private String _flag;
        private String _strOBDID;

        public int get_alarmid() {
            return _alarmid;
        }

        public void set_alarmid(int _alarmid) {
            this._alarmid = _alarmid;
        }

        public float get_obdid() {
            return _obdid;
        }

        /**
         * Takes an int although _obdid is a float; Java widens the value on assignment, so
         * set_obdid(5000000) stores 5000000.0f.
         */
        public void set_obdid(int _obdid) {
            this._obdid = _obdid;
        }

        public String get_indate() {
            return _indate;
        }

        public void set_indate(String _indate) {
            this._indate = _indate;
        }

        public double get_baidulat() {
            return _baidulat;
        }

        public void set_baidulat(double _baidulat) {
            this._baidulat = _baidulat;
        }

        public double get_baidulng() {
            return _baidulng;
        }

        public void set_baidulng(double _baidulng) {
            this._baidulng = _baidulng;
        }

        public String get_alarmdescription() {
            return _alarmdescription;
        }

        public void set_alarmdescription(String _alarmdescription) {
            this._alarmdescription = _alarmdescription;
        }

        public int get_alarmtype() {
            return _alarmtype;
        }

        public void set_alarmtype(int _alarmtype) {
            this._alarmtype = _alarmtype;
        }

        public String get_flag() {
            return _flag;
        }

        public void set_flag(String _flag) {
            this._flag = _flag;
        }

        public String get_strOBDID() {
            return _strOBDID;
        }

        public void set_strOBDID(String _strOBDID) {
            this._strOBDID = _strOBDID;
        }
    }
}
