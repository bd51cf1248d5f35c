// Stand-in for the Tencent COS SDK's COSClient (com.tencent.cos): there is no COS service here, so every put fails.
package com.tencent.cos;

import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;

public class COSClient {
    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        result.code = -1;
        result.msg = "COS not available";
        if (request.listener != null) request.listener.onFailed(request, result);
        return result;
    }
}
