// Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp.request), written from this app's callers:
// runs the request asynchronously on the client given to OkHttpUtils.initClient.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final Request.Builder builder;
    private final RequestBody body;

    public RequestCall(Request.Builder builder, RequestBody body) {
        this.builder = builder;
        this.body = body;
    }

    /** onResponse for a 2xx answer, onError for any other code or failure; upload progress goes to inProgress. */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        final float p = total > 0 ? written * 1.0f / total : 1f;
                        OkHttpUtils.runOnMain(() -> callback.inProgress(p, total, 0));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
        // No onBefore or onAfter hook runs around the call, unlike okhttputils, whose execute
        // calls both on the main thread.
        OkHttpUtils.getOkHttpClient().newCall(builder.post(counted).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // The id passed to every callback is always 0 here; okhttputils passes the id set
                // on its builder.
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("request failed, response code is: " + response.code());
                    final Object result = callback.parseNetworkResponse(response, 0);
                    OkHttpUtils.runOnMain(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
