/*
 * Shows one information article with its comment thread and lets the user comment, reply to others
 * or delete their own comments. An InformationPresenter, created in initData, loads the details
 * and posts or deletes comments. It reports back through loadDetailsSuccess, loadDetailsFailure,
 * sendCommentResult and deleteCommentSuccess. On success the article HTML is put into a WebView
 * inside the list header, and the comments replace the adapter data. The reply target is held in
 * mReplyComment, which is set by tapping a comment or from a comment passed in the arguments, and
 * is cleared whenever the comment box is reset.
 */
package com.quareto.sociax.t4.android.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.adapter.AdapterCommentList;
import com.quareto.sociax.t4.adapter.AdapterSociaxList;
import com.quareto.sociax.t4.android.Listener.onWebViewLoadListener;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.activity.InformationDetailsActivity;
import com.quareto.sociax.t4.android.interfaces.InformationDetailsListener;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.presenter.InformationPresenter;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.model.ModelBackMessage;
import com.quareto.sociax.t4.model.ModelComment;
import com.quareto.sociax.t4.model.ModelInformationCateList;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.quareto.sociax.thinksnsbase.activity.widget.ListFaceView;
import com.quareto.sociax.thinksnsbase.bean.ListData;
import com.quareto.sociax.thinksnsbase.bean.SociaxItem;
import com.quareto.sociax.unit.ByteConvertUtil;
import com.quareto.sociax.unit.SociaxUIUtils;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class InformationDetailsFragment extends FragmentSociax implements OnRefreshListener, OnLoadmoreListener,InformationDetailsListener {

    private SmartRefreshLayout smartRefreshLayout;
    private View headView;
    private WebView mWVContent;
    private ModelInformationCateList mCateDetail;
    private ModelComment fromComment;//从评论跳转过来的信息详情需要点击评论者直接回复
    private EmptyLayout mEmptyLayout;
    private EditText mCommentEt;
    private ImageView mFaceIv;
    private Button mSendBtn;
    private ListFaceView mFaceView;
    /**
     * Comment being replied to; null means a plain comment on the article. sendComment reads it
     * and resetCommentUI clears it.
     */
    private ModelComment mReplyComment;
    private UnitSociax mUnitSociax;
    private InformationPresenter mPresenter;
    /**
     * Holds the most recent instance made by getInstance; each call replaces it.
     */
    private static InformationDetailsFragment mInstance;
    /**
     * Set once the view is destroyed, so a late loadDetailsSuccess returns before touching views.
     */
    private boolean isDestroy;
    private int mInformationId;
    private InformationDetailsActivity mActivity;
    /**
     * Lets the reply box for fromComment open only on the first successful load, not after each
     * refresh.
     */
    private boolean isFirstComeWithComment = true;
    /**
     * Becomes true after the first successful load and is never reset here.
     */
    public boolean isDatasLoaded = false;

//    评论操作对话框
    PopupWindowListDialog.Builder mCommentBuilder = null;

    public ModelInformationCateList getCateDetail() {
        return mCateDetail;
    }

    /**
     * The arguments must carry an int under "id" for the article and may carry a serializable
     * ModelComment under "comment"; initIntentData reads both.
     */
    public static InformationDetailsFragment getInstance(Bundle bundle){
        mInstance = new InformationDetailsFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroy = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_details;
    }

    @Override
    public void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        mFaceIv = (ImageView) findViewById(R.id.img_face);
        mCommentEt = (EditText) findViewById(R.id.et_comment);
        mSendBtn = (Button) findViewById(R.id.btn_send_comment);
        mFaceView = (ListFaceView) findViewById(R.id.face_view);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        mFaceView.initSmileView(mCommentEt);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);

        listView = (ListView) findViewById(R.id.pull_refresh_list);
        listView.setDividerHeight(UnitSociax.dip2px(getActivity(), 0.5f));
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.bg_listview_divider)));
        // The article body lives in a header view so it scrolls with the comments; the header is
        // added before setAdapter, so the list wraps the adapter with the header in place.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_infomation_details, null);
        listView.addHeaderView(headView);
        mWVContent = (WebView) headView.findViewById(R.id.wv_content);

        adapter = createAdapter();
        listView.setAdapter(adapter);
        ((AdapterCommentList) adapter).setType("information");
        // 加载中
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mUnitSociax = new UnitSociax(getActivity());
        // Each adapter load, including the load-more started by onLoadmore, stops both the refresh
        // and load-more animations.
        adapter.setOnLoadListener(new AdapterSociaxList.OnLoadListener() {
            @Override
            public void onLoadcomplete() {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null when the host is another activity; loadDetailsSuccess checks for
        // that before using it.
        if (context instanceof InformationDetailsActivity){
            mActivity = (InformationDetailsActivity) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initIntentData() {
        mInformationId = getArguments().getInt("id");
        fromComment = (ModelComment) getArguments().getSerializable("comment");
    }

    @Override
    public void initListener() {
        // The empty layout shows an error only when no details have loaded yet, so a tap here
        // retries the whole details load.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadDetails();
            }
        });

        mFaceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the face picker and the soft keyboard so only one of them is
                // shown, and swaps the icon to match.
                if (mFaceView.getVisibility() == View.VISIBLE) {
                    mFaceView.setVisibility(View.GONE);
                    UnitSociax.showSoftKeyboard(v.getContext(), mCommentEt);
                    mFaceIv.setImageResource(R.drawable.face_bar);
                } else {
                    mFaceView.setVisibility(View.VISIBLE);
                    UnitSociax.hideSoftKeyboard(v.getContext(), mCommentEt);
                    mFaceIv.setImageResource(R.drawable.key_bar);
                }
            }
        });
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text sends nothing. The button is disabled before sending and
                // sendCommentResult re-enables it, so repeated taps cannot send again until a
                // result arrives.
                if (!TextUtils.isEmpty(String.valueOf(mCommentEt.getText()).trim())) {
                    // The limit is 280 bytes of the trimmed text; whitespace-only input is empty.
                    if (ByteConvertUtil.getByteLength(String.valueOf(mCommentEt.getText()).trim()) > 280) {
                        ToastUtils.showToast(getResources().getString(R.string.out_of_content_length));
                    } else {
                        v.setEnabled(false);
                        sendComment();
                    }

                }
            }
        });

        mCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The background only signals whether the box has text; it does not enable or
                // disable the button.
                if (TextUtils.isEmpty(mCommentEt.getText())) {
                    mSendBtn.setBackgroundResource(R.drawable.roundbackground_gray_chat_item);
                } else {
                    mSendBtn.setBackgroundResource(R.drawable.roundbackground_blue_chat_item);
                }
            }
        });
        mCommentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Before the details load, nothing forbids commenting yet.
                if (mCateDetail != null && !mCateDetail.isCan_comment()) {
                    ToastUtils.showToast(R.string.tip_no_oauth_to_comment_weibo);
                    // Returning true consumes the touch, so the box neither takes focus nor opens
                    // the keyboard.
                    return true;
                } else {
                    // When the face picker is open, a tap on the text box hides it and brings the
                    // keyboard back.
                    if (mFaceView.getVisibility() == View.VISIBLE) {
                        mFaceView.setVisibility(View.GONE);
                        mFaceIv.setImageResource(R.drawable.face_bar);
                        UnitSociax.showSoftKeyboard(v.getContext(), mCommentEt);
                    }
                    return false;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header view report a negative id and are ignored; for comment rows
                // the id is used as the index into the comment adapter.
                if (id < 0) {
                    return;
                }

                // mCateDetail is read here without a null check, so this handler expects the
                // details to have loaded.
                if (!mCateDetail.isCan_comment()) {
                    ToastUtils.showToast(R.string.tip_no_oauth_to_comment_weibo);
                    return;
                }

                ModelComment comment = (ModelComment) adapter.getItem((int) id);
                // Tapping your own comment opens the delete menu instead of starting a reply; uid
                // is stored as a string and parsed for the comparison.
                if (Integer.parseInt(comment.getUid()) == Quareto.getMy().getUid()) {
                    mReplyComment = null;
                    getItemOptions(comment);
                    return;
                }

                if (mCateDetail.getAuthor() != Quareto.getMy().getUid()) {//非资讯作者
                    if (!mCateDetail.isCan_comment()) {
                        ToastUtils.showToast(R.string.tip_no_oauth_to_comment_post);
                        return;
                    }
                }
                // Any other comment becomes the reply target, and the box is focused with a reply
                // hint.
                mReplyComment = comment;
                setCommentUseful();
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list, scrolling included, cancels a reply in progress;
                // returning false leaves scrolling and clicks to the list.
                resetCommentUI();
                return false;
            }
        });
    }

    /**
     * 点击评论item时弹出的选项
     *
     * @param comment ModelComment
     */
    private void getItemOptions(final ModelComment comment) {
        // The menu is built only for the user's own comment, with Delete at position 0 and Cancel
        // at position 1; for anyone else's comment it goes straight to replying.
        boolean isMy;
        int uid = Quareto.getMy().getUid();
        if (Integer.parseInt(comment.getUid()) == uid) isMy = true;
        else isMy = false;
        mReplyComment = comment;
        List<String> datas = new ArrayList<String>();
        if (isMy) {//自己的评论
            datas.add(getString(R.string.delete));
        } else {
            setCommentUseful();
            return;
        }
        datas.add(getString(R.string.cancel));
        createOptionsMenu(datas, comment);
    }

    /**
     * Both menu actions dismiss the dialog first. Delete checks again that mReplyComment belongs
     * to the current user before the presenter deletes the comment captured here.
     */
    private void createOptionsMenu(final List<String> datas, final ModelComment comment) {
        mCommentBuilder = new PopupWindowListDialog.Builder(getActivity());
        mCommentBuilder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCommentBuilder.dismiss();

                if (position == 0) {
                    if (Integer.parseInt(mReplyComment.getUid()) != Quareto.getMy().getUid()) {
                        return;
                    }
                    deleteComment(comment);
                } else if (position == 1) {
                    mCommentBuilder.dismiss();
                }
            }
        });
        mCommentBuilder.create(datas);
    }

    /**
     * 删除评论
     *
     * @param comment ModelComment
     */
    private void deleteComment(ModelComment comment) {
        mPresenter.deleteComment(comment);
    }

    @Override
    public void initData() {
        // The presenter is built once and reused by onRefresh and the retry tap, which call
        // loadDetails again.
        if (mPresenter == null){
            mPresenter = new InformationPresenter(getActivity(), mInformationId, this);
        }
        mPresenter.loadDetails();
    }

    @Override
    public AdapterSociaxList createAdapter() {
        // list may still be empty here; loadDetailsSuccess later replaces the adapter data with a
        // new list.
        return new AdapterCommentList(this, list, mInformationId);
    }

    @Override
    public void executeDataSuccess(ListData<SociaxItem> list) {
        super.executeDataSuccess(list);
        // Fewer than 10 comments means there is no further page, so load-more is turned off. For
        // example, 7 comments disables it and 10 keeps it on. Refresh stays enabled in both cases.
        if (list.size() < 10) {
            smartRefreshLayout.setEnableLoadmore(false);
            smartRefreshLayout.setEnableRefresh(true);
        } else if (list.size() >= 10) {
            smartRefreshLayout.setEnableLoadmore(true);
            smartRefreshLayout.setEnableRefresh(true);
        }
    }

    public void setHeadContent(ModelInformationCateList informationDetails) {
        // 内容前加上样式：边距、换行、字体、图片自适应宽度、表情大小
        String h5Content = "<style type=\"text/css\">"
                + "*{margin: 5px;padding: 0;word-break: break-all;}"
                + "p {font-size:15px;line-height:24px;}"
                + "img { width:auto; height:auto;max-width:100%;}"
                + "img.emot {width:20px; height:20px}</style>"
                + informationDetails.getContent();

        // The loading layout is shown while the WebView renders and hidden when the page finishes,
        // so every reload of the details shows it again.
        mUnitSociax.appendWebViewContent(mWVContent, h5Content, new onWebViewLoadListener() {
            @Override
            public void onPageStarted() {
                // 加载中
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }

            @Override
            public void onPageFinished() {
                // 隐藏
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        });
    }


    @Override
    public void loadDetailsSuccess(ModelInformationCateList cateList) {
        // The presenter can answer after the view is gone; returning here keeps the code away from
        // destroyed views.
        if (isDestroy) {
            return;
        }

        // The refresh-success toast appears only when the host activity reports its more popup as
        // shown.
        if (mActivity != null && mActivity.isShowMorePopupWindow()) {
            ToastUtils.showToast(R.string.refresh_success);
        }

        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();

        mCateDetail = cateList;
        setHeadContent(cateList);
        ((AdapterCommentList) adapter).setFeedId(mCateDetail.getId());
        // A fresh list replaces the old comments, so a pull-to-refresh reloads the thread from the
        // top instead of appending to it.
        list = new ListData<SociaxItem>();
        list.addAll(mCateDetail.getComment_info());
        ((AdapterCommentList) adapter).setData(list);
        // executeDataSuccess then decides from the comment count whether load-more is allowed.
        executeDataSuccess(list);
        isDatasLoaded = true;
        getActivity().setTitle(cateList.getSubject());
        //加载完数据再显示评论框
        if (fromComment != null && isFirstComeWithComment) {
            // The flag is cleared before the permission check. An article that forbids comments
            // therefore shows the toast once and never opens the reply box on later loads.
            isFirstComeWithComment = false;
            if (!mCateDetail.isCan_comment()) {
                ToastUtils.showToast(R.string.you_have_no_pority);
                return;
            }
            mReplyComment = fromComment;
            setCommentUseful();
        }
    }

    @Override
    public void loadDetailsFailure(Object result) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();

        // With no details loaded yet, the full error layout (tap to retry) is shown. Once content
        // exists, a failed refresh only toasts the message and keeps the current content.
        if (mCateDetail == null) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (!TextUtils.isEmpty(String.valueOf(result))) {
            ToastUtils.showToast(String.valueOf(result));
        }
    }

    @Override
    public void sendCommentResult(ModelBackMessage msg, ModelComment replyComment) {
        mSendBtn.setEnabled(true);
        ToastUtils.showToast(msg.getMsg());
        // Success is matched against the ordinal of Api.Status.SUCCESS, not a fixed number; status
        // 1000 only resets the box and adds nothing.
        if (msg.getStatus() == Api.Status.SUCCESS.ordinal()) {
            resetCommentUI();
            // The local comment is completed before it is shown at the top of the list. Its author
            // becomes the current user, its id comes from msg.getCid() or falls back to 1 when
            // that is empty, and ctime is the current time in milliseconds divided by 1000,
            // truncated to whole seconds.
            replyComment.setUid(String.valueOf(Quareto.getMy().getUid()));
            replyComment.setComment_id(!TextUtils.isEmpty(msg.getCid()) ? Integer.parseInt(msg.getCid()) : 1);
            replyComment.setCtime("" + System.currentTimeMillis() / 1000);
            replyComment.setUserApprove(Quareto.getMy().getUserApprove());
            ((AdapterCommentList) adapter).addItem(0, replyComment);
        }else if (msg.getStatus()==1000){
            resetCommentUI();
        }
    }

    @Override
    public void deleteCommentSuccess(ModelComment comment) {
        ((AdapterCommentList) adapter).removeItem(comment);
        // Only the cached count on mCateDetail is decremented; it is replaced on the next details
        // load.
        mCateDetail.setComment_count(mCateDetail.getComment_count() - 1);
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // This object is the one sendCommentResult later inserts into the list, so its face and
        // name are filled in from the current user here.
        ModelComment comment = new ModelComment();
        comment.setUface(String.valueOf(Quareto.getMy().getUserface()));
        comment.setUname(Quareto.getMy().getUserName());
        String content = String.valueOf(mCommentEt.getText()).trim();
        String realContent = content;
        //如果回复其他人评论
        if (mReplyComment != null&&!String.valueOf(Quareto.getMy().getUid()).equals(mReplyComment.getUid())) {
            comment.setReplyCommentId(mReplyComment.getComment_id());
            comment.setTo_uid(Integer.parseInt(mReplyComment.getUid()));
            comment.setUid(mReplyComment.getUid());
            // realContent is built before content is reformatted, so both start from the raw
            // trimmed text. realContent prefixes the reply label with the remark if one is set,
            // else the name, while content uses the reply format string with the name.
            realContent = getString(R.string.replyat) +
                    (TextUtils.isEmpty(mReplyComment.getRemark()) ? mReplyComment.getUname() : mReplyComment.getRemark()) +
                    "：" + content;
            content = String.format(getResources().getString(R.string.format_reply_comment), mReplyComment.getUname(), content);
        }

        comment.setContent(content);

        // comment carries the formatted content and realContent the reply-prefixed text; both are
        // passed to the presenter together.
        mPresenter.addComment(comment,realContent);
    }

    private void setCommentUseful() {
        setCommentUseful(mReplyComment);
    }

    /**
     * 聚焦评论框
     */
    private void setCommentUseful(ModelComment comment) {

        // The hint names the target only for someone else's comment, preferring remark over name;
        // otherwise the previous hint stays.
        if (comment != null&&!String.valueOf(Quareto.getMy().getUid()).equals(comment.getUid())) {
            if (!TextUtils.isEmpty(comment.getRemark()))
                mCommentEt.setHint(getString(R.string.reply) + " " + comment.getRemark() + ":");
            else
                mCommentEt.setHint(getString(R.string.reply) + " " + comment.getUname() + ":");
        }
        mCommentEt.requestFocus();
        mCommentEt.setText("");
        // The keyboard is shown 100 ms after focus is requested rather than in the same step.
        mCommentEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                SociaxUIUtils.showSoftKeyboard(getActivity(), mCommentEt);
            }
        }, 100);
    }

    /**
     * 重置评论框
     */
    private void resetCommentUI() {
        // Clears focus, text, hint and reply target together, so the next send is a plain comment.
        mCommentEt.clearFocus();
        mCommentEt.setHint(getResources().getString(R.string.comment_hint_edit));
        mCommentEt.setText("");
        SociaxUIUtils.hideSoftKeyboard(getActivity(), mCommentEt);
        mReplyComment = null;
    }

    public ModelInformationCateList getInformationDetails() {
        return mCateDetail;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more is handed to the adapter, whose load-complete listener stops the animation.
        adapter.doRefreshFooter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh reloads the whole details, article and comments, through the presenter.
        mPresenter.loadDetails();
    }

}
