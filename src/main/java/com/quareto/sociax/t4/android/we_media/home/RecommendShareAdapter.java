/*
 * Binds ModelWeibo feed posts into share rows: text with links, an image group or video, embedded
 * forum or repost content, a reward button, like and comment counts, and a more menu. Row taps
 * open ActivityWeiboDetail. Liking goes through FunctionChangeSociaxItemStatus and updates the
 * model in place before re-binding the row, while a confirmed delete from the more popup removes
 * the item from the adapter's list. setMy decides whether the reward entry is shown.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.quareto.sociax.t4.android.Listener.ListenerSociax;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.function.FunctionChangeSociaxItemStatus;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowWeiboMore;
import com.quareto.sociax.t4.android.popupwindow.RewardPopupDialog;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.weibo.ActivityWeiboDetail;
import com.quareto.sociax.t4.model.ModelVideo;
import com.quareto.sociax.t4.model.ModelWeibo;
import com.quareto.sociax.t4.unit.DynamicInflateForWeibo;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.utils.TintManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.sybebex.www.R;

public class RecommendShareAdapter extends ExpandCommonAdapter<ModelWeibo> {

    /**
     * Widest the image group or video may be: window width minus 24 dp, in pixels.
     */
    private final int mPicMaxWidth;
    /**
     * When true, the reward entry is made invisible, keeping its space.
     */
    private boolean isMy;

    public RecommendShareAdapter(Context context, List<ModelWeibo> datas) {
        super(context, R.layout.item_wemedia_share, datas);
        mPicMaxWidth = UnitSociax.getWindowWidth(context) - UnitSociax.dip2px(context, 24);
    }


    public void setMy(boolean my){
        isMy = my;
    }

    @Override
    protected void convert(final ViewHolder holder, final ModelWeibo weibo, final int position) {
        // A null entry leaves the row as it was.
        if (weibo != null) {

            // Holders are reused, so the divider is made visible again before hiding it on the
            // final row only.
            holder.getConvertView().findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
            if (position == getItemCount() - 1) {
                holder.getConvertView().findViewById(R.id.view_divider).setVisibility(View.GONE);
            }

            TextView previewWords = holder.getView(R.id.tv_preview);
            ViewStub   viewStubImage = holder.getView(R.id.stub_image_group);
            ViewStub viewStubVideo = holder.getView(R.id.stub_media);

            previewWords.setText(weibo.getContent());
            UnitSociax.showContentLinkViewAndLinkMovement(weibo.getContent(), previewWords);

            // holder.getLayoutPosition() is read at tap time, so the position passed to the detail
            // screen reflects inserts or removals made after binding.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (weibo != null) {
                        Intent intent = new Intent(v.getContext(), ActivityWeiboDetail.class);
                        Bundle data = new Bundle();
                        data.putInt("position", holder.getLayoutPosition());
                        data.putSerializable("weibo", weibo);
                        intent.putExtras(data);
                        v.getContext().startActivity(intent);
                    }
                }
            });

            //=====================图片和视频初始化=============================//
            setImageAndVideo(viewStubImage, viewStubVideo, weibo, position);

            //=====================被转发微博初始化=============================//
            setTransPostView(holder, weibo);

            //=====================打赏模块初始化视图=============================//
            holder.getView(R.id.ll_reward).setVisibility(isMy ? View.INVISIBLE : View.VISIBLE);
            // The reward dialog targets this post as a "feed" with the post id and author uid
            // passed as strings, and enforces the post's gratuity minimum; it closes on success
            // and stays open on failure.
            holder.getView(R.id.ll_reward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final RewardPopupDialog dialog = new RewardPopupDialog(v.getContext());
                    dialog.setSubmitParams("feed","" + weibo.getWeiboId(), "" + weibo.getUid());
                    dialog.setMinCount(weibo.getGratuity_min());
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
            //获取是否点赞
            if (weibo.isDigg()) {
                ((ImageView) holder.getView(R.id.iv_dig)).setImageResource(R.drawable.ic_favor_press);
                TintManager.setTint(R.color.themeColor, ((ImageView) holder.getView(R.id.iv_dig)).getDrawable());
            } else {
                ((ImageView) holder.getView(R.id.iv_dig)).setImageResource(R.drawable.ic_favor_normal);
            }
            //点赞数量
            int digNum = weibo.getDiggNum();
            ((TextView) holder.getView(R.id.tv_dig_num)).setText("" + digNum);
            //评论数量
            int commentCount;
            // A null comment list counts as zero comments; otherwise the model's own comment count
            // is shown even if it differs from the list size.
            if (weibo.getCommentList() == null){
                commentCount = 0;
            } else {
                commentCount = weibo.getCommentCount();
            }
            ((TextView) holder.getView(R.id.tv_comment_num)).setText(""+ commentCount);
            // Likes and the more menu also read the layout position at tap time so they act on the
            // row's current place in the list.
            holder.getView(R.id.ll_digg_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    diggWeibo(holder, weibo, holder.getLayoutPosition());
                }
            });
            holder.getView(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreWindow(weibo, holder.getLayoutPosition(), holder);
                }
            });

            // Taps on the content area are forwarded to the row's click listener, so they open the
            // detail screen too.
            holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getConvertView().performClick();
                }
            });
        }

    }
    /**
     * Images win over video: a post with images only fills the image stub, a post with video and
     * no images fills the media stub, and anything else hides both.
     */
    private void setImageAndVideo(ViewStub stubImage, ViewStub stubVideo, ModelWeibo weibo, int position) {

        ModelVideo myVideo = weibo.getAttachVideo();
        //判断图片/视频显示
        if (weibo.hasImage() && weibo.getAttachImage() != null) {
            DynamicInflateForWeibo.addImageGroupTable(mContext, stubImage, weibo.getAttachImage(), mPicMaxWidth);
            stubVideo.setVisibility(View.GONE);
        } else {
            if (weibo.hasVideo() && myVideo != null) {
                // Height keeps a 16:9 ratio, with integer division done before multiplying; for
                // mPicMaxWidth 1000, 1000 / 16 = 62 and the height is 558.
                int height = mPicMaxWidth / 16 * 9;
                stubVideo.getLayoutParams().height = height;
                DynamicInflateForWeibo.addMedia(mContext, stubVideo, myVideo, null, position);
                stubImage.setVisibility(View.GONE);
            } else {
                stubImage.setVisibility(View.GONE);
                stubVideo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点赞操作
     */
    private void diggWeibo(final ViewHolder holder, final ModelWeibo weibo, final int position) {
        // The like area stays disabled until one of the three callbacks re-enables it, so further
        // taps on it are ignored while a request is pending.
        holder.getView(R.id.ll_digg_info).setEnabled(false);
        FunctionChangeSociaxItemStatus fc = new FunctionChangeSociaxItemStatus(mContext);
        // The request sent afterwards carries the pre-toggle like state; only on success is the
        // local model flipped, the count moved by one, the current user added to the front of or
        // removed from the likers list, and the row re-bound through notifyItemChanged.
        fc.setListenerSociax(new ListenerSociax() {
            @Override
            public void onTaskSuccess() {
                boolean isDig;
                if (!weibo.isDigg()) {
                    isDig = true;
                } else {
                    isDig = false;
                }
                int curDigNum = weibo.getDiggNum();
                if (isDig) {
                    curDigNum++;
                    weibo.getDiggUsers().add(0, Quareto.getMy());
                } else {
                    curDigNum--;
                    weibo.getDiggUsers().remove(Quareto.getMy());
                }
                weibo.setIsDigg(isDig);
                weibo.setDiggNum(curDigNum);
                notifyItemChanged(position);
                holder.getView(R.id.ll_digg_info).setEnabled(true);
            }

            @Override
            public void onTaskError() {
                holder.getView(R.id.ll_digg_info).setEnabled(true);
            }

            @Override
            public void onTaskCancle() {
                holder.getView(R.id.ll_digg_info).setEnabled(true);
            }
        });
        //网络请求 点赞或取消点赞
        fc.changeWeiboDigg(weibo.getWeiboId(), weibo.getIsDigg());
    }

    /**
     * 显示更多。
     */
    private void showMoreWindow(ModelWeibo weibo, final int position, ViewHolder holder) {
        // Deletion is applied only when the popup reports status 1; the post is then removed at
        // the position captured when the menu was opened, and the adapter is told of the removal.
        PopupWindowWeiboMore popup = new PopupWindowWeiboMore(mContext, weibo, new PopupWindowWeiboMore.OnWeiboMoreClickListener() {
            @Override
            public void onDelete(int status) {
                if (status == 1) {
                    getDatas().remove(position);
                    notifyItemRemoved(position);
                }
            }

            @Override
            public void onCollect(int status) {

            }
        });
        popup.showBottom(holder.getView(R.id.rl_more), weibo);
    }

    /**
     * 转发数据关联的微博内容条目
     */
    private void setTransPostView(ViewHolder holder, ModelWeibo weibo) {
        // getType() must be non-null here. A "weiba_post" shows the forum post inline and hides
        // the preview text and both repost stubs; any other type shows the preview and hides the
        // forum stub.
        if (weibo.getType().equals("weiba_post")) {
            DynamicInflateForWeibo.addWeiba(holder.getConvertView().getContext(), (ViewStub) holder.getView(R.id.stub_weiba), weibo);
            holder.getView(R.id.tv_preview).setVisibility(View.GONE);
            holder.getView(R.id.stub__weibo_transport).setVisibility(View.GONE);
            holder.getView(R.id.stub_weiba_transport).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.stub_weiba).setVisibility(View.GONE);
            holder.getView(R.id.tv_preview).setVisibility(View.VISIBLE);
            // No embedded repost content is shown when the post has no forwarded data and its
            // repost flag is zero or below; otherwise "weiba_repost" fills the forum repost stub
            // and every other type fills the post repost stub, each hiding the other.
            if ((weibo.isNullForTranspond() && weibo.getIsRepost() <= 0)) {
                holder.getView(R.id.stub__weibo_transport).setVisibility(View.GONE);
                holder.getView(R.id.stub_weiba_transport).setVisibility(View.GONE);
            } else {
                if (weibo.getType().equals("weiba_repost")) {
                    DynamicInflateForWeibo.addTransportWeiba((ViewStub) holder.getView(R.id.stub_weiba_transport), weibo);
                    holder.getView(R.id.stub__weibo_transport).setVisibility(View.GONE);
                } else {
                    DynamicInflateForWeibo.addTransportWeibo((ViewStub) holder.getView(R.id.stub__weibo_transport), weibo);
                    holder.getView(R.id.stub_weiba_transport).setVisibility(View.GONE);
                }
            }
        }
    }

}
