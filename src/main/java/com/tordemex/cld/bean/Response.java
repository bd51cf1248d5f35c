package com.tordemex.cld.bean;

/**
 * Common envelope of every server answer: {"Code":"1","Msg":"","Data":...}. Data is declared by
 * each subclass with its own type, so it is not declared here.
 */
public class Response {
    private String Code;
    private String Msg;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
