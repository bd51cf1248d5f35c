/*
 * Carries the detail of one circle: string fields for counts, share data, identity, sort and
 * follow flags and level, plus four lists of nested records for pictures, administrators, pinned
 * items and posts. Every field is private and reached only through a plain getter and setter pair.
 * Nothing is validated, and a stored list is returned as the same reference, so a caller that
 * changes a returned list changes this object's state too.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CarCricleDetailObj {
    /**
     * AttentionNum is kept as text, so any arithmetic on it needs a parse by the caller, and that
     * parse throws on null or non-numeric content.
     */
    private String AttentionNum;
    private String ShareTitle;
    private String ShareDesc;
    private String SharePic;
    private String ShareLink;
    private String CarCircleId;
    private String CarCircleName;
    private String CarCircPic;  // 圈子封面
    private String SortType;
    private String IfFollow;
    private String ClubLevel;
    /**
     * PicList reuses CarouselListTwo, the same Pic and Piclink pair that CarFriendDetailObj uses
     * for its carousel.
     */
    private List<CarouselListTwo> PicList;
    private List<AdminiList> AdminiList;
    private List<StickList> StickList;
    private List<PostList> PostList;

    public String getAttentionNum() {
        return AttentionNum;
    }

    /**
     * Setters in this upper block take lowercase parameters and assign the capitalized field
     * directly, while those further down shadow the field and need this.; both forms store the
     * given reference unchanged.
     */
    public void setAttentionNum(String attentionNum) {
        AttentionNum = attentionNum;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareDesc() {
        return ShareDesc;
    }

    public void setShareDesc(String shareDesc) {
        ShareDesc = shareDesc;
    }

    public String getSharePic() {
        return SharePic;
    }

    public void setSharePic(String sharePic) {
        SharePic = sharePic;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    public List<CarouselListTwo> getPicList() {
        return PicList;
    }

    public void setPicList(List<CarouselListTwo> picList) {
        PicList = picList;
    }

    public String getClubLevel() {
        return ClubLevel;
    }

    public void setClubLevel(String clubLevel) {
        ClubLevel = clubLevel;
    }

    public String getCarCircPic() {
        return CarCircPic;
    }

    public void setCarCircPic(String carCircPic) {
        CarCircPic = carCircPic;
    }

    @Override
    public String toString() {
        return "CarCricleDetailObj{" +
                "CarCircleId='" + CarCircleId + '\'' +
                ", CarCircleName='" + CarCircleName + '\'' +
                ", CarCircPic='" + CarCircPic + '\'' +
                ", SortType='" + SortType + '\'' +
                ", IfFollow='" + IfFollow + '\'' +
                ", ClubLevel='" + ClubLevel + '\'' +
                ", AdminiList=" + AdminiList +
                ", StickList=" + StickList +
                ", PostList=" + PostList +
                '}';
    }

    public String getCarCircleId() {
        return CarCircleId;
    }

    public void setCarCircleId(String CarCircleId) {
        this.CarCircleId = CarCircleId;
    }

    public String getCarCircleName() {
        return CarCircleName;
    }

    public void setCarCircleName(String CarCircleName) {
        this.CarCircleName = CarCircleName;
    }

    public String getSortType() {
        return SortType;
    }

    public void setSortType(String SortType) {
        this.SortType = SortType;
    }

    public String getIfFollow() {
        return IfFollow;
    }

    public void setIfFollow(String IfFollow) {
        this.IfFollow = IfFollow;
    }

    public List<AdminiList> getAdminiList() {
        return AdminiList;
    }

    public void setAdminiList(List<AdminiList> AdminiList) {
        this.AdminiList = AdminiList;
    }

    public List<StickList> getStickList() {
        return StickList;
    }

    public void setStickList(List<StickList> StickList) {
        this.StickList = StickList;
    }

    public List<PostList> getPostList() {
        return PostList;
    }

    public void setPostList(List<PostList> PostList) {
        this.PostList = PostList;
    }
}
