/*
 * Shows family groups and their members in one multi-type list. Type 0 is a group header with its
 * name, a QR code of the group number and a rename button. Type 1 is a member row with a delete
 * button and four permission switches, and type 2 is a member row with only the message switch.
 * Renaming goes through an input dialog to the OnAlterNickname callback. Each switch and each
 * delete button gets its own SetPermissionListener, which sends the request through a
 * FamilyAboutUserOperatePresenter and, on success, either updates the User and the switch image or
 * removes the member from the list.
 */
package com.alvetor.health.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.BaseEntity;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.FamilyAboutUserOperatePresenter;
import com.alvetor.health.util.QRgenerater;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IFamilyAboutUserOperate;
import com.alvetor.health.view.widget.ImagePreviewer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * The view type of each BaseEntity selects one of the layouts registered in the constructor;
 * convert casts type-0 items to Family and type-1 and type-2 items to User.
 */
public class PersonFamilyAdapter extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {
    /**
     * Receives the group's agId and the entered nickname, which by then is neither empty nor
     * whitespace only.
     */
    public interface OnAlterNickname{
        void onAlterNickname(int groupId,String nickname);
    }

    private Context context;
    private int num=1;
    private OnAlterNickname   onAlterNickname;

    public PersonFamilyAdapter(Context context,List<BaseEntity> baseEntityList) {
        super(baseEntityList);
        this.context = context;
        addItemType(0, R.layout.item_person_family_section);
        addItemType(1, R.layout.item_person_family_manage);
        addItemType(2, R.layout.item_person_family);
    }

