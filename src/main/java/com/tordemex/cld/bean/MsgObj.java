/*
 * Read-only system message whose id, name and time are strings exposed only by getters.
 */
package com.tordemex.cld.bean;

/**
 * 系统消息
 */
public class MsgObj {
    private String Id;
    private String Name;
    private String Time;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getTime() {
        return Time;
    }
}
