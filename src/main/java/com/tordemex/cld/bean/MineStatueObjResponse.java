/*
 * Subclass of Response whose Data holds a single MineStatueObj rather than a list; toString shows
 * that object through its own toString.
 */
package com.tordemex.cld.bean;

/**
 * 我的 状态对象
 */
public class MineStatueObjResponse extends Response {
    private MineStatueObj Data;

    public MineStatueObj getData() {
        return Data;
    }

    public void setData(MineStatueObj data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "MineStatueObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
