/*
 * A popup for attaching devices, run in one of two modes fixed by isScan. In add mode it loads the
 * device list for agId through SafeDevicePresenter, checks the devices the caller passed in, and
 * hands the ones the user leaves checked to SafeDeviceAddListener. In scan mode a click on the
 * scan row asks the presenter to scan. On success a handler polls the scan results six times, 15
 * seconds apart, and shows them in the list, and addTV sends those results back through the
 * presenter. Presenter replies arrive through the ISafeDevice callbacks, and dismiss drops any
 * poll still queued.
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

public class PopupWindowDeviceUpdate extends BasePopupWindow implements ISafeDevice {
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

    /**
     * Id passed to every presenter request this popup makes.
     */
    private Integer agId;
    /**
     * Mode fixed at construction: false builds the DmDevice checklist and true builds the
     * DmDeviceUser scan list, and addTV branches on it.
     */
    private boolean isScan;
    /**
     * Counts runs of the polling runnable; it is set to 0 only in the constructor.
     */
    private int scanNum;
    /**
     * Set once a scan is requested; after that, closing through leftView or the scan-complete
     * button tells the listener to refresh its equipment list.
     */
    private boolean scanFlag;
    /**
     * Devices supplied by the caller; their ids decide which fetched devices start checked.
     */
    private List<DmDevice> dmDeviceVOList;
    /**
     * One list instance is refilled on every poll. It holds the same item objects the scan-mode
     * adapter shows, so status toggles made by clicks are part of what addTV sends.
     */
    private List<DmDeviceUser> temDmDeviceUserVoList = new ArrayList<>();

    private SafeDevicePresenter presenter;
    private SafeDeviceChoiceAdapter safeDeviceChoiceAdapter;
    private SafeEquipmentChoiceAdapter safeEquipmentChoiceAdapter;
    private SafeDeviceAddListener safeDeviceAddListener;

    /**
     * Built without a Looper argument, so it runs on the thread that created the popup. Message 1
     * is one poll step: it restores addTV's theme colour and focus and requests page 1, size 100,
     * of scan results for agId.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                addTV.setTextColor(context.getResources().getColor(R.color.color_theme));
                addTV.setFocusable(true);
                presenter.getSafeAddDeviceList(1, 100, agId);
            }
        }
    };

    public PopupWindowDeviceUpdate(Context context, boolean isScan,Integer agId,
                                   List<DmDevice> dmDeviceVOList, SafeDeviceAddListener safeDeviceAddListener) {
        super(context);
        this.safeDeviceAddListener = safeDeviceAddListener;
        this.isScan = isScan;
        this.agId = agId;
        this.dmDeviceVOList = dmDeviceVOList;
        setAnimationStyle(R.style.popup_window_animation_alpha);
        scanNum = 0;
        // The cast requires the context to be an RxAppCompatActivity; any other Context throws
        // ClassCastException here.
        presenter = new SafeDevicePresenter(this,(RxAppCompatActivity) context);
        if (!isScan) {//判断是添加设备还是扫描设备
            // Add mode: the scan row is gone, so scanClick cannot be reached, and addDeviceBtn
            // acts as the confirm button.
            scanLL.setVisibility(View.GONE);
            addDeviceBtn.setVisibility(View.VISIBLE);
            presenter.getDeviceList(null, agId);

            safeDeviceChoiceAdapter = new SafeDeviceChoiceAdapter(context);
            // A click flips the item's checked flag and redraws the whole list; addTV and
            // addDeviceBtn read the flag later.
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
        }else{
            // Scan mode: this branch does not show addDeviceBtn; only the final polling run makes
            // it visible.
            addTV.setVisibility(View.VISIBLE);

            safeEquipmentChoiceAdapter = new SafeEquipmentChoiceAdapter(context);
            // A click sets status 4 when it is 1 and 1 otherwise, so an item with any other
            // status, say 3, becomes 1 on its first click.
            safeEquipmentChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DmDeviceUser dmDeviceUserVo = safeEquipmentChoiceAdapter.getData().get(position);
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
        // A null token removes every queued message and posted runnable, so no poll runs or
        // touches views after the popup closes.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.leftView, R.id.closeTV})
    void leftView(View view) {
        if (scanFlag) {
            safeDeviceAddListener.notifyEquipmentList();
        }
        dismiss();
    }

    @OnClick(R.id.scanLL)
    void  scanClick(){
        // Set before the request is sent, whatever its outcome.
        scanFlag = true;
        presenter.scanEquipment(agId);
    }

    @OnClick(R.id.addTV)
    void addTV() {
        // In add mode the checked devices go to the listener. In scan mode all listed scan
        // results are sent as they are, and the outcome arrives in addEquipmentSuccess or
        // addEquipmentFailed.
        if (!isScan) {
            List<DmDevice> dmDeviceVOList = new ArrayList<>();
            for (DmDevice dmDeviceVO : safeDeviceChoiceAdapter.getData()) {
                if (dmDeviceVO.isChecked()) {
                    dmDeviceVOList.add(dmDeviceVO);
                }
            }
            if (dmDeviceVOList.size() == 0) {
                ToastUtils.showLongToast(context,"请至少选择一个设备哦！");
                return;
            }
            safeDeviceAddListener.choiceSafeDevice(dmDeviceVOList);
        } else {
            presenter.addEquipment(agId, temDmDeviceUserVoList);
        }

        dismiss();
    }
    @OnClick(R.id.addDeviceBtn)
    void addDeviceBtn(){
        // Only the final polling run sets this text, so this branch closes a finished scan. Any
        // other text takes the add-mode path, where checked devices go to the listener as in
        // addTV.
        if ("扫描完成".equals(addDeviceBtn.getText().toString())){
            if (scanFlag) {
                safeDeviceAddListener.notifyEquipmentList();
            }
            dismiss();
        }else{
            List<DmDevice> dmDeviceVOList = new ArrayList<>();
            for (DmDevice dmDeviceVO : safeDeviceChoiceAdapter.getData()) {
                if (dmDeviceVO.isChecked()) {
                    dmDeviceVOList.add(dmDeviceVO);
                }
            }
            if (dmDeviceVOList.size() == 0) {
                ToastUtils.showLongToast(context,"请至少选择一个设备哦！");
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
    public void getDeviceListSuccess(List<DmDevice> dmDeviceVOList1) {
        // Marks fetched devices whose id is in the caller's list. For example, caller ids 3 and 5
        // with fetched ids 3, 4, 5 check 3 and 5 and leave 4 as it came; no flag is cleared here.
        if (dmDeviceVOList != null && dmDeviceVOList.size() > 0 && dmDeviceVOList1 != null && dmDeviceVOList1.size() > 0) {
            List<Integer> idList = new ArrayList<>();
            for (DmDevice dmDeviceVO : dmDeviceVOList) {
                idList.add(dmDeviceVO.getId());
            }
            for (DmDevice dmDeviceVO : dmDeviceVOList1) {
                if (idList.contains(dmDeviceVO.getId())) {
                    dmDeviceVO.setChecked(true);
                }
            }
        }
        // The fetched list is shown even when nothing was marked.
        safeDeviceChoiceAdapter.setNewData(dmDeviceVOList1);
    }

    @Override
    public void getDeviceListFailed(String error){
        ToastUtils.showLongToast(context,error);
    }

    @Override
    public void getSaveEquipmentListSuccess(List<DmDeviceUser> dmDeviceUserVoList) {
        // Each poll fetches the same first page again, so its result replaces the list's entries,
        // and the adapter gets that list. addTV sends them all.
        temDmDeviceUserVoList.clear();
        temDmDeviceUserVoList.addAll(dmDeviceUserVoList);
        safeEquipmentChoiceAdapter.setNewData(temDmDeviceUserVoList);
    }

    @Override
    public void getSaveEquipmentListFailed(String error) {

    }

    @Override
    public void addEquipmentSuccess(String msg) {
        // Order: the listener refreshes, then the popup closes, then the server's message is
        // shown.
        safeDeviceAddListener.notifyEquipmentList();
        dismiss();
        ToastUtils.showShortToast(context, msg);
    }

    @Override
    public void addEquipmentFailed(String error) {
        dismiss();
        ToastUtils.showShortToast(context, error);
    }

    @Override
    public void scanEquipmentSuccess(Integer data) {
        // Starts polling. addTV is greyed and unfocused until the first poll message restores it.
        scanningLL.setVisibility(View.VISIBLE);
        addTV.setTextColor(context.getResources().getColor(R.color.gray_));
        addTV.setFocusable(false);
        // Each run advances scanNum. Runs 1 to 6 send a poll message and repost themselves 15000
        // ms later, so polls fall at about 0, 15, 30, 45, 60 and 75 seconds. Run 7, about 90
        // seconds in, hides both scan views and turns addDeviceBtn into the scan-complete button.
        Runnable runnable =  new Runnable() {

            public void run() {
                LogUtils.e("info","scanNum==="+scanNum);
                scanNum++;
                if (scanNum<=6) {
                    handler.sendEmptyMessage(1);
                    handler.postDelayed(this, 15000);
                }else{
                    scanningLL.setVisibility(View.GONE);
                    scanLL.setVisibility(View.GONE);
                    addDeviceBtn.setText("扫描完成");
                    addDeviceBtn.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(this);
                }
            }
        };
        handler.post(runnable);
    }

    @Override
    public void scanEquipmentFailed(String error) {
        // A failed scan closes the popup without notifying the listener.
        dismiss();
        ToastUtils.showShortToast(context, error);
    }


    /**
     * Callbacks to the popup's owner. choiceSafeDevice gets the checked devices from add mode and
     * is never called with an empty list. notifyEquipmentList asks for a refresh after a scan or a
     * successful add.
     */
    public interface SafeDeviceAddListener {
        void choiceSafeDevice(List<DmDevice> deviceList);

        void notifyEquipmentList();
    }
}
