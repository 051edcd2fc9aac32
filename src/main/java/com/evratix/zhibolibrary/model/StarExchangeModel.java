/*
 * Has no methods, so implementing it adds no obligations.
 */
package com.evratix.zhibolibrary.model;

public interface StarExchangeModel {
}
