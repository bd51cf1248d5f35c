/*
 * Pairs one initial string with the list of InterestObj entries filed under it, storing and
 * returning both as given. toString prints the initial, then each entry through
 * InterestObj.toString.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class InterestObjs {
    private String initial;
   private List<InterestObj> data;

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public List<InterestObj> getData() {
        return data;
    }

    public void setData(List<InterestObj> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "InterestObjs{" +
                "initial='" + initial + '\'' +
                ", data=" + data +
                '}';
    }
}
