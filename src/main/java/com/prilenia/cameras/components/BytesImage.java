package com.prilenia.cameras.components;

/**
 * Camera preview bytes kept in CameraMapImages' cache with the time they were read.
 */
public class BytesImage {

    private byte[] bytes;

    private long timestamp;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
