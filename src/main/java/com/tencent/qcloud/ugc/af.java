/*
 * Background thread that builds a sliced put request for the video file from the bucket, path and
 * signature already set on the TVCClient. It then submits the request to the client's object-store
 * client with an ag listener.
 */
package com.tencent.qcloud.ugc;

import android.util.Log;

import com.tencent.cos.model.PutObjectRequest;

final class af extends Thread
{
  final TVCClient a;

  af(TVCClient client)
  {
    this.a = client;
  }

  @Override
  public final void run()
  {
    Log.i("TVC-Client", "uploadCosVideo:  cosBucket " + this.a.cosBucket + " cosVideoPath: " + this.a.cosVideoPath + "  path " + this.a.uploadInfo.getFilePath() + " Sign " + this.a.cosVideoSign);
    PutObjectRequest request = new PutObjectRequest();
    request.setBucket(this.a.cosBucket);
    request.setCosPath(this.a.cosVideoPath);
    request.setSrcPath(this.a.uploadInfo.getFilePath());
    request.setSign(this.a.cosVideoSign);
    request.setSliceFlag(true);
    request.setListener(new ag(this));
    this.a.cosClient.putObject(request);
  }
}
