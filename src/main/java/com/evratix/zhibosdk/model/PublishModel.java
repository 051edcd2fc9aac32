package com.evratix.zhibosdk.model;

/**
 * Declares no methods; PublishModelImpl implements it, also over LiveService.
 */
public interface PublishModel {
}
