/*
 * Shows a popup list of day labels, each with a selectable check mark, and reports the selections
 * when the submit button is tapped. The adapter receives the caller's boolean array and flips its
 * entries in place as rows are tapped, so the array passed in and the one handed to the listener
 * are the same object. Cancel only dismisses, and toggles made before it remain in that array. The
 * submit callback goes to the listener set with setNewAlbumSuccessListener.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvetor.health.R;

public class WeekPopwow extends BasePopupWindows  implements View.OnClickListener {

    @BindView(R.id.week_popupwinow)
    RecyclerView week_popupwinow;
    NewAlbumSuccessListener newAlbumSuccessListener;
    RecyclerAdapter recyclerAdapter;
    LinearLayout btnSubmit_click;
    LinearLayout btnCancel_click;
    boolean[] weekSelect;

    public WeekPopwow(Context context, String[] repeatShowItems, boolean[] weekSelect) {
        super(context);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.popup_window_animation_alpha);
        // week_popupwinow is used right after super, so the base constructor must already have
        // inflated the layout and bound this field.
        week_popupwinow.setLayoutManager(new LinearLayoutManager(context));
        // weekSelect must have at least as many entries as repeatShowItems because each row index
        // reads both; seven labels need seven flags.
        recyclerAdapter = new RecyclerAdapter(repeatShowItems,weekSelect);
        week_popupwinow.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        week_popupwinow.setAdapter(recyclerAdapter);
        btnSubmit_click = getContentView().findViewById(R.id.btnSubmit_click);
        btnCancel_click = getContentView().findViewById(R.id.btnCancel_click);
        btnCancel_click.setOnClickListener(this);
        btnSubmit_click.setOnClickListener(this);
    }

    @Override
    protected int contentViewResId() {
        return R.layout.week_pop_layout;
    }

    //数据适配器
    private class RecyclerAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private String[] repeatShowItems;
        private boolean[] weekSelect;
        public RecyclerAdapter(String[] repeatShowItems,boolean[] weekSelect) {
            this.repeatShowItems = repeatShowItems;
            this.weekSelect = weekSelect;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // context here is the field inherited from the popup base class.
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.week_pop_item, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final  int position) {
            holder.week_date.setText(repeatShowItems[position]);
            // The row's initial check state comes from the array, so a recycled row that is bound
            // again shows the stored value.
            holder.is_select.setSelected(weekSelect[position]);
            // Each tap flips both the image's selected state and the array entry at this row's
            // position, keeping the two in step.
            holder.week_item.setOnClickListener(v->{
                if (holder.is_select.isSelected()){
                    holder.is_select.setSelected(false);
                    weekSelect[position] = false;

                }else{
                    holder.is_select.setSelected(true);
                    weekSelect[position] = true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return repeatShowItems.length;
        }
    }

    //viewholder
    private class MyViewHolder extends  RecyclerView.ViewHolder{
        private ImageView is_select;
        private TextView week_date;
        private RelativeLayout week_item;

        public MyViewHolder(View view) {
            super(view);
            is_select = view.findViewById(R.id.is_select);
            week_date = view.findViewById(R.id.week_date);
            week_item = view.findViewById(R.id.week_item);

        }
    }

    public  void setNewAlbumSuccessListener(NewAlbumSuccessListener nwwAlbumSuccessListener) {
        this.newAlbumSuccessListener = nwwAlbumSuccessListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel_click:
                dismiss();
                break;
            default:
                // Every id other than cancel, meaning the submit layout, lands here. The listener
                // must be set first because it is called without a null check, and it receives the
                // adapter's array, which is the same object the constructor was given.
                newAlbumSuccessListener.completeBtnClick(recyclerAdapter.weekSelect);
                dismiss();
                break;
        }
    }

    public interface NewAlbumSuccessListener {
        void completeBtnClick(boolean[] weekSelect);
    }
}
