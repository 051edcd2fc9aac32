package com.evratix.zhibosdk.model.api.service;

/**
 * Declares no endpoints; ServiceModule still creates it through Retrofit.
 */
public interface LiveService {
}
