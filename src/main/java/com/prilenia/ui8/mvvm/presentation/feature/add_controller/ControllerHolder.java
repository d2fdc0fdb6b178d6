/*
 * Mutable holder of the chosen ConnectionType with value semantics: equals and hashCode depend
 * only on that field, so two holders with the same type, or both null, are equal, and a null type
 * hashes to 0. Because setConnectionType can change the field, a holder's hash changes with it,
 * which matters while it sits in a hash-based collection.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import androidx.annotation.Nullable;

/**
 * Holds the connection type selected in the add controller flow.
 */
public final class ControllerHolder {
    private ConnectionType connectionType;

    public ConnectionType getConnectionType() {
        return this.connectionType;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public ControllerHolder(@Nullable ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public ControllerHolder() {
        this(null);
    }

    public String toString() {
        return "AddControllerHolder(connectionType=" + this.connectionType + ")";
    }

    public int hashCode() {
        return this.connectionType != null ? this.connectionType.hashCode() : 0;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ControllerHolder) {
                ControllerHolder holder = (ControllerHolder) other;
                if (this.connectionType == holder.connectionType) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
