/*
 * Gives the app one shared Retrofit service and a helper that runs a call on it as an Rx stream.
 * getIRequestServer builds the client on first use and reuses it after that. Each call passes
 * through two OkHttp interceptors in turn: the first signs the URL from the stored login and adds
 * device and location headers, and the second adds user and family ids and logs the response body.
 * request() takes an observable from a RequestFunc, adds retry, threading, mapping and lifecycle
 * binding, and subscribes a RequestSubscriber.
 */
package com.alvetor.health.model.server.request;

import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.alvetor.health.app.App;
import com.alvetor.health.constant.UrlConstant;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.exception.RequestExceptionRetry;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.service.LocationService;
import com.alvetor.health.util.InstallationID;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestServer {

    private static final String TAG = "RequestServer";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RequestServer requestServer;
    private IRequestServer iRequestServer;
    private RequestServer() {
    }

    /**
     * Checks once without the lock, then again inside it, so two threads that both pass the first
     * check still create a single instance.
     */
    public static RequestServer getInstance() {
        if (requestServer == null) {
            synchronized (RequestServer.class) {
                if (requestServer == null) {
                    requestServer = new RequestServer();
                }
            }
        }
        return requestServer;
    }

    /**
     * 获取retrofit
     */
    public IRequestServer getIRequestServer() {
        // Built on the first call and cached; nothing here resets it, so timeout or interceptor
        // changes apply only to a new process.
        if(iRequestServer==null){
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);//设置读取超时时间
            httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);//设置写的超时时间
            httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);//设置连接超时时间
            // Application interceptors run in the order they were added, so LogInterceptor
            // receives the request already signed by this one.
            httpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    okhttp3.Request newRequest = null;
                    try {
                        okhttp3.Request original = chain.request();
                        // The login row supplies the token and key for the signature; with no row,
                        // tkn and au are sent empty.
                        Login login = LoginDBHelper.getInstance().queryLoginInfo();
                        // 登录请求本身不带签名
                        if (login != null && original.url().url().toString().contains("auth/login-elder")) {
                            login = null;
                        }

                        String tm = String.valueOf(System.currentTimeMillis());
                        // The nonce has exactly nine digits (see randomNumber), so calls made in
                        // the same millisecond still usually differ.
                        String nonce = String.valueOf(randomNumber(9));
                        String tkn="";
                        String au ="";
                        if(login != null){
                            tkn = login.getToken();
                            // au is the lower-case SHA-1 hex of tm, nonce, token and key joined by
                            // dots; for example tm 1000, nonce 123456789, token t and key k hash
                            // the text 1000.123456789.t.k.
                            au = EncryptUtils.encryptSHA1ToString(tm+"."+nonce+"."+tkn+"."+login.getKey()).toLowerCase();
                        }
                        HttpUrl httpUrl = original.url().newBuilder()
                                .addQueryParameter("tm", tm)
                                .addQueryParameter("nonce", nonce)
                                .addQueryParameter("au", au)
                                .addQueryParameter("tkn", tkn)
                                .build();

                        // Keeps the original method and body but swaps in the signed URL. The
                        // address is URL-encoded as UTF-8 because OkHttp only accepts printable
                        // ASCII in header values.
                        newRequest = original.newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("app-code", "CM")
                                .addHeader("app-version", String.valueOf(AppUtils.getAppVersionCode(App.shared())))
                                .addHeader("device-type", "Android")
                                .addHeader("device-sn", InstallationID.getInstallationID(App.shared()))
                                .addHeader("device-os-version", Build.VERSION.RELEASE)
                                .addHeader("address", URLEncoder.encode(LocationService.address, "utf-8"))
                                .addHeader("x", String.valueOf(LocationService.lng))
                                .addHeader("y", String.valueOf(LocationService.lat))
                                .method(original.method(), original.body())
                                .url(httpUrl)
                                .build();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return chain.proceed(newRequest);
                }
            });
            httpClientBuilder.addInterceptor(new LogInterceptor());
            OkHttpClient client = httpClientBuilder.build();

            // Converters are tried in order: the scalars converter takes String and primitive
            // types as plain text, and everything else goes to dateGson.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(dateGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(UrlConstant.server())
                    .client(client)
                    .build();
            iRequestServer = retrofit.create(IRequestServer.class);
        }
        return iRequestServer;
    }

    /**
     * Adds the current user's and family's ids as headers, then logs the whole response body and
     * passes a copy on so the converter can still parse it.
     */
    private class LogInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            okhttp3.Request original = chain.request();
            //添加数据
            okhttp3.Request.Builder requestBuilder = original.newBuilder();

            User user = App.account().currentUser();
            Family family = App.account().currentFamily();
            // With no current user neither header is sent; haId carries the user's aId and hgId
            // the family's agId.
            if (user != null) {
                requestBuilder.addHeader("haId", String.valueOf(user.getaId()))
                        .addHeader("hgId", String.valueOf(family.getAgId()));
            }
            okhttp3.Request request = requestBuilder.build();

            okhttp3.Response response = chain.proceed(request);
            // 响应体只能读取一次，读取后重新包装
            MediaType mediaType = response.body().contentType();
            String content = response.body().string();
            Log.i("msg", "==========content==========" + content);
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }

    /**
     * Outgoing Dates are written in the yyyy-MM-dd HH:mm:ss pattern, but incoming Dates are read
     * as epoch milliseconds. A JSON 0 therefore becomes the epoch, while a formatted date string
     * throws when parsed.
     */
    private static Gson dateGson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return new Date(json.getAsJsonPrimitive().getAsLong());
        }
    }).create();

    /**
     * Draws until the value has exactly number digits; Math.log10(0) is negative infinity, so the
     * loop always runs at least once. For 9, a draw of 0.05 gives 50,000,000, whose log10 plus 1
     * is about 8.7, so it draws again; the result lies between 100,000,000 and 999,999,999, which
     * fits in an int.
     */
    private static int randomNumber(int number) {
        int res = 0;
        while (Math.log10(res) + 1 < number) {
            res = (int) (Math.random() * Math.pow(10, number));
        }
        return res;
    }

    /**
     * 封装请求方法
     */
    public void request(RequestFunc requestFunc) {
        // The call is subscribed and unsubscribed on the io scheduler; observeOn then moves
        // results to the main thread, so map runs requestFunc there and anything it throws reaches
        // RequestSubscriber.onError.
        Observable observable = requestFunc.getObservable(getIRequestServer())
                .retryWhen(new RequestExceptionRetry())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(requestFunc);
        RxAppCompatActivity rxActivity = requestFunc.getRxAppCompatActivity();
        // With an activity, bindToLifecycle ends the stream at the matching lifecycle event, so no
        // callbacks arrive after the activity goes away.
        if (rxActivity != null) {
            observable = observable.compose(rxActivity.bindToLifecycle());
        }
        observable.subscribe(new RequestSubscriber(requestFunc));
    }

}
