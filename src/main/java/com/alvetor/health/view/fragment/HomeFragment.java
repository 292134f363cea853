/*
 * Home screen fragment that shows a live clock, an almanac date panel, a weather summary with a
 * three-day forecast, an advert banner and a reminder list. initData shows the time and starts a
 * one-second self-reposting runnable whose message refreshes the clock; it then creates the
 * presenter and the list adapter. The presenter is asked for the page data on resume and when the
 * fragment is shown again, and it answers through getMainPageInfoSuccess or getMainPageInfoFailed.
 * The success path fills the date and weather views, rebuilds the banner and replaces the list
 * contents. The banner auto-cycles only between onResume and onStop, and the clock runnable lives
 * until onDestroy.
 */
package com.alvetor.health.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Advertise;
import com.alvetor.health.model.server.vo.Almanac;
import com.alvetor.health.model.server.vo.IndexPage;
import com.alvetor.health.model.server.vo.Weather;
import com.alvetor.health.presenter.MainPagePresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.activity.MWebViewActivity;
import com.alvetor.health.view.activity.health.HealthMedicineActivity;
import com.alvetor.health.view.activity.health.MeasureActivity;
import com.alvetor.health.view.adapter.HomeFragmentAdapter;
import com.alvetor.health.view.view.IMainPageInfoGet;
import com.alvetor.health.view.widget.AppDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Implements the presenter's callback interface; the views below are assigned by the generated
 * binding and are null after unbind.
 */
public class HomeFragment extends BaseFragment implements IMainPageInfoGet {
    @BindView(R.id.recyclerView_safe)
    RecyclerView rv_safe;

    @BindView(R.id.slider)
    SliderLayout mSliderLayout;
    @BindView(R.id.monthTV)
    TextView monthTV;
    @BindView(R.id.dayTV)
    TextView dayTV;
    @BindView(R.id.lunarDateTV)
    TextView lunarDateTV;
    @BindView(R.id.weekDayTV)
    TextView weekDayTV;
    @BindView(R.id.goodThingTV)
    TextView goodThingTV;
    @BindView(R.id.badThingTV)
    TextView badThingTV;

