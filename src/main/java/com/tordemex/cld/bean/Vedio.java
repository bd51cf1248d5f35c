package com.tordemex.cld.bean;

/**
 * Video carried by PathEvent: the path of the file the user chose.
 */
public class Vedio {
    private String Path;//文件路径

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }
}
