package com.tordemex.cld.cache.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tordemex.cld.App;
import com.tordemex.cld.utils.ExtraKeyConstant;
import com.tordemex.cld.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 下载管理：新版本安装包下载
 */
public class DownFileManager {
    private static DownFileManager instance;

    public static DownFileManager getInstance() {
        if (instance == null) {
            instance = new DownFileManager();
        }
        return instance;
    }

    /**
     * 把安装包下载到 SD 卡 eduboss/update.apk，显示进度，完成后打开安装界面
     */
    public void downloadApk(final Context context, String url) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本...");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
        String dir = Environment.getExternalStorageDirectory().getPath() + File.separator + ExtraKeyConstant.APP_APK_DIR;
        OkHttpUtils.post().url(url).build().execute(new FileCallBack(dir, ExtraKeyConstant.APP_APK_FILE_NAME) {
            @Override
            public void inProgress(float progress, long total, int id) {
                progressDialog.setProgress((int) (progress * 100));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                ToastUtils.toast(App.sContext, "下载失败");
            }

            @Override
            public void onResponse(File file, int id) {
                progressDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
