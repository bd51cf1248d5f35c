package com.tordemex.cld.imgsel.common;

import java.util.ArrayList;

/**
 * 图片选择器共享数据.
 */
public class Constant {

    /**
     * 已选图片的路径: ticked in ImgSelActivity and returned from it; callers clear it before opening
     * the picker.
     */
    public static ArrayList<String> imageList = new ArrayList<>();
}
