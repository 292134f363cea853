/*
 * Shows one album's photos grouped by their creation date string, with buttons for uploading and
 * editing. initData reads the album from the "Album" extra, creates the presenter and calls
 * getDataWithPhotoList, whose answer arrives in getPhotoListSuccess or getPhotoListFailed. Upload
 * opens EFamilyPhotoAddActivity with request code 1, and a result code of 2 reloads the list. The
 * edit popup reports a rename through notifyData, which makes back navigation return result 2, and
 * asks for a reload through notifyAlbumList.
 */
package com.alvetor.health.view.activity.efamily;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.model.server.vo.AlbumPhone;
import com.alvetor.health.model.server.vo.AlbumPhoneGroup;
import com.alvetor.health.presenter.EFamilyPhotoAlbumPresenter;
import com.alvetor.health.util.NoDoubleClickListener;
import com.alvetor.health.view.activity.BaseActivity;
import com.alvetor.health.view.adapter.EFamilyPhotoListGroupAdapter;
import com.alvetor.health.view.view.IEFamilyPhotoList;
import com.alvetor.health.view.widget.PopupWindowAlbumModify;
import com.alvetor.health.view.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相片列表
 */
public class EFamilyPhotoListActivity extends BaseActivity implements IEFamilyPhotoList, PopupWindowAlbumModify.INotifyAlbumPhotoList, EFamilyPhotoListGroupAdapter.DeletePhotoListener {
	private Album albumVO;
	private EFamilyPhotoAlbumPresenter presenter;

	@BindView(R.id.photoListRV)
	RecyclerView photoListRV;
	@BindView(R.id.noDataTV)
	TextView noDataTV;

	/**
	 * Non-null only after a rename; backEvent uses it to decide whether to set result 2.
	 */
	private String name;

	private EFamilyPhotoListGroupAdapter groupAdapter;

	private Login loginInfo;

	@Override
	public int contentViewResID() {
		return R.layout.activity_efamily_photo_list;
	}

	@Override
	public String setTitleName() {
		return "某某相册";
	}

	@Override
	public void initData() {

		rightTV.setVisibility(View.VISIBLE);
		rightTV.setText("上传");
		rightTV.setTextSize(18.0f);
		titleTV.setTextSize(18.0f);
		leftTV_text.setTextSize(18.0f);
		rightTV.setTextColor(getResources().getColor(R.color.color_dark));

		loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
		int spacing = 10;
		photoListRV.addItemDecoration(new SpacesItemDecoration(spacing));

		// Reads the key "Album", while the upload screen is given the same object under "albumVO".
		albumVO = (Album) getIntent().getExtras().getSerializable("Album");

		presenter = new EFamilyPhotoAlbumPresenter(this, this);

		groupAdapter = new EFamilyPhotoListGroupAdapter();
		groupAdapter.setDeletePhotoListener(this);
		photoListRV.setLayoutManager(new LinearLayoutManager(this));
		photoListRV.setAdapter(groupAdapter);

		getDataWithPhotoList();

		rightTV.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				Intent mIntent = new Intent(EFamilyPhotoListActivity.this, EFamilyPhotoAddActivity.class);
				mIntent.putExtra("albumVO", albumVO);
				startActivityForResult(mIntent, 1);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick(R.id.editIV)
	void editClick(View view) {
		if (albumVO != null) {
			PopupWindowAlbumModify popupWindowAlbumModify = new PopupWindowAlbumModify(this, albumVO);
			popupWindowAlbumModify.setNotifyAlbumPhotoList(this);
			popupWindowAlbumModify.show(view);
		}
	}

	private void getDataWithPhotoList() {
		if (albumVO != null) {
			titleTV.setText(albumVO.getName());
			// The arguments 1 and 100 are fixed, so every reload sends the same request for this
			// album.
			presenter.getPhotoList(1, 100, loginInfo.getAId(), albumVO.getId());
		} else {
			ToastUtils.showShortToast(this, "没有获取到相关相册信息");
		}
	}

	@Override
	public void getPhotoListSuccess(List<AlbumPhone> albumPhoneVoList) {
		// A null or empty list hides the RecyclerView and shows noDataTV instead.
		if (albumPhoneVoList != null && albumPhoneVoList.size() > 0) {
			photoListRV.setVisibility(View.VISIBLE);
			noDataTV.setVisibility(View.GONE);
			groupAdapter.setNewData(groupByCreateDtStr(albumPhoneVoList));
		} else {
			photoListRV.setVisibility(View.GONE);
			noDataTV.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void getPhotoListFailed(String error) {
		ToastUtils.showShortToast(this, error);
	}

	@Override
	public void notifyData(String nameStr) {
		if (nameStr != null) {
			titleTV.setText(nameStr);
			name = nameStr;
			// Updating the album object keeps the new name for the upload screen and for the popup
			// opened next.
			albumVO.setName(nameStr);
		}
	}

	@Override
	public void clickLeftListener() {
		backEvent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// backEvent sets the result and calls finish before super handles the same back key.
			backEvent();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void backEvent() {
		if (name != null) {
			setResult(2);
		}
		finish();
	}

	/**
	 * The LinkedHashMap keeps groups in the order their date strings first appear. For example,
	 * photos dated A, B, A give group A with the first and third photos, then group B with the
	 * second. An exception is printed, and the groups built so far, possibly none, are returned.
	 */
	private List<AlbumPhoneGroup> groupByCreateDtStr(List<AlbumPhone> albumPhoneVoList) {
		List<AlbumPhoneGroup> albumPhoneTempVoList = new ArrayList<>();
		Map<String, List<AlbumPhone>> resultMap = new LinkedHashMap<>();
		try {
			for (AlbumPhone albumPhoneVo : albumPhoneVoList) {
				if (resultMap.containsKey(albumPhoneVo.getCreatedDtStr())) {
					resultMap.get(albumPhoneVo.getCreatedDtStr()).add(albumPhoneVo);
				} else {
					List<AlbumPhone> tmpList = new ArrayList<>();
					tmpList.add(albumPhoneVo);
					resultMap.put(albumPhoneVo.getCreatedDtStr(), tmpList);
				}
			}
			for (Map.Entry<String, List<AlbumPhone>> entry : resultMap.entrySet()) {
				String key = entry.getKey();
				List<AlbumPhone> value = entry.getValue();
				AlbumPhoneGroup tempVo = new AlbumPhoneGroup();
				tempVo.setCreatedDtStr(key);
				tempVo.setAlbumPhoneVoList(value);
				albumPhoneTempVoList.add(tempVo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return albumPhoneTempVoList;
	}

	@Override
	public void notifyAlbumList() {
		getDataWithPhotoList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 is the result EFamilyPhotoAddActivity sets after a successful upload.
		if (resultCode == 2) {
			if (requestCode == 1) {
				getDataWithPhotoList();
			}
		}
	}
}
