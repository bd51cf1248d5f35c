package com.tordemex.cld.bean;

/**
 * 打赏记录; Id is the post's, Operation "1" is a like and "2".."5" the gift kind.
 */
public class PlayContent {
    private String Id;
    private String UserPic;
    private String UserName;
    private String Time;
    private String Operation;
    private String Source;
    private String RewardNum;
    private String GoldNum;
    private String PostName;
    private String PostContent;

    public String getId() {
        return Id;
    }

    public String getUserPic() {
        return UserPic;
    }

    public String getUserName() {
        return UserName;
    }

    public String getTime() {
        return Time;
    }

    public String getOperation() {
        return Operation;
    }

    public String getSource() {
        return Source;
    }

    public String getRewardNum() {
        return RewardNum;
    }

    public String getGoldNum() {
        return GoldNum;
    }

    public String getPostName() {
        return PostName;
    }

    public String getPostContent() {
        return PostContent;
    }
}
