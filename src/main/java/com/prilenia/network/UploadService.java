/*
 * A Retrofit interface that posts one multipart file part to uploadTestZipFile.php, relative to
 * the base URL, and returns the raw response body.
 */
package com.prilenia.network;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@Deprecated
public interface UploadService {

    @Multipart
    @POST("uploadTestZipFile.php")
    Call<ResponseBody> uploadZipFile(@Part MultipartBody.Part file);

}
