/*
 * Holds one account's gold and points data: total points and points rule, total gold and gold
 * rule, and a list of GoldListObj detail rows. Every total is a string, so callers must parse it
 * before using it as a number.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class GoldObj {

    /**
     * The points total and points rule sit next to the gold fields but are set independently of
     * them.
     */
    private String TotalIntegral ;


    private String IntegralRule ;

    //金币
    private String TotalGold;
    //规则
    private String GoldRule;

    public String getTotalIntegral() {
        return TotalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        TotalIntegral = totalIntegral;
    }

    public String getIntegralRule() {
        return IntegralRule;
    }

    public void setIntegralRule(String integralRule) {
        IntegralRule = integralRule;
    }

    //详情列表
    private List<GoldListObj> DataList;

    public String getTotalGold() {
        return TotalGold;
    }

    public void setTotalGold(String totalGold) {
        TotalGold = totalGold;
    }

    public String getGoldRule() {
        return GoldRule;
    }

    public void setGoldRule(String goldRule) {
        GoldRule = goldRule;
    }

    /**
     * Returns the stored detail list itself, or null if it was never set.
     */
    public List<GoldListObj> getDataList() {
        return DataList;
    }

    public void setDataList(List<GoldListObj> dataList) {
        DataList = dataList;
    }

    @Override
    public String toString() {
        // Prints only the gold total, the gold rule and the detail list. TotalIntegral and
        // IntegralRule do not appear.
        return "GoldObj{" +
                "TotalGold='" + TotalGold + '\'' +
                ", GoldRule='" + GoldRule + '\'' +
                ", DataList=" + DataList +
                '}';
    }
}
