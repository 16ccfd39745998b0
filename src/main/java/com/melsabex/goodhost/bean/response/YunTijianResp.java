/*
 * Holds a name string, a value string, an Object yType, an exception string and an int count, each
 * stored and returned unchanged through plain accessors.
 */
package com.melsabex.goodhost.bean.response;

public class YunTijianResp {

    private String Name;
    private String Value;

    /**
     * The yType accessors use a capital Y and appear before the field declaration, which Java
     * allows. The field still defaults to null until set.
     */
    public Object getYType() {
        return yType;
    }

    public void setYType(Object yType) {
        this.yType = yType;
    }

    private Object yType;
    private String Exception;
    /**
     * Primitive int that reads 0 when never set.
     */
    private int ExceptionCount;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getException() {
        return Exception;
    }

    public void setException(String Exception) {
        this.Exception = Exception;
    }

    public int getExceptionCount() {
        return ExceptionCount;
    }

    public void setExceptionCount(int ExceptionCount) {
        this.ExceptionCount = ExceptionCount;
    }
}
