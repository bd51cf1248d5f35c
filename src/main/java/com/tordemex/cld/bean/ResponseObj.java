package com.tordemex.cld.bean;

/**
 * The envelope read before the real bean: Data stays an Object so that any payload (object, list
 * or "") parses.
 */
public class ResponseObj extends Response {
    private Object Data;

    public Object getData() {
        return Data;
    }

    @Override
    public String toString() {
        return "ResponseObj{" +
                "Code='" + getCode() + '\'' +
                ", Msg='" + getMsg() + '\'' +
                ", Data=" + Data +
                '}';
    }
}
