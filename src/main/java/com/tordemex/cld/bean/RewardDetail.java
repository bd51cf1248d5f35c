package com.tordemex.cld.bean;

/**
 * 收到的打赏: counts of the four gift kinds (flowers, hearts, cars, houses).
 */
public class RewardDetail {
    private String One;
    private String Two;
    private String Tree;
    private String Four;

    public String getOne() {
        return One;
    }

    public String getTwo() {
        return Two;
    }

    public String getTree() {
        return Tree;
    }

    public String getFour() {
        return Four;
    }
}
