/*
 * Holds one entry with an id, a name, an integer sort key and two boolean flags, IsFollow and
 * IfMust. Primitive fields default to 0 and false, so an instance built with the name-only
 * constructor reports sort 0 and both flags false until they are set.
 */
package com.tordemex.cld.bean;

public class CircleNavObj {
    private String Id;
    private String Name;
    private int Sort;
    private boolean IsFollow;
    private boolean IfMust;

    /**
     * setFollow and setIsFollow both write IsFollow; either may be used, and isFollow reads the
     * result.
     */
    public void setFollow(boolean follow) {
        IsFollow = follow;
    }

    public CircleNavObj(String name) {
        Name = name;
    }

    public CircleNavObj() {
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

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setIsFollow(boolean IsFollow) {
        this.IsFollow = IsFollow;
    }

    public boolean isIfMust() {
        return IfMust;
    }

    public void setIfMust(boolean IfMust) {
        this.IfMust = IfMust;
    }

    @Override
    public String toString() {
        return "CircleNavObj{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Sort=" + Sort +
                ", IsFollow=" + IsFollow +
                ", IfMust=" + IfMust +
                '}';
    }
}
