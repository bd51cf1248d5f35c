/*
 * Holds one activity record as nine string fields, each with a public getter and setter, plus a
 * toString that prints all nine in declaration order. Setters store values without checks or
 * conversion, so Start and End stay as whatever text the caller supplied.
 */
package com.tordemex.cld.bean;

public class CarActObject {
    /**
     * Fields begin with a capital letter and each setter parameter reuses that name, so the
     * setters must write through this. to reach the field rather than the parameter.
     */
    private String Id;
    private String Name;
    private String Pic;
    private String Start;
    private String End;
    private String Promoter;
    private String Type;
    private String BrowsePost;
    private String ReplyPost;

    @Override
    public String toString() {
        return "CarActObject{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Pic='" + Pic + '\'' +
                ", Start='" + Start + '\'' +
                ", End='" + End + '\'' +
                ", Promoter='" + Promoter + '\'' +
                ", Type='" + Type + '\'' +
                ", BrowsePost='" + BrowsePost + '\'' +
                ", ReplyPost='" + ReplyPost + '\'' +
                '}';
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

    public String getStart() {
        return Start;
    }

    public void setStart(String Start) {
        this.Start = Start;
    }

    public String getEnd() {
        return End;
    }

    public void setEnd(String End) {
        this.End = End;
    }

    public String getPromoter() {
        return Promoter;
    }

    public void setPromoter(String Promoter) {
        this.Promoter = Promoter;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getBrowsePost() {
        return BrowsePost;
    }

    public void setBrowsePost(String BrowsePost) {
        this.BrowsePost = BrowsePost;
    }

    public String getReplyPost() {
        return ReplyPost;
    }

    public void setReplyPost(String ReplyPost) {
        this.ReplyPost = ReplyPost;
    }
}
