/*
 * Generic reply wrapper where T is the payload type, such as Stream or UserInfo[], held in data.
 */
package com.evratix.zhibolibrary.model.entity;

import java.io.Serializable;

/**
 * A reply of the live server: code "00000" is success, else message tells why.
 */
public class BaseJson<T> implements Serializable {
    public String code;
    public String message;
    public T data;
}
