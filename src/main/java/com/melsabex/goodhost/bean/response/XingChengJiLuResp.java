/*
 * Holds a count and a list of RowsBean records. Each record is a flat set of private fields, and
 * each field has exactly one getter and one setter. Nothing here computes, checks or converts a
 * value: every getter returns what the matching setter last stored. Fields that were never set
 * keep Java defaults, which is 0 or 0.0 for primitives and null for String, Object and the list.
 * Callers fill an instance through the setters and then read it back, and no other call order is
 * required.
 */
package com.melsabex.goodhost.bean.response;

import java.util.List;

public class XingChengJiLuResp {

    /**
     * Count kept next to the rows, but nothing ties it to Rows.size(). A total of 35 with a list
     * of 10 rows is stored exactly as given, so code that pages or shows a grand total must read
     * this field instead of counting the list.
     */
    private int total;
    /**
     * The field name is capitalized while its accessors are getRows/setRows, so bean-style
     * property lookup sees the property "rows" and field-name matching sees "Rows". Renaming one
     * side breaks code that relies on the other.
     */
    private List<RowsBean> Rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding to or removing from the
     * result changes this object. Returns null when setRows was never called.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getRows. Passing null clears the rows.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Static nested class, so rows can be created without an enclosing XingChengJiLuResp. Each row
     * holds only its own values: no method reads another field or another row.
     */
    public static class RowsBean {

        /**
         * Primitive int, long and double fields read 0 when never set, which looks the same as a
         * real zero. The Object-typed fields below read null instead, so only those can tell an
         * absent value apart from zero.
         */
        private int _trid;
        /**
         * The long _obdid and the String _strObdid are separate fields. Setting one never updates
         * the other, so code that needs both forms must set both.
         */
        private long _obdid;
        private String _strObdid;
        /**
         * Begin and end times stay raw strings with no parsing or ordering check. Any duration or
         * comparison must parse them first, and an end earlier than the begin is stored unchanged.
         */
        private String _begindate;
        private String _enddate;
        private double _maxspeed;
        /**
         * Declared as Object, so the getter returns whatever was set, for example a Double, an
         * Integer, a String or null. Readers must test the type with instanceof before casting,
         * because a cast to Double throws ClassCastException when an Integer is stored.
         */
        private Object _avgspeed;
        private int _updownspeedcount;
        private int _maxrpm;
        private Object _voltage;
        /**
         * The six _mileXtoY band fields are independent Objects. The class never sorts a value
         * into a band or checks that the bands add up to _mileage.
         */
        private Object _mile0to20;
        private Object _mile20to40;
        private Object _mile40to60;
        private Object _mile60to80;
        private Object _mile80to100;
        private Object _mile100to120;
        /**
         * _mileage is a primitive double, unlike the Object band fields around it, so an unset
         * value reads 0.0 rather than null.
         */
        private double _mileage;
        private Object _obdmilecount;
        private Object _milecount;
        /**
         * The fuel fields _traveloil, _runoil and _idloil are int while _countoil is double.
         * Nothing computes _countoil from the others, so the three ints need not add up to it.
         */
        private int _traveloil;
        private int _runoil;
        private int _idloil;
        private double _countoil;
        private Object _avgoil;
        private Object _co2;
        /**
         * _runtime and _idltime are int and default to 0. _hottime and _triedtime next to them are
         * Object and default to null, so readers must handle both kinds.
         */
        private int _runtime;
        private int _idltime;
        private Object _hottime;
        private Object _triedtime;
        /**
         * The 120 pair uses a double distance and an int duration, while the 140 pair below uses
         * Object fields that may be null. Code reading both groups must treat the two type sets
         * differently.
         */
        private double _overspeed120mile;
        private int _overspeed120time;
        private Object _overspeed140mile;
        private Object _overspeed140time;
        /**
         * Each end point is stored as a plain lat/lng pair and a pair with the baidu suffix, eight
         * doubles in all. No conversion happens here, so setting _beginlat leaves _beginlatbaidu
         * unchanged.
         */
        private double _beginlat;
        private double _beginlatbaidu;
        private double _beginlng;
        private double _beginlngbaidu;
        private double _endlat;
        private double _endlatbaidu;
        private double _endlng;
        private double _endlngbaidu;
        private int _travelnum;
        private double _countoilfee;
        /**
         * Address strings are independent of the coordinate fields, and nothing keeps the two
         * consistent.
         */
        private String _beginaddress;
        private String _endaddress;
        private Object _maxvoltage;
        private int _departmentid;
        /**
         * _indate is another raw string, like _begindate, and is not parsed here.
         */
        private String _indate;
        private Object _traveltime;
        private Object _maxenginetemp;
        private Object _upseepcount;
        private Object _downseepcount;
        /**
         * From here on, Object fields come in time, mile and oil groups sharing a band suffix.
         * Each is set separately, so a group can be partly filled: for example _time120 can be set
         * while _mile120 is still null.
         */
        private Object _time120;
        private Object _mile120;
        private Object _oil120;
        private Object _time80to120;
        private Object _mile80to120;
        private Object _oil80to120;
        private Object _time40to80;
        private Object _mile40to80;
        private Object _oil40to80;
        private Object _time1to40;
        private Object _mile1to40;
        private Object _oil1to40;
        private Object _time60to90;
        private Object _mile60to90;
        private Object _oil60to90;
        /**
         * The last three counters are Object as well, so a count may be stored as any numeric or
         * non-numeric type and must be type-checked before arithmetic.
         */
        private Object _wheelcount;
        private Object _changelanecount;
        private Object _hurryoilcount;

