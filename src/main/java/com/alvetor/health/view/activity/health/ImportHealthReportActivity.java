/*
 * Builds a form that imports a health check report: a report name, up to ten picked photos and a
 * healthy/unhealthy choice, shown as rows of a RecyclerView. Each row is a Base item whose view
 * type is its own layout resource id, so the adapter inflates the right layout per row and hands
 * the view to the item's onBind. Items keep their own state, updated by listeners attached while
 * binding. onUpload reads that state, checks it, and posts a multipart form with one "files" part
 * per photo and a "json-data" part. On a successful server result the activity returns RESULT_OK
 * and finishes.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.push.PushImageLayout;
import com.alvetor.health.view.widget.ImagePreviewer;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 导入体检报告
 */

@SuppressWarnings({ "WeakerAccess"})
public class ImportHealthReportActivity extends BaseFragmentActivity {

    // Request code passed to the photo picker; onActivityResult handles only results that carry
    // it.
    private static final int RESULT_PHOTO_PICKER = 0x9001;
    // Each item constructor picks its layout by index here (0 title, 1 image title, 2 image grid,
    // 3 state, 4 separator), so reordering this array changes which layout each item gets.
    // InnerAdapter registers every entry as a view type.
    private static final int[] ITEM_LAYOUT_RES = {
            R.layout.item_import_report_title,
            R.layout.item_import_report_images_title,
            R.layout.item_import_report_images,
            R.layout.item_import_report_state,
            R.layout.item_separator,
    };

    // Row order on screen; it is passed to the adapter as its data, so index order here is display
    // order.
    private final ArrayList<Base> mItems = new ArrayList<>();
    private Title mTitle = new Title();
    private ImageContainer mImageContainer = new ImageContainer();
    private State mState = new State();
    @BindView(R.id.recycler)RecyclerView mRecyclerView;
    // Set in onUpload and dismissed and cleared when the upload subscription ends.
    private MaterialDialog mProgress;

    @Override
    public int contentViewResID() {
        return R.layout.activity_import_reports;
    }

