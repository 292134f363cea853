/*
 * Uploads edits to the user's profile, optionally with a picture, and fetches area lists for
 * choosing a place, reporting both to the IUserInfoModify view. modifyUserInfo builds a multipart
 * form in getObservable, made of an optional compressed file part and a JSON text part built from
 * the User. getPlaceList sends a SysAreaBean unchanged to getPlaces and shows a cancelable
 * progress indicator. Both requests are queued through the shared RequestServer instance.
 */
package com.alvetor.health.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.alvetor.health.constant.PicConstant;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.AppSysAreaBean;
import com.alvetor.health.model.server.vo.SysAreaBean;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.view.view.IUserInfoModify;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class UserInfoModifyPresenter {
    private IUserInfoModify iUserInfoModify;
    private RxAppCompatActivity rxAppCompatActivity;

    public UserInfoModifyPresenter(IUserInfoModify iUserInfoModify, RxAppCompatActivity rxAppCompatActivity) {
        this.iUserInfoModify = iUserInfoModify;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * 修改用户个人信息
     * @param user
     * @param file
     */
    public void modifyUserInfo(final User user, final File file) {
        RequestFunc requestFunc = new RequestFunc<User>(new RequestListener<User>() {

            // The User in the reply is not used; success only tells the view that the change went
            // through.
            @Override
            public void onRequestSuccess(User data) {
                 iUserInfoModify.modifyUserInfoSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iUserInfoModify.modifyUserInfoFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // Compression runs inside getObservable, so it happens each time the request asks
                // for its observable. A null input file, or a null result from compressToCache,
                // leaves the form with no files part.
                File fileOne = null;
                if(file == null) {
                    fileOne = null;
                }else {
                    fileOne = PicConstant.compressToCache(file);
                }
                MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
                multipartBodyBuilder.setType(MultipartBody.FORM);
                if(fileOne != null) {
                    multipartBodyBuilder.addFormDataPart("files", fileOne.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), fileOne));
                }

                // Gson serializes the whole User, and the JSON is then reparsed so familyId can be
                // dropped; for example, {"aId":5,"familyId":3} becomes {"aId":5}. Gson skips null
                // fields by default, so a null familyId is already absent and remove changes
                // nothing.
                Gson gson = new Gson();
                String readerStr  = gson.toJson(user);
                JSONObject jo;
                try {
                    jo = new JSONObject(readerStr);
                    jo.remove("familyId");
                    readerStr = jo.toString();
                } catch (JSONException e) {
                }
                Log.d("gson", readerStr);

                // The profile JSON always goes in a text part named json-data, whether or not a
                // file part was added.
                multipartBodyBuilder.addFormDataPart("json-data",readerStr);
                MultipartBody multipartBody = multipartBodyBuilder.build();
                return iRequestServer.modifyUserInfo(multipartBody);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
    /**
     * 获取地址列表
     * @param sysAreaBean
     */
    public void getPlaceList(final SysAreaBean sysAreaBean) {
        RequestFunc requestFunc = new RequestFunc<List<AppSysAreaBean>>(new RequestListener<List<AppSysAreaBean>>() {

            @Override
            public void onRequestSuccess(List<AppSysAreaBean> data) {
                // The list is passed to the view without a null check.
                iUserInfoModify.getPlacesSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iUserInfoModify.getPlacesFail(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.getPlaces(sysAreaBean);
            }
        };
        requestFunc.setCancelableProgress(true);
        requestFunc.setShowProgress(true);
        RequestServer.getInstance().request(requestFunc);
    }
}
