/*
 * Receives a network request's result as response text, or the exception when it fails.
 */
package com.tordemex.cld.listener;

/**
 * 网络请求回调
 */
public interface UrlCallBack {
    void onResponse(String response);

    void onError(Exception e);
}
