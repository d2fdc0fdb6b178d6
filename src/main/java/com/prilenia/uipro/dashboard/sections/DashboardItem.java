/*
 * Describes a dashboard entry by id, display texts, type and the Component it shows.
 */
package com.prilenia.uipro.dashboard.sections;

import com.prilenia.uipro.dashboard.sections.toggleitems.Component;

public interface DashboardItem {

    String getId();

    String getName();

    String getDescription();

    String getType();

    Component getComponent();
}
