/*
 * Describes one club's detail: share text and image, id and name, picture, car and city rankings,
 * member count, level, IsAdmin, a notice and its id, an IfJoin flag and a level, plus three nested
 * lists for carousel images, pinned items and top topics. Everything is reached through plain
 * getters and setters that store and return references as given; lists are not copied, so changes
 * made through a returned list show up in this object.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CarFriendDetailObj {
    private String ShareTitle;
    private String ShareDesc;
    private String SharePic;
    private String ShareLink;
    private String ClubId;
    private String ClubName;
    private String PicLink;
    /**
     * CarRanking and CityRanking are strings, so comparing ranks needs parsing first: as text "9"
     * sorts after "10", though 9 is less than 10 as numbers.
     */
    private String CarRanking;
    private String CityRanking;
    private String MemberNum;
    private String Level;
    /**
     * IsAdmin stays a String while IfJoin is a boolean, so admin checks compare text with equals
     * instead of testing a flag.
     */
    private String IsAdmin;
    private String Notice;
    private String NoticeId;
    /**
     * IfJoin is a primitive boolean, so it can never be null and reads as false until set, while
     * every String field here reads as null until set.
     */
    private boolean IfJoin;
    private String ClubLevel;
    /**
     * CarouselList holds CarouselListTwo elements, the Pic and Piclink pair, not the CarouselList
     * type.
     */
    private List<CarouselListTwo> CarouselList;
    private List<StickList> StickList;
    /**
     * TopTopic holds ArticleObject entries, a different element type from the StickList entries
     * above it.
     */
    private List<ArticleObject> TopTopic;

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

    public String getClubLevel() {
        return ClubLevel;
    }

    public void setClubLevel(String clubLevel) {
        ClubLevel = clubLevel;
    }

    @Override
    public String toString() {
        return "CarFriendDetailObj{" +
                "ClubId='" + ClubId + '\'' +
                ", ClubName='" + ClubName + '\'' +
                ", PicLink='" + PicLink + '\'' +
                ", CarRanking='" + CarRanking + '\'' +
                ", CityRanking='" + CityRanking + '\'' +
                ", MemberNum='" + MemberNum + '\'' +
                ", Level='" + Level + '\'' +
                ", Notice='" + Notice + '\'' +
                ", NoticeId='" + NoticeId + '\'' +
                ", IfJoin=" + IfJoin +
                ", CarouselList=" + CarouselList +
                ", StickList=" + StickList +
                ", TopTopic=" + TopTopic +
                '}';
    }

    public String getIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(String IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public String getClubId() {
        return ClubId;
    }

    public void setClubId(String ClubId) {
        this.ClubId = ClubId;
    }

    public String getClubName() {
        return ClubName;
    }

    public void setClubName(String ClubName) {
        this.ClubName = ClubName;
    }

    public String getPicLink() {
        return PicLink;
    }

    public void setPicLink(String PicLink) {
        this.PicLink = PicLink;
    }

    public String getCarRanking() {
        return CarRanking;
    }

    public void setCarRanking(String CarRanking) {
        this.CarRanking = CarRanking;
    }

    public String getCityRanking() {
        return CityRanking;
    }

    public void setCityRanking(String CityRanking) {
        this.CityRanking = CityRanking;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String MemberNum) {
        this.MemberNum = MemberNum;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String Notice) {
        this.Notice = Notice;
    }

    public String getNoticeId() {
        return NoticeId;
    }

    public void setNoticeId(String NoticeId) {
        this.NoticeId = NoticeId;
    }

    /**
     * Named isIfJoin by the boolean getter convention, so a caller looking for getIfJoin won't
     * find it.
     */
    public boolean isIfJoin() {
        return IfJoin;
    }

    public void setIfJoin(boolean IfJoin) {
        this.IfJoin = IfJoin;
    }

    public List<CarouselListTwo> getCarouselList() {
        return CarouselList;
    }

    public void setCarouselList(List<CarouselListTwo> CarouselList) {
        this.CarouselList = CarouselList;
    }

    public List<StickList> getStickList() {
        return StickList;
    }

    public void setStickList(List<StickList> StickList) {
        this.StickList = StickList;
    }

    public List<ArticleObject> getTopTopic() {
        return TopTopic;
    }

    public void setTopTopic(List<ArticleObject> TopTopic) {
        this.TopTopic = TopTopic;
    }
}
