/*
 * Hosts a ColumnFragment in an empty layout and wires the title bar's right button to toggle the
 * fragment's edit mode. It passes the title so the fragment can relabel that button. On finish it
 * returns RESULT_OK when the fragment has recorded an added or deleted column, so the caller can
 * tell that the columns changed.
 */
package com.quareto.sociax.t4.android.we_media.column;

import android.os.Bundle;
import android.view.View;

import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

public class ColumnActivity extends QuaretoAbscractActivity {

    private ColumnFragment mFragment;
    private LeftAndRightTitle mTitle;

    @Override
    public String getTitleCenter() {
        return getString(R.string.wemedia_column);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = new ColumnFragment();
        // The commit runs asynchronously, so the fragment's views exist only after the transaction
        // executes.
        getSupportFragmentManager().beginTransaction().add(R.id.replace, mFragment).commit();
    }

    @Override
    protected CustomTitle setCustomTitle() {
        //定制
        mTitle = new LeftAndRightTitle(this, R.drawable.img_back, getString(R.string.task_cate_meun_edit));//编辑
        return mTitle;
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.changeEditMode(mTitle);
            }
        };
    }

    @Override
    public void finish() {
        if (mFragment.changeColumn) setResult(RESULT_OK);
        super.finish();
    }
}
