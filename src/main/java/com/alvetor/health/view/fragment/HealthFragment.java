/*
 * Home screen showing the current user's avatar, name and six health cards, plus function buttons
 * that open other screens. initData creates the presenters, registers with MainActivity for
 * refresh callbacks, resets the readings to placeholders and requests data. The presenter answers
 * through getHomeInfoSuccess or getHomeInfoFailed. Success fills the texts and marks a card
 * selected when its indicator is not 1, and fixCardViewBackground then paints selected cards
 * orange. Refresh and onUserChange rerun the same reset-and-reload path.
 */
package com.alvetor.health.view.fragment;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.server.vo.UserHealthData;
import com.alvetor.health.presenter.HealthHomePresenter;
import com.alvetor.health.presenter.UserInfoGetPresenter;
import com.alvetor.health.util.AppUtil;
import com.alvetor.health.util.CircleBitmapTrans;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.health.HealthMedicineActivity;
import com.alvetor.health.view.activity.health.HealthPlanActivity;
import com.alvetor.health.view.activity.health.HealthReportActivity;
import com.alvetor.health.view.activity.health.HealthTestActivity;
import com.alvetor.health.view.activity.health.HealthVideoActivity;
import com.alvetor.health.view.activity.health.MeasureActivity;
import com.alvetor.health.view.view.IHealthHome;
import com.alvetor.health.view.view.IUserInfoGet;
import com.alvetor.health.view.widget.AppDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class  HealthFragment extends BaseUserFragment implements IHealthHome, MainActivity.MeasureDataRefreshCallBack, IUserInfoGet {

    private static final int INDEX_CARD_BLOOD_PRESSURE = 0;
    private static final int INDEX_CARD_ECG = 1;
    private static final int INDEX_CARD_BODY_TEMP = 2;
    private static final int INDEX_CARD_BMI = 3;
    private static final int INDEX_CARD_BLOOD_OXYGEN = 4;
    private static final int INDEX_CARD_BLOOD_SUGAR = 5;

    /**
     * Text indexes follow the order of ids for mBodyConditionTextViews; both pressure texts belong
     * to card 0.
     */
    private static final int INDEX_DIASTOLIC_PRESSURE = 0;
    private static final int INDEX_SYSTOLIC_PRESSURE = 1;
    private static final int INDEX_ECG = 2;
    private static final int INDEX_BODY_TEMP = 3;
    private static final int INDEX_BMI = 4;
    private static final int INDEX_BMI_STATE = 5;
    private static final int INDEX_BLOOD_OXYGEN = 6;
    private static final int INDEX_BLOOD_SUGAR = 7;

    @BindView(R.id.avatar)
    ImageView mUserAvatar;
    @BindView(R.id.user_name)
    TextView mUserName;

    @BindViews({R.id.card_blood_pressure, R.id.card_ecg, R.id.card_body_temp, R.id.card_bmi, R.id.card_blood_oxygen, R.id.card_blood_sugar})
    CardView[] mCardViews;
    @BindViews({R.id.diastolic_pressure, R.id.systolic_pressure, R.id.ecg, R.id.body_temp, R.id.bmi, R.id.bmi_state, R.id.blood_oxygen, R.id.blood_sugar})
    TextView[] mBodyConditionTextViews;

    private HealthHomePresenter mHealthHomePresenter;


    public HealthFragment() {
    }

    @Override
    public int viewResID() {
        return R.layout.fragment_health;
    }

    @Override
    public void initData() {
        // The host activity must be both an RxAppCompatActivity and a MainActivity, or these casts
        // throw ClassCastException.
        mHealthHomePresenter = new HealthHomePresenter(this, (RxAppCompatActivity) getActivity());
        userInfoGetPresenter = new UserInfoGetPresenter(this, (RxAppCompatActivity) getActivity(), false);
        ((MainActivity) getActivity()).setMeasureDataRefreshCallBack(this);
        // Placeholders are set first so the old or blank values never show while the request is
        // pending.
        resetUi();
        reloadData();
    }

    @OnClick({R.id.measuring, R.id.health_videos, R.id.report_view,
            R.id.medication_management, R.id.program_management,
            R.id.consultation_registration, R.id.self_evaluation})
    void onFunctionClick(View view) {

        // Read out the label of the clicked function
        if (view instanceof ViewGroup) {
            // Only direct children are searched, and only the first TextView found is spoken.
            ViewGroup container = (ViewGroup) view;
            TextView textView = null;
            for (int i = 0; i < container.getChildCount(); i++) {
                View childView = container.getChildAt(i);
                if (childView instanceof TextView) {
                    textView = (TextView) childView;
                    break;
                }
            }
            if (textView != null) {
                TTSUtils.getInstance().speak(textView.getText().toString());
            }
        }


        Intent intent = null;
        // consultation_registration leaves intent null, so it shows a toast and opens nothing.
        switch (view.getId()) {
            case R.id.measuring:
                intent = new Intent(getActivity(), MeasureActivity.class);
                break;
            case R.id.consultation_registration:
                ToastUtils.showShortToast(getActivity(), "该功能正在开发中...");
                break;
            case R.id.health_videos:
                intent = new Intent(getActivity(), HealthVideoActivity.class);
                break;
            case R.id.medication_management:
                intent = new Intent(getActivity(), HealthMedicineActivity.class);
                break;
            case R.id.self_evaluation:
                intent = new Intent(getActivity(), HealthTestActivity.class);
                break;
            case R.id.program_management:
                intent = new Intent(getActivity(), HealthPlanActivity.class);
                break;
            case R.id.report_view:
                intent = new Intent(getActivity(), HealthReportActivity.class);
                break;
        }

        if (intent != null) {
            if(view.getId() == R.id.measuring){

                Log.i("msg","-------measuring---------");
                // The measuring screen is started from the activity with request code 1000, so its
                // result goes to the activity's onActivityResult rather than to this fragment's.
                getActivity().startActivityForResult(intent,1000);

            }else{
                startActivity(intent);
            }
        }
    }

    @OnClick({R.id.user_name, R.id.avatar})
    void onClickCurrentUser(View v) {
        // The clicked view is discarded; the chooser always gets f(R.id.avatar) as its anchor,
        // whether the name or the avatar was tapped.
        v = f(R.id.avatar);
        showUserChooser(v, Gravity.START);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void userInfoModify() {
        // User info is refetched only when the viewed user is the logged-in user; otherwise the
        // header is left unchanged.
        if(App.account().currentUser().getLoginId().equals(App.account().loginUser().getLoginId())){
            userInfoGetPresenter.getUserInfo(App.account().loginUser().getaId());
        }
    }

    private void reloadData() {

        // A non-null avatar is loaded through Glide, cropped to a circle with heal_icon14 as
        // placeholder, and an empty string still goes to Glide; only null sets the default image
        // directly.
        if (App.account().currentUser().getAvatar() != null) {
            Glide.with(this)
                    .load(App.account().currentUser().getAvatar())
                    .transform(CircleBitmapTrans.from(getActivity()))
                    .placeholder(R.drawable.heal_icon14)
                    .into(mUserAvatar);//图片默认的头像
        } else {
            mUserAvatar.setImageResource(R.drawable.heal_icon14);
        }
        mUserName.setText(App.account().currentUser().getShowName());

        // The request carries both the logged-in user's id and the currently viewed user's id.
        mHealthHomePresenter.getHomeInfo(App.account().loginUser().getaId(), App.account().currentUser().getaId());
    }


    @Override
    public void onUserChange() {
        super.onUserChange();
        reloadData();
    }

    private void resetUi() {
        for (int i = 0; i < mBodyConditionTextViews.length; i++) {
            // The BMI state text is blanked while every other reading shows "-".
            if (i == INDEX_BMI_STATE) {
                mBodyConditionTextViews[i].setText("");
            } else {
                mBodyConditionTextViews[i].setText("-");
            }
        }

        // Passing true deselects every card and paints all of them white.
        fixCardViewBackground(true);
    }

    @Override
    public void getHomeInfoSuccess(UserHealthData userHealthDataVO) {

        mBodyConditionTextViews[INDEX_DIASTOLIC_PRESSURE].setText(StringUtils.isNotEmpty(userHealthDataVO.getShuzhangya()) ? userHealthDataVO.getShuzhangya() : "-");
        mBodyConditionTextViews[INDEX_SYSTOLIC_PRESSURE].setText(StringUtils.isNotEmpty(userHealthDataVO.getShousuoya()) ? userHealthDataVO.getShousuoya() : "-");
        // The card is selected if either pressure indicator differs from 1; for example,
        // indicators 1 and 2 select it.
        mCardViews[INDEX_CARD_BLOOD_PRESSURE].setSelected(userHealthDataVO.getShuzhangyaInd() != 1 || userHealthDataVO.getShousuoyaInd() != 1);

        mBodyConditionTextViews[INDEX_ECG].setText(StringUtils.isNotEmpty(userHealthDataVO.getXindian()) ? userHealthDataVO.getXindian() : "-");
        mCardViews[INDEX_CARD_ECG].setSelected(userHealthDataVO.getXindianInd() != 1);


        mBodyConditionTextViews[INDEX_BODY_TEMP].setText(StringUtils.isNotEmpty(userHealthDataVO.getTiwen()) ? userHealthDataVO.getTiwen() : "-");
        mCardViews[INDEX_CARD_BODY_TEMP].setSelected(userHealthDataVO.getTiwenInd() != 1);

        mBodyConditionTextViews[INDEX_BMI].setText(StringUtils.isNotEmpty(userHealthDataVO.getBmi()) ? userHealthDataVO.getBmi() : "-");
        // The description is set only when the BMI is non-null; on null, the text left by resetUi
        // or a previous response stays.
        if (userHealthDataVO.getBmi() != null) {
            mBodyConditionTextViews[INDEX_BMI_STATE].setText(userHealthDataVO.getBmiDesc());
        }
        mCardViews[INDEX_CARD_BMI].setSelected(userHealthDataVO.getBmiInd() != 1);
        mBodyConditionTextViews[INDEX_BLOOD_OXYGEN].setText(StringUtils.isNotEmpty(userHealthDataVO.getXueyang()) ? userHealthDataVO.getXueyang() : "-");
        mCardViews[INDEX_CARD_BLOOD_OXYGEN].setSelected(userHealthDataVO.getXueyangInd() != 1);


        mBodyConditionTextViews[INDEX_BLOOD_SUGAR].setText(StringUtils.isNotEmpty(userHealthDataVO.getXuetang()) ? userHealthDataVO.getXuetang() : "-");
        mCardViews[INDEX_CARD_BLOOD_SUGAR].setSelected(userHealthDataVO.getXuetangInd() == 1 ? false : true);



        // setSelected alone does not change a card's look; this repaints each card from its
        // selected state.
        fixCardViewBackground();
    }

    @Override
    public void getHomeInfoFailed(String error) {

        // Errors starting with "22" carry a code and a message separated by a comma. For "2201,No
        // data", the toast shows "No data". Because split cuts at every comma, only the part
        // between the first and second comma is shown.
        if (error.startsWith("22")) {
            String errorData[] = error.split(",");
            // The toast is shown only while the activity is in the foreground, but the readings
            // are reset either way.
            if (AppUtil.isForeground(getActivity())) {
                ToastUtils.showShortToast(getContext(), errorData[1]);
            }
            resetUi();
        } else {
            // Any other error opens a dialog whose retry button reruns reloadData and whose cancel
            // button only dismisses it.
            new AppDialog(getActivity()).message(error)
                    .positiveBtn("重试", new AppDialog.OnClickListener() {
                        @Override
                        public void onClick(AppDialog dialog) {
                            dialog.dismiss();
                            reloadData();
                        }
                    })
                    .negativeBtn("取消", new AppDialog.OnClickListener() {
                        @Override
                        public void onClick(AppDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    private void fixCardViewBackground() {
        fixCardViewBackground(false);
    }

    /**
     * With reset false each card keeps its selection; with true it is cleared. Color follows the
     * result, so a selected card gets orange and any other gets white.
     */
    private void fixCardViewBackground(boolean reset) {

        int selectedBackgroundColor = getActivity().getResources().getColor(R.color.orange);
        int normalBackgroundColor = getActivity().getResources().getColor(R.color.white);
        for (CardView cardView : mCardViews) {
            cardView.setSelected(!reset && cardView.isSelected());
            cardView.setCardBackgroundColor(cardView.isSelected() ? selectedBackgroundColor : normalBackgroundColor);
        }
    }

    @Override
    public void Refresh() {
        // A fresh presenter is created before reloading, while userInfoGetPresenter is kept from
        // initData.
        mHealthHomePresenter = new HealthHomePresenter(this, (RxAppCompatActivity) getActivity());
        resetUi();
        reloadData();
    }
    /**
     * This field is assigned in initData, so userInfoModify depends on initData having run first.
     */
    UserInfoGetPresenter userInfoGetPresenter = null;
    @Override
    public void getUserInfoSuccess(User user) {

        // This uses the same avatar rule as reloadData, but applies it to the user returned by the
        // presenter.
        if (user.getAvatar() != null) {
            Glide.with(this)
                    .load(user.getAvatar())
                    .transform(CircleBitmapTrans.from(getActivity()))
                    .placeholder(R.drawable.heal_icon14)
                    .into(mUserAvatar);//图片默认的头像
        } else {
            mUserAvatar.setImageResource(R.drawable.heal_icon14);
        }
        mUserName.setText(user.getShowName());

    }

    /**
     * Failures are ignored, so the avatar and name keep whatever they showed before.
     */
    @Override
    public void getUserInfoFailed(String error) {

    }
}
