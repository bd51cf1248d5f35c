package com.tordemex.cld.bean;

/**
 * 轮播图: Pic is the image, Links is a topic id (all digits) or a web url.
 */
public class CarouselList {
    private String Pic;
    /**
     * A value of all digits such as "123" is a topic id. Anything else is a web url.
     */
    private String Links;

    public CarouselList(String pic, String links) {
        Pic = pic;
        Links = links;
    }

    public String getPic() {
        return Pic;
    }

    public String getLinks() {
        return Links;
    }
}
