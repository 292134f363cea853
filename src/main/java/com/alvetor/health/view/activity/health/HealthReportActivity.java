/*
 * Shows the signed-in user's health reports as a vertical list, filtered by the text in the search
 * box. initData wires the search box and adapter and triggers the first load through
 * HealthTestPresenter. The presenter answers through getHealthReportListSuccess or
 * getHealthReportListFailed, and the success path refills mReports, which the adapter reads
 * directly. mSearchKey remembers the last key sent, so a query is repeated only when the key
 * changes; setting it to null forces the next reloadData to query. Tapping a row opens the preview
 * screen, and a RESULT_OK return from preview or import forces a reload.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.UserReport;
import com.alvetor.health.presenter.HealthTestPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthReport;

import java.util.ArrayList;
import java.util.List;

public class HealthReportActivity extends BaseFragmentActivity
		implements IHealthReport, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemLongClickListener,
		BaseQuickAdapter.OnItemClickListener {

	private static final String TAG = "HealthReportActivity";

	/**
	 * Request codes tell apart results from the preview screen and the import screen in
	 * onActivityResult; both lead to the same forced reload.
	 */
	private static final int REQUEST_PREVIEW = 45057;
	private static final int REQUEST_IMPORT = 45058;

	@BindView(R.id.recycler)
	RecyclerView mRecyclerView;
	@BindView(R.id.search_view)
	EditText mSearchBar;

	private HealthTestPresenter mHealthTestPresenter;
	/**
	 * Backing list handed to InnerAdapter as the same instance, so it must be changed in place and
	 * never reassigned.
	 */
	private final ArrayList<UserReport> mReports = new ArrayList<>();

	/**
	 * Last search key sent to the presenter; null means no query is current, so the next
	 * reloadData queries whatever the box holds.
	 */
	private String mSearchKey;

	@Override
	public int contentViewResID() {
		return R.layout.activity_health_report;
	}

	@Override
	public void initData() {
		setTitle("报告查看");
		mHealthTestPresenter = new HealthTestPresenter(this, this);

		mSearchBar.setOnEditorActionListener(this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		InnerAdapter adapter = new InnerAdapter();
		adapter.setOnItemLongClickListener(this);
		adapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(adapter);

		// mSearchKey is still null here, so this first call always queries.
		reloadData();
	}

	@OnClick(R.id.upload_report)
	void onUploadReport() {
		Intent intent = new Intent(this, ImportHealthReportActivity.class);
		startActivityForResult(intent, REQUEST_IMPORT);
	}

	@Override
	public void getHealthReportListSuccess(List<UserReport> userReportVOList) {
		// clear plus addAll keeps the list object the adapter holds; assigning a new list would
		// leave the adapter showing the old one.
		mReports.clear();
		mReports.addAll(userReportVOList);
		mRecyclerView.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void getHealthReportListFailed(String error) {
		ToastUtils.showShortToast(this, error);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as backing out, leave the list as it is.
		if (resultCode == RESULT_OK && requestCode == REQUEST_IMPORT) {
			mSearchKey = null;
			reloadData();
		} else if (resultCode == RESULT_OK && requestCode == REQUEST_PREVIEW) {
			mSearchKey = null;
			reloadData();
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every editor action goes through reloadData, whatever its actionId; returning true marks
		// the event as handled.
		reloadData();
		return true;
	}

	private void reloadData() {
		String searchKey = mSearchBar.getText().toString().trim();
		// Example: the first load sends "" and stores ""; typing "blood" and pressing the action
		// key sends "blood"; pressing it again with "blood" unchanged sends nothing.
		if (mSearchKey == null || !searchKey.equals(mSearchKey)) {
			mHealthTestPresenter.getUserReportList(1, App.account().currentUser().getaId(),
					searchKey.isEmpty() ? null : searchKey);
			mSearchKey = searchKey;
		}
	}

	@Override
	public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
		// Returning true consumes the long press without doing anything else.
		return true;
	}

	@Override
	protected void onUserChange() {
		super.onUserChange();
		// After the account changes, clearing the key makes reloadData query for the new user even
		// if the search text is the same.
		mSearchKey = null;
		reloadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// getAdapter returns null until setAdapter has run, hence the guard; notifying makes
		// convert run again for the visible rows.
		if (mRecyclerView.getAdapter() != null) {
			mRecyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The adapter position indexes mReports, the same list the adapter renders; the id is
		// passed as a string extra.
		UserReport report = mReports.get(position);
		Intent intent = new Intent(this, HealthReportPreviewActivity.class);
		intent.putExtra("extra_id", String.valueOf(report.getId()));
		intent.putExtra("extra_name", report.getName());
		startActivityForResult(intent, REQUEST_PREVIEW);
	}

	private class InnerAdapter extends BaseQuickAdapter<UserReport, BaseViewHolder> {

		public InnerAdapter() {
			super(R.layout.item_health_report, mReports);

		}

		@Override
		protected void convert(BaseViewHolder holder, UserReport item) {
			CardView cardView = holder.getView(R.id.card_view);
			TextView state = holder.getView(R.id.state);
			RelativeLayout report_layout = holder.getView(R.id.report_layout);
			TextView title = holder.getView(R.id.name);
			int result;
			// A null result is treated as 0, so only a result of exactly 1 gets the first text,
			// card color and black title; any other value, null included, gets the other set.
			if (item.getResult() == null) {
				result = 0;
			} else {
				result = item.getResult();
			}
			state.setText(result == 1 ? "正常" : "不正常");
			title.setText(item.getName());
			cardView.setCardBackgroundColor(result == 1 ? 0xFF7CE5BA : 0xFFFFE4A1);
			title.setTextColor(result == 1 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray_));

			// Gives press feedback on the row: down changes the background and turns the title to
			// the primary color, up and cancel restore the background and the result-based title
			// color. Returning false leaves the touch for the adapter's click and long-click
			// handling.
			report_layout.setOnTouchListener((view, event) -> {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						report_layout.setBackgroundColor(0xFFCBD9DF);
						title.setTextColor(getResources().getColor(R.color.colorPrimary));
						break;
					case MotionEvent.ACTION_UP:
						report_layout.setBackgroundColor(0xFFFFFFFF);
						title.setTextColor(result == 1 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray_));
					case MotionEvent.ACTION_CANCEL:
						report_layout.setBackgroundColor(0xFFFFFFFF);
						title.setTextColor(result == 1 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray_));
					default:
						break;
				}
				return false;
			});
		}
	}
}
