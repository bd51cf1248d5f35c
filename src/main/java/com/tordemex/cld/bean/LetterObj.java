/*
 * Holds one private message: its id, a user's name and picture, the time, the text, the receiver
 * and sender ids, and a type string. An empty constructor leaves every field to the setters. The
 * second constructor sets only the type and the text and leaves every other field null.
 */
package com.tordemex.cld.bean;

public class LetterObj {

    private String Id;//ID
    private String UserName;//用户昵称
    private String UserPic;//用户头像
    private String Time;//私信时间
    private String PrivateLetter;//私信内容
    private String ReceiveId;//接受者id
    private String SendId;//发送者id
    /**
     * Type is text, so checks against the send and receive codes must compare strings with equals,
     * not with ==.
     */
    private String Type;//私信类型  1.发送 2.接收

    public LetterObj() {}
    public LetterObj(String type,String PrivateLetter) {
        this.Type = type;
        this.PrivateLetter = PrivateLetter;
    }

    public String getReceiveId() {
        return ReceiveId;
    }

    public void setReceiveId(String receiveId) {
        ReceiveId = receiveId;
    }

    public String getSendId() {
        return SendId;
    }

    public void setSendId(String sendId) {
        SendId = sendId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getPrivateLetter() {
        return PrivateLetter;
    }

    public void setPrivateLetter(String privateLetter) {
        PrivateLetter = privateLetter;
    }

    /**
     * ReceiveId, SendId and Type are left out, so a log line cannot tell a sent message from a
     * received one.
     */
    @Override
    public String toString() {
        return "LetterObj{" +
                "Id='" + Id + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", Time='" + Time + '\'' +
                ", PrivateLetter='" + PrivateLetter + '\'' +
                '}';
    }
}
