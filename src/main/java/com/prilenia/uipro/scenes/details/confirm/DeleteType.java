package com.prilenia.uipro.scenes.details.confirm;

/**
 * Enum to determine on which item we are doing an operation
 */
 public enum  DeleteType {
    /**
     * Which item a delete confirmation acts on: an activation or an action.
     */
    DELETE_ACTIVATION,
    DELETE_ACTION
};
