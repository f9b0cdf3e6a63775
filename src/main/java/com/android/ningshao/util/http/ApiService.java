/*
 * Declares the Retrofit endpoints used against a base URL, with the relative path passed in at
 * call time through the url path parameter. Three methods return RxJava Observables of the raw
 * response body. uploadFiles instead returns a Retrofit Call that the caller must execute or
 * enqueue.
 */
package com.android.ningshao.util.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 网络请求接口
 *
 */

public interface ApiService {

    /**
     * Sends each map entry as a form-encoded field in the POST body.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> executePost(
            @Path("url") String url,
            @FieldMap Map<String, String> params
    );

    /**
     * Appends each map entry as a query parameter.
     */
    @GET("{url}")
    Observable<ResponseBody> executeGet(
            @Path("url") String url,
            @QueryMap Map<String, String> maps
    );

    /**
     * The part name includes quote characters so that the part header reads name "image" with file
     * name "image.jpg".
     */
    @Multipart
    @POST("{url}")
    Observable<ResponseBody> upLoadFile(
            @Path("url") String url,
            @Part("image\"; filename=\"image.jpg")RequestBody requestBody
            );


    /**
     * Sends the description as a part named filename, followed by one part for each map entry.
     */
    @Multipart
    @POST("{url}")
    Call<ResponseBody> uploadFiles(@Path("url") String url,
                                   @Part("filename") String description,
                                   @PartMap() Map<String, RequestBody> maps);
}
