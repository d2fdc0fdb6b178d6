/*
 * An empty type with no fields, only a public no-argument constructor.
 */
package com.lordemex.data.service.mios.models.controller;

public class StatusData {

    public StatusData(){}
}
