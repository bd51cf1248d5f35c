/*
 * Holds one reward summary as plain text: a total gold count, a total pink diamond count, four
 * separate reward values and a list of PlayContent tip entries, each read and written through its
 * own getter and setter. The counts are strings, so a caller has to parse them before doing any
 * arithmetic, and a field that is never set stays null.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class RewardList {
    //奖励总金币数
    private String TotalGoldNum;
    //奖励总粉钻数
    private String TotalFabulousNum;
    /**
     * RewardOne through RewardOneFour are four independent strings, and nothing here ties them to
     * each other or to the two totals.
     */
    private String RewardOne;
    private String RewardTwo;
    private String RewardThree;
    private String RewardOneFour;
    //打赏列表
    private List<PlayContent> PlayContent;

    public String getTotalGoldNum() {
        return TotalGoldNum;
    }

    public void setTotalGoldNum(String totalGoldNum) {
        TotalGoldNum = totalGoldNum;
    }

    public String getTotalFabulousNum() {
        return TotalFabulousNum;
    }

    public void setTotalFabulousNum(String totalFabulousNum) {
        TotalFabulousNum = totalFabulousNum;
    }

    public String getRewardOne() {
        return RewardOne;
    }

    public void setRewardOne(String rewardOne) {
        RewardOne = rewardOne;
    }

    public String getRewardTwo() {
        return RewardTwo;
    }

    public void setRewardTwo(String rewardTwo) {
        RewardTwo = rewardTwo;
    }

    public String getRewardThree() {
        return RewardThree;
    }

    public void setRewardThree(String rewardThree) {
        RewardThree = rewardThree;
    }

    public String getRewardOneFour() {
        return RewardOneFour;
    }

    public void setRewardOneFour(String rewardOneFour) {
        RewardOneFour = rewardOneFour;
    }

    public List<PlayContent> getPlayContent() {
        return PlayContent;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPlayContent.
     */
    public void setPlayContent(List<PlayContent> playContent) {
        PlayContent = playContent;
    }

    @Override
    public String toString() {
        // Each string appears in single quotes, and a null one prints as null; the list is
        // rendered by its own toString.
        return "RewardList{" +
                "TotalGoldNum='" + TotalGoldNum + '\'' +
                ", TotalFabulousNum='" + TotalFabulousNum + '\'' +
                ", RewardOne='" + RewardOne + '\'' +
                ", RewardTwo='" + RewardTwo + '\'' +
                ", RewardThree='" + RewardThree + '\'' +
                ", RewardOneFour='" + RewardOneFour + '\'' +
                ", PlayContent=" + PlayContent +
                '}';
    }
}
