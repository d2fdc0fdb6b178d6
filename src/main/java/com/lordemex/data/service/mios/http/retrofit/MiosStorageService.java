/*
 * Multipart upload and keyed delete against the storage endpoints; both paths begin with a slash,
 * so Retrofit resolves them from the host root and drops any path in the base URL.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.account.UploadFileRequest;

import okhttp3.MultipartBody;

import rx.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiosStorageService {

    /**
     * The file part carries its own name and headers, while the numeric and format parts are sent
     * as text by the scalar converter.
     */
    @Multipart
    @POST("/storage/storage/store")
    Observable<UploadFileRequest.Response> uploadFile(@Part MultipartBody.Part file,
                                      @Part("PK_Account") long accountId,
                                      @Part("Format") String format,
                                      @Part("Filesize") long fileSize,
                                      @Part("PK_StorageType") int storageType);

    @DELETE("/storage/storage/store/{store}")
    Observable<Void> deleteFile(@Path("store") String store, @Query("Key") String key);
}
