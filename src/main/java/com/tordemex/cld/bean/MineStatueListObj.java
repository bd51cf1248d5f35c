/*
 * Groups five lists for the current user's activity views (PostList, SayList, CarouselList,
 * SensationList and RewardList) into one holder. Each list has its own getter and setter that
 * store and return the same reference with no copying or null checks. A list that was never set
 * stays null, and toString prints it as null.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 我分享的动态，我的评论，系统通知，点赞的消息。等
 */
public class MineStatueListObj {
    /**
     * Each field has the same name as its element type, so inside this class a bare PostList in an
     * expression means the field, while inside the generic brackets it means the type.
     */
    private List<PostList> PostList;
    private List<SayList> SayList;
    private List<CarouselList> CarouselList;
    private List<SensationList> SensationList;
    private List<RewardList> RewardList;


    public List<PostList> getPostList() {
        return PostList;
    }

    public void setPostList(List<PostList> postList) {
        PostList = postList;
    }

    public List<SayList> getSayList() {
        return SayList;
    }

    public void setSayList(List<SayList> sayList) {
        SayList = sayList;
    }

    public List<CarouselList> getCarouselList() {
        return CarouselList;
    }

    public void setCarouselList(List<CarouselList> carouselList) {
        CarouselList = carouselList;
    }

    public List<SensationList> getSensationList() {
        return SensationList;
    }

    public void setSensationList(List<SensationList> sensationList) {
        SensationList = sensationList;
    }

    public List<RewardList> getRewardList() {
        return RewardList;
    }

    public void setRewardList(List<RewardList> rewardList) {
        RewardList = rewardList;
    }

    @Override
    public String toString() {
        return "MineStatueListObj{" +
                "PostList=" + PostList +
                ", SayList=" + SayList +
                ", CarouselList=" + CarouselList +
                ", SensationList=" + SensationList +
                ", RewardList=" + RewardList +
                '}';
    }
}
