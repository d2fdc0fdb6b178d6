/*
 * Lazily creates one shared holder that keeps a single HttpActionData, so one part of the code can
 * store an action and another can read it back later.
 */
package com.prilenia.actionbuilder;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;

public class ActionHolder {

    private static ActionHolder instance = null;

    public static ActionHolder getInstance() {
        // The instance is created on the first call and reused afterwards; the stored action stays
        // null until setAction is called.
        if (instance == null) {
            instance = new ActionHolder();
        }
        return instance;
    }

    private HttpActionData action;

    public HttpActionData getAction() {
        return action;
    }

    public void setAction(final HttpActionData action) {
        this.action = action;
    }

}
