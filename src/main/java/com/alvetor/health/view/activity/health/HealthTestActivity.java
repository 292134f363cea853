/*
 * Shows a self-assessment screen in one RecyclerView: a bar chart of questionnaire result counts,
 * then a title row, then one card per questionnaire report. Two presenter requests fetch the
 * statistics and the questionnaire list. They are sent at start, when the user changes, and after
 * returning from a questionnaire. Their success callbacks store the data in mHistoryEntity or
 * mReports and call reloadData, which rebuilds mEntities in a fixed order. The adapter reads
 * mEntities directly and picks each row's layout from the entity's layout ID. Tapping a card opens
 * the questionnaire screen for that report.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.ReportStatistics;
import com.alvetor.health.model.server.vo.UserHealthData;
import com.alvetor.health.model.server.vo.UserReport;
import com.alvetor.health.presenter.HealthHomePresenter;
import com.alvetor.health.presenter.HealthQuestionnairePresenter;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.HealthQuestionnaireActivity;
import com.alvetor.health.view.view.IHealthHome;
import com.alvetor.health.view.view.IHealthQuestionnaire;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康测评
 */
public class HealthTestActivity extends BaseFragmentActivity
        implements IHealthQuestionnaire, IHealthHome {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * mPresenter serves both the statistics request and the list request; the home presenter's
     * callbacks below have empty bodies.
     */
    private HealthQuestionnairePresenter mPresenter;
    private HealthHomePresenter mHomePresenter;

    /**
     * This list is handed to InnerAdapter by reference, so the screen refreshes by changing it and
     * calling notifyDataSetChanged. Both initData and reloadData put the chart row at index 0 and
     * the title row at index 1.
     */
    private final ArrayList<InnerEntity> mEntities = new ArrayList<>();
    /**
     * There is a single chart row, reused across reloads; setReport replaces its statistics in
     * place.
     */
    private final HistoryEntity mHistoryEntity = new HistoryEntity();
    private final TitleEntity mTitleEntity = new TitleEntity();

    /**
     * Holds the last questionnaire list received, so a statistics callback can rebuild the rows
     * without fetching the list again.
     */
    private final List<UserReport> mReports = new ArrayList<>();

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_test;
    }

    @Override
    public void initData() {
        setTitle("自我测评");
        TTSUtils.getInstance().speak("自我测评");
        // Seeds the chart and title rows so they appear before any response arrives.
        mEntities.add(mHistoryEntity);
        mEntities.add(mTitleEntity);

        mPresenter = new HealthQuestionnairePresenter(this, this);
        mHomePresenter = new HealthHomePresenter(this, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new InnerAdapter());

        // The statistics request takes the current user's and the logged-in user's IDs; the list
        // request asks for page 1 for the current user.
        mPresenter.getHealthQuestionStat(App.account().currentUser().getaId(), App.account().loginUser().getaId());
        mPresenter.getHealthQuestionnaireList(1, App.account().currentUser().getaId(), "");
    }

    @Override
    public void onUserChange() {
        super.onUserChange();
        // Repeats the same pair of requests so the screen follows the newly selected user.
        mPresenter.getHealthQuestionStat(App.account().currentUser().getaId(), App.account().loginUser().getaId());
        mPresenter.getHealthQuestionnaireList(1, App.account().currentUser().getaId(), "");
    }

    @Override
    public void getHomeInfoSuccess(UserHealthData dataVO) {

    }

    @Override
    public void getHomeInfoFailed(String error) {

    }

    @Override
    public void getQuestionnaireListSuccess(List<UserReport> userReportVOList) {
        // Replaces the list rather than appending, so it holds only the latest response.
        mReports.clear();
        mReports.addAll(userReportVOList);
        reloadData();
    }

    /**
     * Rows are identified by a layout resource ID. getItemType returns that ID, and InnerAdapter
     * registers each layout under its own ID, so the view type doubles as the layout.
     */
    private static class InnerEntity implements MultiItemEntity {
        final int layoutId;

        InnerEntity(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public int getItemType() {
            return layoutId;
        }
    }

    private class ContentEntity extends InnerEntity {
        final UserReport report;

        ContentEntity(UserReport report) {
            super(R.layout.item_test_content);
            this.report = report;
        }
    }

    private class TitleEntity extends InnerEntity {

        TitleEntity() {
            super(R.layout.item_test_title);
        }
    }

    private class HistoryEntity extends InnerEntity {
        ReportStatistics report;
        private int max;

        /**
         * Caches the largest count for the chart's y axis; null entries count as 0, and a null
         * report or null list leaves max at 0. Example: counts [3, null, 7, 2] give max 7.
         */
        void setReport(ReportStatistics report) {
            this.report = report;
            this.max = 0;
            if (report != null && report.getStsInvestigateNumList() != null) {
                for (Integer c : report.getStsInvestigateNumList()) {
                    int i = (c == null) ? 0 : c;
                    if (i > max) {
                        max = i;
                    }
                }
            }
        }

        HistoryEntity() {
            super(R.layout.item_test_history);
        }

        /**
         * Sets only the chart's appearance. attachData, called after it in convert, supplies the
         * values and replaces the 0–100 y range set here with max.
         */
        void config(BarChart chart) {
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setNoDataText("");
            chart.setPinchZoom(false);
            chart.setDrawGridBackground(false);
            chart.getAxisRight().setEnabled(false);
            chart.setFitBars(true);
            chart.setHighlightFullBarEnabled(false);
            chart.getDescription().setEnabled(false);

            YAxis yAxis = chart.getAxisLeft();
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            yAxis.setGridColor(Color.GRAY);
            yAxis.setDrawLabels(false);
            yAxis.setDrawGridLines(false);
            yAxis.setDrawAxisLine(false);
            yAxis.setTextSize(14);
            yAxis.setAxisMinimum(0);
            yAxis.setAxisMaximum(100);
            yAxis.setEnabled(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGridColor(Color.TRANSPARENT);
            xAxis.setTextSize(12);
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setLabelCount(4);
            xAxis.setAxisLineColor(Color.TRANSPARENT);
            // Each bar index is turned into label text by getXLabels.
            xAxis.setValueFormatter((value, axis) -> getXLabels((int) value));

            chart.getLegend().setEnabled(false);
        }

        /**
         * Maps a bar index to the matching result name. A null report, a null name list or an
         * out-of-range index gives an empty label; for example, index 3 with two names returns "".
         */
        private String getXLabels(int value) {
            if (report == null) {
                return "";
            }
            List<String> labels = report.getStsInvestigateResultNameList();
            if (labels == null || value >= labels.size() || value < 0) {
                return "";
            }
            return labels.get(value);
        }

        /**
         * Fills the chart from the cached statistics. It reuses the chart's existing BarData and
         * first data set when present, so repeated binds replace the entries instead of stacking
         * new data sets.
         */
        void attachData(BarChart barChart) {
            int[] colors = {
                    0xff66C79E,
                    0xffF2CA6A,
                    0xffB98FBF,
                    0xffF4939A
            };
            // The top of the y range equals the largest count found by setReport.
            barChart.getAxisLeft().setAxisMaximum(max);

            List<Integer> data = report == null ? null : report.getStsInvestigateNumList();
            // With no counts, the chart data is cleared and the chart redraws empty; config set
            // its no-data text to "".
            if (data == null) {
                barChart.setData(null);
                barChart.notifyDataSetChanged();
                barChart.invalidate();
                return;
            }

            BarData barData = barChart.getBarData();
            if (barData == null) {
                barData = new BarData();
                barChart.setData(barData);
            }

            barData.setBarWidth(0.5f);
            BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(0);
            if (dataSet == null) {
                dataSet = new BarDataSet(new ArrayList<>(), "");
                barData.addDataSet(dataSet);
            } else {
                dataSet.clear();
            }
            dataSet.setHighlightEnabled(false);

            List<Integer> valuesLabels = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                dataSet.addEntry(new BarEntry(i, data.get(i) == null ? 0 : data.get(i)));
                // Each bar gets a color by position, and bars from the fifth on reuse the first
                // color. Example: 6 counts give colors 0, 1, 2, 3, 0, 0.
                valuesLabels.add(i < colors.length ? colors[i] : colors[0]);
            }

            dataSet.setColors(valuesLabels);
            dataSet.setValueTextSize(12);
            dataSet.setValueTextColor(0x64000000);
            // Values above the bars are drawn as whole numbers.
            dataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> String.valueOf((int) value));
            dataSet.notifyDataSetChanged();

            // The data set, the BarData and the chart are each told of the change before the
            // redraw, so the chart recomputes its ranges.
            barData.notifyDataChanged();
            barChart.notifyDataSetChanged();
            barChart.postInvalidate();
        }
    }


    private class InnerAdapter extends BaseMultiItemQuickAdapter<InnerEntity, BaseViewHolder> {

        public InnerAdapter() {
            super(mEntities);
            // Each view type is registered with the layout of the same ID, which matches
            // InnerEntity.getItemType.
            addItemType(R.layout.item_test_content, R.layout.item_test_content);
            addItemType(R.layout.item_test_title, R.layout.item_test_title);
            addItemType(R.layout.item_test_history, R.layout.item_test_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, InnerEntity item) {
            // The view type is the layout ID, so each case's cast follows the entity class that
            // sets that layout. The title row needs no binding and falls to default.
            switch (helper.getItemViewType()) {
                case R.layout.item_test_content:
                    ContentEntity contentEntity = (ContentEntity) item;
                    UserReport report = contentEntity.report;

                    TextView name = helper.getView(R.id.name);
                    TextView date = helper.getView(R.id.date);
                    TextView state = helper.getView(R.id.state);

                    CardView card = helper.getView(R.id.card_view);
                    // A null report blanks the name and date and hides the card while keeping its
                    // space.
                    if (report == null) {
                        name.setText("");
                        date.setText("");
                        card.setVisibility(View.INVISIBLE);

                    } else {
                        int[] cardColors = {
                                0xffe8e8e8,
                                0xff66C79E,
                                0xffF2CA6A,
                                0xffB98FBF,
                                0xffF4939A
                        };

                        // The result picks the card color: null counts as 0, the first entry, and
                        // values above 4 are capped at 4. Example: result 7 gives index 4, and
                        // result 2 gives index 2.
                        int ret = report.getResult() == null ? 0 : report.getResult();
                        ret = ret > 4 ? 4 : ret;

                        date.setText(report.getDate() == null ? "" : report.getDate());
                        name.setText(report.getName());
                        state.setText(report.getResultName());
                        card.setVisibility(View.VISIBLE);
                        card.setCardBackgroundColor(cardColors[ret]);
                    }
                    // A click hands this row's report to onClickReport.
                    helper.itemView.setOnClickListener(v -> onClickReport(((ContentEntity) item).report));
                    break;

                case R.layout.item_test_history:
                    HistoryEntity historyEntity = (HistoryEntity) item;
                    // config must run before attachData, because attachData overrides the axis
                    // maximum that config sets.
                    historyEntity.config(helper.getView(R.id.bar_chart));
                    historyEntity.attachData(helper.getView(R.id.bar_chart));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds every row from scratch: the chart, the title, then one content row per cached
     * report in list order, and then refreshes the whole adapter. Both success callbacks call it,
     * so whichever response arrives last still shows both kinds of data.
     */
    private void reloadData() {
        mEntities.clear();
        mEntities.add(mHistoryEntity);
        mEntities.add(mTitleEntity);
        for (UserReport report : mReports) {
            mEntities.add(new ContentEntity(report));
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getQuestionnaireListFailed(String error) {

    }

    @Override
    public void getStatisticsSuccess(ReportStatistics resultList) {
        mHistoryEntity.setReport(resultList);
        reloadData();
    }

    @Override
    public void getStatisticsFailed(String error) {

    }

    private void onClickReport(UserReport report) {
        Intent intent = new Intent(this, HealthQuestionnaireActivity.class);
        // The investigate ID goes under the "ID" extra. Request code 0x98 is checked in
        // onActivityResult.
        intent.putExtra("ID", report.getInvestigateId());
        startActivityForResult(intent, 0x98);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the questionnaire, whatever the result code, both requests are sent again
        // so new answers appear.
        if (requestCode == 0x98) {
            mPresenter.getHealthQuestionStat(App.account().currentUser().getaId(), App.account().loginUser().getaId());
            mPresenter.getHealthQuestionnaireList(1, App.account().currentUser().getaId(), "");
        }
    }
}
