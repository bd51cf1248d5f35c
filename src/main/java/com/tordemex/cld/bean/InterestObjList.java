/*
 * Collects the lists behind a circle picker: recommended, car club, industry and local circles as
 * flat lists of InterestObj. Two more lists hold InterestObjs groups for the full car and city
 * sets. Each field is stored and returned as given, so an unset list comes back null. toString
 * prints the four flat lists and leaves out both grouped lists.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class InterestObjList {

    /**
     * Each InterestObjs pairs an initial string with the circles filed under it, so these two
     * lists are grouped rather than flat.
     */
    private List<InterestObjs> AllCarCirele;
    private List<InterestObjs> AllCityCirele;

    private List<InterestObj> InterestCirele;//推荐的兴趣圈子
    /**
     * Unlike its neighbours this name starts with a lowercase c, and its accessors are
     * getCheyouhuiCirele and setCheyouhuiCirele.
     */
    private List<InterestObj> cheyouhuiCirele;//车友会
    private List<InterestObj> CarCirele;//行业交流圈子
    private List<InterestObj> CityCirele;//当地有趣圈子

    public List<InterestObjs> getAllCarCirele() {
        return AllCarCirele;
    }

    public void setAllCarCirele(List<InterestObjs> allCarCirele) {
        AllCarCirele = allCarCirele;
    }

    public List<InterestObjs> getAllCityCirele() {
        return AllCityCirele;
    }

    public void setAllCityCirele(List<InterestObjs> allCityCirele) {
        AllCityCirele = allCityCirele;
    }

    public List<InterestObj> getInterestCirele() {
        return InterestCirele;
    }

    public void setInterestCirele(List<InterestObj> interestCirele) {
        InterestCirele = interestCirele;
    }

    public List<InterestObj> getCheyouhuiCirele() {
        return cheyouhuiCirele;
    }

    public void setCheyouhuiCirele(List<InterestObj> cheyouhuiCirele) {
        this.cheyouhuiCirele = cheyouhuiCirele;
    }

    public List<InterestObj> getCarCirele() {
        return CarCirele;
    }

    public void setCarCirele(List<InterestObj> carCirele) {
        CarCirele = carCirele;
    }

    public List<InterestObj> getCityCirele() {
        return CityCirele;
    }

    public void setCityCirele(List<InterestObj> cityCirele) {
        CityCirele = cityCirele;
    }

    @Override
    public String toString() {
        return "InterestObjList{" +
                "InterestCirele=" + InterestCirele +
                ", cheyouhuiCirele=" + cheyouhuiCirele +
                ", CarCirele=" + CarCirele +
                ", CityCirele=" + CityCirele +
                '}';
    }
}
