/*
 * Runs a keyword search. The search button sends the trimmed text to the injected presenter, and
 * showResult swaps in the array that the inline RecyclerView adapter reads directly by position.
 * The adapter keeps no copy, so mResults and notifyDataSetChanged must always change together. An
 * empty result shows the placeholder text instead of rows.
 */
package com.evratix.zhibolibrary.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerSearchTabComponent;
import com.evratix.zhibolibrary.di.module.SearchTabModule;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.presenter.SearchTabPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.holder.SearchListHolder;
import com.evratix.zhibolibrary.ui.view.SearchTabView;

import javax.inject.Inject;

/**
 * Search of streams and users by keyword.
 */
public class ZBLSearchTabFragement extends ZBLBaseFragment implements SearchTabView {

    @Inject
    SearchTabPresenter mPresenter;

    /**
     * This starts as an empty array rather than null, so getItemCount returns 0 before the first
     * search.
     */
    private SearchResult[] mResults = new SearchResult[0];
    private EditText mEtSearch;
    private RecyclerView mRecyclerView;
    private TextView mPlaceHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerSearchTabComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .searchTabModule(new SearchTabModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.zb_fragment_search_tab;
    }

    @Override
    protected View initView() {
        View root = super.initView();
        mEtSearch = (EditText) root.findViewById(R.id.et_search);
        mPlaceHolder = (TextView) root.findViewById(R.id.tv_place_holder);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row creates a SearchListHolder, which builds its own follow presenter when it is
        // constructed.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<SearchListHolder>() {
            @Override
            public SearchListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchListHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.zb_item_search, parent, false));
            }

            @Override
            public void onBindViewHolder(SearchListHolder holder, int position) {
                holder.setData(mResults[position]);
            }

            @Override
            public int getItemCount() {
                return mResults.length;
            }
        });
        return root;
    }

    @Override
    protected void initListener() {
        mRootView.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, a keyword of only spaces is sent as an empty
                // string.
                mPresenter.search(mEtSearch.getText().toString().trim());
            }
        });
    }

    @Override
    public void showResult(SearchResult[] results) {
        // The array is adopted as is, without a copy. For example, three results give three rows
        // and hide the placeholder, while zero results give no rows and show it.
        mResults = results;
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mPlaceHolder.setVisibility(results.length == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released together with the fragment.
        mPresenter.onDestroy();
    }
}
