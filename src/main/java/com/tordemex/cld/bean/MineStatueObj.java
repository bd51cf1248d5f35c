/*
 * Holds the current user's profile and unread-activity summary: identity and display fields,
 * counters, a follow state, and four pairs that each join a boolean "new" flag with a count
 * string. All values are plain fields set and read through accessors with no validation, so
 * anything never supplied stays null for Strings and false for booleans. Counters such as
 * IntegralNum, GoldNum and the New...Num fields are Strings, so any caller that needs arithmetic
 * must parse them and handle null or non-numeric text itself.
 */
package com.tordemex.cld.bean;

/**
 * 我的状态对象
 */
public class MineStatueObj {
    private String Id;
    private String Name;
    private String Pic;
    private String Level;
    /**
     * Sax and Sex are separate fields with separate accessors; setting one leaves the other
     * unchanged, so a reader must use the same one the writer filled.
     */
    private String Sax;
    /**
     * Birthday and DateOfBirth are likewise independent Strings, and no date format is checked, so
     * any parsing belongs to the caller.
     */
    private String Birthday;
    private String City;
    private String IntegralNum;
    private String GoldNum;
    private String FollowNum;
    private String MemberNum;
    private String Signature;//动态签名
    /**
     * IsRedNet is a primitive boolean, so it is false until a setter runs; both setIsRedNet and
     * setRedNet store into this one field.
     */
    private boolean IsRedNet;
    private String Sex;
    private String DateOfBirth;
    /**
     * Location is independent of City; neither setter touches the other.
     */
    private String Location;
    private String Register;
    /**
     * FollowState is a String rather than a boolean, so whatever states it encodes are compared as
     * text.
     */
    private String FollowState;



    /**
     * Each New... flag is stored apart from its matching ...Num count, and nothing here keeps the
     * two consistent, so a flag of true with a count of "0", or the reverse, can occur and the
     * reader decides which one to trust.
     */
    private boolean NewComments;//最新的用户评论
    private String NewCommentsNum;
    private boolean NewMessage; //私信
    private String NewMessageNum;
    private boolean NewSystemMessage;
    private String NewSystemMessageNum; //最新的系统消息
    private boolean NewAttentionDynamics;
    private String NewAttentionDynamicsNum; //最新的关注动态



    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getRegister() {
        return Register;
    }

    public void setRegister(String register) {
        Register = register;
    }

    public String getFollowState() {
        return FollowState;
    }

    public void setFollowState(String followState) {
        FollowState = followState;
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

    public String getIntegralNum() {
        return IntegralNum;
    }

    public void setIntegralNum(String integralNum) {
        IntegralNum = integralNum;
    }

    public String getGoldNum() {
        return GoldNum;
    }

    public void setGoldNum(String goldNum) {
        GoldNum = goldNum;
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

    public boolean isRedNet() {
        return IsRedNet;
    }

    public void setIsRedNet(boolean isRedNet) {
        IsRedNet = isRedNet;
    }

    public boolean isNewComments() {
        return NewComments;
    }

    public void setNewComments(boolean newComments) {
        NewComments = newComments;
    }

    public String getNewCommentsNum() {
        return NewCommentsNum;
    }

    public void setNewCommentsNum(String newCommentsNum) {
        NewCommentsNum = newCommentsNum;
    }

    public boolean isNewMessage() {
        return NewMessage;
    }

    public void setNewMessage(boolean newMessage) {
        NewMessage = newMessage;
    }

    public String getNewMessageNum() {
        return NewMessageNum;
    }

    public void setNewMessageNum(String newMessageNum) {
        NewMessageNum = newMessageNum;
    }

    public boolean isNewSystemMessage() {
        return NewSystemMessage;
    }

    public void setNewSystemMessage(boolean newSystemMessage) {
        NewSystemMessage = newSystemMessage;
    }

    public String getNewSystemMessageNum() {
        return NewSystemMessageNum;
    }

    public void setNewSystemMessageNum(String newSystemMessageNum) {
        NewSystemMessageNum = newSystemMessageNum;
    }

    public boolean isNewAttentionDynamics() {
        return NewAttentionDynamics;
    }

    public void setNewAttentionDynamics(boolean newAttentionDynamics) {
        NewAttentionDynamics = newAttentionDynamics;
    }

    public String getNewAttentionDynamicsNum() {
        return NewAttentionDynamicsNum;
    }

    public void setNewAttentionDynamicsNum(String newAttentionDynamicsNum) {
        NewAttentionDynamicsNum = newAttentionDynamicsNum;
    }

    public String getSax() {
        return Sax;
    }

    public void setSax(String sax) {
        Sax = sax;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    /**
     * Second setter for IsRedNet, equivalent to setIsRedNet; a call to either overwrites the value
     * set by the other.
     */
    public void setRedNet(boolean redNet) {
        IsRedNet = redNet;
    }

    @Override
    public String toString() {
        // Prints the fields from Id through NewAttentionDynamicsNum, with Strings in single quotes
        // and booleans bare, so a null Id shows as Id='null'; Sex, DateOfBirth, Location, Register
        // and FollowState are not included.
        return "MineStatueObj{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Pic='" + Pic + '\'' +
                ", Level='" + Level + '\'' +
                ", Sax='" + Sax + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", City='" + City + '\'' +
                ", IntegralNum='" + IntegralNum + '\'' +
                ", GoldNum='" + GoldNum + '\'' +
                ", FollowNum='" + FollowNum + '\'' +
                ", MemberNum='" + MemberNum + '\'' +
                ", Signature='" + Signature + '\'' +
                ", IsRedNet=" + IsRedNet +
                ", NewComments=" + NewComments +
                ", NewCommentsNum='" + NewCommentsNum + '\'' +
                ", NewMessage=" + NewMessage +
                ", NewMessageNum='" + NewMessageNum + '\'' +
                ", NewSystemMessage=" + NewSystemMessage +
                ", NewSystemMessageNum='" + NewSystemMessageNum + '\'' +
                ", NewAttentionDynamics=" + NewAttentionDynamics +
                ", NewAttentionDynamicsNum='" + NewAttentionDynamicsNum + '\'' +
                '}';
    }
}
