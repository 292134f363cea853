/*
 * Loads the option lists a medicine-entry screen needs and saves a user medicine, with an optional
 * file, to the server, reporting each result to the IHealthMedicineAddBox view. Each public method
 * builds a RequestFunc whose listener forwards the outcome and whose getObservable makes the
 * server call, then submits it to the RequestServer singleton. getMedicineUnitList sends its type
 * string to a single list endpoint and uses the same string to choose which view callback gets the
 * answer. addMedicine and modifyMedicine build the same multipart body and differ only in the
 * endpoint they call.
 */
package com.alvetor.health.presenter;

import com.google.gson.Gson;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.view.view.IHealthMedicineAddBox;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class HealthMedicineAddBoxPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthMedicineAddBox iHealthMedicineAddBox;

    public HealthMedicineAddBoxPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthMedicineAddBox iHealthMedicineAddBox) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthMedicineAddBox = iHealthMedicineAddBox;
    }

    /**
     * Only "2", "3" and "4" reach the view: "2" goes to the unit callbacks, "3" to the type
     * callbacks and "4" to the segment callbacks. Any other type, including null, is still
     * requested from the server, but neither its result nor its error is passed on.
     */
    public void getMedicineUnitList(final String type) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<Category>>() {
            @Override
            public void onRequestSuccess(List<Category> data) {
                if ("2".equals(type)) {
                    iHealthMedicineAddBox.getMedicineUnitListSuccess(data);
                } else if ("3".equals(type)) {
                    iHealthMedicineAddBox.getMedicineTypeListSuccess(data);
                } else if ("4".equals(type)) {
                    iHealthMedicineAddBox.getMedicineSegmentListSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                if ("2".equals(type)) {
                    iHealthMedicineAddBox.getMedicineUnitListFailed(error);
                } else if ("3".equals(type)) {
                    iHealthMedicineAddBox.getMedicineTypeListFailed(error);
                } else if ("4".equals(type)) {
                    iHealthMedicineAddBox.getMedicineSegmentListFailed(error);
                }
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                return iRequestServer.getHealthSpecifyList(map);
            }
        };
        // Every request in this presenter makes its progress non-cancelable.
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Adds a medicine; success and failure go to addMedicineBoxSuccess and addMedicineBoxFailed,
     * and the returned data is not used.
     */
    public void addMedicine(final UserDrug userDrugVO, final File file) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthMedicineAddBox.addMedicineBoxSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthMedicineAddBox.addMedicineBoxFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // With a null file the body carries only the json-data part. Otherwise the file is
                // added first under the "files" field, named after the file and typed as
                // application/octet-stream.
                if (file != null) {
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
                // The whole UserDrug is serialised by a fresh Gson instance and sent as the single
                // text field json-data.
                builder.addFormDataPart("json-data", new Gson().toJson(userDrugVO));
                MultipartBody body = builder.build();
                return iRequestServer.healthAddUserMedicine(body);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Builds the same multipart body as addMedicine but calls the modify endpoint. It reports
     * through the same addMedicineBox callbacks, so the view cannot tell an add from a modify by
     * the callback it receives.
     */
    public void modifyMedicine(final UserDrug userDrugVO, final File file) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthMedicineAddBox.addMedicineBoxSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthMedicineAddBox.addMedicineBoxFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                if (file != null) {
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
                builder.addFormDataPart("json-data", new Gson().toJson(userDrugVO));
                MultipartBody body = builder.build();
                return iRequestServer.healthModifyUserMedicine(body);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
