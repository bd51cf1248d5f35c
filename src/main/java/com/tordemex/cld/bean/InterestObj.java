/*
 * Describes one circle by its id, name and type, all strings. It implements Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must use the same
 * order, id then name then type, or the fields come back swapped. CREATOR is what Android calls to
 * rebuild the object.
 */
package com.tordemex.cld.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InterestObj implements Parcelable{
    private String CireleId;//圈子Id
    private String CireName;//圈子名称
    private String CireleType;//圈子类型 1热门话题圈子 2当地趣事圈子 3车友会圈子 4行业交流圈子


    public InterestObj(String cireleId, String cireName, String cireleType) {
        CireleId = cireleId;
        CireName = cireName;
        CireleType = cireleType;
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; a new field must be added at
     * the same position in both places.
     */
    protected InterestObj(Parcel in) {
        CireleId = in.readString();
        CireName = in.readString();
        CireleType = in.readString();
    }

    public static final Creator<InterestObj> CREATOR = new Creator<InterestObj>() {
        @Override
        public InterestObj createFromParcel(Parcel in) {
            return new InterestObj(in);
        }

        @Override
        public InterestObj[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android then fills when it
            // reads a typed array.
            return new InterestObj[size];
        }
    };

    public String getCireleId() {
        return CireleId;
    }

    public void setCireleId(String cireleId) {
        CireleId = cireleId;
    }

    public String getCireName() {
        return CireName;
    }

    public void setCireName(String cireName) {
        CireName = cireName;
    }

    public String getCireleType() {
        return CireleType;
    }

    public void setCireleType(String cireleType) {
        CireleType = cireleType;
    }

    @Override
    public String toString() {
        return "InterestObj{" +
                "CireleId='" + CireleId + '\'' +
                ", CireName='" + CireName + '\'' +
                ", CireleType='" + CireleType + '\'' +
                '}';
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(CireleId);
        parcel.writeString(CireName);
        parcel.writeString(CireleType);

    }
}
