/*
 * Shows a share dialog with four targets and a cancel button; a tapped button goes through
 * shareInfo to one share method, and the dialog is then dismissed. Three targets hand the
 * caller-supplied bmpInfo bitmap to shareMsg, which stores it in the MediaStore and opens a fixed
 * activity in the named package. The fourth captures the WebView given to the constructor, writes
 * it as a PNG under the app's external files directory and sends that file to the com.qzone
 * package. Both share paths first check through isAvilible that the package is installed, and show
 * a toast if it is not. Launches and toasts go through FaceUtils.mContext, except the file share,
 * which uses the fragment's own startActivity.
 */
package com.alvetor.health.view.widget;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.OnClick;

import com.alvetor.health.R;
import com.alvetor.health.view.biaoqing.FaceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 分享对话框
 */
@SuppressLint("ValidFragment")
public class ShareDialog extends BaseDialog {

    /**
     * Source of the capture for the com.qzone share; it is read only when that button is tapped,
     * so it must still be a usable WebView at that moment.
     */
    public WebView mWebView = null;
    /**
     * Image sent by the three shareMsg targets; it is read at click time, so the caller assigns it
     * before a share button can be tapped.
     */
    public Bitmap bmpInfo;

    @SuppressLint("ValidFragment")
    public ShareDialog(WebView mWebView) {
        this.mWebView = mWebView;
    }

    @Override
    public int getTheme() {
        return R.style.ShareDialog;
    }

    @Override
    protected int contentViewResId() {
        return R.layout.dialog_share;
    }


    @OnClick({R.id.qq_friend, R.id.qq_zone, R.id.weixin_friend, R.id.weixin_circle})
    void shareInfo(View view) {
        switch (view.getId()) {
            case R.id.qq_friend:
                sharedQQ();
                break;
            case R.id.qq_zone:
                shareQQFriend();
                break;
            case R.id.weixin_friend:
                shareWeChatFriend();
                break;
            case R.id.weixin_circle:
                shareWeChatFriendCircle();
                break;
            default:
                break;
        }
        // Runs after every branch, so the dialog closes even when the target app is missing and
        // only a toast appears.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel)
    void onCancel() {
        this.dismissAllowingStateLoss();
    }


    // 开始分享
    public void shareWeChatFriend() {
        shareMsg("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信", bmpInfo);
    }

    // 开始分享
    public void shareWeChatFriendCircle() {
        shareMsg("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信", bmpInfo);
    }

    // 开始分享
    public void shareQQFriend() {
        // Whatever the method name suggests, this path sends a fresh WebView capture to the
        // com.qzone package, not bmpInfo.
        shareQQZoneMsg("com.qzone", "QQ空间", mWebView);
    }

    // 开始分享
    public void sharedQQ() {
        shareMsg("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ", bmpInfo);
    }

    /**
     * 判断应用是否已安装
     */
    boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // Linear, case-insensitive scan of every installed package; an empty list yields false,
        // which makes the caller show the install toast.
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }


    /**
     * 分享网页到qq空间
     */
    private void shareQQZoneMsg(String packageName, String appname, WebView webView) {
        // An empty package name skips the install check and goes straight to the capture.
        if (!packageName.isEmpty() && !isAvilible(FaceUtils.mContext, packageName)) {
            Toast.makeText(FaceUtils.mContext, "请先安装" + appname, Toast.LENGTH_SHORT).show();
            return;
        } else {
            Bitmap bitmap = captureWebView(webView);
            Intent share = new Intent();
            share.setPackage(packageName);
            share.setAction(Intent.ACTION_SEND);//设置分享行为
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.setType("image/jpg");//设置分享内容的类型
            // Any save failure gives null, and the method then returns silently with no toast.
            String filePath = saveBitmapToSDCard(FaceUtils.mContext, bitmap);
            if (filePath == null) {
                return;
            }
            // A file Uri pointing into this app's external files directory; the receiving app
            // reads the PNG from there.
            Uri imageUri = Uri.fromFile(new File(filePath));
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Started through the dialog fragment, unlike shareMsg, which starts through
            // FaceUtils.mContext.
            startActivity(share);
        }

    }

    /**
     * 保存图片到SD卡
     */
    public static String saveBitmapToSDCard(Context context, Bitmap bitmap) {
        // Each early return below yields null, which the caller treats as nothing to share.
        if (context == null) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        //获取保存路径
        String folder = null;
        // getExternalFilesDir(null) returns null when that storage is unavailable, which leads to
        // the TextUtils.isEmpty exit below.
        File file = context.getExternalFilesDir(null);
        if (file != null) {
            folder = file.getAbsolutePath();
        }
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(folder)) {
            return null;
        }
        String filePath;
        // Builds one fixed name per app; for example, folder /x/files and package p give
        // /x/files/p_share_pic.png, and the separator check avoids a doubled slash.
        if (!folder.endsWith(File.separator)) {
            filePath = folder + File.separator + packageName + "_share_pic.png";
        } else {
            filePath = folder + packageName + "_share_pic.png";
        }
        //创建文件对象
        try {
            File saveFile = new File(filePath);
            // Deleting first means each save replaces the single shared file instead of keeping
            // older captures.
            if (saveFile.exists()) {
                saveFile.delete();
            }
            saveFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(saveFile);
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                // A failed write (e.g. storage full) makes compress return false rather than throw.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    return null;
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            return null;
        }
        return filePath;
    }

    //截取WebView内容生成图片
    private Bitmap captureWebView(WebView webView) {
        Picture snapShot = webView.capturePicture();
        // ARGB_8888 costs 4 bytes per pixel, so a 1080 by 5000 page capture takes about 21.6 MB;
        // the size follows the whole recorded page, not just the visible area.
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }

    /**
     * 分享类容到微信和QQ
     */
    private void shareMsg(String packageName, String activityName, String appname, Bitmap bitmap) {
        if (!packageName.isEmpty() && !isAvilible(FaceUtils.mContext, packageName)) {
            Toast.makeText(FaceUtils.mContext, "请先安装" + appname, Toast.LENGTH_SHORT).show();
            return;
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // insertImage writes the bitmap into the shared image collection and returns its
            // content Uri as a string, which is parsed back into a Uri for EXTRA_STREAM.
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(FaceUtils.mContext.getContentResolver(), bitmap, null, null));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // NEW_TASK is needed because the start goes through FaceUtils.mContext, which need not
            // be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With an empty package name the image is still stored in the MediaStore, but no
            // activity is started.
            if (!packageName.isEmpty()) {
                intent.setComponent(new ComponentName(packageName, activityName));
                FaceUtils.mContext.startActivity(intent);
            }

        }
    }
}
