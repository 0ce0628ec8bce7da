/*
 * Wallet summary: the withdrawable amount and the balance arrive as strings, and months lists each
 * month that has detail rows, one MonthsBean per month. getMonths returns null until set, so check
 * it before iterating.
 */
package com.garderio.zzx.driversdc.model;

import java.util.List;

/**
 * 收入汇总
 */
public class WalletModel {
    private String usableMoney;//可提现金额
    private String balance;//余额
    private List<MonthsBean> months;//有明细的月份

    public String getUsableMoney() {
        return usableMoney;
    }

    public void setUsableMoney(String usableMoney) {
        this.usableMoney = usableMoney;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<MonthsBean> getMonths() {
        return months;
    }

    public void setMonths(List<MonthsBean> months) {
        this.months = months;
    }

    public static class MonthsBean {
        private String month;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
