/*
 * Empty base class, extended by the device, house mode, pin code and Wi-Fi repositories.
 */
package com.prilenia.ui8.repository;

public class RepositoryBase {
}
