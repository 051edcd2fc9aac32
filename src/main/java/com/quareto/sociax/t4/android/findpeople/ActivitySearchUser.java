/*
 * Title and body both read the type extra with a default of 0. A missing type therefore gets no
 * fragment, and it also gets an empty title unless a title extra is given.
 */
package com.quareto.sociax.t4.android.findpeople;

import android.os.Bundle;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.fragment.FragmentRewardPeopleList;

import me.sybebex.www.R;

/**
 * A list of users, chosen by the intent's type: 401 is the users who rewarded a post
 * (FragmentRewardPeopleList, with post_type and post_id); the other lists are not part of this
 * code and show an empty screen under their title.
 */
public class ActivitySearchUser extends QuaretoAbscractActivity {

    public static final int TYPE_REWARD = 401;

    @Override
    public String getTitleCenter() {
        // Only the presence of the title extra is checked, so it wins over type even when its
        // value is empty.
        if (getIntent().hasExtra("title")) {
            return getIntent().getStringExtra("title");
        }
        return getIntent().getIntExtra("type", 0) == TYPE_REWARD ? getString(R.string.reward_list) : "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("type", 0) == TYPE_REWARD) {
            // The fragment gets no arguments here; post_type and post_id stay in this activity's
            // intent.
            getSupportFragmentManager().beginTransaction().add(R.id.replace, new FragmentRewardPeopleList()).commit();
        }
    }
}
