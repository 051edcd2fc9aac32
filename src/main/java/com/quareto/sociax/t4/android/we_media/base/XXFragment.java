package com.quareto.sociax.t4.android.we_media.base;

import com.quareto.sociax.t4.android.fragment.FragmentSociax;

/**
 * The media page's fragments: the app's fragment base under the name they use.
 */
public abstract class XXFragment extends FragmentSociax {
}
