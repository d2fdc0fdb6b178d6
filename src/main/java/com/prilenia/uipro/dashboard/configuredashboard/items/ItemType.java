/*
 * Kinds of rows in the dashboard configuration list; each ConfigureDashboardItem carries one.
 */
package com.prilenia.uipro.dashboard.configuredashboard.items;

public enum ItemType {
    TITLE,
    INPUT,
    SWITCH,
    ADD_SECTION,
    SECTION,
    BUTTON,
    IMAGE,
    LINE;
}
