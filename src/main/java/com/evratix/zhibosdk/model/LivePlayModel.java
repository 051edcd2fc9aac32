package com.evratix.zhibosdk.model;

/**
 * Declares no methods; LivePlayModelImpl implements it over LiveService.
 */
public interface LivePlayModel {
}
