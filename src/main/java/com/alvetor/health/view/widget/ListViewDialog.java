/*
 * A centred dialog that lists strings; tapping an item hands its text and list position to
 * BackData and closes the dialog.
 */
package com.alvetor.health.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alvetor.health.R;

import java.util.List;

public class ListViewDialog extends Dialog {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    private List<String> strList;
    private Context context;
    private BackData backData;

    public void setBackData(BackData backData) {
        this.backData = backData;
    }

    public ListViewDialog(@NonNull Context context, List<String> strList) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.strList = strList;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_listview);

        getWindow().getAttributes().gravity = Gravity.CENTER;

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 23/40 of the screen width in pixels, multiplied before the integer division: a
        // 1080 px screen gives 621.
        getWindow().getAttributes().width = dm.widthPixels * 23 / 40;

        // initView must run first, because initData and initEvent both use listView.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is passed as the medicine id, so it is the index into strList. The
                // dialog closes on a tap even when no BackData is set.
                if (backData != null && strList!=null && strList.size()>0) {
                    backData.setData(strList.get(position));
                    backData.setMedicineId(position);
                }
                dismiss();
            }
        });
    }

    private void initData() {
        // With a null or empty list no adapter is set, so the list shows nothing.
        if (strList != null && strList.size() > 0) {
            adapter = new ArrayAdapter<String>(context, R.layout.item_listview, strList);
            listView.setAdapter(adapter);
        }
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listView);
    }

    public interface BackData {
        void setData(String strData);
        void setMedicineId(int medicineId);
    }
}
