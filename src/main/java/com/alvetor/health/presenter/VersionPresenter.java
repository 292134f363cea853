/*
 * Checks the server for a newer app version and downloads the new APK, reporting both to an
 * ICheckVersion view. checkVersion goes through RequestServer and calls needUpdate only when the
 * returned Version says one exists; failures and cancels are ignored. downloadNewVersion streams
 * the file with OkHttp on OkHttp's background thread into AppConstant.getAPKFilePath(). It posts
 * progress, success and failure as Messages to downloadHandler, which calls the view on the thread
 * that built the presenter.
 */
package com.alvetor.health.presenter;

import android.os.Handler;
import android.os.Message;

import com.alvetor.health.constant.AppConstant;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Version;
import com.alvetor.health.view.view.ICheckVersion;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

/**
 * 版本相关的presenter
 */
public class VersionPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * Message.what codes that downloadHandler switches on; the values only need to differ from one
     * another.
     */
    private static final int CODE_DOWNLOAD_SUCCESS = 100;
    private static final int CODE_DOWNLOADING = 101;
    private static final int CODE_DOWNLOAD_FAILED = 102;
    /**
     * Most recent URL passed to downloadNewVersion, reported back to the view on failure.
     */
    private String downdloadUrl;
    private ICheckVersion iCheckVersion;

    public VersionPresenter(ICheckVersion iCheckVersion, RxAppCompatActivity rxAppCompatActivity) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iCheckVersion = iCheckVersion;
    }

    /**
     * Shared by every checkVersion call; a null Version, or one without a new version, produces no
     * callback at all.
     */
    private RequestListener<Version> requestListener = new RequestListener<Version>() {
        @Override
        public void onRequestSuccess(Version version) {
            if(version != null && version.getHasNewVersion()) {
                iCheckVersion.needUpdate(version);
            }
        }

        @Override
        public void onRequestFailure(String errorMsg) { }

        @Override
        public void onRequestCancel() { }
    };

    public void checkVersion() {
        RequestFunc requestFunc = new RequestFunc(requestListener, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.checkVersion();
            }
        };
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Created with the no-argument Handler constructor while the presenter is constructed, so it
     * binds to that thread's Looper and every view callback runs there instead of on OkHttp's
     * thread.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case CODE_DOWNLOAD_SUCCESS:
                    // obj carries the saved APK's path string.
                    iCheckVersion.downloadFileSuccess(msg.obj.toString());
                    break;
                case CODE_DOWNLOADING:
                    // arg1 carries a whole percentage from 0 to 100.
                    iCheckVersion.downloadFileProgress(msg.arg1);
                    break;
                case CODE_DOWNLOAD_FAILED:
                    iCheckVersion.downloadFileFailed(downdloadUrl);
                    break;
                default:
                    break;
            }
        }
    };

    public void downloadNewVersion(final String url) {
        this.downdloadUrl = url;
        // A new OkHttpClient is built for each download; enqueue runs the call asynchronously and
        // returns at once.
        Request request = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadHandler.sendEmptyMessage(CODE_DOWNLOAD_FAILED);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    // A status outside 200 to 299 closes the body and reports failure without
                    // touching the APK file.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        downloadHandler.sendEmptyMessage(CODE_DOWNLOAD_FAILED);
                        return;
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, which disables the
                    // progress messages below.
                    long total = response.body().contentLength();
                    File apkFile = AppConstant.getAPKFilePath();
                    // Opening the stream overwrites any existing file at that path.
                    fos = new FileOutputStream(apkFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: after 1,536 of 6,144 bytes, 1536/6144*100 = 25, so arg1 is 25;
                        // the cast truncates, so 99.9 reports 99. One message is posted per read
                        // of up to 2,048 bytes.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            Message message = new Message();
                            message.what = CODE_DOWNLOADING;
                            message.arg1 = progress;
                            downloadHandler.sendMessage(message);
                        }
                    }
                    fos.flush();
                    Message message = new Message();
                    message.what = CODE_DOWNLOAD_SUCCESS;
                    message.obj = apkFile.getPath();
                    downloadHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadHandler.sendEmptyMessage(CODE_DOWNLOAD_FAILED);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
