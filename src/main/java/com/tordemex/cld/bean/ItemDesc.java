/*
 * Describes one shop item: id, sort code, name, picture, price and pay amount, all as strings. The
 * only constructor takes the pay amount, and no no-argument constructor exists. Every instance
 * therefore starts with PayNum set and all other fields null until their setters run.
 */
package com.tordemex.cld.bean;

public class ItemDesc {
    private String ItemId;//商品编号
    private String Sort;//商品类型 7 勋章 8 印记 9 特权
    private String Name;//商品名称
    private String Img;//商品介绍图
    /**
     * The price is stored as text, so this class does no rounding or currency handling; callers
     * parse and format it themselves.
     */
    private String Money;//商品价格
    private String PayNum;//支付数量

    public ItemDesc(String payNum) {
        PayNum = payNum;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getPayNum() {
        return PayNum;
    }

    public void setPayNum(String payNum) {
        PayNum = payNum;
    }

    @Override
    public String toString() {
        return "ItemDesc{" +
                "ItemId='" + ItemId + '\'' +
                ", Sort='" + Sort + '\'' +
                ", Name='" + Name + '\'' +
                ", Img='" + Img + '\'' +
                ", Money='" + Money + '\'' +
                ", PayNum='" + PayNum + '\'' +
                '}';
    }
}