        /**
         * Accessor names keep the leading underscore, so bean-style lookup derives the property
         * "_trid". Renaming a field without also renaming its accessors breaks that match.
         */
        public int get_trid() {
            return _trid;
        }

        public void set_trid(int _trid) {
            this._trid = _trid;
        }

        public long get_obdid() {
            return _obdid;
        }

        public void set_obdid(long _obdid) {
            this._obdid = _obdid;
        }

        public String get_strObdid() {
            return _strObdid;
        }

        public void set_strObdid(String _strObdid) {
            this._strObdid = _strObdid;
        }

        public String get_begindate() {
            return _begindate;
        }

        public void set_begindate(String _begindate) {
            this._begindate = _begindate;
        }

        public String get_enddate() {
            return _enddate;
        }

        public void set_enddate(String _enddate) {
            this._enddate = _enddate;
        }

        public double get_maxspeed() {
            return _maxspeed;
        }

        public void set_maxspeed(double _maxspeed) {
            this._maxspeed = _maxspeed;
        }

        public Object get_avgspeed() {
            return _avgspeed;
        }

        /**
         * Accepts any Object, including a String such as "12.5", so the stored type depends
         * entirely on the caller.
         */
        public void set_avgspeed(Object _avgspeed) {
            this._avgspeed = _avgspeed;
        }

        public int get_updownspeedcount() {
            return _updownspeedcount;
        }

        public void set_updownspeedcount(int _updownspeedcount) {
            this._updownspeedcount = _updownspeedcount;
        }

        public int get_maxrpm() {
            return _maxrpm;
        }

        public void set_maxrpm(int _maxrpm) {
            this._maxrpm = _maxrpm;
        }

        public Object get_voltage() {
            return _voltage;
        }

        public void set_voltage(Object _voltage) {
            this._voltage = _voltage;
        }

        public Object get_mile0to20() {
            return _mile0to20;
        }

        public void set_mile0to20(Object _mile0to20) {
            this._mile0to20 = _mile0to20;
        }

        public Object get_mile20to40() {
            return _mile20to40;
        }

        public void set_mile20to40(Object _mile20to40) {
            this._mile20to40 = _mile20to40;
        }

        public Object get_mile40to60() {
            return _mile40to60;
        }

        public void set_mile40to60(Object _mile40to60) {
            this._mile40to60 = _mile40to60;
        }

        public Object get_mile60to80() {
            return _mile60to80;
        }

        public void set_mile60to80(Object _mile60to80) {
            this._mile60to80 = _mile60to80;
        }

        public Object get_mile80to100() {
            return _mile80to100;
        }

        public void set_mile80to100(Object _mile80to100) {
            this._mile80to100 = _mile80to100;
        }

        public Object get_mile100to120() {
            return _mile100to120;
        }

        public void set_mile100to120(Object _mile100to120) {
            this._mile100to120 = _mile100to120;
        }

        /**
         * Returns 0.0 both when _mileage was never set and when a real zero was stored.
         */
        public double get_mileage() {
            return _mileage;
        }

        public void set_mileage(double _mileage) {
            this._mileage = _mileage;
        }

        public Object get_obdmilecount() {
            return _obdmilecount;
        }

        public void set_obdmilecount(Object _obdmilecount) {
            this._obdmilecount = _obdmilecount;
        }

        public Object get_milecount() {
            return _milecount;
        }

        public void set_milecount(Object _milecount) {
            this._milecount = _milecount;
        }

        public int get_traveloil() {
            return _traveloil;
        }

