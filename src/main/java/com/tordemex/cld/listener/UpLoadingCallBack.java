/*
 * Receives upload progress updates, then either the response text or the failure's exception.
 */
package com.tordemex.cld.listener;

/**
 * 文件上传回调，带上传进度
 */
public interface UpLoadingCallBack {
    void inProgress(float progress, long total, int id);

    void onResponse(String response);

    void onError(Exception e);
}
