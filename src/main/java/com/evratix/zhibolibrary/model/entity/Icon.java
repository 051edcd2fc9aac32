/*
 * Carries one picture address, origin, readable through the field or getOrigin.
 */
package com.evratix.zhibolibrary.model.entity;

import java.io.Serializable;

/**
 * A cover picture.
 */
public class Icon implements Serializable {
    public String origin;

    public String getOrigin() {
        return origin;
    }
}
