/*
 * Shows the comments of one event in a pull-to-refresh list and lets the user post a comment,
 * reply to one, copy one, or delete their own. onCreate reads the event id from the intent and
 * wires views and listeners, then autoRefresh drives onRefresh into the inner presenter. The
 * presenter fetches a page, keeps the last comment id in mMinId as the cursor for the next
 * load-more, and fills AdapterEventComment. The reply target (to_uid, to_comment_id, to_uname) is
 * shared state: setupCommentUI sets it from the item menu, resetCommentUI clears it, and the send
 * button reads it. Network callbacks check actAlive before touching views.
 */
package com.quareto.sociax.t4.android.event;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.listener.BlankTextSwitcher;
import com.quareto.sociax.t4.adapter.AdapterEventComment;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.t4.model.ModelBackMessage;
import com.quareto.sociax.t4.model.ModelEventNotifyComment;
import com.quareto.sociax.thinksnsbase.activity.widget.ListFaceView;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.UnitSociax;
import com.quareto.sociax.unit.ByteConvertUtil;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click, list-item, refresh and load-more listener, so onClick, onItemClick,
 * onRefresh and onLoadmore below are where user input enters.
 */
public class EventDetailCommentActivity extends QuaretoAbscractActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener, OnLoadmoreListener {

    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout llComment;
    private ListFaceView faceView;
    private Button btnSendComment;
    private EditText etComment;
    private ImageView imgFace;
    private ListView mListView;
    private AdapterEventComment commentAdapter;
    private EventDetailCommentPresenter mPresenter;
    /**
     * Last page response from the server; it stays null until a refresh succeeds, and load-more
     * results are dropped while it is null.
     */
    private ModelExpandComment modelComments;
    /**
     * Comment id of the last comment loaded, sent as the paging cursor; 0 asks for the first page.
     * Example: if a page ends with comment id 57, the next load-more sends "57".
     */
    private int mMinId = 0;
    /**
     * Cleared in onDestroy; the request callbacks check it so a reply that arrives after the
     * screen has closed does not touch its views.
     */
    protected boolean actAlive = true;
    private SmallDialog dialog;
    /**
     * Reply target. An empty to_uid makes the next send a plain comment; a non-empty one makes
     * onClick prefix the text with to_uname.
     */
    private String to_uid, to_comment_id,to_uname;
    private String eid;
    /**
     * Kept in a field so the menu's own item listener can dismiss the popup it belongs to.
     */
    private PopupWindowListDialog.Builder builder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail_comment;
    }

    @Override
    public String getTitleCenter() {
        return getString(R.string.part_event_name) + "评论";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: eid must be read before any request, views must exist before listeners
        // attach, and initData runs last because autoRefresh calls onRefresh, which needs
        // mPresenter and commentAdapter.
        super.onCreate(savedInstanceState);
        initIntentData();
        initView();
        initListener();
        initData();
    }

    private void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Extras are required and the screen stops here without them; if the "eid" key is missing,
        // eid is simply null.
        if (bundle == null)
            throw new AssertionError("intent no data!");
        eid = bundle.getString("eid");
    }

    private void initView() {
        smartRefreshLayout= (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        faceView = (ListFaceView) findViewById(R.id.face_view);
        btnSendComment = (Button) findViewById(R.id.btn_send_comment);
        etComment = (EditText) findViewById(R.id.et_comment);
        imgFace = (ImageView) findViewById(R.id.img_face);
        // Binds the emoji panel to the input so that chosen faces go into etComment.
        faceView.initSmileView(etComment);
        mPresenter = new EventDetailCommentPresenter();
        mListView= (ListView) findViewById(R.id.pull_refresh_list);
        // Progress dialog shown while a comment is being sent.
        dialog = new SmallDialog(this, "评论中...");
        initListViewAttr();
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(R.drawable.img_back, this);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Enables the send button only while the input has non-blank text; onClick still checks
        // the trimmed text itself.
        etComment.addTextChangedListener(new BlankTextSwitcher() {

            @Override
            protected void onTextBlank() {
                btnSendComment.setEnabled(false);
            }

            @Override
            protected void onTextNotBlank() {
                btnSendComment.setEnabled(true);
            }
        });
        btnSendComment.setOnClickListener(this);
        imgFace.setOnClickListener(this);
        etComment.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        // Any touch on the list closes the keyboard and the emoji panel, and through
        // resetCommentUI it drops the typed text and the reply target. Returning false lets the
        // list still scroll and deliver item clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etComment.clearFocus();
                faceView.setVisibility(View.GONE);
                imgFace.setImageResource(R.drawable.face_bar);
                UnitSociax.hideSoftKeyboard(EventDetailCommentActivity.this, etComment);
                resetCommentUI();
                return false;
            }
        });

    }

    private void initData() {
        // The adapter starts with no data; autoRefresh shows the refresh header and triggers
        // onRefresh, which loads the first page.
        commentAdapter = new AdapterEventComment(this, null);
        mListView.setAdapter(commentAdapter);
        smartRefreshLayout.autoRefresh();
    }

    protected void initListViewAttr() {
        mListView.setDivider(new ColorDrawable(0x72CCCCCC));
        mListView.setDividerHeight(UnitSociax.dip2px(this, 0.2f));
        mListView.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    @Override
    protected void onDestroy() {
        actAlive = false;
        super.onDestroy();

    }

    /*
	 * 恢复评论窗口初始状态
	 */
    public void resetCommentUI() {
        // Empty strings make the TextUtils.isEmpty check in onClick treat the next send as a plain
        // comment. to_uname is left as it is, since it is only read while to_uid is set.
        to_uid = "";
        to_comment_id = "";
        imgFace.setImageResource(R.drawable.face_bar);
        faceView.setVisibility(View.GONE);
        etComment.setText("");
        etComment.setHint(getString(R.string.comment_hint_edit));
        etComment.clearFocus();
        UnitSociax.hideSoftKeyboard(this, etComment);
    }

    /*
	 * 初始化评论框
	 */
    public void setupCommentUI(ModelEventNotifyComment comment) {
        // The numeric uid and comment id are turned into strings by concatenation, because
        // postComment sends them as string fields.
        to_uname=comment.getUname();
        to_uid=comment.getUid()+"";
        to_comment_id=comment.getComment_id()+"";
        imgFace.setImageResource(R.drawable.face_bar);
        faceView.setVisibility(View.GONE);
        etComment.requestFocus();
        // Posted so that the keyboard is requested only after requestFocus has been handled on the
        // UI thread.
        etComment.post(new Runnable() {

            @Override
            public void run() {
                UnitSociax.showSoftKeyboard(EventDetailCommentActivity.this, etComment);
            }
        });

        // The hint shows the remark when one is set and the user name otherwise; the text prefix
        // built in onClick always uses the user name.
        String replyName= TextUtils.isEmpty(comment.getRemark())?comment.getUname():comment.getRemark();
        etComment.setHint(String.format(
                getString(R.string.comment_format_reply),
                replyName));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles between the emoji panel and the keyboard, and swaps the bar icon to match.
            case R.id.img_face:
                if (faceView.getVisibility() == View.GONE) {
                    UnitSociax.hideSoftKeyboard(this, etComment);
                    imgFace.setImageResource(R.drawable.key_bar);
                    faceView.setVisibility(View.VISIBLE);
                } else {
                    faceView.setVisibility(View.GONE);
                    imgFace.setImageResource(R.drawable.face_bar);
                    etComment.requestFocus();
                    UnitSociax.showSoftKeyboard(this, etComment);
                }
                break;
            // Tapping the input brings the keyboard back, so the emoji panel is hidden.
            case R.id.et_comment:
                faceView.setVisibility(View.GONE);
                imgFace.setImageResource(R.drawable.face_bar);
                break;
            case R.id.btn_send_comment:
                // The dialog opens before validation, so each early return below must dismiss it;
                // on a valid send the postComment callbacks dismiss it.
                dialog.show();
                // Trimmed text is validated: blank text is refused, and so is text whose byte
                // length from ByteConvertUtil exceeds 280.
                String inputContent = String.valueOf(etComment.getText()).trim();
                if (TextUtils.isEmpty(inputContent)) {
                    dialog.dismiss();
                    ToastUtils.showToast("评论不能为空");
                    return;
                }
                //评论超过长度限制
                if (ByteConvertUtil.getByteLength(inputContent) > 280) {
                    dialog.dismiss();
                    ToastUtils.showToast(getResources().getString(R.string.out_of_content_length));
                    return;
                }
                //回复评论
                if (!TextUtils.isEmpty(to_uid)) {
                    // Reply text gets the replyat string, the target's user name and a full-width
                    // colon in front; e.g. content "ok" to user name "u1" is sent as replyat +
                    // "u1：ok". to_uid and to_comment_id go along as request fields.
                    mPresenter.postComment(getString(R.string.replyat) + to_uname + "："
                                    + inputContent,
                            to_uid, to_comment_id);
                } else {
                    // Plain comment: to_uid and to_comment_id are empty or null here and are
                    // passed on as they are.
                    mPresenter.postComment(inputContent, to_uid, to_comment_id);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skipped while the adapter shows its no-data placeholder; the row id is used as the
        // adapter index.
        if (!commentAdapter.getNoData() && id >= 0) {
            ModelEventNotifyComment comment = commentAdapter
                    .getItem((int) id);
            getItemOptions(comment);
        }
    }

    private void getItemOptions(ModelEventNotifyComment comment) {
        // The first entry depends on ownership (delete for the user's own comment, reply
        // otherwise) and copy and cancel always follow, so positions 0, 1 and 2 match in
        // createOptionsMenu.
        boolean isMy = comment.getUid() == Quareto.getMy().getUid();
        List<String> datas = new ArrayList<>();
        if (isMy) datas.add("删除");
        else datas.add("评论");
        datas.add("复制");
        datas.add("取消");
        createOptionsMenu(datas, comment);
    }

    private void createOptionsMenu(List<String> datas, final ModelEventNotifyComment replyComment) {
        builder = new PopupWindowListDialog.Builder(this);
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ownership is checked again to tell which action entry 0 stands for; position 2,
                // cancel, only dismisses the popup.
                if (position == 0) {
                    if (replyComment.getUid() == Quareto.getMy().getUid())
                        deleteComment(replyComment);
                    else setupCommentUI(replyComment);
                } else if (position == 1) {
                    com.quareto.sociax.t4.unit.UnitSociax.copy(
                            replyComment.getContent(),
                            EventDetailCommentActivity.this);
                }
                builder.dismiss();
            }
        });
        builder.create(datas);
    }

    private void deleteComment(final ModelEventNotifyComment replyComment) {
        // On success the server message is shown, the row is removed locally without a reload, and
        // the deleted comment is posted on EventBus for subscribers elsewhere; on error only the
        // message is shown.
        Quareto.getApplication().getApiEvent().deleteComment(replyComment.getComment_id(), new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(String.valueOf(data));
                commentAdapter.removeItem(replyComment);
                EventBus.getDefault().post(replyComment);
            }

            @Override
            public void onError(Object error) {
                ToastUtils.showToast(String.valueOf(error));
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts paging from the first page.
        mMinId = 0;
        mPresenter.loadData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more keeps mMinId, so the request continues after the last comment already shown.
        mPresenter.loadData(false);
    }

    /**
     * Inner presenter that issues the list and post requests. As a non-static inner class it reads
     * eid, mMinId and this activity's views directly.
     */
    private class EventDetailCommentPresenter {

        /**
         * isRefresh chooses between replacing the list and appending to it; both paths send the
         * same request and differ only in how the success reply is handled.
         */
        public void loadData(final boolean isRefresh) {
            //使用最后一条评论的Id作为分页参数
            ((Quareto) getApplicationContext()).getApiEvent().getMyComment(eid, mMinId + "", true, new ApiHttpClient.HttpResponseListener() {

                @Override
                public void onSuccess(Object data) {
                    if (actAlive) {
                        // Both indicators are finished whichever kind of load ran. The send dialog
                        // is dismissed as well, because postComment reloads through this method.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        dialog.dismiss();
                        if (isRefresh) {
                            // A refresh drops any reply target; resetCommentUI then sets to_uid
                            // and to_comment_id to empty strings, while to_uname stays null.
                            to_uid = null;
                            to_comment_id = null;
                            to_uname = null;
                            resetCommentUI();
                            modelComments = (ModelExpandComment) data;
                            // An empty first page shows the full-screen placeholder and leaves
                            // mMinId at 0; otherwise the cursor moves to the last comment's id and
                            // the list is replaced.
                            if (modelComments.getComment().size() == 0) {
                                commentAdapter.setNoDataWithFullScreen();
                            } else {
                                mMinId = modelComments.getComment().get(modelComments.getComment().size() - 1).getComment_id();
                                commentAdapter.setHasData();
                                commentAdapter.resetData(modelComments.getComment());
                            }
                        } else {
                            // Load-more results count only once a refresh has succeeded.
                            if (modelComments != null) {
                                modelComments = (ModelExpandComment) data;
                                // An empty further page leaves the comments shown as they are.
                                if (modelComments.getComment().size() > 0) {
                                    mMinId = modelComments.getComment().get(modelComments.getComment().size() - 1).getComment_id();
                                    commentAdapter.setHasData();
                                    commentAdapter.addAll(modelComments.getComment());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    if (actAlive) {
                        dialog.dismiss();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        // If the message differs from the load_fail string and the list is empty,
                        // the placeholder is shown. If it is load_fail, or rows are already shown,
                        // the message is toasted and the rows stay.
                        if (!((String) error).equals(getString(R.string.load_fail))
                                && commentAdapter.getCount() == 0) {
                            commentAdapter.setNoDataWithFullScreen();
                        } else {
                            ToastUtils.showToast((String) error);
                        }
                    }
                }
            });
        }

        //发表评论
        public void postComment(String content, String to_uid, String to_comment_id) {

            ((Quareto) getApplicationContext()).getApiEvent().postComment(eid, content, to_uid, to_comment_id, new ApiHttpClient.HttpResponseListener() {
                @Override
                public void onSuccess(Object data) {
                    dialog.dismiss();
                    if (actAlive && data != null) {
                        ModelBackMessage backMessage = (ModelBackMessage) data;
                        ToastUtils.showToast(backMessage.getMsg());
                        // Status 1 and status 1000 both clear the input and the reply target, but
                        // only status 1 reloads from the first page and posts a new empty
                        // ModelEventNotifyComment on EventBus. The server message is toasted
                        // whatever the status.
                        if (backMessage.getStatus() == 1 || backMessage.getStatus() == 1000) {//成功
                            resetCommentUI();
                            if (1 == backMessage.getStatus()) {
                                mMinId = 0;
                                loadData(true);
                                EventBus.getDefault().post(new ModelEventNotifyComment());
                            }
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    if (actAlive) {
                        dialog.dismiss();
                        ToastUtils.showToast((String) error);
                    }
                }
            });

        }
    }
}
