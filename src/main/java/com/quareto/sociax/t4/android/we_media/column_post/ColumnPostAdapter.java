/*
 * Binds ModelPost rows in a RecyclerView list. Each row shows a title, an HTML-filtered preview,
 * like and comment counts, and at most three images inflated into a ViewStub. Its actions open the
 * post, reward the author, toggle the like, and open a more menu that can delete the row. The
 * owning fragment sets the isMy flag after each load, and the flag hides the reward button. Liking
 * runs its request on a plain background thread, changes the shared ModelPost, then posts a row
 * refresh back to the UI thread through the tapped view.
 */
package com.quareto.sociax.t4.android.we_media.column_post;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.component.ElliplizeTextView;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowPostMore;
import com.quareto.sociax.t4.android.popupwindow.RewardPopupDialog;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.weiba.ActivityPostDetail;
import com.quareto.sociax.t4.model.ModelPhoto;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.t4.unit.DynamicInflateForWeiba;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.exception.ApiException;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.ActivityStack;
import com.quareto.sociax.unit.SociaxUIUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColumnPostAdapter extends ExpandCommonAdapter<ModelPost> {

    /**
     * When true, the reward button is made INVISIBLE rather than GONE, so it still keeps its space
     * in the row layout.
     */
    private boolean isMy;
    /**
     * Width handed to the image grid: screen width minus the pixel value dip2px returns for 24dp.
     * For example, a 1080px screen where that value is 72 gives a 1008px grid.
     */
    private int mPicMaxWidth;

    public ColumnPostAdapter(Context context, List<ModelPost> datas) {
        super(context, R.layout.item_well_articles_share, datas);
        mPicMaxWidth = UnitSociax.getWindowWidth(context) - UnitSociax.dip2px(context, 24);
    }

    /**
     * Only stores the flag and notifies nothing, so rows that are already bound keep their old
     * reward visibility until they are rebound.
     */
    public void setMy(boolean my) {
        isMy = my;
    }

    /**
     * Runs for every bound row. Because holders are recycled, every listener is installed again
     * here so that it captures this row's post rather than the post the holder showed before.
     */
    @Override
    protected void convert(final ViewHolder holder, final ModelPost post, int position) {
        TextView tv_preview_title = holder.getView(R.id.tv_preview_title);
        ElliplizeTextView tv_preview = holder.getView(R.id.tv_preview);
        ViewStub viewStub = holder.getView(R.id.stub_image_group);

        tv_preview_title.setText(post.getTitle());
        // Strips HTML and removes only "\r\n" pairs before display; a lone "\n" or "\r" is left in
        // the text.
        tv_preview.setText(SociaxUIUtils.filterHtml(post.getContent()).replace("\r\n", ""), 2);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (post != null) {
                    bundle.putParcelable("post", post);
                    // The row view's context must be an Activity for this cast to succeed; the
                    // post travels to ActivityPostDetail in a Bundle under the key "post".
                    ActivityStack.startActivity((Activity) v.getContext(), ActivityPostDetail.class, bundle);
                }
            }
        });

        ((View) tv_preview.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends taps on the preview's container to the row's own listener, so both ways of
                // opening the detail page share one path.
                holder.getConvertView().performClick();
            }
        });
        // Both branches set the icon so a recycled row never keeps the previous post's like state.
        // The counts below are joined with "" because setText(int) would treat the number as a
        // string resource id.
        if (post.isDigg()) {
            ((ImageView) holder.getView(R.id.iv_dig)).setImageResource(R.drawable.ic_favor_press);
        } else {
            ((ImageView) holder.getView(R.id.iv_dig)).setImageResource(R.drawable.ic_favor_normal);
        }
        ((TextView) holder.getView(R.id.tv_dig_num)).setText(post.getPraise() + "");

        ((TextView) holder.getView(R.id.tv_comment_num)).setText(post.getReply_count() + "");

        holder.getView(R.id.ll_reward).setVisibility(isMy ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.ll_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap. Its submit params are the type "weiba", the
                // post id and the author uid, all as strings. It is dismissed on success; onFailed
                // does nothing here.
                final RewardPopupDialog dialog = new RewardPopupDialog(v.getContext());
                dialog.setMinCount(post.getGratuity_min());
                dialog.setSubmitParams("weiba", post.getPost_id() + "", post.getPost_uid() + "");
                dialog.setOnRewardStatusListener(new RewardPopupDialog.OnRewardStatusListener() {
                    @Override
                    public void onSuccessed(String msg, String expend, String left) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
                dialog.show();
            }
        });

        holder.getView(R.id.ll_digg_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, not at bind time, so the later row
                // refresh targets the position the row holds when it is tapped.
                diggPost(post, holder.getLayoutPosition(), holder.getView(R.id.ll_digg_info));
            }
        });

        holder.getView(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindowPostMore pup = new PopupWindowPostMore(view.getContext(), post,
                        new PopupWindowPostMore.OnStatusListener() {
                            @Override
                            public void onDelete(int status) {
                                // Only a status of 1 removes the row; any other value leaves the
                                // list untouched.
                                if (status == 1) {
                                    // The post is flagged deleted and removed from the backing
                                    // list before notifyItemRemoved, so the adapter's item count
                                    // already matches when the removal is announced. Both calls
                                    // read the holder's current position.
                                    post.setIs_del("1");
                                    getDatas().remove(holder.getLayoutPosition());
                                    notifyItemRemoved(holder.getLayoutPosition());
                                }
                            }
                });
                if (pup.isShowing()) {
                    pup.dismiss();
                } else {
                    pup.showBottom(view);
                }
            }
        });

        setImageGroup(post, viewStub);
    }

    /**
     * Shows the first usable image of a post in a single ImageView through Glide, or hides the
     * view. An entry qualifies if it has a "small" or a "big" key, but only the small URL is read.
     * Small URLs that start with PROTOCOL_FORMAT and contain "emotion/images/location" are
     * skipped. Paths that start with "/" get the protocol and host put in front.
     */
    private void setImage(ModelPost post, ImageView imageView) {
        if (post.getImg() != null
                && post.getImg().length() > 0) {
            int count = post.getImg().length();
            ArrayList<ModelPhoto> models = new ArrayList<>();
            try {
                JSONArray vJArray = post.getImg();
                for (int i = 0; i < count; i++) {
                    JSONObject vJObj = vJArray.getJSONObject(i);
                    if (vJObj.has("small") || vJObj.has("big")) {
                        ModelPhoto model = new ModelPhoto();
                        String smallUrl = "";
                        if (vJObj.has("small")) {
                            smallUrl = vJObj.getString("small");
                        }
                        if (!TextUtils.isEmpty(smallUrl)
                                && smallUrl.startsWith(ApiHttpClient.PROTOCOL_FORMAT)
                                && smallUrl.contains("emotion/images/location")) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(smallUrl)
                                && smallUrl.startsWith("/")) {
                            smallUrl = ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST +smallUrl;
                        }
                        model.setUrl(smallUrl);
                        models.add(model);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The finally block also runs after a JSONException, so images parsed before the
                // failing entry are still shown; the view is hidden only when nothing was
                // collected.
                if (!models.isEmpty()) {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(models.get(0).getUrl()).placeholder(R.drawable.image120x120).into(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds at most three ModelPhoto entries from the post's image JSON and passes them to
     * DynamicInflateForWeiba, or hides the stub. The cap of three is applied before filtering, so
     * a skipped entry is not replaced by a later one. For example, with five images where the
     * second is a location emotion, only the first and third appear.
     */
    private void setImageGroup(ModelPost post, ViewStub viewStub) {
        if (post.getImg() != null
                && post.getImg().length() > 0) {
            int count = post.getImg().length();
            try {
                if (count > 3) {
                    count = 3;
                }
                ArrayList<ModelPhoto> models = new ArrayList<ModelPhoto>();
                JSONArray vJArray = post.getImg();
                for (int i = 0; i < count; i++) {
                    JSONObject vJObj = vJArray.getJSONObject(i);
                    if (vJObj.has("small") || vJObj.has("big")) {
                        ModelPhoto model = new ModelPhoto();
                        String smallUrl = "";
                        String bigUrl = "";
                        if (vJObj.has("small")) {
                            smallUrl = vJObj.getString("small");
                        }

                        if (vJObj.has("big")) {
                            bigUrl = vJObj.getString("big");
                        }

                        // An entry is dropped if either URL is a location emotion image. The
                        // small-URL test needs the trailing "/" after "location"; the big-URL test
                        // does not.
                        if (!TextUtils.isEmpty(smallUrl)
                                && smallUrl.startsWith(ApiHttpClient.PROTOCOL_FORMAT)
                                && smallUrl.contains("emotion/images/location/")) {
                            continue;
                        }

                        if (!TextUtils.isEmpty(bigUrl)
                                && bigUrl.startsWith(ApiHttpClient.PROTOCOL_FORMAT)
                                && bigUrl.contains("emotion/images/location")) {
                            continue;
                        }

                        // Relative paths become absolute. For example, "/data/a.jpg" becomes
                        // PROTOCOL_FORMAT + HOST + "/data/a.jpg".
                        if (!TextUtils.isEmpty(smallUrl)
                                && smallUrl.startsWith("/")) {
                            smallUrl = ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST +smallUrl;
                        }
                        if (!TextUtils.isEmpty(bigUrl)
                                && bigUrl.startsWith("/")) {
                            bigUrl = ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST + bigUrl;
                        }
                        // With both URLs present, the small one serves as the thumbnail and middle
                        // size and the big one as the original. With only one present, it fills
                        // all three roles.
                        if (!TextUtils.isEmpty(smallUrl)
                                && !TextUtils.isEmpty(bigUrl)) {
                            model.setOriUrl(bigUrl);
                            model.setUrl(smallUrl);
                            model.setMiddleUrl(smallUrl);
                        } else if (!TextUtils.isEmpty(smallUrl)) {
                            model.setUrl(smallUrl);
                            model.setOriUrl(smallUrl);
                            model.setMiddleUrl(smallUrl);
                        } else if (!TextUtils.isEmpty(bigUrl)) {
                            model.setUrl(bigUrl);
                            model.setOriUrl(bigUrl);
                            model.setMiddleUrl(bigUrl);
                        }
                        if (model.getUrl() != null) {
                            models.add(model);
                        }
                    }
                }
                // When every entry was filtered out, the stub is hidden.
                if (models.size() > 0) {
                    DynamicInflateForWeiba.addImageTable(mContext,viewStub, models, mPicMaxWidth);
                } else {
                    viewStub.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            viewStub.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the like on the server and mirrors the change locally. The current state is captured
     * before the thread starts and sent as "1" for liked or "0" for not liked. Only a response
     * whose "status" is "1" flips the flag and adjusts the praise count. The count is clamped at
     * zero, so unliking at a praise of 0 leaves 0 rather than -1.
     */
    private void diggPost(final ModelPost post, final int position, final View view) {
        final boolean isDigg = post.isDigg();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Api.WeibaApi api = new Api.WeibaApi();
                    Object result = api.getChangePostDigg(post.getPost_id(), post.getWeiba_id(),
                            post.getPost_uid(), (isDigg ? "1" : "0"));
                    // Text that is not JSON, or a missing "status", raises a JSONException that is
                    // only logged, so the post and the row stay unchanged.
                    JSONObject jsonObject = new JSONObject(result.toString());

                    if (!jsonObject.getString("status").equals("1")) {
                        return;
                    }
                    if (isDigg) {
                        post.setDigg(false);
                        post.setPraise(post.getPraise() - 1 >= 0 ? post.getPraise() - 1 : 0);
                    } else {
                        post.setDigg(true);
                        post.setPraise(post.getPraise() + 1 >= 0 ? post.getPraise() + 1 : 0);
                    }
                    // notifyItemChanged has to run on the UI thread, so it is posted through the
                    // tapped view using the position captured at tap time.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position);
                        }
                    });

                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }).start();
    }


}
