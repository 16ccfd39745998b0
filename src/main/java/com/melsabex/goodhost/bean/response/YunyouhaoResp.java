/*
 * Holds a set of aggregated float readings: distance and fuel totals, time, mile and oil values
 * per speed band, and three counters. Each is stored and returned unchanged through a getter and
 * setter pair. No method derives one value from another, so averages, totals and band values agree
 * only if the code that fills the object sets them that way. Unset fields read 0.0f, which looks
 * the same as a real zero.
 */
package com.melsabex.goodhost.bean.response;

public class YunyouhaoResp {

    /**
     * Every field is a float, which keeps about seven significant digits. A distance of 123456.78
     * set here reads back as 123456.78125, so comparisons should allow a small tolerance.
     */
    private float distance;
    private float oilCount;
    private float oilFee;
    private float avgSpeed;
    /**
     * oilAvg is stored, not computed from oilCount and distance, so changing those two later
     * leaves it unchanged.
     */
    private float oilAvg;
    private float fireTime;
    private float maxSpeed;
    /**
     * The capitalized field UpDownSpeed is reached through getUpDownSpeed/setUpDownSpeed, and
     * bean-style lookup derives the property name "upDownSpeed".
     */
    private float UpDownSpeed;
    private float idlTime;
    private float idlOIL;
    private float maxEngineTemp;
    /**
     * Counts such as upSeepCount are also float. Whole numbers up to 16777216 are stored exactly,
     * and beyond that neighbouring values merge.
     */
    private float upSeepCount;
    private float downSeepCount;
    /**
     * From here, Time, Mile and Oil fields form groups sharing a band suffix: 120, 80To120,
     * 40To80, 1To40 and 60To90. Each is a separate field, so nothing makes the band miles add up
     * to distance, and callers should not expect that.
     */
    private float Time120;
    private float Mile120;
    private float Oil120;
    private float Time80To120;
    private float Mile80To120;
    private float Oil80To120;
    private float Time40To80;
    private float Mile40To80;
    private float Oil40To80;
    private float Time1To40;
    private float Mile1To40;
    private float Oil1To40;
    private float Time60To90;
    private float Mile60To90;
    private float Oil60To90;
    /**
     * The three counters close the class. HurryOilCount is capitalized unlike its neighbours, yet
     * its accessors use the same getHurryOilCount form.
     */
    private float wheelCount;
    private float changeLaneCount;
    private float HurryOilCount;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getOilCount() {
        return oilCount;
    }

    public void setOilCount(float oilCount) {
        this.oilCount = oilCount;
    }

    public float getOilFee() {
        return oilFee;
    }

    public void setOilFee(float oilFee) {
        this.oilFee = oilFee;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public float getOilAvg() {
        return oilAvg;
    }

    public void setOilAvg(float oilAvg) {
        this.oilAvg = oilAvg;
    }

    public float getFireTime() {
        return fireTime;
    }

    public void setFireTime(float fireTime) {
        this.fireTime = fireTime;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getUpDownSpeed() {
        return UpDownSpeed;
    }

    public void setUpDownSpeed(float UpDownSpeed) {
        this.UpDownSpeed = UpDownSpeed;
    }

    public float getIdlTime() {
        return idlTime;
    }

    /**
     * Stores any float, including negative or NaN values, because no setter here checks ranges.
     */
    public void setIdlTime(float idlTime) {
        this.idlTime = idlTime;
    }

    public float getIdlOIL() {
        return idlOIL;
    }

    public void setIdlOIL(float idlOIL) {
        this.idlOIL = idlOIL;
    }

    public float getMaxEngineTemp() {
        return maxEngineTemp;
    }

    public void setMaxEngineTemp(float maxEngineTemp) {
        this.maxEngineTemp = maxEngineTemp;
    }

    public float getUpSeepCount() {
        return upSeepCount;
    }

    public void setUpSeepCount(float upSeepCount) {
        this.upSeepCount = upSeepCount;
    }

    public float getDownSeepCount() {
        return downSeepCount;
    }

    public void setDownSeepCount(float downSeepCount) {
        this.downSeepCount = downSeepCount;
    }

    public float getTime120() {
        return Time120;
    }

    public void setTime120(float Time120) {
        this.Time120 = Time120;
    }

    public float getMile120() {
        return Mile120;
    }

    public void setMile120(float Mile120) {
        this.Mile120 = Mile120;
    }

    public float getOil120() {
        return Oil120;
    }

    public void setOil120(float Oil120) {
        this.Oil120 = Oil120;
    }

    public float getTime80To120() {
        return Time80To120;
    }

    public void setTime80To120(float Time80To120) {
        this.Time80To120 = Time80To120;
    }

    public float getMile80To120() {
        return Mile80To120;
    }

    public void setMile80To120(float Mile80To120) {
        this.Mile80To120 = Mile80To120;
    }

    public float getOil80To120() {
        return Oil80To120;
    }

    public void setOil80To120(float Oil80To120) {
        this.Oil80To120 = Oil80To120;
    }

    public float getTime40To80() {
        return Time40To80;
    }

    public void setTime40To80(float Time40To80) {
        this.Time40To80 = Time40To80;
    }

    public float getMile40To80() {
        return Mile40To80;
    }

    public void setMile40To80(float Mile40To80) {
        this.Mile40To80 = Mile40To80;
    }

    public float getOil40To80() {
        return Oil40To80;
    }

    public void setOil40To80(float Oil40To80) {
        this.Oil40To80 = Oil40To80;
    }

    public float getTime1To40() {
        return Time1To40;
    }

    public void setTime1To40(float Time1To40) {
        this.Time1To40 = Time1To40;
    }

    public float getMile1To40() {
        return Mile1To40;
    }

    public void setMile1To40(float Mile1To40) {
        this.Mile1To40 = Mile1To40;
    }

    public float getOil1To40() {
        return Oil1To40;
    }

    public void setOil1To40(float Oil1To40) {
        this.Oil1To40 = Oil1To40;
    }

    public float getTime60To90() {
        return Time60To90;
    }

    public void setTime60To90(float Time60To90) {
        this.Time60To90 = Time60To90;
    }

    public float getMile60To90() {
        return Mile60To90;
    }

    public void setMile60To90(float Mile60To90) {
        this.Mile60To90 = Mile60To90;
    }

    public float getOil60To90() {
        return Oil60To90;
    }

    public void setOil60To90(float Oil60To90) {
        this.Oil60To90 = Oil60To90;
    }

    public float getWheelCount() {
        return wheelCount;
    }

    public void setWheelCount(float wheelCount) {
        this.wheelCount = wheelCount;
    }

    public float getChangeLaneCount() {
        return changeLaneCount;
    }

    public void setChangeLaneCount(float changeLaneCount) {
        this.changeLaneCount = changeLaneCount;
    }

    public float getHurryOilCount() {
        return HurryOilCount;
    }

    /**
     * Last setter. Like the rest, it overwrites the previous value with no range check, so a
     * negative count is stored as given.
     */
    public void setHurryOilCount(float HurryOilCount) {
        this.HurryOilCount = HurryOilCount;
    }
}
