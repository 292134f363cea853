/*
 * Shows a read-only profile for the user passed in the launching intent. initData reads the
 * serialized "user" extra and asks UserInfoGetPresenter for that user by aId. getUserInfoSuccess
 * then fills the bound views from the User returned, and failures are ignored.
 */
package com.alvetor.health.view.activity;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.UserInfoGetPresenter;
import com.alvetor.health.util.CircleBitmapTrans;
import com.alvetor.health.view.view.IUserInfoGet;

public class BrowseUserInfoActivity extends BaseFragmentActivity implements IUserInfoGet {

    @BindView(R.id.photoRoundedIV)
    ImageView photoRoundedIV;
    @BindView(R.id.nameET)
    TextView nameET;
    @BindView(R.id.birthdayET)
    TextView birthdayET;
    @BindView(R.id.sexIV)
    ImageView sexIV;
    @BindView(R.id.highET)
    TextView highET;
    @BindView(R.id.weightET)
    TextView weightET;
    @BindView(R.id.idCardET)
    TextView idCardET;
    @BindView(R.id.accountET)
    TextView accountET;
    @BindView(R.id.nickNameET)
    TextView nickNameET;
    @BindView(R.id.addressET)
    TextView addressET;

    private UserInfoGetPresenter userInfoGetPresenter;
    @Override
    public void getUserInfoSuccess(User user)  {
        // A null avatar shows the default icon; otherwise Glide loads it cropped to a circle, with
        // the icon as placeholder.
        if (user.getAvatar() != null) {
            //加载头像
            Glide.with(this)
                    .load(user.getAvatar())
                    .placeholder(R.drawable.heal_icon14)
                    .transform(CircleBitmapTrans.from(this))
                    .into(photoRoundedIV);
        } else {
            photoRoundedIV.setImageResource(R.drawable.heal_icon14);
        }
        //姓名
        nameET.setText(user.getName());
        //出生日期
        birthdayET.setText(user.getBirthDay());

        //性别
        if (user.getSex() != null) {
            // Sex 6 shows person_man and 7 shows person_woman; null or any other value leaves the
            // image as the layout set it.
            if (user.getSex() == 6) {
                sexIV.setImageResource(R.drawable.person_man);
            } else if (user.getSex() == 7){
                sexIV.setImageResource(R.drawable.person_woman);
            }
        }

        //厘米
        highET.setText(user.getHeight());
        //公斤
        weightET.setText(user.getWeight());

        //身份证号
        idCardET.setText(user.getIdNo());

        // A null login id leaves the field's existing text.
        if(user.getLoginId()!=null){
            accountET.setText(user.getLoginId());
        }
        //昵称
        nickNameET.setText(user.getNickname());

        //住址
        addressET.setText(user.getAddress());
    }

    @Override
    public void getUserInfoFailed(String error) {

    }

    @Override
    public int contentViewResID() {
        return R.layout.content_browse_user_info;
    }
    @Override
    public void initData() {
        setTitle("个人信息");
        // The extra must be a User stored under the key "user"; only its aId is used, to request
        // fresh data.
        User user = (User) getIntent().getSerializableExtra("user");
        //读取基本信息
        userInfoGetPresenter = new UserInfoGetPresenter(this,this,true);
        Log.d("msg","userID"+user.getaId());
        userInfoGetPresenter.getUserInfo(user.getaId());
    }
}
