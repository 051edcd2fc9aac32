/*
 * Declares no methods, so any class can implement it as it stands.
 */
package com.evratix.zhibolibrary.model;

public interface GoldHistoryModel {
}
