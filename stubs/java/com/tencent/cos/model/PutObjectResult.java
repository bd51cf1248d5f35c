// Stand-in for the Tencent COS SDK's PutObjectResult (com.tencent.cos.model).
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
}
