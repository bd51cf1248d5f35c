// Stand-in for the Tencent COS SDK's COSRequest (com.tencent.cos.model).
package com.tencent.cos.model;

public class COSRequest {
}
