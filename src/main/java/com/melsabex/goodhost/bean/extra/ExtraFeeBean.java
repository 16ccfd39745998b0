/*
 * A fee item made of a name and a money amount, both strings with getters and setters.
 */
package com.melsabex.goodhost.bean.extra;

/**
 * 下单页的一项附加费用：名称和金额（文本）
 */
public class ExtraFeeBean {

    private String name;
    /**
     * The money is text, and no number format is checked.
     */
    private String money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
