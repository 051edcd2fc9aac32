package com.quareto.sociax.thinksnsbase.bean;

/**
 * Base of the app's data items: each tells whether its data is usable and gives its user's face.
 */
public abstract class SociaxItem {

    public abstract boolean checkValid();

    public abstract String getUserface();
}
