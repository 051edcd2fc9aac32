/*
 * Serializable so list items can travel in intent extras; subclasses say whether their data is
 * usable.
 */
package com.quareto.sociax.thinksnsbase.bean;

import java.io.Serializable;

/**
 * Base of the items the screens list and pass between screens in intents: each tells whether its
 * data is usable and gives its user's face.
 */
public abstract class SociaxItem implements Serializable {

    public abstract boolean checkValid();

    public abstract String getUserface();
}
