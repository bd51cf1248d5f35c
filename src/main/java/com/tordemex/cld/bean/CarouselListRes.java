/*
 * Extends Response with one private Data field holding a CarFriendObj.
 */
package com.tordemex.cld.bean;

public class CarouselListRes extends Response{
    private CarFriendObj Data;
}
