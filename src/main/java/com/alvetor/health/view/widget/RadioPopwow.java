/*
 * Shows a popup that lists the given repeat items as rows the user can toggle, and each row is
 * backed by one entry of a boolean array. The adapter keeps a reference to the caller's array
 * rather than a copy, so tapping a row flips that entry in place, and the caller's array shows the
 * choices before anything is confirmed. The submit button passes that same array to the registered
 * listener and then dismisses the popup. Cancel only dismisses. repeatItems and weekSelect are
 * indexed together, so weekSelect must have at least as many entries as repeatItems.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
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

public  class RadioPopwow extends BasePopupWindows implements View.OnClickListener{

    @BindView(R.id.week_popupwinow)
    RecyclerView week_popupwinow;

    RecyclerAdapter recyclerAdapter;
    boolean[] weekSelect;


    LinearLayout btnSubmit_click;
    LinearLayout btnCancel_click;

    /**
     * Outside touches do not dismiss the popup. week_popupwinow is used right after
     * super(context), so it must already be bound when the base constructor returns.
     */
    public RadioPopwow(Context context,String[] repeatItems,boolean[] weekSelect) {
        super(context);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.popup_window_animation_alpha);
        week_popupwinow.setLayoutManager(new LinearLayoutManager(context));
        // The adapter stores both array references as given, and Java passes arrays by reference,
        // so toggles write straight into the caller's weekSelect.
        recyclerAdapter = new RadioPopwow.RecyclerAdapter(repeatItems,weekSelect);
        week_popupwinow.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL));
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

    private class RecyclerAdapter extends RecyclerView.Adapter<MyViewHolder>{

        private String [] repeatShowItems;
        private boolean[] weekSelect;

        public RecyclerAdapter(String[] repeatShowItems,boolean[] weekSelect) {
            this.repeatShowItems = repeatShowItems;
            this.weekSelect = weekSelect;
        }

        @Override
        public RadioPopwow.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RadioPopwow.MyViewHolder holder = new RadioPopwow.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.week_pop_item,parent,false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RadioPopwow.MyViewHolder holder, int position) {
            holder.week_date.setText(repeatShowItems[position]);
            // The selection is read from weekSelect on every bind, so a recycled holder shows the
            // right state for its new position.
            holder.is_select.setSelected(weekSelect[position]);
            // The listener is replaced on each bind and flips both the icon and
            // weekSelect[position]. For example, tapping row 2 while weekSelect[2] is false sets
            // both the icon and the entry to true.
            holder.week_item.setOnClickListener(v->{
                if(holder.is_select.isSelected()){
                    holder.is_select.setSelected(false);
                    weekSelect[position]= false;
                }else {
                    holder.is_select.setSelected(true);
                    weekSelect[position]= true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from repeatShowItems alone.
            return repeatShowItems.length;
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{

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


    NewAlbumSuccessListener newAlbumSuccessListener;

    public interface NewAlbumSuccessListener{
        void completeBtnClick(boolean[] weekSelect);
    }

    public void setNewAlbumSuccessListener(NewAlbumSuccessListener newAlbumSuccessListener){
        this.newAlbumSuccessListener = newAlbumSuccessListener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id dismisses without reporting. Any other clicked view is treated as
        // submit.
        if(v.getId()==R.id.btnCancel_click){
            dismiss();
        }else {
            // Hands over the adapter's array, which is the same array the constructor received,
            // including every toggle made so far.
            newAlbumSuccessListener.completeBtnClick(recyclerAdapter.weekSelect);
            dismiss();
        }
    }
}
