// Stands in for the unserved RxPermissions library (com.github.tbruyelle:rxpermissions): the answer
// to a permission request.
package com.tbruyelle.rxpermissions2;

/** The outcome of asking for one or more permissions: their names and whether all are granted. */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
