/*
 * Holds a user profile: id, name, picture, level, follow and member counts, signature, follow
 * state, and two flags, IsRedNet and IfBlack. Every string starts null and both flags start false
 * until they are set, and all counts and the level are kept as text.
 */
package com.tordemex.cld.bean;

public class UserInfo {
    private String Id;
    private String Name;
    private String Pic;
    /**
     * Level is a String, so no numeric range is enforced here.
     */
    private String Level;
    private String FollowNum;
    private String MemberNum;
    private String Signature;
    private String FollowState;
    private boolean IsRedNet;
    private boolean IfBlack;

    public boolean isIfBlack() {
        return IfBlack;
    }

    public void setIfBlack(boolean ifBlack) {
        IfBlack = ifBlack;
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

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }


    /**
     * setRedNet and setIsRedNet both write IsRedNet, so either name sets the same flag, and
     * isRedNet is its only reader.
     */
    public void setRedNet(boolean redNet) {
        IsRedNet = redNet;
    }

    public String getFollowNum() {
        return FollowNum;
    }

    public void setFollowNum(String followNum) {
        FollowNum = followNum;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String memberNum) {
        MemberNum = memberNum;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getFollowState() {
        return FollowState;
    }

    public void setFollowState(String followState) {
        FollowState = followState;
    }

    public boolean isRedNet() {
        return IsRedNet;
    }

    /**
     * This has the same effect as setRedNet above; the two setters are interchangeable.
     */
    public void setIsRedNet(boolean isRedNet) {
        IsRedNet = isRedNet;
    }


    @Override
    public String toString() {
        // Prints every field except IfBlack; strings appear in single quotes and IsRedNet prints
        // bare.
        return "UserInfo{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Pic='" + Pic + '\'' +
                ", Level='" + Level + '\'' +
                ", FollowNum='" + FollowNum + '\'' +
                ", MemberNum='" + MemberNum + '\'' +
                ", Signature='" + Signature + '\'' +
                ", FollowState='" + FollowState + '\'' +
                ", IsRedNet=" + IsRedNet +
                '}';
    }
}
