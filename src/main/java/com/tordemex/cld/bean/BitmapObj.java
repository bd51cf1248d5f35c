package com.tordemex.cld.bean;

/**
 * A local video file found on the device: path, name, size in bytes and duration in ms.
 */
public class BitmapObj {
    private String Uri;//文件路径
    private String Name;//文件名
    /**
     * Size is in bytes, so 1048576 is 1 MB.
     */
    private long Size;//大小(字节)
    /**
     * Duration is in milliseconds, so 90000 is 1:30.
     */
    private long Duration;//时长(毫秒)

    public String getUri() {
        return Uri;
    }

    public String getName() {
        return Name;
    }

    public long getSize() {
        return Size;
    }

    public long getDuration() {
        return Duration;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSize(long size) {
        Size = size;
    }

    public void setDuration(long duration) {
        Duration = duration;
    }
}
