// Stand-in for okhttputils' PostFormBuilder (com.zhy.http.okhttp.builder), written from this app's callers:
// a form post, or multipart when a file is added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();
    private String fileKey, fileName;
    private File file;

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    /**
     * A second call replaces the earlier file; okhttputils keeps every added file and sends them
     * all.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        fileKey = name;
        fileName = filename;
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (file == null) {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) b.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            body = b.build();
        } else {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) b.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            // The part's type is always application/octet-stream here; okhttputils guesses it from
            // the file name.
            b.addFormDataPart(fileKey, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
            body = b.build();
        }
        return new RequestCall(new Request.Builder().url(url), body);
    }
}