    @Override
    public void initData() {
        setTitle("导入");
        // Rows: name, separator, image header, image grid, separator, health state.
        mItems.add(mTitle);
        mItems.add(new Separator());
        mItems.add(new ImageTitle());
        mItems.add(mImageContainer);
        mItems.add(new Separator());
        mItems.add(mState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new InnerAdapter());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with data updates the images; a cancelled picker leaves the
        // current selection as it was.
        if((requestCode == RESULT_PHOTO_PICKER)
                && (resultCode == RESULT_OK) && data != null){
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The picker was seeded with the current selection, so its result is the full new
            // list; it replaces the old list rather than being appended. notifyDataSetChanged then
            // rebinds the grid from files.
            mImageContainer.files.clear();
            mImageContainer.files.addAll(photos);
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void onAddPhoto(View view){
        // Caps the total selection at 10 photos; setSelected pre-checks the already chosen paths
        // so the user edits one list instead of starting over.
        final int MAX_COUNT = 10;

        int selectedCount = mImageContainer.files.size();

        //选择图片
        PhotoPicker.builder()
                .setPhotoCount(MAX_COUNT)
                .setShowCamera(true)
                .setGridColumnCount(3)
                .setSelected(mImageContainer.files)
                .start(this, RESULT_PHOTO_PICKER);
    }

    private void onPreviewPhoto(View view){
        // The cast holds because this listener is only set in onConfiguration, on PushImageView
        // instances that have an image file.
        PushImageLayout.PushImageView imageView = (PushImageLayout.PushImageView) view;

        //预览
        ImagePreviewer previewer = new ImagePreviewer();
        previewer.setImageUrl(imageView.getImageFile());
        previewer.show(getSupportFragmentManager(), "PREVIEW");
    }

    @Override
    protected void onUpload() {
        super.onUpload();

        // getName never returns null and is already trimmed, so a blank or whitespace-only name
        // fails this check. Both checks return before any dialog or request is created.
        String title = mTitle.getName();
        if(title.isEmpty()){
            ToastUtils.showShortToast(this, "请输入报告名称");
            return;
        }
        if(mImageContainer.files.isEmpty()){
            ToastUtils.showShortToast(this, "请选择图片");
            return;
        }

        mProgress = null;
        // Indeterminate progress that cannot be dismissed by tapping outside, so the user cannot
        // start a second upload while one runs.
        mProgress = new MaterialDialog.Builder(this).progress(true, 0)
            .canceledOnTouchOutside(false)
                .content("请稍候")
                .show();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //图片
        for(String filename : mImageContainer.files){
            File file = new File(filename);
            // Each photo becomes its own "files" part named after the file's base name, e.g.
            // "/sdcard/a/b.jpg" is sent as "b.jpg".
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("files", file.getName(), requestBody);
        }

        //参数
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("haId", App.account().currentUser().getaId());
            jsonObject.put("name", title);
            // healthInd is 1 when the healthy button was checked and 2 otherwise.
            jsonObject.put("healthInd", !mState.isNormal() ? 2 : 1);
        } catch (JSONException ex){
            ToastUtils.showShortToast(this, ex.getMessage());
            return;
        }
        // All non-file fields travel together as one JSON string in the "json-data" form field.
        builder.addFormDataPart("json-data", jsonObject.toString());

        // The request runs on a new thread and results come back on the main thread;
        // bindUntilEvent(DESTROY) unsubscribes if the activity is destroyed first.
        App.server().reportImport(builder.build())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .doOnUnsubscribe(() -> {
                    // In RxJava 1 the unsubscribe hook runs after success, after an error, and on
                    // destroy, so the dialog is closed on every path.
                    if(mProgress != null){
                        mProgress.dismiss();
                        mProgress = null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appUserRemindRequestResult -> {
                    // Only a result accepted by checkServerResult closes the screen with
                    // RESULT_OK; otherwise the server's message is toasted and the form stays
                    // filled in.
                    if(App.shared().checkServerResult(appUserRemindRequestResult)){
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShortToast(this, appUserRemindRequestResult.getMsg());
                    }
                }, throwable -> ToastUtils.showShortToast(this, throwable.getMessage()));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Row model: getItemType returns the layout id, which is also the view type the adapter
    // registered for that layout.
    abstract class Base implements MultiItemEntity {
        final int layoutResId;

        Base(int layoutResId){
            this.layoutResId = layoutResId;
        }

        @Override
        public int getItemType() {
            return layoutResId;
        }

        /**
         * Final entry point used by the adapter; subclasses supply only onBind.
         */
        public final void bind(BaseViewHolder helper){
            onBind(helper);
        }

        abstract void onBind(BaseViewHolder helper);
    }

    // Report name row; it also acts as the EditText's watcher so typed text lands in name.
    public class Title extends Base implements TextWatcher {
        private String name;

        Title(){
            super(ITEM_LAYOUT_RES[0]);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            TextView textView = helper.getView(R.id.title);
            textView.setText("报告名称");

            EditText nameEdit = helper.getView(R.id.content);
            nameEdit.setHint("请输入报告名称");

            //TextWatcher
            TextWatcher tmp = (TextWatcher) nameEdit.getTag(R.id.VIEW_TAG_KEY);
            // The tag holds the watcher attached at the last bind of this recycled EditText.
            // Removing it first stops setText from firing it and stops watchers piling up across
            // rebinds.
            if(tmp != null) {
                nameEdit.removeTextChangedListener(tmp);
            }
            // Restores the stored name into a possibly recycled view before the watcher is
            // attached again.
            nameEdit.setText(getName());
            nameEdit.addTextChangedListener(this);
            nameEdit.setTag(R.id.VIEW_TAG_KEY, this);
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stored trimmed, so surrounding spaces never reach the upload.
            name = s.toString().trim();
        }
    }

    public class ImageTitle extends Base {

        ImageTitle(){
            super(ITEM_LAYOUT_RES[1]);
        }

        @Override
        void onBind(BaseViewHolder helper) {

        }
    }

    // Photo grid row; files holds the chosen local paths and is the list sent by onUpload.
    public class ImageContainer extends Base implements PushImageLayout.OnImageViewConfiguration {

        /**
         * Filled only by onActivityResult, read by the picker seed, binding and upload.
         */
        final ArrayList<String> files = new ArrayList<>();

        ImageContainer(){
            super(ITEM_LAYOUT_RES[2]);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            PushImageLayout pushImageLayout = helper.getView(R.id.image_container);
            pushImageLayout.setOnImageViewConfiguration(this);
            // Clearing before pushing rebuilds the grid from files on every bind, so rebinding
            // never duplicates thumbnails.
            pushImageLayout.clear();
            pushImageLayout.pushList(files);
            // Adds one entry with no file; onConfiguration turns a view with a null file into the
            // add-photo button.
            pushImageLayout.push(null);
        }

        @Override
        public void onConfiguration(PushImageLayout.PushImageView pushImageView) {
            Resources resources = pushImageView.getResources();
            float density = resources.getDisplayMetrics().density;

            //背景
            pushImageView.setBackgroundResource(R.drawable.image_upload);
            // One density-independent pixel of padding converted to pixels and truncated, e.g.
            // density 2.0 gives 2 px and 1.5 gives 1 px.
            pushImageView.setPadding((int) density, (int) density, (int) density, (int) density);
            pushImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // No file means the trailing add slot, which opens the picker; a view with a file
            // opens a preview when tapped.
            if(pushImageView.getImageFile() == null){
                pushImageView.setImageResource(R.drawable.medicine_add_photo);
                pushImageView.setOnClickListener(view -> onAddPhoto(view));
            } else {
                // Clears any icon left on a reused view before Glide loads the thumbnail
                // asynchronously.
                pushImageView.setImageDrawable(null);
                pushImageView.setOnClickListener(view -> onPreviewPhoto(view));

                Glide.with(pushImageView.getContext())
                        .load(pushImageView.getImageFile())
                        .into(pushImageView);
            }
        }
    }

    // Health state row; isNormal tracks whether the healthy radio button is checked.
    public class State extends Base implements RadioGroup.OnCheckedChangeListener {

        private boolean isNormal;

        State(){
            super(ITEM_LAYOUT_RES[3]);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            RadioGroup radioGroup = helper.getView(R.id.health_state);
            radioGroup.setOnCheckedChangeListener(null);

            // On bind the value is taken from the radio group's current check, so a value set
            // through setNormal is replaced on the next bind.
            isNormal = radioGroup.getCheckedRadioButtonId() == R.id.healthy;

            radioGroup.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Keeps isNormal in step with later user changes until the next bind.
            isNormal = checkedId == R.id.healthy;
        }

        public boolean isNormal() {
            return isNormal;
        }

        public void setNormal(boolean normal) {
            isNormal = normal;
        }
    }

    public class Separator extends Base {
        Separator(){
            super(ITEM_LAYOUT_RES[4]);
        }

        @Override
        void onBind(BaseViewHolder helper) {

        }
    }

    // Multi-type adapter that maps each item's type to its layout and delegates binding to the
    // item.
    class InnerAdapter extends BaseMultiItemQuickAdapter<Base,BaseViewHolder> {
        InnerAdapter(){
            super(mItems);
            // Each layout id is registered as both the view type and the layout, matching
            // Base.getItemType.
            for (int type : ITEM_LAYOUT_RES) {
                addItemType(type, type);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Base item) {
            // All per-row logic lives in the item, so adding a row type needs a Base subclass and
            // a layout entry, with no change here.
            item.bind(helper);
        }

    }
}