        public void set_traveloil(int _traveloil) {
            this._traveloil = _traveloil;
        }

        public int get_runoil() {
            return _runoil;
        }

        public void set_runoil(int _runoil) {
            this._runoil = _runoil;
        }

        public int get_idloil() {
            return _idloil;
        }

        public void set_idloil(int _idloil) {
            this._idloil = _idloil;
        }

        public double get_countoil() {
            return _countoil;
        }

        public void set_countoil(double _countoil) {
            this._countoil = _countoil;
        }

        public Object get_avgoil() {
            return _avgoil;
        }

        public void set_avgoil(Object _avgoil) {
            this._avgoil = _avgoil;
        }

        public Object get_co2() {
            return _co2;
        }

        public void set_co2(Object _co2) {
            this._co2 = _co2;
        }

        public int get_runtime() {
            return _runtime;
        }

        public void set_runtime(int _runtime) {
            this._runtime = _runtime;
        }

        public int get_idltime() {
            return _idltime;
        }

        public void set_idltime(int _idltime) {
            this._idltime = _idltime;
        }

        public Object get_hottime() {
            return _hottime;
        }

        public void set_hottime(Object _hottime) {
            this._hottime = _hottime;
        }

        public Object get_triedtime() {
            return _triedtime;
        }

        public void set_triedtime(Object _triedtime) {
            this._triedtime = _triedtime;
        }

        public double get_overspeed120mile() {
            return _overspeed120mile;
        }

        public void set_overspeed120mile(double _overspeed120mile) {
            this._overspeed120mile = _overspeed120mile;
        }

        public int get_overspeed120time() {
            return _overspeed120time;
        }

        public void set_overspeed120time(int _overspeed120time) {
            this._overspeed120time = _overspeed120time;
        }

        public Object get_overspeed140mile() {
            return _overspeed140mile;
        }

        public void set_overspeed140mile(Object _overspeed140mile) {
            this._overspeed140mile = _overspeed140mile;
        }

        public Object get_overspeed140time() {
            return _overspeed140time;
        }

        public void set_overspeed140time(Object _overspeed140time) {
            this._overspeed140time = _overspeed140time;
        }

        /**
         * Latitude and longitude have separate setters. Setting only one leaves the other at 0.0,
         * which is a valid coordinate, so a half-set position cannot be detected from the values
         * alone.
         */
        public double get_beginlat() {
            return _beginlat;
        }

        public void set_beginlat(double _beginlat) {
            this._beginlat = _beginlat;
        }

        public double get_beginlatbaidu() {
            return _beginlatbaidu;
        }

        public void set_beginlatbaidu(double _beginlatbaidu) {
            this._beginlatbaidu = _beginlatbaidu;
        }

        public double get_beginlng() {
            return _beginlng;
        }

        public void set_beginlng(double _beginlng) {
            this._beginlng = _beginlng;
        }

        public double get_beginlngbaidu() {
            return _beginlngbaidu;
        }

        public void set_beginlngbaidu(double _beginlngbaidu) {
            this._beginlngbaidu = _beginlngbaidu;
        }

        public double get_endlat() {
            return _endlat;
        }

        public void set_endlat(double _endlat) {
            this._endlat = _endlat;
        }

        public double get_endlatbaidu() {
            return _endlatbaidu;
        }

        public void set_endlatbaidu(double _endlatbaidu) {
            this._endlatbaidu = _endlatbaidu;
        }

        public double get_endlng() {
            return _endlng;
        }

        public void set_endlng(double _endlng) {
            this._endlng = _endlng;
        }

        public double get_endlngbaidu() {
            return _endlngbaidu;
        }

        public void set_endlngbaidu(double _endlngbaidu) {
            this._endlngbaidu = _endlngbaidu;
        }

        public int get_travelnum() {
            return _travelnum;
        }

        public void set_travelnum(int _travelnum) {
            this._travelnum = _travelnum;
        }

        /**
         * _countoilfee is stored as given and is not derived from _countoil.
         */
        public double get_countoilfee() {
            return _countoilfee;
        }

        public void set_countoilfee(double _countoilfee) {
            this._countoilfee = _countoilfee;
        }

        public String get_beginaddress() {
            return _beginaddress;
        }

        public void set_beginaddress(String _beginaddress) {
            this._beginaddress = _beginaddress;
        }

        public String get_endaddress() {
            return _endaddress;
        }

        public void set_endaddress(String _endaddress) {
            this._endaddress = _endaddress;
        }

        public Object get_maxvoltage() {
            return _maxvoltage;
        }

