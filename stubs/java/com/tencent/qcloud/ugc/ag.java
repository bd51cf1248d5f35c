// Stand-in for the video-upload listener of Tencent's video-upload client (com.tencent.qcloud.ugc.ag), made by af.java:
// failures and cancels go to the client as ae.java reports them (1004 / 1005 with "code|msg").
package com.tencent.qcloud.ugc;

import android.util.Log;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

final class ag implements IUploadTaskListener {
    private final af a;

    ag(af thread) {
        this.a = thread;
    }

    @Override
    public void onCancel(COSRequest request, COSResult result) {
        a.a.notifyUploadFailed(1005, result.code + "|" + result.msg);
    }

    @Override
    public void onFailed(COSRequest request, COSResult result) {
        a.a.notifyUploadFailed(1004, result.code + "|" + result.msg);
    }

    @Override
    public void onProgress(COSRequest request, long currentSize, long totalSize) {
        Log.d("TVC-Client", "uploadCosVideo->progress: " + currentSize + "/" + totalSize);
    }

    @Override
    public void onSuccess(COSRequest request, COSResult result) {
        Log.i("TVC-Client", "uploadCosVideo->success");
    }
}
