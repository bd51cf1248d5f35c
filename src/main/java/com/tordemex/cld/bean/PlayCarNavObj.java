/*
 * Navigation tag with an id, a name, a sort order and two flags, made Parcelable so it can be
 * passed between Android components. The Parcel constructor and writeToParcel must handle Id, Name
 * and Sort in the same order. IfMust and IsFollow are not written to the parcel, so a copy rebuilt
 * from one has both flags false.
 */
package com.tordemex.cld.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页的导航对象
 */
public class PlayCarNavObj implements Parcelable {
    private String Id;
    private String Name;
    private int Sort;
    private boolean IfMust;  //关注喜好是否必须选择一个点
    private boolean IsFollow; //是否是我关注的标签

    /**
     * Builds a tag from a name only; Id stays null and Sort stays 0.
     */
    public PlayCarNavObj(String name) {
        this.Name = name;
    }

    public PlayCarNavObj(String id, String name, int sort) {
        this.Id = id;
        this.Name = name;
        this.Sort = sort;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them (String, String, int).
     * Adding or reordering a field on one side only shifts every later value.
     */
    protected PlayCarNavObj(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        Sort = in.readInt();
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel; it delegates
     * to the protected Parcel constructor and sizes arrays on request.
     */
    public static final Creator<PlayCarNavObj> CREATOR = new Creator<PlayCarNavObj>() {
        @Override
        public PlayCarNavObj createFromParcel(Parcel in) {
            return new PlayCarNavObj(in);
        }

        @Override
        public PlayCarNavObj[] newArray(int size) {
            return new PlayCarNavObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Id);
        parcel.writeString(Name);
        parcel.writeInt(Sort);
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setFollow(boolean follow) {
        IsFollow = follow;
    }

    public boolean isIfMust() {
        return IfMust;
    }

    public void setIfMust(boolean ifMust) {
        IfMust = ifMust;
    }



    public static Creator<PlayCarNavObj> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        return "PlayCarNavObj{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Sort=" + Sort +
                '}';
    }
}
