/*
 * Builds one shared Retrofit client and uses it to send JSON posts and image uploads, delivering
 * each response as a String. The private constructor sets up OkHttp with a connect timeout and a
 * logging interceptor, registers a scalars converter, a Gson converter and the RxJava adapter, and
 * creates the ApiService. Each request method builds a request body from a JsonBuilder or from
 * files and calls an ApiService method. It then hands the resulting Observable to toSubscribe,
 * which runs the network work on the io scheduler and delivers results on the Android main thread.
 * Two helpers turn a JsonBuilder into an AES string and a method path into a double MD5 access
 * value.
 */
package com.pos.distribution.manager.http;

import android.util.Log;

import com.google.gson.Gson;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.util.AesUtils;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.MD5Of;
import com.pos.distribution.manager.util.URLs;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpMethods {

    /**
     * In seconds, and used only as the connect timeout; read and write timeouts are not set here.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    private Retrofit retrofit;
    private ApiService apiService;

    //构造方法私有
    private HttpMethods() {
        OkHttpClient.Builder          httpClientBuilder         = new OkHttpClient.Builder();
        // 仅在开启日志时输出请求体，避免账号、令牌写入日志
        HttpLoggingInterceptor.Level  logLevel                  = URLs.ifShowLog ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("HttpLog", "OkHttp====Message:" + message);
            }
        });
        // With level NONE the interceptor is still added but logs nothing.
        loggingInterceptor.setLevel(logLevel);
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        // The scalars converter is registered first, so String bodies and responses are handled as
        // raw text before Gson is tried. The host is read only once, when the singleton is
        // created.
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URLs.getHost())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * Holder-class idiom: the instance is created on the first getInstance call, and class
         * initialization ensures only one is built even when threads race.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * 在io线程发起请求，在主线程回调订阅者
     *
     * @param <T>
     * @param o          Observable
     * @param subscriber 订阅者
     */

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> subscriber) {
        // unsubscribeOn(io) keeps the teardown of the network call off the main thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 用于获取普通接口数据数据
     *
     * @param observer 订阅者
     * @param method   调用方法
     */
    public void returnStringText(Subscriber observer, String method, JsonBuilder builder) {

        if (URLs.ifShowLog) {
            Log.i("请求url===", URLs.getHost() + method);
            Log.i("请求数据===", builder.toJsonString());
        }
        // The method and builder of the last request are stored on the application object, but the
        // token refresh and login calls skip this so they do not overwrite the stored request.
        if (!method.equals("Tools/refresh_token") && !method.equals("common/dologin")) {
            MyApplication.getInstance().setHttpUrl(method);
            MyApplication.getInstance().setHttpBuilder(builder);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toJsonString());
        // The full URL is built for each call, e.g. method "common/dologin" is appended directly
        // to the host.
        Observable<String> request = apiService.post(URLs.getHost() + method, requestBody);
        toSubscribe(request, observer);
    }

    /**
     * 上传单图请求
     *
     * @param observer 订阅者
     * @param method   调用方法
     */
    public void uploadImage(Subscriber<String> observer, String method, JsonBuilder builder, File file) {
        if (URLs.ifShowLog)
            Log.i("请求url===", URLs.getHost() + method);
        // The method needs at least two '/'-separated segments, e.g. "user/avatar" gives "user"
        // and "avatar"; further segments are ignored, and with no '/' strs[1] throws.
        String[] strs = method.split("/");
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);
        Observable<String> request = apiService.uploadImageNew(strs[0], strs[1], requestFile);
        toSubscribe(request, observer);
    }

    /**
     * 以表单字段image上传单张图片
     */
    public void uploadImage2(Subscriber<String> observer, String method, JsonBuilder builder, File f) {


        if (URLs.ifShowLog)
            Log.i("请求url===", URLs.getHost() + method);
        String[] strs = method.split("/");

        MultipartBody.Builder partsBuilder = new MultipartBody.Builder();
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), f);
        // Builds a multipart body holding one "image" part under the file's own name, then
        // extracts its parts to pass them as a list.
        partsBuilder.addFormDataPart("image", f.getName(), requestFile);
        List<MultipartBody.Part> parts = partsBuilder.build().parts();

        Observable<String> request = apiService.uploadImage2(strs[0], strs[1], parts);
        toSubscribe(request, observer);
    }

    /**
     * 以表单字段pic上传单张图片
     *
     * @param observer 订阅者
     * @param method   调用方法
     */
    public void uploadImageFile(Subscriber<String> observer, String method, JsonBuilder builders, File f) {

        if (URLs.ifShowLog)
            Log.i("请求url===", URLs.getHost() + "mobileapi/index.php?" + method);
        // This upload needs three path segments, e.g. "a/b/c".
        String[] strs = method.split("/");

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), f);
        MultipartBody.Part body = MultipartBody.Part.createFormData("pic", f.getName(), requestFile);
        Observable<String> request = apiService.uploadFileNew(strs[0], strs[1], strs[2], body);
        toSubscribe(request, observer);
    }

    public void uploadImageMore(Subscriber<String> observer, String method, JsonBuilder builders, List<File> list) {

        if (URLs.ifShowLog)
            Log.i("请求url===", URLs.getHost() + "mobileapi/index.php?" + method);


        // Parts are named pic1, pic2 and so on from index plus one; an empty list sends an empty
        // array.
        MultipartBody.Part[] fileParts = new MultipartBody.Part[list.size()];
        for (int i = 0; i < list.size(); i += 1) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), list.get(i));
            fileParts[i] = MultipartBody.Part.createFormData("pic" + (i + 1), list.get(i).getName(), requestFile);
        }
        // As in uploadImageFile, three segments are read from method.
        String[] strs = method.split("/");
        Observable<String> request = apiService.uploadImageNewMore(strs[0], strs[1], strs[2], fileParts);
        toSubscribe(request, observer);
    }

    /*
    AES加密
     */
    public String AESEncryption(JsonBuilder builder) {
        // The log line encrypts a second time; the returned value comes from a separate call.
        if (URLs.ifShowLog) {
            Log.i("加密前数据===", builder.toJsonString());
            Log.i("加密后数据===", AesUtils.AESEncryption(builder.toJsonString()));
        }
        return AesUtils.AESEncryption(builder.toJsonString());
    }

    /*
    MD5加密
     */
    public String getAccess(String method) {
        // Only the last two segments are used, e.g. "api/User/Login" becomes "user*login" followed
        // by the fixed suffix. Lowercasing happens before the suffix is appended, so the suffix
        // keeps its case. A method with fewer than two segments throws.
        String[] str = method.split("/");
        method = (str[str.length - 2] + "*" + str[str.length - 1]).toLowerCase() + "*ACCESS_SALT_PLACEHOLDER";
        // The value is MD5-encoded twice, with the second pass applied to the output of the first.
        return MD5Of.MD5Encode(MD5Of.MD5Encode(method));
    }
}