    @BindView(R.id.tempTV)
    TextView tempTV;
    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.infoTV)
    TextView infoTV;
    @BindView(R.id.weatherIV)
    ImageView weatherIV;
    @BindView(R.id.todayDesTV)
    TextView todayDesTV;
    @BindView(R.id.tomorrowDesTV)
    TextView tomorrowDesTV;
    @BindView(R.id.afterTomorrowDesTV)
    TextView afterTomorrowDesTV;
    @BindView(R.id.todayTempTV)
    TextView todayTempTV;
    @BindView(R.id.tomorrowTempTV)
    TextView tomorrowTempTV;
    @BindView(R.id.afterTomorrowTempTV)
    TextView afterTomorrowTempTV;
    @BindView(R.id.todayIV)
    ImageView todayIV;
    @BindView(R.id.tomorrowIV)
    ImageView tomorrowIV;
    @BindView(R.id.afterTomorrowIV)
    ImageView afterTomorrowIV;

    /**
     * 24-hour hours and minutes, e.g. 14:05 for five past two in the afternoon.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    /**
     * Message code 1 is the clock tick; any other code is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    long sysTime = System.currentTimeMillis();
                    String time = sdf.format(sysTime);
                    // the view may already be unbound while the fragment lives on
                    if (timeTV != null) {
                        timeTV.setText(time);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int viewResID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Shows the time at once, because the first tick only arrives after one second.
        String timeStr=sdf.format(System.currentTimeMillis());
        timeTV.setText(timeStr);
        // context must be set before the presenter, adapter and later Glide and intent calls use
        // it.
        context = getActivity();
        // Each run posts a tick and then schedules itself again 1000 ms later, so the clock keeps
        // updating while hidden or stopped until onDestroy clears the handler.
        Runnable r = new Runnable() {
            public void run() {
                handler.sendEmptyMessage(1);
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(r, 1000);
        // The host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        mainPagePresenter = new MainPagePresenter(this, (RxAppCompatActivity) getActivity());
        homeFragmentAdapter = new HomeFragmentAdapter();
        rv_safe.setLayoutManager(new LinearLayoutManager(context));
        rv_safe.setAdapter(homeFragmentAdapter);
    }

    /**
     * Three views are routed here by id; only measuring and medication_management have a case.
     */
    @OnClick({R.id.measuring, R.id.medication_management, R.id.shopp_cart})
    void onFunctionClick(View view) {
        Intent intent=null;
        // For any id without a case, intent stays null and the check below starts nothing.
        switch (view.getId()) {
            case R.id.measuring://测量
                intent = new Intent(context, MeasureActivity.class);
                // Speaks the function's label aloud as the screen is opened.
                TTSUtils.getInstance().speak("测量");
                break;
            case R.id.medication_management://用药
                TTSUtils.getInstance().speak("用药管理");
                intent = new Intent(context, HealthMedicineActivity.class);
                break;
        }
        if (intent != null){
            startActivity(intent);
        }
    }

    private HomeFragmentAdapter homeFragmentAdapter;
    private Context context;

    private MainPagePresenter mainPagePresenter;

    /**
     * Assumes initData has already created mainPagePresenter. It reloads the page data on every
     * resume and restarts the banner's auto-cycle that onStop stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainPagePresenter.getMainPageInfo();
        mSliderLayout.startAutoCycle();
    }

    private void initDestopText(View view1) {
        WindowManager windowManager = (WindowManager) context
                .getApplicationContext().getSystemService(
                        Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(view1, layoutParams);
    }

    /**
     * Showing a fragment through a hide/show transaction does not call onResume, so the data is
     * reloaded here when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mainPagePresenter.getMainPageInfo();
        }
    }

    /**
     * Held so the next initBanner call can remove the listener it added last time.
     */
    private ViewPagerEx.OnPageChangeListener pageChangeListener;

    /**
     * Called on every successful load, so it first clears the old state. One slide is built per
     * advert, and tapping a slide opens that advert's page in a web view.
     */
    private void initBanner(List<Advertise> advertiseVOList) {
        // Without this, each reload would append the same adverts again.
        mSliderLayout.removeAllSliders();
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);//设置位
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // Interval between automatic slide changes, in milliseconds.
        mSliderLayout.setDuration(3000);
        //监听 当前的位置
        if (pageChangeListener != null) {
            mSliderLayout.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mSliderLayout.addOnPageChangeListener(pageChangeListener);

        // advertise is final per iteration, so each click listener opens its own advert's title
        // and URL.
        for (final Advertise advertise : advertiseVOList) {
            TextSliderView textSliderView = new TextSliderView(getContext());
            textSliderView.image(advertise.getImg())
                    .description("");
            mSliderLayout.addSlider(textSliderView);
            textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Intent intent = new Intent(context, MWebViewActivity.class);
                    intent.putExtra("title", advertise.getTitle());
                    intent.putExtra("url", advertise.getRefUrl());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Stops the banner while the fragment is not visible; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        mSliderLayout.stopAutoCycle();
    }

    private IndexPage indexPageVO;

    @Override
    public void getMainPageInfoSuccess(IndexPage indexPageVO) {
        this.indexPageVO = indexPageVO;
        Almanac almanacVO = indexPageVO.getAlmanacVO();
        if (almanacVO != null) {
            if (StringUtils.isNotBlank(almanacVO.getNewCalendarDate())) {
                // The date is split on the month character: "3月15日" gives ["3", "15日"], so monthTV
                // shows "3月" with the separator put back, and dayTV shows "15日".
                String calendars[] = almanacVO.getNewCalendarDate().split("月");
                monthTV.setText(calendars[0] + "月");
                dayTV.setText(calendars[1]);
            }
            lunarDateTV.setText(almanacVO.getLunarDate());
            weekDayTV.setText(almanacVO.getWeekDay());
            goodThingTV.setText(almanacVO.getGoodThing());
            badThingTV.setText(almanacVO.getBadThing());
        }
        // The banner is rebuilt only when an advert list is present; otherwise the previous slides
        // stay.
        if (indexPageVO.getAdvertiseVOs() != null) {
            initBanner(indexPageVO.getAdvertiseVOs());
        }
        if (indexPageVO != null) {
            Weather weatherVO = indexPageVO.getWeatherVO();
            if (weatherVO != null) {
                // Current temperature with a degree sign, e.g. 21 becomes "21°".
                tempTV.setText(weatherVO.getCurrentTemp() + "°");
                // Three lines: place, an empty line, then the description with four spaces before
                // "min/max", e.g. "12/20".
                infoTV.setText(weatherVO.getPlace() + "\n" +
                        "\n" + weatherVO.getWeatherDesc() + "    " +
                        weatherVO.getMinTemp() + "/" + weatherVO.getMaxTemp());
                // Glide loads the image from the given source into each view, using the activity
                // context.
                Glide.with(context).load(weatherVO.getCurrentWeatherImg()).into(weatherIV);

                todayDesTV.setText("" + weatherVO.getCurrentWeatherDesc());
                tomorrowDesTV.setText("" + weatherVO.getFirstDayDesc());
                afterTomorrowDesTV.setText("" + weatherVO.getSecondDayDesc());

                todayTempTV.setText(weatherVO.getMinTemp() + "/" + weatherVO.getMaxTemp());
                tomorrowTempTV.setText(weatherVO.getFirstDayMinTemp() + "/" + weatherVO.getFirstDayMaxTemp());
                afterTomorrowTempTV.setText(weatherVO.getSecondDayMinTemp() + "/" + weatherVO.getSecondDayMaxTemp());
                Glide.with(context).load(weatherVO.getWeatherImg()).into(todayIV);
                Glide.with(context).load(weatherVO.getFirstDayWeatherImg()).into(tomorrowIV);
                Glide.with(context).load(weatherVO.getSecondDayWeatherImg()).into(afterTomorrowIV);
            }

            // Replaces the reminder list with this response's items.
            homeFragmentAdapter.setNewData(indexPageVO.getAppRemindVoList());
        }
    }

    @Override
    public void getMainPageInfoFailed(String error) {
        new AppDialog(context)
                .message(error)
                .negativeBtn("取消", appDialog -> appDialog.dismiss())
                .positiveBtn("重试", appDialog -> {
                    if (mainPagePresenter != null) {
                        mainPagePresenter.getMainPageInfo();
                    }
                    appDialog.dismiss();
                }).show();
    }

    /**
     * Removes every pending message and runnable, which ends the clock loop started in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // also drops the self-reposting clock runnable
            handler.removeCallbacksAndMessages(null);
        }
    }
}
