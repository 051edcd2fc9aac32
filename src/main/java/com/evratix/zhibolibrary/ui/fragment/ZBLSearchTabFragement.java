package com.evratix.zhibolibrary.ui.fragment;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;

/**
 * Search of streams and users by keyword.
 */
public class ZBLSearchTabFragement extends ZBLBaseFragment {

    @Override
    public int getLayout() {
        return R.layout.zb_fragment_search_tab;
    }
}
