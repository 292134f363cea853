/*
 * Lists health lecture videos in a two-column grid, filtered by a category tab, a sort tab and a
 * search box. The presenter first loads the category list. getVideoTypeSuccess turns entries with
 * negative IDs into sort tabs and the rest into category tabs. Selecting a tab records mTypeId or
 * mSortId, clears the grid and calls onTabChange, which requests videos only once both groups have
 * a selection; submitting a search clears and requests the same way. Results are appended to
 * mVideos, which the adapter shares. Tapping a video opens a web view activity with its name, URL
 * and ID.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.Video;
import com.alvetor.health.presenter.HealthVideoPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthVideo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HealthVideoActivity extends BaseFragmentActivity implements IHealthVideo, TextView.OnEditorActionListener {
    @BindView(R.id.category)
    TabLayout mVideoCategory;

    @BindView(R.id.sort)
    TabLayout mVideoSort;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.search_view)
    EditText mSearchView;

    private HealthVideoPresenter mPresenter;

    /**
     * The tab listener and the editor action both notify this adapter after clearing mVideos.
     */
    InnerAdapter adapter = null;

    /**
     * Backing list of InnerAdapter. getVideoInfoListSuccess appends to it, so each new query must
     * clear it first.
     */
    private final ArrayList<Video> mVideos = new ArrayList<>();

    // Integer.MIN_VALUE means the tab group has not been selected yet
    private int mSortId;
    private int mTypeId;

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_video;
    }

    @Override
    public void initData() {
        setTitle("健康讲堂");
        mPresenter = new HealthVideoPresenter(this, this);
        mPresenter.getVideoType("1");
        mVideoSort.setOnTabSelectedListener(new TabSelectedListener(mVideoSort));
        mVideoCategory.setOnTabSelectedListener(new TabSelectedListener(mVideoCategory));
        mSearchView.setOnEditorActionListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new InnerAdapter();
        mRecyclerView.setAdapter(adapter);
        // position indexes mVideos directly because the adapter displays that same list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Video video = mVideos.get(position);
            Intent intent = new Intent(this, HealthVideoWebViewActivity.class);
            intent.putExtra("name", video.getName());
            intent.putExtra("url", video.getUrl());
            intent.putExtra("id", video.getId());
            startActivity(intent);
        });
    }


    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        /**
         * Held weakly and used only to compare against mVideoCategory, which tells which group
         * fired.
         */
        private final WeakReference<TabLayout> host;

        private TabSelectedListener(TabLayout host) {
            this.host = new WeakReference<>(host);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TabLayout tabLayout = this.host.get();
            if (tabLayout != null) {
                // Each tag is the Category object attached in getVideoTypeSuccess.
                Category category = (Category) tab.getTag();
                if (tabLayout == mVideoCategory) {
                    HealthVideoActivity.this.mTypeId = category.getId();
                } else {
                    HealthVideoActivity.this.mSortId = category.getId();
                }
                // Removing the list from itself empties it, so the next result set starts clean.
                HealthVideoActivity.this.mVideos.removeAll(HealthVideoActivity.this.mVideos);
                HealthVideoActivity.this.adapter.notifyDataSetChanged();
                HealthVideoActivity.this.onTabChange();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private void onTabChange() {
        // Both groups need a selection. Type 0 sends null (no type filter), and blank search text
        // sends null. Example: type 3, sort -2 and search "  " request page 1 with "3", -2, null.
        if (mSortId != Integer.MIN_VALUE && mTypeId != Integer.MIN_VALUE) {
            String searchKey = mSearchView.getText().toString().trim();
            mPresenter.getVideoInfoList(1,
                    mTypeId == 0 ? null : String.valueOf(mTypeId),
                    mSortId == 0 ? 0 : mSortId,
                    searchKey.isEmpty() ? null : searchKey);
        }
    }

    @Override
    public void getVideoTypeSuccess(List<Category> categoryVOList) {
        // Old tabs are removed before the IDs are reset to MIN_VALUE, so onTabChange sends nothing
        // until a tab in each new group is selected.
        mVideoCategory.removeAllTabs();
        mVideoSort.removeAllTabs();

        mTypeId = Integer.MIN_VALUE;
        mSortId = Integer.MIN_VALUE;

        if (categoryVOList != null) {
            for (Category category : categoryVOList) {
                TabLayout.Tab tab;
                // Negative IDs mark sort options; zero and positive IDs are categories.
                if (category.getId() < 0) {
                    tab = mVideoSort.newTab();
                    tab.setCustomView(R.layout.tab_video_category);
                    tab.setTag(category);
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView name = view.findViewById(R.id.name);
                        name.setText(category.getLabel());
                    }
                    mVideoSort.addTab(tab);
                } else {
                    tab = mVideoCategory.newTab();
                    tab.setCustomView(R.layout.tab_video_category);
                    tab.setTag(category);
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView name = view.findViewById(R.id.name);
                        name.setText(category.getLabel());
                    }
                    mVideoCategory.addTab(tab);
                }
            }
        }
    }

    @Override
    public void getVideoTypeFailed(String error) {

    }

    @Override
    public void getVideoInfoListSuccess(List<Video> videoVOList) {
        if (videoVOList != null) {
            // Appends only; clearing is done by the tab listener and onEditorAction.
            mVideos.addAll(videoVOList);
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getVideoInfoListFailed(String error) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action reruns the current query with the box's text; returning true consumes
        // the action.
        mVideos.clear();
        adapter.notifyDataSetChanged();
        onTabChange();
        return true;
    }

    private class InnerAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

        public InnerAdapter() {
            super(R.layout.item_health_video_info, mVideos);
        }

        @Override
        protected void convert(BaseViewHolder helper, Video item) {
            helper.setText(R.id.name, item.getName());

            ImageView thumbnail = helper.getView(R.id.video_thumbnail);
            // Cleared first so a recycled cell without an image URL does not keep the previous
            // video's thumbnail.
            thumbnail.setImageDrawable(null);
            if (item.getImg() != null) {
                Glide.with(thumbnail.getContext()).load(item.getImg()).into(thumbnail);
            }
            // A playType of 1 shows the online badge and marks the play state selected; null or
            // any other value hides the badge.
            if (item.getPlayType() != null && item.getPlayType() == 1) {
                helper.getView(R.id.online_video).setVisibility(View.VISIBLE);
                helper.getView(R.id.video_play_state).setSelected(true);
            } else {
                helper.getView(R.id.online_video).setVisibility(View.GONE);
                helper.getView(R.id.video_play_state).setSelected(false);
            }
        }
    }
}
