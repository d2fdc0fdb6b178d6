/*
 * ArrayList of AlertContact that Alert uses for its empty contacts list after unparcelling.
 */
package com.lordemex.data.service.mios.models.controller.alerts;

import java.util.ArrayList;

public class AlertsContact extends ArrayList<AlertContact> {
}
