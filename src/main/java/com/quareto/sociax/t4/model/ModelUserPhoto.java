/*
 * Public fields and no methods: whoever builds it sets them directly.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;

/**
 * A picture of a user's album: image_id and its address.
 */
public class ModelUserPhoto implements Serializable {
    public String image_id;
    public String image_url;
}
