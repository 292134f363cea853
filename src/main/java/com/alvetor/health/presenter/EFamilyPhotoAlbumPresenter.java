/*
 * Sends album and photo requests for a family photo album screen and routes each result to a view
 * interface. Every public method wraps one server call in an anonymous RequestFunc: the
 * RequestListener forwards success or failure to a view, and getObservable builds the call from
 * the method's final arguments. The RequestFunc is then handed to the RequestServer singleton, so
 * each method returns before any result arrives. Each constructor fills only one of the four view
 * fields, so a presenter only supports the methods whose callbacks use that field.
 */
package com.alvetor.health.presenter;

import com.google.gson.Gson;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.model.server.vo.AlbumPhone;
import com.alvetor.health.view.view.IEFamilyAlbumDeletePhoto;
import com.alvetor.health.view.view.IEFamilyPhotoAlbum;
import com.alvetor.health.view.view.IEFamilyPhotoList;
import com.alvetor.health.view.view.IEFamilyPhotoUpLoad;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class EFamilyPhotoAlbumPresenter {

    /**
     * Only one of these four view fields is set by any constructor and the rest stay null, so
     * callers must pick the constructor that matches the methods they will call.
     */
    private IEFamilyPhotoAlbum ieFamilyPhotoAlbum;
    private IEFamilyPhotoList ieFamilyPhotoAlbumList;
    private IEFamilyPhotoUpLoad ieFamilyPhotoUpLoad;
    private IEFamilyAlbumDeletePhoto ieFamilyAlbumDeletePhoto;
    /**
     * Passed to every RequestFunc together with the listener, whatever the constructor.
     */
    private RxAppCompatActivity rxAppCompatActivity;

    /**
     * Use for getPhotoAlbumList, modifyAlbum and deleteAlbum, which all report to
     * ieFamilyPhotoAlbum.
     */
    public EFamilyPhotoAlbumPresenter(IEFamilyPhotoAlbum ieFamilyPhotoAlbum, RxAppCompatActivity rxAppCompatActivity) {
        this.ieFamilyPhotoAlbum = ieFamilyPhotoAlbum;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * Use for getPhotoList, which reports to ieFamilyPhotoAlbumList.
     */
    public EFamilyPhotoAlbumPresenter(RxAppCompatActivity rxAppCompatActivity, IEFamilyPhotoList ieFamilyPhotoAlbumList) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.ieFamilyPhotoAlbumList = ieFamilyPhotoAlbumList;
    }

    /**
     * Use for uploadPhotos, which reports to ieFamilyPhotoUpLoad.
     */
    public EFamilyPhotoAlbumPresenter(RxAppCompatActivity rxAppCompatActivity, IEFamilyPhotoUpLoad ieFamilyPhotoUpLoad) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.ieFamilyPhotoUpLoad = ieFamilyPhotoUpLoad;
    }

    /**
     * Use for deletePhoto, which reports to ieFamilyAlbumDeletePhoto.
     */
    public EFamilyPhotoAlbumPresenter(RxAppCompatActivity rxAppCompatActivity, IEFamilyAlbumDeletePhoto ieFamilyAlbumDeletePhoto) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.ieFamilyAlbumDeletePhoto = ieFamilyAlbumDeletePhoto;
    }

    /**
     * @param pageIndex
     * @param pageSize
     * @param aId       用户的userid
     * @param agId
     */
    public void getPhotoAlbumList(final Integer pageIndex, final Integer pageSize, final Integer aId, final Integer agId) {
        // Success passes the album list to the view as received, with no null or empty check in
        // this presenter.
        RequestFunc requestFunc = new RequestFunc<List<Album>>(new RequestListener<List<Album>>() {
            @Override
            public void onRequestSuccess(List<Album> data) {
                ieFamilyPhotoAlbum.getPhotoAlbumListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                ieFamilyPhotoAlbum.getPhotoAlbumListFailed(error);
            }

            // Cancellation is left empty, so the view gets neither a success nor a failure
            // callback.
            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The map keys are the request field names, so pageIndex 1 and pageSize 20 go out
                // as "pageIndex":1 and "pageSize":20 together with aId and agId.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("pageIndex", pageIndex);
                map.put("pageSize", pageSize);
                map.put("aId", aId);
                map.put("agId", agId);
                return iRequestServer.albumList(map);
            }
        };
        // Only this method turns the progress indicator off; the other methods keep whatever
        // RequestFunc uses by default.
        requestFunc.setShowProgress(false);
        requestFunc.setCancelableProgress(false);
        // Queues the request and returns at once; the listener above runs when the call completes.
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * 修改相册
     *
     * @param aId  用户id
     * @param id   相册id
     * @param name 需要修改的名称
     */
    public void modifyAlbum(final Integer aId, final Integer id, final String name) {
        RequestFunc requestFunc = new RequestFunc<String>(new RequestListener<String>() {
            @Override
            public void onRequestSuccess(String data) {
                // The server's string is ignored and a fixed message is passed to the view
                // instead.
                ieFamilyPhotoAlbum.modifyAlbumSuccess("修改成功");
            }

            @Override
            public void onRequestFailure(String error) {
                ieFamilyPhotoAlbum.modifyAlbumFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("aId", aId);
                map.put("id", id);
                map.put("name", name);
                // Sends the user id, the album id and the new name together as one map.
                return iRequestServer.modifyAlbum(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * 删除相册
     *
     * @param aId 用户id
     * @param id  相册id
     */
    public void deleteAlbum(final Integer aId, final Integer id) {
        RequestFunc requestFunc = new RequestFunc<String>(new RequestListener<String>() {
            @Override
            public void onRequestSuccess(String data) {
                // As with modifyAlbum, a fixed message is sent and the returned data is not used.
                ieFamilyPhotoAlbum.deleteAlbumSuccess("删除成功");
            }

            @Override
            public void onRequestFailure(String error) {
                ieFamilyPhotoAlbum.deleteAlbumFailed(error);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("aId", aId);
                map.put("id", id);
                return iRequestServer.deleteAlbum(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * 照片列表
     *
     * @param pageIndex
     * @param pageSize
     * @param aId       用户id
     * @param eaId      相册id
     */
    public void getPhotoList(final Integer pageIndex, final Integer pageSize, final Integer aId, final Integer eaId) {
        RequestFunc requestFunc = new RequestFunc<List<AlbumPhone>>(new RequestListener<List<AlbumPhone>>() {
            @Override
            public void onRequestSuccess(List<AlbumPhone> data) {
                // Reports to ieFamilyPhotoAlbumList, so this presenter must have been built with
                // the IEFamilyPhotoList constructor.
                ieFamilyPhotoAlbumList.getPhotoListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                ieFamilyPhotoAlbumList.getPhotoListFailed(error);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("pageIndex", pageIndex);
                map.put("pageSize", pageSize);
                map.put("aId", aId);
                // Photos are filtered by the album id under "eaId", whereas the album list uses
                // "agId".
                map.put("eaId", eaId);
                return iRequestServer.photoList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * 批量上传
     *
     * @param aId   用户id
     * @param eaId  相册id
     * @param files 文件
     */
    public void uploadPhotos(final Integer aId, final Integer eaId, final List<File> files) {
        // Raw RequestFunc with Object data: the upload response is never read, and success only
        // signals completion.
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                ieFamilyPhotoUpLoad.upLoadSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                ieFamilyPhotoUpLoad.upLoadFailed(error);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // Builds a multipart form whose file parts and JSON part travel in one request
                // body.
                MultipartBody.Builder builder = new MultipartBody.Builder();//创建MultipartBody.Builder，用于添加请求的数据
                builder.setType(MultipartBody.FORM);//mediaType "multipart/form-data"
                // A null or empty list adds no file parts, and the request still goes out carrying
                // only the json-data part.
                if (files != null && files.size() > 0) {
                    for (File file : files) {
                        // Each file is sent as a binary stream, all under the same part name
                        // "files" and carrying its own file name.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        builder.addFormDataPart("files", file.getName(), fileBody);
                    }
                }
                //其他信息
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("aId", aId);
                map.put("eaId", eaId);
                // The ids go as one JSON string part; for aId 5 and eaId 9 this part holds an
                // object with "aId":5 and "eaId":9.
                builder.addFormDataPart("json-data", new Gson().toJson(map));

                MultipartBody multipartBody = builder.build();//构建请求体
                Observable ob = iRequestServer.loadupPhotos(multipartBody);
                return ob;
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);

    }

    public void deletePhoto(final Integer aId, final Integer id) {
        // The map is built before the RequestFunc and captured by getObservable, while the other
        // methods build theirs inside getObservable; both take their values from the final
        // arguments.
        final Map<String, Object> map = new HashMap<>();
        map.put("aId", aId);
        map.put("id", id);

        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                // Success carries no data to the view, and the response payload is discarded.
                ieFamilyAlbumDeletePhoto.deletePhotoSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                ieFamilyAlbumDeletePhoto.deletePhotoFailed(error);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.albumPhotoDelete(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }


}
