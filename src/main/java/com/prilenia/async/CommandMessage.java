package com.prilenia.async;

/**
 * A queued command: its type says what to do (it is the request id of the BackgroundTask that runs
 * it), data carries the argument, e.g. a device id.
 */
public class CommandMessage {

    private int type;

    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
