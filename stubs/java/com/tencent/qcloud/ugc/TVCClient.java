// Stand-in for the rest of Tencent's video-upload client (com.tencent.qcloud.ugc.TVCClient) that the first commit's
// ae.java (cover-upload listener) and af.java (video-upload thread) belong to: only the members they use.
package com.tencent.qcloud.ugc;

import android.util.Log;

import com.tencent.cos.COSClient;
import com.tencent.cos.model.PutObjectResult;

public class TVCClient {
    public static class UploadInfo {
        String filePath;

        public String getFilePath() {
            return filePath;
        }
    }

    String cosBucket, cosVideoPath, cosVideoSign;
    UploadInfo uploadInfo;
    COSClient cosClient = new COSClient();

    /** Cover done: the video goes up next, off the calling thread. */
    void startUploadCosVideo(PutObjectResult result) {
        new af(this).start();
    }

    void notifyUploadFailed(int code, String msg) {
        Log.e("TVC-Client", "upload failed: " + code + " " + msg);
    }
}
