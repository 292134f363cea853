/*
 * Shows one report as a web page loaded from the server by its id, with actions to import, share,
 * export, print and delete. The id and name arrive as extras from the list screen. Share and
 * export both render the whole page into a Bitmap through capturePicture; export then writes it as
 * a JPEG under external storage. Delete asks for confirmation and calls the server. A successful
 * delete or a successful import returns RESULT_OK and closes the screen, so the list reloads.
 */
package com.alvetor.health.view.activity.health;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Environment;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.constant.UrlConstant;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.util.DateUtils;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.widget.AppDialog;
import com.alvetor.health.view.widget.ShareDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@SuppressLint({"SetJavaScriptEnabled"})
public class HealthReportPreviewActivity extends BaseFragmentActivity {

	// Request code for the import screen; only this activity's own results are checked against it.
	private static final int REQUEST_IMPORT_REPORT = 0x7001;

	@BindView(R.id.web_view)
	WebView mWebView;

	private String mReportId, mName;
	private MaterialDialog mProgress;

	@Override
	public int contentViewResID() {
		// On API 21 and up this makes WebView draw the whole document rather than only the visible
		// part, which a full-page capturePicture needs. It must run before any WebView exists, and
		// the layout holding mWebView is inflated from the id returned here.
		if (Build.VERSION.SDK_INT >= 21)
			WebView.enableSlowWholeDocumentDraw();
		return R.layout.activity_health_report_preview;
	}


	@Override
	public void initData() {
		setTitle("报告查看");
		// Both extras are set by HealthReportActivity.onItemClick; the id already arrives as a
		// string.
		mReportId = getIntent().getStringExtra("extra_id");
		mName = getIntent().getStringExtra("extra_name");

		mWebView.getSettings().setJavaScriptEnabled(true);
		// The report id goes to the server as the id query parameter; JavaScript is enabled first
		// so the page can run its scripts.
		mWebView.loadUrl(UrlConstant.server() + UrlConstant.URL_HEALTH_REPORT_QUERY + "?id=" + mReportId);
	}

	@OnClick(R.id.import_report)
	void onImportReport() {
		Intent intent = new Intent(this, ImportHealthReportActivity.class);
		startActivityForResult(intent, REQUEST_IMPORT_REPORT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == REQUEST_IMPORT_REPORT) {
			// Passing RESULT_OK back makes the list screen reload after the import.
			setResult(RESULT_OK);
			finish();
		}
	}

	@OnClick(R.id.share_report)
	void onShareReport() {
		final ShareDialog sd = new ShareDialog(mWebView);
		// The snapshot is taken before the dialog is shown, so it holds the page alone.
		sd.bmpInfo = captureWebView(mWebView);
		sd.show(getSupportFragmentManager(), "SHARE");
	}

	// Draws the captured Picture into an ARGB_8888 bitmap of the page's full size, which costs
	// width times height times 4 bytes; a 1080 by 5000 page needs about 21.6 MB.
	private Bitmap captureWebView(WebView mWebView) {
		mWebView.setDrawingCacheEnabled(true);
		mWebView.buildDrawingCache();

		Picture snapShot = mWebView.capturePicture();
		Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		snapShot.draw(canvas);
		canvas.save();
		canvas.restore();
		mWebView.destroyDrawingCache();
		return bmp;
	}


	@OnClick(R.id.export_report)
	void onExportReport() {


		Picture snapShot = mWebView.capturePicture();
		Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		snapShot.draw(canvas);


		String exportPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/健康档案文件/";

		// The file name is the report name, a dash and the current datetime string, with a .jpeg
		// extension.
		File file = new File(exportPath, mName + "-" + DateUtils.getCurrentDatetimeStr() + ".jpeg");
		// mName comes from an extra and may hold separators or "..". Example: the name "../x"
		// resolves to the storage root, the prefix check fails, and export stops without writing.
		if (!isInsideDirectory(new File(exportPath), file)) {
			return;
		}
		// mkdirs creates any missing directories; its return value is not checked, so a failure
		// shows up as an IOException when the stream opens.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}

		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Quality 100; a false return from compress becomes an IOException so it reaches
				// the same failure toast.
				if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
					throw new IOException("compress failed");
				}
				out.flush();
			} finally {
				// Closed in finally so the stream is released even when compress fails.
				out.close();
			}

			new AppDialog(this).title("提示")
					.message(mName + " 已成功导出，请到【文件->健康档案文件】里面查看")
					.negativeBtn("确定",new AppDialog.OnClickListener(){
						@Override
						public void onClick(AppDialog appDialog) {
							appDialog.dismiss();
						}
					}).show();
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(HealthReportPreviewActivity.this, "导出失败");
		}


	}

	private static boolean isInsideDirectory(File base, File file) {
		try {
			// Canonical paths resolve ".." and symlinks. The trailing separator stops a sibling
			// directory whose name starts with the same text from passing the prefix test.
			String basePath = base.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			e.printStackTrace();
			// If the paths cannot be resolved, the check fails, and export stops without a
			// message.
			return false;
		}
	}

	@OnClick(R.id.print_report)
	void onPrintReport() {

	}

	@OnClick(R.id.delete_report)
	void onDeleteReport() {
		new AlertDialog.Builder(this).setTitle("是否删除该报告？")
				.setPositiveButton(android.R.string.yes, (dialog, which) -> doDelete())
				.setNegativeButton(android.R.string.no, null).show();
	}

	private void doDelete() {
		// Creates the progress dialog only if none is showing, so repeated confirms do not stack
		// dialogs.
		if (mProgress == null)
			mProgress = new MaterialDialog.Builder(this).progress(true, 0).content("请稍候").show();
		Map<String, Object> map = new HashMap<>();
		map.put("haId", App.account().currentUser().getaId());
		map.put("id", mReportId);

		// The request runs on a new thread and its result arrives on the main thread.
		// bindUntilEvent ends the subscription when the activity is destroyed. doOnUnsubscribe
		// dismisses the progress dialog once the subscription ends, whether through success, error
		// or destroy.
		App.server().deleteUserReports(map)
				.compose(this.<RequestResult>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.newThread())
				.doOnUnsubscribe(() -> {
					if (mProgress != null) {
						mProgress.dismiss();
						mProgress = null;
					}
				}).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<RequestResult>() {
					@Override
					public void call(RequestResult appUserRemindRequestResult) {
						// checkServerResult decides success; on success RESULT_OK makes the list
						// screen reload, otherwise the server's message is shown.
						if (App.shared().checkServerResult(appUserRemindRequestResult)) {
							setResult(RESULT_OK);
							finish();
						} else {
							ToastUtils.showShortToast(HealthReportPreviewActivity.this, appUserRemindRequestResult.getMsg());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Errors from the call itself are shown as their message.
						ToastUtils.showShortToast(HealthReportPreviewActivity.this, throwable.getMessage());
					}
				});
	}


}
