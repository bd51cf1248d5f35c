/*
 * Subclass of Response for the feedback question list: Data holds QuestionObj entries by
 * reference, and toString prints that list after the class name.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 问题反馈列表
 */
public class QuestionObjResponse extends Response {
    private List<QuestionObj> Data;

    public List<QuestionObj> getData() {
        return Data;
    }

    public void setData(List<QuestionObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "QuestionObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
