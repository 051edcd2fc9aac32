package com.evratix.zhibolibrary.model.api.service;

/**
 * Gold of the live library; its screens are not yet in the build.
 */
public interface GoldService {
}
