package com.tordemex.cld.bean;

/**
 * 投票选项; Votes "1" means this user voted for it. Checked is only set on the client.
 */
public class Option {
    private String Id;
    private String Name;
    private String Sort;
    private String VoteNum;
    private String Votes;
    private boolean Checked;//是否选中

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getSort() {
        return Sort;
    }

    public String getVoteNum() {
        return VoteNum;
    }

    public String getVotes() {
        return Votes;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }
}
