// Stand-in for the Tencent COS SDK's COSResult (com.tencent.cos.model).
package com.tencent.cos.model;

public class COSResult {
    public int code;
    public String msg;
}
