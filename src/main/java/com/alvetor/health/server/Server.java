/*
 * Builds the Retrofit client behind Api: a Gson instance for dates, scalar and Gson converters, an
 * RxJava call adapter, and an OkHttp client with 30-second timeouts and one interceptor. The
 * interceptor runs on every outgoing call and reads the stored Login from LoginDBHelper. When a
 * login is present and the call is not the login endpoint, it signs the request with a SHA-1
 * digest over a timestamp, a nonce, the token and the key. It then adds app, device, location and
 * current user/family headers. The location values come from static fields on LocationService, and
 * the user and family come from App.account().
 */
package com.alvetor.health.server;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.service.LocationService;
import com.alvetor.health.util.InstallationID;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Server {
    /**
     * Serializes Dates as "yyyy-MM-dd HH:mm:ss" text. The registered deserializer instead reads an
     * incoming date as a JSON number of epoch milliseconds, so 0 becomes the 1970 epoch, and a
     * string date in a response would fail getAsLong.
     */
    private static final Gson DATE_GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong())).create();
    private void init() {
        // Converter order matters because Retrofit uses the first factory that accepts a type.
        // String and primitive bodies or results go through the scalars converter, and everything
        // else, including Map bodies and the RequestResult wrappers, goes through Gson.
        Retrofit retrofitAdapter = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(DATE_GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.health.example/device/")
                .client(createOkHttpClient())
                .build();
         retrofitAdapter.create(Api.class);
    }

    private OkHttpClient createOkHttpClient() {


        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // All three timeouts are 30 seconds, so a stalled read, write or connect fails the
        // Observable after that time.
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        //非登陆页面 +auth
        httpClientBuilder.addInterceptor(new RequireInterceptor());
        return httpClientBuilder.build();
    }




    /**
     * Rebuilds every request with signing query parameters and headers before passing it to the
     * next link in the chain.
     */
    private class RequireInterceptor implements Interceptor {

        // 生成一个恰好 numDigits 位的随机数
        private int randomNumber(int numDigits){
            int ans = 0;
            // Math.log10(0) is negative infinity, so the loop runs at least once and redraws until
            // the value has exactly numDigits digits. For 9 digits, a draw of 42,000,000 gives
            // log10+1 of about 8.6 and is redrawn, while 420,000,000 gives about 9.6 and is kept.
            while(Math.log10(ans)+1 < numDigits) {
                ans = (int)(Math.random()*Math.pow(10,numDigits));
            }
            return ans;
        }
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Login loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
            // Calls to the login endpoint are sent unsigned, with tkn and au left empty, even when
            // an older login is stored.
            if (loginInfo != null && original.url().url().toString().contains("auth/login-elder")) {
                loginInfo = null;
            }
            String tm = String.valueOf(System.currentTimeMillis());
            // tm and nonce go into both the digest and the query, so the server can recompute au
            // from them together with the token it issued.
            String nonce = String.valueOf(randomNumber(9));
            String tkn = "";
            String au = "";
            if (loginInfo != null) {
                tkn = loginInfo.getToken();
                // The digest input is "tm.nonce.tkn.key", dot-joined in that order. The hex result
                // is lowercased, so changing either the order or the case breaks verification.
                au = EncryptUtils.encryptSHA1ToString(tm + "." + nonce + "." + tkn + "." + loginInfo.getKey()).toLowerCase();
            }
            // All four parameters are appended to every request, and unauthenticated requests
            // carry empty au and tkn values.
            HttpUrl httpUrl = original.url().newBuilder().addQueryParameter("tm", tm).addQueryParameter("nonce", nonce).addQueryParameter("au", au).addQueryParameter("tkn", tkn).build();
            // The address is URL-encoded as UTF-8 because OkHttp rejects non-ASCII header values.
            // x carries longitude and y carries latitude. method() keeps the original verb and
            // body while url() swaps in the signed URL.
            Request.Builder newBuilder = original.newBuilder().addHeader("Content-Type", "application/json").addHeader("app-code", "CM").addHeader("app-version", String.valueOf(AppUtils.getAppVersionCode(App.shared())))
                    .addHeader("device-type", "Android").addHeader("device-sn", InstallationID.getInstallationID(App.shared())).addHeader("device-os-version", android.os.Build.VERSION.RELEASE).addHeader("address",URLEncoder.encode(LocationService.address,"utf-8")).addHeader("x",String.valueOf(LocationService.lng)).addHeader("y",String.valueOf(LocationService.lat))
                    .method(original.method(), original.body()).url(httpUrl);
            User user = App.account().currentUser();
            Family family = App.account().currentFamily();
            // The group header hgId comes from the current family, and the haId and hgId headers
            // are sent only while a user is selected.
            if (user!=null) {
                newBuilder.addHeader("haId",String.valueOf(user.getaId()));
                newBuilder.addHeader("hgId",String.valueOf(family.getAgId()));
            }
             Response r =  chain.proceed(newBuilder.build());

            return r;
        }
    }
}
