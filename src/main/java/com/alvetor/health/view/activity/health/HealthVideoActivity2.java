/*
 * Shows a health video screen in which two category grids and a search box filter a three-column
 * video grid. initData wires the views, asks HealthVideoPresenter for the categories and a first
 * video list, and installs the click listeners. Category results come back through
 * getVideoTypeSuccess, which splits them by the sign of their id into the top and bottom grids.
 * The shared fields type and id, plus the trimmed search text, are sent with every later
 * getVideoInfoList call, whether it comes from a grid click or an edit in searchET. Tapping a
 * video opens HealthVideoWebViewActivity and hands the video id to add_heat_rate on a new thread.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Addheat;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.Video;
import com.alvetor.health.presenter.HealthVedioAddHeatRatePresenter;
import com.alvetor.health.presenter.HealthVideoPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.adapter.HealthVideoInfoAdapter;
import com.alvetor.health.view.adapter.HealthVideoLeftAdapter;
import com.alvetor.health.view.view.IHealthVideo;
import com.alvetor.health.view.view.VedioAddHeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthVideoActivity2 extends BaseFragmentActivity implements IHealthVideo,VedioAddHeat,TextWatcher {
    @BindView(R.id.leftTopRV)
    RecyclerView leftTopRV;

    @BindView(R.id.leftBottomRV)
    RecyclerView leftBottomRV;

    @BindView(R.id.videoRV)
    RecyclerView videoRV;

    @BindView(R.id.searchET)
    EditText searchET;

    private HealthVideoPresenter presenter;
    private HealthVideoLeftAdapter topHealthVideoLeftAdapter;
    private HealthVideoLeftAdapter bottomHealthVideoLeftAdapter;
    private HealthVideoInfoAdapter healthVideoInfoAdapter;
    /**
     * Category filter sent to getVideoInfoList; it stays null until a top item other than 全部 is
     * picked, and then holds that category's id as text.
     */
    private String type;
    private List<Category> topCategoryVOList;
    private List<Category> bottomCategoryVOList;
    /**
     * Sort value sent with every list request: -1 by default and after picking any bottom label
     * other than 最热, and -2 after picking 最热.
     */
    private Integer id = -1;
    private HealthVedioAddHeatRatePresenter heatpresenter;

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_video_2;
    }

    @Override
    public void initData() {
        searchET.addTextChangedListener(this);
        // The presenter is created only when none exists yet, so a repeated initData call reuses
        // it.
        if (presenter == null) {
            presenter = new HealthVideoPresenter(HealthVideoActivity2.this, this);
        }
        presenter.getVideoType("1");
        // The first request uses page 1, type null, id -1 and no search text, because nothing has
        // been picked yet.
        presenter.getVideoInfoList(1, type, id, null);
        topHealthVideoLeftAdapter = new HealthVideoLeftAdapter();
        leftTopRV.setLayoutManager(new GridLayoutManager(this, 3));
        leftTopRV.setAdapter(topHealthVideoLeftAdapter);

        topHealthVideoLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<Category> categoryVOList = topHealthVideoLeftAdapter.getData();
                // Only the tapped row is marked checked and every other row unchecked, which gives
                // single selection; tapping position 2 of 4 leaves items 0, 1 and 3 unchecked.
                if (categoryVOList != null && categoryVOList.size() > 0) {
                    for (int i = 0; i < categoryVOList.size(); i++) {
                        if (position == i) {
                            categoryVOList.get(i).setChecked(true);
                        } else {
                            categoryVOList.get(i).setChecked(false);
                        }
                    }
                    topHealthVideoLeftAdapter.notifyDataSetChanged();
                    // The label 全部 clears the filter; any other label uses its category id, so a
                    // category with id 5 gives type "5".
                    if ("全部".equals(categoryVOList.get(position).getLabel())) {
                        type = null;
                    } else {
                        type = categoryVOList.get(position).getId().toString();
                    }
                    // The sort id is kept, and the current text in searchET is passed as the
                    // search text.
                    presenter.getVideoInfoList(1, type, id, searchET.getText().toString().trim());
                }
            }
        });

        bottomHealthVideoLeftAdapter = new HealthVideoLeftAdapter();
        leftBottomRV.setLayoutManager(new GridLayoutManager(this, 3));
        leftBottomRV.setAdapter(bottomHealthVideoLeftAdapter);
        bottomHealthVideoLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<Category> categoryVOList = bottomHealthVideoLeftAdapter.getData();
                if (categoryVOList != null && categoryVOList.size() > 0) {
                    for (int i = 0; i < categoryVOList.size(); i++) {
                        if (position == i) {
                            categoryVOList.get(i).setChecked(true);
                        } else {
                            categoryVOList.get(i).setChecked(false);
                        }
                    }
                    bottomHealthVideoLeftAdapter.notifyDataSetChanged();
                    // The bottom grid changes only the sort id: 最热 gives -2 and every other label
                    // -1, while type keeps whatever the top grid last set.
                    if ("最热".equals(categoryVOList.get(position).getLabel())) {
                        id = -2;
                    } else {
                        id = -1;
                    }
                    presenter.getVideoInfoList(1, type, id, searchET.getText().toString().trim());
                }
            }
        });

        healthVideoInfoAdapter = new HealthVideoInfoAdapter();
        videoRV.setLayoutManager(new GridLayoutManager(this, 3));
        videoRV.setAdapter(healthVideoInfoAdapter);
        healthVideoInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // HealthVideoWebViewActivity.initData reads these three extras back under the same
                // keys.
                Intent intent = new Intent(HealthVideoActivity2.this, HealthVideoWebViewActivity.class);
                intent.putExtra("name", healthVideoInfoAdapter.getData().get(position).getName());
                intent.putExtra("url", healthVideoInfoAdapter.getData().get(position).getUrl());
                intent.putExtra("id", healthVideoInfoAdapter.getData().get(position).getId());
                startActivity(intent);
                // position is final so that the background thread reads the same item, and the
                // JSON it builds holds only that video's id.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("id", healthVideoInfoAdapter.getData().get(position).getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        add_heat_rate(obj);

                    }
                }).start();

            }
        });
        setTitle("健康视频");
    }

    @Override
    public void getVideoTypeSuccess(List<Category> categoryVOList) {
        // A null or empty result leaves both grids and their lists as they were.
        if (null != categoryVOList && categoryVOList.size() > 0) {
            topCategoryVOList = new ArrayList<>();
            bottomCategoryVOList = new ArrayList<>();
            for (Category categoryVO : categoryVOList) {
                // Negative ids go to the bottom sort grid and the rest to the top category grid;
                // ids 0, 3, -1 and -2 split into top 0, 3 and bottom -1, -2.
                if (categoryVO.getId() < 0) {
                    bottomCategoryVOList.add(categoryVO);
                } else {
                    topCategoryVOList.add(categoryVO);
                }
            }
            // The first item of each non-empty grid starts out checked.
            if (topCategoryVOList.size() > 0) {
                topCategoryVOList.get(0).setChecked(true);
            }
            if (bottomCategoryVOList.size() > 0) {
                bottomCategoryVOList.get(0).setChecked(true);
            }

            topHealthVideoLeftAdapter.setNewData(topCategoryVOList);
            bottomHealthVideoLeftAdapter.setNewData(bottomCategoryVOList);

        }
    }

    @Override
    public void getVideoTypeFailed(String error) {
        ToastUtils.showShortToast(this, error);
    }

    @Override
    public void getVideoInfoListSuccess(List<Video> videoVOList) {
        // The new result replaces the grid's contents rather than being appended to them.
        healthVideoInfoAdapter.setNewData(videoVOList);
    }

    @Override
    public void getVideoInfoListFailed(String error) {
        ToastUtils.showShortToast(this, error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit sends a new page-1 request with the current type and id; the text is read from
     * searchET and trimmed, not taken from s.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String searchStr = searchET.getText().toString().trim();
        presenter.getVideoInfoList(1, type, id, searchStr);
    }


    /**
     * Only the first call builds heatpresenter, passing this as both the context and the
     * VedioAddHeat callback, together with the JSON; while heatpresenter is set, later calls
     * return without doing anything.
     */
    public  void add_heat_rate(JSONObject id){
        if(this.heatpresenter==null){
            this.heatpresenter=new HealthVedioAddHeatRatePresenter(this, this,id);
        }
    }
    @Override
    public void submitHeatSuccess(Addheat add) {
        // A null result shows an empty toast.
        Toast.makeText(this,add==null?"":add.getMsg(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submitHeatFailed(String error) {
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }
}
