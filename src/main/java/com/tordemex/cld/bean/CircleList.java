package com.tordemex.cld.bean;

/**
 * 圈子 a post belongs to
 */
public class CircleList {
    /**
     * TypeId identifies the circle. TypeName is its display name.
     */
    private String TypeId;
    private String TypeName;

    public String getTypeId() {
        return TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }
}
