/*
 * Adds a list of LetterObj under Data to the Response base class; toString prints only that list,
 * through each LetterObj.toString.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class LetterObjResponse extends Response{
    private List<LetterObj> Data;

    public List<LetterObj> getData() {
        return Data;
    }

    public void setData(List<LetterObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "LetterObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
