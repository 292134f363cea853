/*
 * Uploads a health report as one multipart form request: each photo path becomes a file part, and
 * the report's haId and name travel together as a JSON text part. The single-argument constructor
 * leaves iReportImport null, and importReport reports to that field, so callers of importReport
 * need the two-argument constructor. Submission follows the same RequestFunc and RequestServer
 * path as the other presenters.
 */
package com.alvetor.health.presenter;

import com.google.gson.Gson;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.view.view.IReportImport;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/*报告导入*/
public class HealthReportImportPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private IReportImport iReportImport;

    //初始化
    public HealthReportImportPresenter(RxAppCompatActivity rxAppCompatActivity){
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * Both the view and the activity are required here, because the listener in importReport calls
     * back into the view.
     */
    public HealthReportImportPresenter(IReportImport iReportImport, RxAppCompatActivity rxAppCompatActivity){
        this.iReportImport = iReportImport;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    //健康报告导入
    public void importReport(Integer haId,String name,List<String> photoList){
        RequestFunc requestFunc = new RequestFunc<HmDeviceMeasureResult>(new RequestListener<HmDeviceMeasureResult>() {
            @Override
            public void onRequestSuccess(HmDeviceMeasureResult data) {
                // The returned measure result is not passed on; the view learns only that the
                // import succeeded.
                iReportImport.importSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iReportImport.importFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The multipart body is built inside getObservable, so the photo paths are turned
                // into File objects when the request runs, not when importReport is called.
                File file;
                MultipartBody.Builder builder = new MultipartBody .Builder();
                builder.setType(MultipartBody.FORM);
                // Each path adds one part under the shared field name files, using the file's own
                // name as the filename. An empty list sends only the JSON part.
                for(String path:photoList){
                    file = new File(path);
                    builder.addFormDataPart("files",file.getName(),RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }

                Map<String,Object> map = new HashMap<>();
                map.put("haId",haId);
                map.put("name",name);
                // haId and name are serialised by Gson into a JSON object that goes in a plain
                // form field named json-data, next to the file parts, rather than as separate form
                // fields.
                builder.addFormDataPart("json-data",new Gson().toJson(map));


                MultipartBody body = builder.build();

                return iRequestServer.reportImport(body);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);

    }

}
