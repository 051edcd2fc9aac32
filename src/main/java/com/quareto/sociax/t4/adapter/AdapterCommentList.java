/*
 * Shows one feed's comments in a FragmentSociax list and pages them from the server. The row list
 * is shared with the base class; setData swaps it, addItem and removeItem change it in place, and
 * doRefreshFooter fetches the page after the last comment and appends it. Every change redraws the
 * list, and each fetch ends with onLoadcomplete whether it succeeds or fails.
 */
package com.quareto.sociax.t4.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.fragment.FragmentSociax;
import com.quareto.sociax.t4.model.ModelComment;
import com.quareto.sociax.thinksnsbase.bean.ListData;
import com.quareto.sociax.thinksnsbase.bean.SociaxItem;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;

import java.util.List;

import me.sybebex.www.R;

/**
 * The comments of one feed (an information article), newest first; more come by the last
 * comment's id.
 */
public class AdapterCommentList extends AdapterSociaxList {

    private int mFeedId;
    /**
     * The comment type passed through to the commentList request; null until setType is called.
     */
    private String mType;

    public AdapterCommentList(FragmentSociax fragment, ListData<SociaxItem> list, int feedId) {
        super(fragment, list);
        mFeedId = feedId;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setFeedId(int feedId) {
        mFeedId = feedId;
    }

    public void setData(ListData<SociaxItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addItem(int index, ModelComment comment) {
        mList.add(index, comment);
        notifyDataSetChanged();
    }

    public void removeItem(ModelComment comment) {
        mList.remove(comment);
        notifyDataSetChanged();
    }

    @Override
    public void doRefreshFooter() {
        // The last row's comment id is the paging cursor sent as maxId, so rows ending at comment
        // 120 ask for what follows 120; an empty list sends 0. The cast requires every row to be a
        // ModelComment, as getView also does.
        int maxId = mList.isEmpty() ? 0 : ((ModelComment) mList.get(mList.size() - 1)).getComment_id();
        new Api.Information().commentList(mType, mFeedId, maxId, new ApiHttpClient.HttpResponseListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object result) {
                // An empty result appends nothing, yet the listener is still told the load
                // finished.
                mList.addAll((List<ModelComment>) result);
                notifyDataSetChanged();
                // mOnLoadListener has to be set through setOnLoadListener before paging, since
                // both the success and the error path call it.
                mOnLoadListener.onLoadcomplete();
            }

            @Override
            public void onError(Object err) {
                mOnLoadListener.onLoadcomplete();
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_comment_list, parent, false);
        }
        // Views are recycled, so every field is set anew on each call and a reused view keeps
        // nothing from an earlier comment; a non-empty remark replaces the username.
        ModelComment comment = (ModelComment) getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_comment_uname))
                .setText(TextUtils.isEmpty(comment.getRemark()) ? comment.getUname() : comment.getRemark());
        ((TextView) convertView.findViewById(R.id.tv_comment_ctime)).setText(TimeHelper.friendlyTime(comment.getCtime()));
        ((TextView) convertView.findViewById(R.id.tv_comment_content)).setText(comment.getContent());
        // The default avatar shows until the userface loads.
        Glide.with(parent.getContext()).load(comment.getUserface()).placeholder(R.drawable.default_user)
                .into((ImageView) convertView.findViewById(R.id.img_comment_userface));
        return convertView;
    }
}
