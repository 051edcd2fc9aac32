/*
 * Renders a list of columns, each row showing the column name as a header above a stack of post
 * cards built by hand inside that row. Each card shows a title, a text preview, up to three
 * images, like and reply counts, and buttons for reward, like and a "more" menu. Tapping the card
 * opens the post detail screen, and tapping the header opens the column screen. Liking sends a
 * request on a background thread, changes the shared ModelPost in place, then rebinds the row on
 * the UI thread. Rebinding rebuilds every card of that column from the current data, so the like
 * count and deleted posts show up without any other bookkeeping.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.component.ElliplizeTextView;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowPostMore;
import com.quareto.sociax.t4.android.popupwindow.RewardPopupDialog;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.android.weiba.ActivityPostDetail;
import com.quareto.sociax.t4.android.weiba.ActivityWeibaDetail;
import com.quareto.sociax.t4.model.ModelPhoto;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.t4.model.ModelWeiba;
import com.quareto.sociax.t4.unit.DynamicInflateForWeiba;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.exception.ApiException;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.ActivityStack;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WellArticlesAdapter extends ExpandCommonAdapter<MainBean.WeibaBean> {

    /**
     * Pixel width given to each image cell: the window width minus 30dp, split three ways to match
     * the three-image cap in setImageGroup. For example, a 1080px window with 30dp at 90px gives
     * (1080 - 90) / 3 = 330px.
     */
    private int mPicMaxWidth;
    /**
     * When true, the reward button is made INVISIBLE rather than GONE, so it still takes up its
     * space in the card.
     */
    private boolean isMy;

    public WellArticlesAdapter(Context context, List<MainBean.WeibaBean> datas) {
        super(context, R.layout.item_meida_home_column, datas);
        // Computed once, so a later change in window width does not resize the images.
        mPicMaxWidth = (UnitSociax.getWindowWidth(context) - UnitSociax.dip2px(mContext, 30)) / 3;
    }

    /**
     * Only generatePostItem reads this flag, so cards already on screen keep their reward
     * visibility until their row is bound again.
     */
    public void setMy(boolean my) {
        isMy = my;
    }

    @Override
    protected void convert(ViewHolder holder, final MainBean.WeibaBean posts, int position) {

        ((TextView) holder.getView(R.id.tv_column_type)).setText(posts.column.getWeiba_name());

        LinearLayout ll = holder.getView(R.id.ll_post_container);
        // A recycled holder still holds the cards of the column it showed last; without clearing,
        // the new cards would be appended after them.
        ll.removeAllViews();
        // A null or empty post list leaves the container empty, so the row shows only its header.
        if (posts.post != null && !posts.post.isEmpty()) {
            for (ModelPost modelPost : posts.post) {
                ll.addView(generatePostItem(position, modelPost));
            }
        }
        holder.getView(R.id.tv_column_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The column screen receives a minimal ModelWeiba holding only the id, the name
                // and is_column = 1.
                ModelWeiba weiba = new ModelWeiba();
                weiba.setWeiba_id(posts.column.getWeiba_id());
                weiba.setWeiba_name(posts.column.getWeiba_name());
                weiba.is_column = 1;
                Intent intent = new Intent(mContext, ActivityWeibaDetail.class);
                // NEW_TASK lets startActivity work even when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("weiba", weiba);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Builds one post card. position is the adapter position of the column row and is captured by
     * the like and delete handlers; it is not the post's index within the column. Inflating with a
     * null parent means the card gets the container's default layout params.
     */
    private View generatePostItem(final int position, final ModelPost post) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_well_articles_share, null);

        TextView previewTitle = (TextView) view.findViewById(R.id.tv_preview_title);
        ElliplizeTextView previewWords = (ElliplizeTextView) view.findViewById(R.id.tv_preview);
        ImageView ivDig = (ImageView) view.findViewById(R.id.iv_dig);
        TextView tvDigNum = (TextView) view.findViewById(R.id.tv_dig_num);
        TextView tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        LinearLayout llReward = (LinearLayout) view.findViewById(R.id.ll_reward);
        final LinearLayout llDig = (LinearLayout) view.findViewById(R.id.ll_digg_info);
        RelativeLayout llMore = (RelativeLayout) view.findViewById(R.id.rl_more);
        final ViewStub viewStub = (ViewStub) view.findViewById(R.id.stub_image_group);
        previewTitle.setText(post.getTitle());
        // Only CRLF pairs are removed from the content, so a lone newline stays in the preview.
        previewWords.setText(post.getContent().replace("\r\n", ""), 2);
        ((View) (previewWords.getParent())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.performClick();
            }
        });
        setImageGroup(post, viewStub);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (post != null) {
                    Bundle data = new Bundle();
                    data.putParcelable("post", post);
                    // The cast requires the card's context to be an Activity, and the card was
                    // inflated from mContext.
                    ActivityStack.startActivity((Activity) v.getContext(), ActivityPostDetail.class, data);
                }
            }
        });
        if (post.isDigg()){
            ivDig.setImageResource(R.drawable.ic_favor_press);
        }else {
            ivDig.setImageResource(R.drawable.ic_favor_normal);
        }
        // The "" concatenation turns the count into text; setText with a bare int would look it up
        // as a string resource id.
        tvDigNum.setText(post.getPraise() + "");
        tvCommentNum.setText(post.getReply_count() + "");
        llReward.setVisibility(isMy ? View.INVISIBLE : View.VISIBLE);
        llReward.setOnClickListener(new View.OnClickListener() {
            // The dialog is kept in a field so the inner callback can dismiss it. Each tap creates
            // a new dialog and replaces the reference.
            RewardPopupDialog dialog;

            @Override
            public void onClick(View v) {
                dialog = new RewardPopupDialog(v.getContext());
                dialog.setMinCount(post.getGratuity_min());
                dialog.setSubmitParams("weiba", post.getPost_id() + "", post.getPost_uid() + "");
                dialog.setOnRewardStatusListener(new RewardPopupDialog.OnRewardStatusListener() {
                    @Override
                    public void onSuccessed(String type, String count, String money) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
                dialog.show();
            }
        });

        llDig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // llDig is passed only so the background thread can post the rebind back to the UI
                // thread.
                diggPost(post, position, llDig);
            }
        });
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupWindowPostMore pup = new PopupWindowPostMore(v.getContext(), post, new PopupWindowPostMore.OnStatusListener() {
                    @Override
                    public void onDelete(int status) {
                        // A status of 1 marks the post as deleted and removes it from the column's
                        // list by equality. Rebinding the row then rebuilds the cards without it.
                        if (status == 1) {
                            post.setIs_del("1");
                            getDatas().get(position).post.remove(post);
                            notifyItemChanged(position);
                        }
                    }
                });
                if (pup.isShowing()) {
                    pup.dismiss();
                } else {
                    pup.showBottom(v);
                }
            }
        });

        return view;
    }

    /**
     * isDigg is read before the thread starts and is sent as "1" when the post is already liked.
     * For example, a liked post with 5 likes becomes unliked with 4, and an unliked post with 5
     * likes becomes liked with 6.
     */
    private void diggPost(final ModelPost post, final int position, final View view) {
        final boolean isDigg = post.isDigg();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object req = null;
                try {
                    Api.WeibaApi weibaApi = new Api.WeibaApi();
                    req = weibaApi.getChangePostDigg(post.getPost_id(), post.getWeiba_id(), post.getPost_uid(), isDigg ? "1" : "0");
                    JSONObject jsonObject = new JSONObject(req.toString());
                    // Only status 1 changes the post; a non-numeric status makes getInt throw a
                    // JSONException, which is caught below and leaves the post unchanged.
                    if (jsonObject.getInt("status") == 1) {
                        if (isDigg) {
                            post.setDigg(false);
                            // The lower clamp keeps a post that already has 0 likes at 0 when it
                            // is unliked.
                            post.setPraise(post.getPraise() - 1 >= 0 ? post.getPraise() - 1 : 0);
                        } else {
                            post.setDigg(true);
                            // This clamp only matters if the count wraps past Integer.MAX_VALUE,
                            // which sets it to 0.
                            post.setPraise(post.getPraise() + 1 >= 0 ? post.getPraise() + 1 : 0);
                        }
                        // The data was changed on the worker thread, but notifyItemChanged has to
                        // run on the UI thread, so it is posted through the view.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(position);
                            }
                        });
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fills the stub from at most the first three entries of the image array. For example, five
     * images give row = 3. An entry with neither a small nor a big key is skipped but still counts
     * toward the three.
     */
    private void setImageGroup(final ModelPost post, final ViewStub viewStub) {
        if (post.getImg() == null || post.getImg().length() <= 0) {
            viewStub.setVisibility(View.GONE);
            return;
        }
        int row = post.getImg().length();
        try {
            row = row > 3 ? 3 : row;
            ArrayList<ModelPhoto> resourcesList = new ArrayList<ModelPhoto>();
            ModelPhoto photo;
            JSONObject json;
            JSONArray jsonArray = post.getImg();
            for (int i = 0; i < row; i++) {
                json = jsonArray.getJSONObject(i);
                String smallPath = "";
                String bigPath = "";
                if (!json.has("small") && !json.has("big")) {
                    continue;
                }
                photo = new ModelPhoto();
                if (json.has("small")) {
                    smallPath = json.getString("small");
                }
                if (json.has("big")) {
                    bigPath = json.getString("big");
                }

                // URLs on the server host that contain the emotion location path are dropped by
                // setting them to null.
                if (!TextUtils.isEmpty(smallPath) && smallPath.startsWith(ApiHttpClient.PROTOCOL_FORMAT)) {
                    if (smallPath.contains("emotion/images/location/")) {
                        smallPath = null;
                    }
                }
                if (!TextUtils.isEmpty(bigPath) && bigPath.startsWith(ApiHttpClient.PROTOCOL_FORMAT)) {
                    if (bigPath.contains("emotion/images/location")) {
                        bigPath = null;
                    }
                }
                // Relative paths starting with "/" are made absolute with the client's protocol
                // and host.
                if ((!TextUtils.isEmpty(smallPath) && smallPath.startsWith("/"))) {
                    smallPath = ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST + smallPath;
                }
                if (!TextUtils.isEmpty(bigPath) && bigPath.startsWith("/")) {
                    bigPath = ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST + bigPath;
                }
                // When both sizes exist, big becomes the original and small serves as the
                // thumbnail and the middle size. When only one exists, it fills all three.
                if (!TextUtils.isEmpty(smallPath) && !TextUtils.isEmpty(bigPath)) {
                    photo.setOriUrl(bigPath);
                    photo.setUrl(smallPath);
                    photo.setMiddleUrl(smallPath);
                } else if (!TextUtils.isEmpty(smallPath)) {
                    photo.setUrl(smallPath);
                    photo.setOriUrl(smallPath);
                    photo.setMiddleUrl(smallPath);
                } else if (!TextUtils.isEmpty(bigPath)) {
                    photo.setUrl(bigPath);
                    photo.setOriUrl(bigPath);
                    photo.setMiddleUrl(bigPath);
                }
                // An entry whose two paths were both dropped or empty has no URL and is left out.
                if (photo.getUrl() != null)
                    resourcesList.add(photo);
            }
            // A stub that is never inflated takes no layout space, so nothing needs to be hidden
            // when no photo survives.
            if (resourcesList.size() > 0) {
                DynamicInflateForWeiba.addImageTable(mContext, viewStub, resourcesList, mPicMaxWidth);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a single thumbnail into iv with Glide, using the first kept entry's small path and a
     * placeholder. Unlike setImageGroup, it reads every entry and ignores the big path.
     */
    private void setImage(final ModelPost post, ImageView iv) {
        if (post.getImg() == null || post.getImg().length() <= 0) {
            iv.setVisibility(View.GONE);
            return;
        }
        int row = post.getImg().length();
        ArrayList<ModelPhoto> resourcesList = new ArrayList<ModelPhoto>();
        try {
            ModelPhoto photo;
            JSONObject json;
            JSONArray jsonArray = post.getImg();
            for (int i = 0; i < row; i++) {
                json = jsonArray.getJSONObject(i);
                String path = "";
                if (!json.has("small") && !json.has("big")) {
                    continue;
                }
                photo = new ModelPhoto();
                if (json.has("small")) {
                    path = json.getString("small");
                }

                if (!TextUtils.isEmpty(path) && path.startsWith(ApiHttpClient.PROTOCOL_FORMAT)) {
                    if (path.contains("emotion/images/location")) {
                        // These entries are skipped entirely. An entry that has only a big key is
                        // still kept, but with an empty URL.
                        continue;
                    }
                }
                if ((!TextUtils.isEmpty(path) && path.startsWith("/"))) {
                    path = ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST + path;
                }
                photo.setUrl(path);
                resourcesList.add(photo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, photos parsed before a JSONException are still shown.
            if (!resourcesList.isEmpty()) {
                iv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(resourcesList.get(0).getUrl()).placeholder(R.drawable.image120x120).into(iv);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }
}
