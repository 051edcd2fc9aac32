/*
 * Subclass that only passes the context on, giving the t4 circle crop a name in this package.
 */
package com.quareto.sociax.thinksnsbase.activity.widget;

import android.content.Context;

/**
 * The circle crop under the name the media page uses.
 */
public class GlideCircleTransform extends com.quareto.sociax.t4.component.GlideCircleTransform {

    public GlideCircleTransform(Context context) {
        super(context);
    }
}
