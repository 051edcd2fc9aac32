package com.evratix.zhibolibrary.model.api.service;

/**
 * Gold of the live library: its history, rank, ranking and star exchange screens.
 */
public interface GoldService {
}
