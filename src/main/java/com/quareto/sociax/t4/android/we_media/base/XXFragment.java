/*
 * Abstract base that only adds the uid and user fields to FragmentSociax. Subclasses must fill
 * those fields themselves.
 */
package com.quareto.sociax.t4.android.we_media.base;

import com.quareto.sociax.t4.android.fragment.FragmentSociax;
import com.quareto.sociax.t4.model.ModelUser;

/**
 * The media page's fragments: the app's fragment base under the name they use.
 */
public abstract class XXFragment extends FragmentSociax {
    /** The uid and user of the page shown. */
    protected int uid;
    protected ModelUser user;
}
