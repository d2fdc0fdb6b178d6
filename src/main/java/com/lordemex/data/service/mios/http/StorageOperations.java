/*
 * Contract for storage-service calls: deleting a stored file by key and account, and uploading an
 * image file whose completed response arrives on an Observable.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.service.mios.models.account.UploadFileRequest;

import java.io.File;

import rx.Observable;

/**
 * Interface that exposes all operations for storage service.
 */
public interface StorageOperations {

    Observable<Void> deleteFile(String fileKey, String accountPK);

    Observable<UploadFileRequest.CompleteResponse> uploadImage(File file, String filename, String format, int storageType);

}
