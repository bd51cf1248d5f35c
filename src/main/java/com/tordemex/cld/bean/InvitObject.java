/*
 * Represents one block of a post: its type, content, type id, network picture, description, and an
 * isEdit flag that starts false. It implements Parcelable so a block can move between Android
 * components. writeToParcel and the Parcel constructor share one field order: Type, Content,
 * PicNet, TypeId, Desc, then isEdit as a byte.
 */
package com.tordemex.cld.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitObject implements Parcelable{
    private String Type;//帖子类型 数据Post
    private String Content;//帖子内容 1 文本 2 图片 3 链接
    private String TypeId;
    private String PicNet;
    private String Desc;//图片描述

    private boolean isEdit = false;

    public InvitObject() {
    }

    public InvitObject(String url) {
    }

    /**
     * The argument order puts picNet before typeId; Desc is left null and isEdit stays false.
     */
    public InvitObject(String type, String content, String picNet, String typeId) {
    
        Type = type;
        Content = content;
        PicNet = picNet;
        TypeId = typeId;
    }

    protected InvitObject(Parcel in) {
        Type = in.readString();
        Content = in.readString();
        PicNet = in.readString();
        TypeId = in.readString();
        Desc = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isEdit = in.readByte() != 0;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getPicNet() {
        return PicNet;
    }

    public void setPicNet(String picNet) {
        PicNet = picNet;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    /**
     * PicNet and isEdit are left out, so log lines show neither.
     */
    @Override
    public String toString() {
        return "InvitObject{" +
                "Type='" + Type + '\'' +
                ", Content='" + Content + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", Desc='" + Desc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(Content);
        dest.writeString(PicNet);
        dest.writeString(TypeId);
        dest.writeString(Desc);
        // The flag goes out as a single byte, 1 or 0, and is the last field written. A new field
        // may go before it only if the Parcel constructor reads it at the same position.
        dest.writeByte((byte) (isEdit ? 1 : 0));
    }

    public static final Creator<InvitObject> CREATOR = new Creator<InvitObject>() {
        @Override
        public InvitObject createFromParcel(Parcel in) {
            return new InvitObject(in);
        }

        @Override
        public InvitObject[] newArray(int size) {
            return new InvitObject[size];
        }
    };
}