        public void set_maxvoltage(Object _maxvoltage) {
            this._maxvoltage = _maxvoltage;
        }

        /**
         * Returns 0 when unset, because the field is a primitive int.
         */
        public int get_departmentid() {
            return _departmentid;
        }

        public void set_departmentid(int _departmentid) {
            this._departmentid = _departmentid;
        }

        public String get_indate() {
            return _indate;
        }

        public void set_indate(String _indate) {
            this._indate = _indate;
        }

        public Object get_traveltime() {
            return _traveltime;
        }

        public void set_traveltime(Object _traveltime) {
            this._traveltime = _traveltime;
        }

        public Object get_maxenginetemp() {
            return _maxenginetemp;
        }

        public void set_maxenginetemp(Object _maxenginetemp) {
            this._maxenginetemp = _maxenginetemp;
        }

        public Object get_upseepcount() {
            return _upseepcount;
        }

        public void set_upseepcount(Object _upseepcount) {
            this._upseepcount = _upseepcount;
        }

        public Object get_downseepcount() {
            return _downseepcount;
        }

        public void set_downseepcount(Object _downseepcount) {
            this._downseepcount = _downseepcount;
        }

        /**
         * Like the other band getters, this returns the raw Object, so callers must check for null
         * and for the actual number type.
         */
        public Object get_time120() {
            return _time120;
        }

        public void set_time120(Object _time120) {
            this._time120 = _time120;
        }

        public Object get_mile120() {
            return _mile120;
        }

        public void set_mile120(Object _mile120) {
            this._mile120 = _mile120;
        }

        public Object get_oil120() {
            return _oil120;
        }

        public void set_oil120(Object _oil120) {
            this._oil120 = _oil120;
        }

        public Object get_time80to120() {
            return _time80to120;
        }

        public void set_time80to120(Object _time80to120) {
            this._time80to120 = _time80to120;
        }

        public Object get_mile80to120() {
            return _mile80to120;
        }

        public void set_mile80to120(Object _mile80to120) {
            this._mile80to120 = _mile80to120;
        }

        public Object get_oil80to120() {
            return _oil80to120;
        }

        public void set_oil80to120(Object _oil80to120) {
            this._oil80to120 = _oil80to120;
        }

        public Object get_time40to80() {
            return _time40to80;
        }

        public void set_time40to80(Object _time40to80) {
            this._time40to80 = _time40to80;
        }

        public Object get_mile40to80() {
            return _mile40to80;
        }

        public void set_mile40to80(Object _mile40to80) {
            this._mile40to80 = _mile40to80;
        }

        public Object get_oil40to80() {
            return _oil40to80;
        }

        public void set_oil40to80(Object _oil40to80) {
            this._oil40to80 = _oil40to80;
        }

        public Object get_time1to40() {
            return _time1to40;
        }

        public void set_time1to40(Object _time1to40) {
            this._time1to40 = _time1to40;
        }

        public Object get_mile1to40() {
            return _mile1to40;
        }

        public void set_mile1to40(Object _mile1to40) {
            this._mile1to40 = _mile1to40;
        }

        public Object get_oil1to40() {
            return _oil1to40;
        }

        public void set_oil1to40(Object _oil1to40) {
            this._oil1to40 = _oil1to40;
        }

        /**
         * The 60to90 group is stored apart from the 40to80 and 80to120 groups. No value is copied
         * or split between them.
         */
        public Object get_time60to90() {
            return _time60to90;
        }

        public void set_time60to90(Object _time60to90) {
            this._time60to90 = _time60to90;
        }

        public Object get_mile60to90() {
            return _mile60to90;
        }

        public void set_mile60to90(Object _mile60to90) {
            this._mile60to90 = _mile60to90;
        }

        public Object get_oil60to90() {
            return _oil60to90;
        }

        public void set_oil60to90(Object _oil60to90) {
            this._oil60to90 = _oil60to90;
        }

        public Object get_wheelcount() {
            return _wheelcount;
        }

        public void set_wheelcount(Object _wheelcount) {
            this._wheelcount = _wheelcount;
        }

        public Object get_changelanecount() {
            return _changelanecount;
        }

        public void set_changelanecount(Object _changelanecount) {
            this._changelanecount = _changelanecount;
        }

        public Object get_hurryoilcount() {
            return _hurryoilcount;
        }

        /**
         * Last setter of the row. Like every other setter here it stores the argument without
         * copying or validating it.
         */
        public void set_hurryoilcount(Object _hurryoilcount) {
            this._hurryoilcount = _hurryoilcount;
        }
    }
}
