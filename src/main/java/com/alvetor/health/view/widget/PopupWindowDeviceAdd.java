/*
 * Lets the user add devices in one of two modes chosen by isScan, sending requests to
 * SafeDevicePresenter and getting its answers back through the ISafeDevice callbacks. Without
 * scan, it loads the device list, lets the user check rows, and hands the checked devices to the
 * listener. With scan, scanClick starts a scan, and on success a Runnable on the handler sends
 * message 1 six times, 15 s apart. Each message refetches the equipment into
 * temDmDeviceUserVoList, and when the polling ends addDeviceBtn switches to its finished text.
 * dismiss clears the handler, and that is what stops the polling.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.presenter.SafeDevicePresenter;
import com.alvetor.health.view.adapter.SafeDeviceChoiceAdapter;
import com.alvetor.health.view.adapter.SafeEquipmentChoiceAdapter;
import com.alvetor.health.view.view.ISafeDevice;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备
 */
public class PopupWindowDeviceAdd extends BasePopupWindow implements ISafeDevice {
    @BindView(R.id.closeTV)
    TextView closeTV;
    @BindView(R.id.addTV)
    TextView addTV;
    @BindView(R.id.scanningLL)
    LinearLayout scanningLL;
    @BindView(R.id.scanLL)
    LinearLayout scanLL;
    @BindView(R.id.addDeviceBtn)
    Button addDeviceBtn;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private SafeDeviceChoiceAdapter safeDeviceChoiceAdapter;
    private SafeEquipmentChoiceAdapter safeEquipmentChoiceAdapter;

    private SafeDeviceAddListener safeDeviceAddListener;
    private SafeDevicePresenter presenter;

    //是否扫描
    private boolean isScan;
    /**
     * Passed unchanged to every presenter request that this popup makes.
     */
    private Integer agId;
    /**
     * Counts runs of the polling Runnable. Only the constructor sets it to 0, so after one
     * finished scan (scanNum 7) a second scanEquipmentSuccess takes the first run to 8, which ends
     * the scan at once without polling.
     */
    private int scanNum;
    //是否扫描
    private boolean scanFlag;

