/*
 * Describes one listed item: car, two ids, name, picture, brief text and profile, three counts, a
 * type code and a list of AdminiList records. All fields are strings apart from the list, each
 * reached through its own getter and setter with no checks, so count fields arrive as text that
 * callers must parse.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CarSquareObj {
    private String Car;
    /**
     * LId and Id are two separate identifiers; each setter writes only its own field.
     */
    private String LId;
    private String Id;
    private String Name;
    private String Pic;
    /**
     * Brief and ProfileS are separate text fields; setting one leaves the other as it was.
     */
    private String Brief;
    private String ProfileS;  //个人简介
    /**
     * MemberNum, Number and FollowNum are three distinct counts kept as strings; none is derived
     * from another.
     */
    private String MemberNum;
    private String Number;
    private String FollowNum;
    private String Type;
    private List<AdminiList> AdminiList;

    public String getProfileS() {
        return ProfileS;
    }

    public void setProfileS(String profileS) {
        ProfileS = profileS;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String memberNum) {
        MemberNum = memberNum;
    }

    public String getCar() {
        return Car;
    }

    public void setCar(String car) {
        Car = car;
    }

    public String getLId() {
        return LId;
    }

    public void setLId(String LId) {
        this.LId = LId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String Brief) {
        this.Brief = Brief;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getFollowNum() {
        return FollowNum;
    }

    public void setFollowNum(String FollowNum) {
        this.FollowNum = FollowNum;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public List<AdminiList> getAdminiList() {
        return AdminiList;
    }

    public void setAdminiList(List<AdminiList> AdminiList) {
        this.AdminiList = AdminiList;
    }

    @Override
    public String toString() {
        return "CarSquareObj{" +
                "LId='" + LId + '\'' +
                ", Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Pic='" + Pic + '\'' +
                ", Brief='" + Brief + '\'' +
                ", Number='" + Number + '\'' +
                ", FollowNum='" + FollowNum + '\'' +
                ", Type='" + Type + '\'' +
                ", AdminiList=" + AdminiList +
                '}';
    }
}
