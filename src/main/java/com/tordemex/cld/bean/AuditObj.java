/*
 * Holds one audit record: who submitted it, what was audited, its state, result and times. Every
 * field is a string, set and read through plain accessors with no checks.
 */
package com.tordemex.cld.bean;

public class AuditObj {
    private String Id;
    private String UserName;
    private String UserPic;
    private String AuditName;
    /**
     * AuditState and Result are free strings with no set of allowed values enforced here, so
     * callers must match whatever text the source supplies.
     */
    private String AuditState;
    private String Result;
    /**
     * SubmitTime and AuditTime are kept as text, not parsed dates, so ordering by them is textual
     * unless the caller parses them first.
     */
    private String SubmitTime;
    private String AuditTime;
    private String Type;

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

    public String getAuditName() {
        return AuditName;
    }

    public void setAuditName(String auditName) {
        AuditName = auditName;
    }

    public String getAuditState() {
        return AuditState;
    }

    public void setAuditState(String auditState) {
        AuditState = auditState;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String submitTime) {
        SubmitTime = submitTime;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
