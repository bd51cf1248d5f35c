/*
 * Receives upload events for the cover image and relays them to the TVCClient; success passes the
 * put result on so the client starts the video upload, while cancel and failure report an error.
 */
package com.tencent.qcloud.ugc;

import android.util.Log;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

final class ae
  implements IUploadTaskListener
{
  private TVCClient a;

  ae(TVCClient client)
  {
    this.a = client;
  }

  @Override
  public final void onCancel(COSRequest request, COSResult result)
  {
    // The error text joins the result code and message with a bar; cancel uses 1005 and failure
    // uses 1004.
    this.a.notifyUploadFailed(1005, result.code + "|" + result.msg);
  }

  @Override
  public final void onFailed(COSRequest request, COSResult result)
  {
    this.a.notifyUploadFailed(1004, result.code + "|" + result.msg);
  }

  @Override
  public final void onProgress(COSRequest request, long currentSize, long totalSize)
  {
    Log.d("TVC-Client", "uploadCosCover->progress: " + currentSize + "/" + totalSize);
  }

  @Override
  public final void onSuccess(COSRequest request, COSResult result)
  {
    this.a.startUploadCosVideo((PutObjectResult)result);
  }
}