    /**
     * Without a listener the rename button does nothing, because the click handler checks for null
     * before it builds the dialog.
     */
    public void setOnAlterNickname(OnAlterNickname onAlterNickname) {
        this.onAlterNickname = onAlterNickname;
    }



    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Only the header at adapter position 0 shows the top line, so the line appears
                // above the first group alone.
                if(helper.getAdapterPosition()==0){
                    helper.getView(R.id.topLineView).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.topLineView).setVisibility(View.GONE);
                }
                Family family = (Family) item;
                helper.setText(R.id.nickNameTV,family.getGroupName());
                // The 400x400 QR bitmap is rebuilt on every bind, and the preview click handler
                // below captures this same bitmap.
                Bitmap bitmap=QRgenerater.generateBitmap(family.getGroupNo(),400,400);
                ImageView codeView=(ImageView)helper.getView(R.id.keyTV);
                helper.setImageBitmap(R.id.keyTV,bitmap);
                // The dialog is built in code: an EditText prefilled with the current group name
                // and the cursor at the end, wrapped in a LinearLayout with 16dp margins.
                helper.getView(R.id.alter_nickname).setOnClickListener(v -> {
                    if(onAlterNickname!=null){
                        final EditText editText = new EditText(v.getContext());
                        editText.setText(family.getGroupName());
                        editText.setHint("请输入昵称");
                        editText.setSelection(editText.getText().length());
                        editText.requestFocus();
                        LinearLayout layout=new LinearLayout(v.getContext());
                        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Converts 16dp to pixels; at a density of 2.0 this gives 32 px on each
                        // side.
                        int magin= (int) (16*v.getResources().getDisplayMetrics().density);
                        params.setMargins(magin,magin,magin,magin);
                        layout.addView(editText,params);
                        // The positive button is given a null listener here and a real one after
                        // show(), because getButton only returns the button once the dialog is
                        // shown; a listener set this way also keeps the dialog open when the input
                        // is rejected.
                        AlertDialog alertDialog = new AlertDialog.Builder(v.getContext()).setView(layout).setTitle("修改昵称")
                                .setPositiveButton(android.R.string.yes, null)
                                .setNegativeButton(android.R.string.no, null)
                                .show();
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v1 -> {
                            String nickanme=editText.getText().toString();
                            // Empty input and whitespace-only input get different toasts. Only
                            // other text reaches the callback, and it is passed untrimmed with the
                            // group's agId. Only then is the dialog dismissed.
                            if(nickanme.isEmpty()){
                                ToastUtils.showShortToast(v1.getContext(),"请输入昵称");
                            }else if(nickanme.trim().isEmpty()){
                                ToastUtils.showShortToast(v1.getContext(),"昵称不能为空");
                            }else {
                                onAlterNickname.onAlterNickname(family.getAgId(),nickanme);
                                alertDialog.dismiss();
                            }
                        });
                    }
                });
                // The preview opens only when the view's context is an AppCompatActivity, because
                // ImagePreviewer is shown through that activity's support fragment manager.
                codeView.setOnClickListener((v)->{
                    if(v.getContext() instanceof AppCompatActivity){
                        AppCompatActivity activity= (AppCompatActivity) v.getContext();
                        ImagePreviewer imagePreviewer=new ImagePreviewer();
                        imagePreviewer.setBitmap(bitmap);
                        imagePreviewer.show(activity.getSupportFragmentManager(),"");
                    }

                });
                break;
            case 1:
                User user1=(User)item;
                // A blank name falls back to the numeric login id, and the same rule is repeated
                // for type-2 rows.
                if (StringUtils.isNotBlank(user1.getName())) {
                    helper.setText(R.id.nameTV, user1.getName());
                } else {
                    helper.setText(R.id.nameTV, String.valueOf(user1.getLoginId()));
                }
                Glide.with(context).load(user1.getAvatar()).placeholder(R.drawable.heal_icon14).
                        into((ImageView) helper.getView(R.id.photoRoundedIV));
                // onClick treats any clicked view that is not an ImageView as the delete action,
                // which is how this listener differs from the switch listeners.
                helper.getView(R.id.deleteLL).setOnClickListener(new SetPermissionListener(user1));
                // Tags 1 to 4 select the health, security, drug and message-receiving indicators;
                // the same number is sent to the presenter as the permission type.
                setSwitchSate((ImageView) helper.getView(R.id.modifyHealthIV),user1,1);
                setSwitchSate((ImageView) helper.getView(R.id.modifySafeIV),user1,2);
                setSwitchSate((ImageView) helper.getView(R.id.modifyMedicineIV),user1,3);
                setSwitchSate((ImageView) helper.getView(R.id.getMessageIV),user1,4);
                break;
            case 2:
                User user2=(User)item;
                if (StringUtils.isNotBlank(user2.getName())) {
                    helper.setText(R.id.nameTV, user2.getName());
                } else {
                    helper.setText(R.id.nameTV, String.valueOf(user2.getLoginId()));
                }
                Glide.with(context).load(user2.getAvatar()).placeholder(R.drawable.heal_icon14).
                        into((ImageView) helper.getView(R.id.photoRoundedIV));
                // Type-2 rows show only the message switch, tagged 4.
                setSwitchSate((ImageView) helper.getView(R.id.getMessageIV),user2,4);
                break;
        }
    }
    /**
     * Stores the tag on the view so the listener can read the permission type back at click time.
     * It then shows switch_on when the chosen indicator is 1 and switch_off otherwise; the default
     * of 2 only applies to a tag outside 1 to 4.
     */
    private void setSwitchSate(ImageView setIV, User user,Integer tag) {
        setIV.setTag(tag);
        Integer openInd=2;
        switch (tag){
            case 1:
                openInd=user.getHealthInd();
                break;
            case 2:
                openInd=user.getSecurityInd();
                break;
            case 3:
                openInd=user.getDrugInd();
                break;
            case 4:
                openInd=user.getUserReceiveMessageInd();
                break;
        }
        // Every bind creates a new listener, and with it a new presenter tied to the adapter's
        // context.
        setIV.setOnClickListener(new SetPermissionListener(user));
        if (openInd == 1) {
            //是开启状态
            setIV.setImageResource(R.drawable.switch_on);
        } else {
            //是关闭状态
            setIV.setImageResource(R.drawable.switch_off);
        }
    }

    /**
     * Serves both as the click handler and as the presenter's view callback, so each result comes
     * back to the same object that holds the clicked view and the user.
     */
    private class SetPermissionListener implements View.OnClickListener,IFamilyAboutUserOperate{

        @Override
        public void onClick(View v) {
            // The clicked view is kept so setUserPermissionSuccess can read its tag and update its
            // image when the result arrives.
            operateView=v;
            if(operateView instanceof ImageView){
                //设置权限
                Integer openInd=1;
                Integer perType= (Integer) operateView.getTag();
                switch (perType){
                    case 1:
                        openInd= user.getHealthInd();
                        break;
                    case 2:
                        openInd= user.getSecurityInd();
                        break;
                    case 3:
                        openInd= user.getDrugInd();
                        break;
                    case 4:
                        openInd= user.getUserReceiveMessageInd();
                        break;
                }
                // The request asks for the opposite of the current value: 1 becomes 2, and any
                // other value becomes 1. The User itself is not changed until success is reported.
                if(openInd==1){
                    openInd=2;
                }else {
                    openInd=1;
                }
                familyAboutUserOperatePresenter.setFamilyUserPermission(user.getaId(),user.getAgId(),openInd,perType);
            }else{
                //删除成员
                familyAboutUserOperatePresenter.userExitFamily(user.getaId(),user.getAgId());
            }
        }

        @Override
        public void userExitFamilySuccess() {
            // Removes this listener's User from the adapter data using equals, then redraws the
            // whole list.
            getData().remove(user);
            notifyDataSetChanged();
        }

        @Override
        public void userExitFamilyFailed(String error) {
            ToastUtils.showLongToast(context,error);
        }

        @Override
        public void setUserPermissionSuccess(Integer openInd) {
            // Reads the permission type back from the stored view's tag and writes the confirmed
            // value into the matching User field, so the next toggle starts from that value.
            ImageView setIV=(ImageView) operateView;
            Integer perType= (Integer) operateView.getTag();
            switch (perType){
                case 1:
                    user.setHealthInd(openInd);
                    break;
                case 2:
                    user.setSecurityInd(openInd);
                    break;
                case 3:
                    user.setDrugInd(openInd);
                    break;
                case 4:
                    user.setUserReceiveMessageInd(openInd);
                    break;
            }
            if (openInd == 1) {
                //是开启状态
                setIV.setImageResource(R.drawable.switch_on);
            } else {
                //是关闭状态
                setIV.setImageResource(R.drawable.switch_off);
            }
        }

        @Override
        public void setUserPermissionFailed(String error) {
            ToastUtils.showLongToast(context,error);
        }

        private User user;
        private View  operateView;
        /**
         * The adapter's context must be an RxAppCompatActivity, because it is cast to one here for
         * the presenter.
         */
        private SetPermissionListener(User user) {
            this.user = user;
            familyAboutUserOperatePresenter=new FamilyAboutUserOperatePresenter(this,
                    (RxAppCompatActivity) context);
        }
        FamilyAboutUserOperatePresenter familyAboutUserOperatePresenter;
    }
}
