/*
 * Lets the user pick photos for one album and upload them. initData reads the album from the
 * "albumVO" extra and fills a three-column grid from photoList, where picked paths sit ahead of an
 * empty-string entry that works as the add tile. Tapping that tile opens PhotoPicker with request
 * code 233, and onActivityResult puts the returned paths in front of it. The right title button
 * turns each path into a file and hands the list to the presenter, which answers through
 * upLoadSuccess or upLoadFailed; success shows a spinner for two seconds, sets result code 2 and
 * finishes.
 */
package com.alvetor.health.view.activity.efamily;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.presenter.EFamilyPhotoAlbumPresenter;
import com.alvetor.health.util.ImgUtil;
import com.alvetor.health.util.NoDoubleClickListener;
import com.alvetor.health.view.activity.BaseActivity;
import com.alvetor.health.view.adapter.EFamilyPhotoListAddAdapter;
import com.alvetor.health.view.view.IEFamilyPhotoUpLoad;
import com.alvetor.health.view.widget.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * Describe：上传相片
 */
public class EFamilyPhotoAddActivity extends BaseActivity implements IEFamilyPhotoUpLoad {

	/**
	 * 相片集合
	 */
	private ArrayList<String> photoList = new ArrayList<>();

	/**
	 * Shows photoList; the same list instance is passed to setNewData after every change.
	 */
	private EFamilyPhotoListAddAdapter adapter;
	private Album albumVO;

	/**
	 * Holds only the upload placeholder bitmap, so its size is 1 when the item click handler
	 * checks it.
	 */
	private List<Bitmap> bitmapList;
	/**
	 * Created on the first upload tap and reused for later taps.
	 */
	private EFamilyPhotoAlbumPresenter presenter;
	private MaterialDialog progressDialog;

	@BindView(R.id.photoListAddRV)
	RecyclerView photoListAddRV;

	@Override
	public int contentViewResID() {
		return R.layout.activity_efamily_photo_add;
	}

	@Override
	public String setTitleName() {
		return "上传相册";
	}

	@Override
	public void initData() {

		rightTV.setTextSize(18.0f);
		titleTV.setTextSize(18.0f);
		leftTV_text.setTextSize(18.0f);
		leftTV_text.setText("取消");
		leftTV_img.setVisibility(View.GONE);
		rightTV.setTextColor(getResources().getColor(R.color.color_dark));
		rightTV.setBackgroundColor(Color.TRANSPARENT);

		// getExtras() must not be null here; the caller puts the album under "albumVO".
		albumVO = (Album) getIntent().getExtras().getSerializable("albumVO");

		if (albumVO != null) {
			titleTV.setText(albumVO.getName());
			rightTV.setOnClickListener(new NoDoubleClickListener() {
				@Override
				public void onNoDoubleClick(View v) {
					// A size of 1 means only the empty add tile is present, so nothing has been
					// picked yet.
					if (photoList == null || photoList.size() == 1) {
						ToastUtils.showShortToast(EFamilyPhotoAddActivity.this, "请先拍摄照片或者选择图库");
						return;
					}
					List<File> files = new ArrayList<>();
					for (String path : photoList) {
						// Skipping empty paths leaves the add tile out of the upload.
						if (!StringUtils.isEmpty(path)) {
							Bitmap bitmap = ImgUtil.getImage(path);
							File file = ImgUtil.bitmapToFile(bitmap);
							files.add(file);
						}
					}

					if (presenter == null) {
						presenter = new EFamilyPhotoAlbumPresenter(EFamilyPhotoAddActivity.this, EFamilyPhotoAddActivity.this);
					}
					// The login row is read at tap time and its AId goes with the album id to the
					// presenter.
					Login loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
					presenter.uploadPhotos(loginInfo.getAId(), albumVO.getId(), files);
				}
			});

			bitmapList = new ArrayList<>();
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photo_upload);
			bitmapList.add(bitmap);

			int spanCount = 3; // 3 columns
			int spacing = 10;
			photoListAddRV.addItemDecoration(new SpacesItemDecoration(spacing));
			adapter = new EFamilyPhotoListAddAdapter();
			GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount);
			photoListAddRV.setLayoutManager(mLayoutManager);
			photoListAddRV.setAdapter(adapter);

			// Added once, before any photos, so every later insert at index 0 keeps this tile
			// last.
			photoList.add("");
			adapter.setNewData(photoList);
			adapter.setOnItemClickListener((adapter, view, position) -> {
				// Only the last entry reacts, and only while it is still the empty tile and the
				// grid holds fewer than 10 entries.
				if (position == adapter.getData().size() - 1 && adapter.getData().size() < 10
						&& StringUtils.isEmpty(photoList.get(position))) {
					int index = 0;
					if (photoList != null) {
						index = photoList.size();
					}
					// With just the add tile present, index is 1, so the picker allows 10 - 1
					// = 9 photos.
					PhotoPicker.builder()
							.setPhotoCount(10 - index)
							.setShowCamera(true)
							.setShowGif(false)
							.setPreviewEnabled(true)
							.start(EFamilyPhotoAddActivity.this, 233);
				}
				if (position == bitmapList.size() - 1) {

				}
			});
		} else {
			ToastUtils.showShortToast(this, "没有获取到相关相册信息");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 233) {
				if (data != null) {
					List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
					if (photos != null) {
						// With only the tile present, picking 9 gives 10 entries, so the last one,
						// the tile, is removed and 9 photos remain. Picking 3 first gives 4
						// entries, the picker then allows 10 - 4 = 6, and adding those 6 again
						// reaches 10 and drops the tile.
						photoList.addAll(0, photos);
						if (photoList.size() >= 10) {
							photoList.remove(photoList.size() - 1);
						}
					}
					adapter.setNewData(photoList);
				}
			}
		}
	}

	/**
	 * Builds the non-cancelable spinner on first use and shows it again later only if it is
	 * hidden.
	 */
	private void showDialog() {
		if (progressDialog == null) {
			progressDialog = new MaterialDialog.Builder(this)
					.content("请稍后…")
					.progress(true, 0)
					.cancelable(false)
					.show();
		} else if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	private void hideDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void upLoadSuccess() {
		// The spinner appears after the presenter has already reported success, and stays for the
		// 2000 ms delay below.
		showDialog();
		/**当时间到了以后就隐藏Dialog*/
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				hideDialog();
				ToastUtils.showShortToast(EFamilyPhotoAddActivity.this, "上传成功");
				Intent intent = new Intent();
				// Result code 2 is what EFamilyPhotoListActivity checks before reloading its
				// photos.
				setResult(2, intent);
				finish();
			}
		}, 2000);
	}

	@Override
	public void upLoadFailed(String error) {
		ToastUtils.showShortToast(this, error);
	}
}
