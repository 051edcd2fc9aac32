/*
 * Marker type with no methods, implemented by ConfigManagerModelImpl and injected into
 * ConfigManager.
 */
package com.evratix.zhibolibrary.model;

public interface ConfigManagerModel {
}
