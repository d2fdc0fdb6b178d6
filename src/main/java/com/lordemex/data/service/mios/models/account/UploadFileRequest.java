package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UploadFileRequest {

  /**
   * Storage type codes sent with an upload; only these values are expected in the storageType
   * fields.
   */
  public static final int STORE_BACKUPS = 1;
  public static final int STORE_LOGS = 2;
  public static final int STORE_IMAGE = 3;
  public static final int STORE_VIDEO = 4;
  public static final int STORE_FIRMWARE_RELEASE = 5;
  public static final int STORE_ARCHIVE = 6;
  public static final int STORE_DOCUMENTS_PDF = 7;
  public static final int STORE_DOCUMENTS_CSV = 8;

  /**
   * Kept only in source, so the annotation marks intent and has no effect at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface StorageType{}

  /**
   * Created after a file upload request has been completed, and provides
   * details on where the file can later be accessed.
   */
  public static class CompleteResponse {
    public final long storePK;
    public final String key;
    public final String serverUsed;

    /**
     * Unlike Response, this constructor carries no JSON bindings and is filled in from code.
     */
    public CompleteResponse(long storePK, String key, String serverUsed) {
      this.storePK = storePK;
      this.key = key;
      this.serverUsed = serverUsed;
    }
  }

  /**
   * Contains the metadata for a file that will be uploaded, including the file itself.
   */
  public static class Request {
    public final long accountPK;
    public final String format;
    /**
     * Must hold one of the STORE_ constants above.
     */
    @StorageType public final int storageType;
    public final File data;
    public final String filename;

    public Request(long accountPK, String format, @StorageType int storageType, File data, String filename) {
      this.accountPK = accountPK;
      this.format = format;
      this.storageType = storageType;
      this.data = data;
      this.filename = filename;
    }
  }

  /**
   * Provided by the upload service for the file upload request
   */
  public static class Response {
    public final long storePK;
    public final String key;

    /**
     * Parameter bindings let Jackson fill these final fields from the "PK_Store" and "Key" keys.
     */
    public Response(@JsonProperty("PK_Store") long storePK, @JsonProperty("Key") String key) {
      this.storePK = storePK;
      this.key = key;
    }
  }

}
