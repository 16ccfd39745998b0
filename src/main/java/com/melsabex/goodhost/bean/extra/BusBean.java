package com.melsabex.goodhost.bean.extra;

/**
 * Carries a mode flag and a text payload together. pageIndex follows its own comment: 0 adds, 1
 * modifies.
 */
public class BusBean {

    public int pageIndex;//模型 0增加 1修改
    public String string;//传递的内容

}
