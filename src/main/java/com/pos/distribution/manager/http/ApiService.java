/*
 * Declares the Retrofit endpoints the app calls, each returning an rx Observable. They are a body
 * post to a caller-given URL, multipart uploads whose address is built from path segments, and two
 * GETs on arbitrary URLs. Segment-built paths resolve against the Retrofit base URL, so that base
 * must end with a slash for them to append correctly.
 */
package com.pos.distribution.manager.http;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit service. Every call returns the raw body as a String, except downLoadImage.
 */
public interface ApiService {
    @POST
    Observable<String> post(@Url String api, @Body RequestBody json);


    /**
     * The body is sent as a form part named data.
     */
    @Multipart
    @POST("{api}/{url}/{index}")
    Observable<String> returnStringTest(@Path(value = "api") String api, @Path(value = "url") String url, @Path(value = "index") String index, @Part(value = "data") RequestBody data);

    // 字段名中带上文件名，服务端按文件接收
    @Multipart
    @POST("{version}/{control}")
    Observable<String> uploadImageNew(@Path(value = "version") String version, @Path(value = "control") String control, @Part("pic\"; filename=\"recommend.png") RequestBody file);


    /**
     * Each Part in the list carries its own field name and file name.
     */
    @Multipart
    @POST("{version}/{control}")
    Observable<String> uploadImage2(@Path(value = "version") String version, @Path(value = "control") String control, @Part List<MultipartBody.Part> image);

    /**
     * The single Part carries its own field name and file name, unlike uploadImageNew whose name
     * is fixed in the annotation.
     */
    @Multipart
    @POST("{version}/{control}/{method}")
    Observable<String> uploadFileNew(@Path(value = "version") String version, @Path(value = "control") String control, @Path(value = "method") String method, @Part MultipartBody.Part image);

    /**
     * The array form sends several files in one request.
     */
    @Multipart
    @POST("{version}/{control}/{method}")
    Observable<String> uploadImageNewMore(@Path(value = "version") String version, @Path(value = "control") String control, @Path(value = "method") String method, @Part MultipartBody.Part[] image);

    /***
     * 网络下载图片
     */
    @GET
    Observable<ResponseBody> downLoadImage(@Url String url);

    /***
     * 按动态地址下载内容
     */
    @GET
    Observable<String> downloadFileWithDynamicUrlSync(@Url String url);
}