    /**
     * 构造
     */
    public PopupWindowDeviceAdd(Context context, boolean isScan, Integer agId, SafeDeviceAddListener safeDeviceAddListener) {
        super(context);
        this.safeDeviceAddListener = safeDeviceAddListener;
        this.isScan = isScan;
        this.agId = agId;
        setAnimationStyle(R.style.popup_window_animation_alpha);
        scanNum = 0;
        // The context is cast to RxAppCompatActivity for the presenter, so only such an activity
        // can build this popup; any other context throws ClassCastException.
        presenter = new SafeDevicePresenter(this, (RxAppCompatActivity) context);
        // Without scan, the user picks from the device list for agId, and addDeviceBtn confirms.
        // With scan, the list shows polled equipment instead, and addTV submits it.
        if (!isScan) {
            // The bound views are used here, so they must already be bound when super(context)
            // returns.
            scanLL.setVisibility(View.GONE);
            addDeviceBtn.setVisibility(View.VISIBLE);
            // getDeviceListSuccess writes into safeDeviceChoiceAdapter, which is created on the
            // next line, so the result must arrive after this constructor has finished.
            presenter.getDeviceList(null, agId);
            safeDeviceChoiceAdapter = new SafeDeviceChoiceAdapter(context);
            safeDeviceChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DmDevice dmDeviceVO = safeDeviceChoiceAdapter.getData().get(position);
                    if (dmDeviceVO.isChecked()) {
                        dmDeviceVO.setChecked(false);
                    } else {
                        dmDeviceVO.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(safeDeviceChoiceAdapter);
        } else {
            addTV.setVisibility(View.VISIBLE);
            safeEquipmentChoiceAdapter = new SafeEquipmentChoiceAdapter(context);
            safeEquipmentChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DmDeviceUser dmDeviceUserVo = safeEquipmentChoiceAdapter.getData().get(position);
                    // Status 1 becomes 4 and any other status becomes 1, so a row at 2 turns into
                    // 1 on the first click and into 4 on the second.
                    if (dmDeviceUserVo.getStatus() == 1) {
                        dmDeviceUserVo.setStatus(4);
                    } else {
                        dmDeviceUserVo.setStatus(1);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(safeEquipmentChoiceAdapter);
        }
    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_safe_device_add;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing null removes every pending callback and message, including the polling Runnable
        // and any queued message 1, so no poll runs after the popup closes.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.leftView, R.id.closeTV})
    void leftView(View v) {
        if (scanFlag) {
            safeDeviceAddListener.notifyEquipmentList();
        }
        dismiss();
    }

    /**
     * 扫描启动
     */
    @OnClick(R.id.scanLL)
    void scanClick() {
        // Setting scanFlag makes a later close, through leftView or through the finished
        // addDeviceBtn, tell the listener to refresh.
        scanFlag = true;
        presenter.scanEquipment(agId);
    }

    @OnClick(R.id.addTV)
    void addTV() {
        // An empty selection shows a toast and keeps the popup open. In scan mode, the whole
        // scanned list goes to addEquipment, and the popup closes without waiting for the
        // result.
        if (!isScan) {
            List<DmDevice> dmDeviceVOList = new ArrayList<>();
            for (DmDevice dmDeviceVO : safeDeviceChoiceAdapter.getData()) {
                if (dmDeviceVO.isChecked()) {
                    dmDeviceVOList.add(dmDeviceVO);
                }
            }
            if (dmDeviceVOList.size() == 0) {
                ToastUtils.showLongToast(context, "请至少选择一个设备哦！");
                return;
            }
            safeDeviceAddListener.choiceSafeDevice(dmDeviceVOList);
        } else {
            presenter.addEquipment(agId, temDmDeviceUserVoList);
        }
        dismiss();
    }

    @OnClick(R.id.addDeviceBtn)
    void addDeviceBtn() {
        // The button text acts as the mode switch. scanEquipmentSuccess sets this exact string
        // when polling ends, so the two literals must stay identical, and any other text leads to
        // the non-scan confirm path.
        if ("扫描完成".equals(addDeviceBtn.getText().toString())) {
            if (scanFlag) {
                safeDeviceAddListener.notifyEquipmentList();
            }
            dismiss();
        } else {
            List<DmDevice> dmDeviceVOList = new ArrayList<>();
            for (DmDevice dmDeviceVO : safeDeviceChoiceAdapter.getData()) {
                if (dmDeviceVO.isChecked()) {
                    dmDeviceVOList.add(dmDeviceVO);
                }
            }
            if (dmDeviceVOList.size() == 0) {
                ToastUtils.showLongToast(context, "请至少选择一个设备哦！");
                return;
            }
            safeDeviceAddListener.choiceSafeDevice(dmDeviceVOList);
            dismiss();
        }
    }

    @Override
    public void getDeviceTypeListSuccess(List<DmDeviceType> dmDeviceTypeVOList) {

    }

    @Override
    public void getDeviceTypeListFailed(String error) {
        dismiss();
        ToastUtils.showShortToast(context, error);
    }

    @Override
    public void getDeviceListSuccess(List<DmDevice> dmDeviceVOList) {
        safeDeviceChoiceAdapter.setNewData(dmDeviceVOList);
    }

    /**
     * Unlike the failures of the type list, the scan and the add, this one leaves the popup open
     * with an empty list.
     */
    @Override
    public void getDeviceListFailed(String error) {
        ToastUtils.showLongToast(context, error);
    }

    @Override
    public void getSaveEquipmentListSuccess(List<DmDeviceUser> dmDeviceUserVoList) {
        // Each poll's result replaces the shared list's entries, as every poll fetches the same
        // first page again. A null result leaves the list as it is.
        if (dmDeviceUserVoList != null) {
            temDmDeviceUserVoList.clear();
            temDmDeviceUserVoList.addAll(dmDeviceUserVoList);
        }
        safeEquipmentChoiceAdapter.setNewData(temDmDeviceUserVoList);
    }

    /**
     * A failed poll is ignored, so the list keeps its last entries and the next scheduled poll
     * tries again.
     */
    @Override
    public void getSaveEquipmentListFailed(String error) {
    }

    @Override
    public void addEquipmentSuccess(String msg) {
        safeDeviceAddListener.notifyEquipmentList();
        dismiss();
        ToastUtils.showShortToast(context, msg);
    }

    @Override
    public void addEquipmentFailed(String error) {
        dismiss();
        ToastUtils.showShortToast(context, error);
    }

    /**
     * Holds the latest poll result, and the same instance goes to setNewData after each poll and
     * to addEquipment from addTV.
     */
    private List<DmDeviceUser> temDmDeviceUserVoList = new ArrayList<>();
    /**
     * A Handler built without a Looper argument uses the creating thread's looper, so message 1
     * and the polling Runnable run on the thread that built the popup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://重新拉取数据
                    // Each poll gives addTV its theme colour and makes it focusable again after
                    // scanEquipmentSuccess grayed it, and then requests page 1 with a size of 100.
                    addTV.setTextColor(context.getResources().getColor(R.color.color_theme));
                    addTV.setFocusable(true);
                    presenter.getSafeAddDeviceList(1, 100, agId);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void scanEquipmentSuccess(Integer data) {
        scanningLL.setVisibility(View.VISIBLE);
        // addTV stays gray and unfocusable only until the first message 1, which the Runnable
        // sends straight away.
        addTV.setTextColor(context.getResources().getColor(R.color.gray_));
        addTV.setFocusable(false);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.e("info", "scanNum===" + scanNum);
                scanNum++;
                // Trace: run 1 at t=0 sets scanNum to 1 and polls, runs 2 to 6 poll at 15 s steps,
                // and run 7 at about 90 s finds 7 > 6 and ends the scan, so there are six polls in
                // all.
                if (scanNum <= 6) {
                    handler.sendEmptyMessage(1);
                    handler.postDelayed(this, 15000);
                } else {
                    scanningLL.setVisibility(View.GONE);
                    scanLL.setVisibility(View.GONE);
                    addDeviceBtn.setText("扫描完成");
                    addDeviceBtn.setVisibility(View.VISIBLE);
                    // This path does not post the Runnable again, and removeCallbacks also drops
                    // any other pending post of it.
                    handler.removeCallbacks(this);
                }
            }
        };
        handler.post(runnable);
    }

    @Override
    public void scanEquipmentFailed(String error) {
        dismiss();
        ToastUtils.showShortToast(context, error);
    }

    public interface SafeDeviceAddListener {
        /**
         * choiceSafeDevice receives only the checked devices and is never called with an empty
         * list, while notifyEquipmentList asks the caller to reload its equipment after a scan or
         * an add.
         */
        void choiceSafeDevice(List<DmDevice> dmDeviceVOList);

        void notifyEquipmentList();
    }
}
