/*
 * Holds one named charge and its amount, both as strings. An amount such as "20.00" keeps exactly
 * the text it was set with rather than becoming a number.
 */
package com.melsabex.goodhost.bean.request;

public class ExpensesList {

    /**
     * ExpensesName : 停车费
     * ExpensesMoney : 20.00
     */

    String ExpensesName;
    String ExpensesMoney;

    public String getExpensesName() {
        return ExpensesName;
    }

    public void setExpensesName(String expensesName) {
        ExpensesName = expensesName;
    }

    public String getExpensesMoney() {
        return ExpensesMoney;
    }

    public void setExpensesMoney(String expensesMoney) {
        ExpensesMoney = expensesMoney;
    }
}
