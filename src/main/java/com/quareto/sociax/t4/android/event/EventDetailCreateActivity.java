/*
 * Collects a text detail for an event theme invitation, with either pictures or one recorded video
 * attached, uploads any media, and hands the result back to the calling screen. media_type records
 * which kind is attached (TYPE_NOR, TYPE_PIC or TYPE_VIDEO). It decides both which attach buttons
 * are refused and which branch the handler from getRightListener takes. Picture paths live in the
 * shared static list Bimp.address and the video path in the static staticVideoPath, and finish
 * clears both. Each branch that succeeds stores an EventDetailBean under DETAIL_BEAN, sets
 * RESULT_OK and finishes.
 */
package com.quareto.sociax.t4.android.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.image.BitmapFactoryUtils;
import com.quareto.sociax.t4.android.img.Bimp;
import com.quareto.sociax.t4.android.img.PhotoActivity;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.temp.SelectImageListener;
import com.quareto.sociax.t4.android.video.ActivityIjkPlayer;
import com.quareto.sociax.t4.android.video.MediaRecorderActivity;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.t4.util.LogUtils;
import com.quareto.sociax.thinksnsbase.activity.widget.ListFaceView;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.FormFile;
import com.quareto.sociax.unit.Compress;
import com.quareto.sociax.unit.SociaxUIUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.sybebex.www.R;

/**
 * Describe: 编辑活动主题邀请详情note
 */
public class EventDetailCreateActivity extends QuaretoAbscractActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Request code for MediaRecorderActivity; onActivityResult matches it to read the returned
     * "video_path".
     */
    public static final int VIDEO_REQUEST = 1241;
    /**
     * The same key carries two things: a plain String of earlier text coming in (read in initData)
     * and a Serializable EventDetailBean going out in the result intent.
     */
    public static final String DETAIL_BEAN = "detail_bean";
    private EditText event_detail_et;

    private ImageView event_camera_iv, event_face_iv;
    private LinearLayout event_camera_ll, event_album_ll, event_video_ll;
    protected SelectImageListener listener_selectImage;
    /**
     * The three media states are mutually exclusive. Pictures set TYPE_PIC, a recording sets
     * TYPE_VIDEO, and deleting the video or emptying the picture list falls back to TYPE_NOR.
     */
    private static final int TYPE_NOR = 1000;
    private static final int TYPE_VIDEO = 1001;
    private static final int TYPE_PIC = 1002;
    private int media_type = TYPE_NOR;

    private RelativeLayout event_media_rl;
    //视频视图
    private FrameLayout fl_video_pre;
    private ImageView iv_video_pre;
    //图片视图
    private GridView noScrollgridview;   //选择的图片GridView
    private HorizontalScrollView imageHs;

    //录制视频在SDcard中的地址
    private static String staticVideoPath;
    //视频的预览图
    private File videoCoverFile;
    //表情
    private ListFaceView face_view;
    //底部布局的LinearLayout
    private LinearLayout mLlBottom;
    //返回的详情数据
    private EventDetailBean bean;

    /**
     * Handed to Bimp.getInputStreamFromLocal when pictures are packed. It is taken from the album
     * result and reset to false after a camera shot.
     */
    protected boolean isOriginal = false; //是否原图
    private SmallDialog smallDialog;
    @Override
    public String getTitleCenter() {
        return getString(R.string.part_event_name) + "详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_detail_activity;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        // The title must be assigned before super.setCustomTitle runs, because the superclass
        // returns the title it finds in this field.
        title = new LeftAndRightTitle(this, R.drawable.img_back, "保存");
        return super.setCustomTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must exist before listeners are attached and before initData builds the adapter,
        // which keeps a reference to the grid.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在OnResume中显示软键盘
        SociaxUIUtils.showSoftKeyboard(this, event_detail_et);
        // Hides the attach panel on every return to the screen, for example after the camera or
        // album, so the keyboard shown above is not covered by it.
        event_media_rl.setVisibility(View.GONE);
        // update resets media_type to TYPE_NOR whenever Bimp.address is empty. Skipping it in
        // video mode keeps a just-recorded video from being treated as no media.
        if (media_type != TYPE_VIDEO) {
            adapter.update();
        }
    }

    @Override
    public void finish() {
        Log.v("testChannel", "/finish/");
        // Bimp.address and staticVideoPath are static and would otherwise carry this session's
        // pictures and video into the next opening of the screen.
        Bimp.address.clear();
        staticVideoPath = "";
        event_detail_et.clearFocus();
        UnitSociax.hideSoftKeyboard(this, event_detail_et);
        super.finish();
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty text is refused; text made only of spaces passes.
                if (event_detail_et.getText().toString().equals("")){   //文字为空
                    Toast.makeText(EventDetailCreateActivity.this, "请输入主题邀详情", Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog is dismissed by the upload callbacks. The text-only branch
                    // finishes at once instead.
                    smallDialog.show();
                    switch (media_type) {
                        case TYPE_NOR:
                            LogUtils.logE("upLoad");
                            upLoad();
                            break;
                        case TYPE_VIDEO:
                            LogUtils.logE("upLoadVideo");
                            upLoadVideo();
                            break;
                        case TYPE_PIC:
                            LogUtils.logE("upLoadPics");
                            //压缩后调用上传图片的接口
                            compressPic();
                            break;
                    }
                }

            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        UnitSociax.hideSoftKeyboard(this, event_detail_et);
        event_media_rl.setVisibility(View.GONE);
        face_view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_video_pre:
                //播放视频
                Intent videoIntent = new Intent(this, ActivityIjkPlayer.class);
                videoIntent.putExtra("url", staticVideoPath);
                startActivity(videoIntent);
                break;

            case R.id.event_camera_iv:
                UnitSociax.hideSoftKeyboard(view.getContext(), event_detail_et);
                // The 100 ms delay gives the keyboard time to hide before the attach panel appears
                // and the face panel goes, so the two do not overlap on screen.
                event_camera_iv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        event_media_rl.setVisibility(View.VISIBLE);
                        face_view.setVisibility(View.GONE);
                    }
                }, 100);
                break;

            case R.id.event_face_iv:
                UnitSociax.hideSoftKeyboard(view.getContext(), event_detail_et);
                // Same delay as for the camera icon, but it shows the face panel and hides the
                // attach panel.
                event_camera_iv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        event_media_rl.setVisibility(View.GONE);
                        face_view.setVisibility(View.VISIBLE);
                    }
                }, 100);
                break;

            case R.id.event_camera_ll:
                // Camera and album are refused while a video is attached, and the video button is
                // refused while pictures are attached. This keeps the two kinds of media from
                // being mixed.
                if (media_type == TYPE_VIDEO) {
                    Toast.makeText(this, "不能同时上传图片和视频", Toast.LENGTH_SHORT).show();
                } else {
                    listener_selectImage.cameraImage();
                }

                break;

            case R.id.event_album_ll:
                if (media_type == TYPE_VIDEO) {
                    Toast.makeText(this, "不能同时上传图片和视频", Toast.LENGTH_SHORT).show();
                } else {
                    selectPhoto();
                }
                break;

            case R.id.event_video_ll:
                if (media_type == TYPE_PIC) {
                    Toast.makeText(this, "不能同时上传图片和视频", Toast.LENGTH_SHORT).show();
                } else {
                    // With a video already recorded, the button opens the delete/re-record menu
                    // instead of starting a second recording.
                    if (staticVideoPath != null && !staticVideoPath.equals("null")
                            && !staticVideoPath.equals("")) {
                        showSelectVideoPopUpWindow(event_detail_et);
                    } else {
                        recordVideo();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.fl_video_pre:
                // A long press on the preview opens the same delete/re-record menu. Returning
                // false leaves the press unconsumed, so the click listener that plays the video
                // may still fire.
                if (staticVideoPath != null && !staticVideoPath.equals("null")
                        && !staticVideoPath.equals("")) {
                    showSelectVideoPopUpWindow(event_detail_et);
                }
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, so the current media state stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The recorder's result switches the screen to video mode.
                case VIDEO_REQUEST:   //视频
                    //录制视频的结果
                    staticVideoPath = data.getStringExtra("video_path");
                    LogUtils.logE("视频路径" + staticVideoPath);
                    media_type = TYPE_VIDEO;
                    resetVideo();
                    break;

                case SelectImageListener.CAMERA_REQUEST: //相机拍一张完成返回图片地址
                    String path = listener_selectImage.getImagePath();
                    if (path != null) {
                        // A camera shot is dropped silently once nine pictures are held.
                        // media_type still becomes TYPE_PIC either way.
                        if (Bimp.address.size() < 9) {
                            Bimp.address.add(path);
                            imageHs.setVisibility(View.VISIBLE);
                        }
                    }
                    media_type = TYPE_PIC;
                    isOriginal = false;
                    break;
                // Request code sent by selectPhoto.
                case 156:  //相册选取图片的结果集
                    List<String> photoList = data.getStringArrayListExtra("select_result");
                    boolean isOriginal = data.getBooleanExtra("select_original", false);
                    imageHs.setVisibility(View.VISIBLE);
                    // The album gives back the whole choice, so pictures unticked there go.
                    Bimp.address.retainAll(photoList);
                    adapter.update();
                    //遍历图片地址添加直到9张停止。
                    for (String addr : photoList) {
                        if (Bimp.address.size() != 9) {
                            if (!Bimp.address.contains(addr)) {
                                Bimp.address.add(addr);
                                adapter.update();
                            }
                        } else {
                            break;
                        }
                    }
                    this.isOriginal = isOriginal;
                    media_type = TYPE_PIC;
                    break;
            }
        }
    }

    /**
     * 初始化view
     */
    private void initView() {

        event_detail_et = (EditText) findViewById(R.id.event_detail_et);
        event_camera_iv = (ImageView) findViewById(R.id.event_camera_iv);
        event_face_iv = (ImageView) findViewById(R.id.event_face_iv);
        event_camera_ll = (LinearLayout) findViewById(R.id.event_camera_ll); //拍照
        event_album_ll = (LinearLayout) findViewById(R.id.event_album_ll); //相册
        event_video_ll = (LinearLayout) findViewById(R.id.event_video_ll); //视频
        event_media_rl = (RelativeLayout) findViewById(R.id.event_media_rl); //相册和视频view
        fl_video_pre = (FrameLayout) findViewById(R.id.fl_video_pre);
        face_view = (ListFaceView) findViewById(R.id.face_view);
        iv_video_pre = (ImageView) findViewById(R.id.iv_video_pre);
        noScrollgridview = (GridView) findViewById(R.id.gv_preview);
        imageHs = (HorizontalScrollView) findViewById(R.id.imageHoriScroll);
        // Gives the face panel the editor it works with, before any face can be picked.
        face_view.initSmileView(event_detail_et);
        UnitSociax.hideSoftKeyboard(this, event_detail_et);

        mLlBottom = (LinearLayout) findViewById(R.id.ll_bottom);

    }

    /**
     * 初始化listener
     */
    private void initListener() {
        // On finger lift both panels close so the keyboard can take over. Returning false lets the
        // EditText still handle the touch for focus and cursor placement.
        event_detail_et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    event_media_rl.setVisibility(View.GONE);
                    face_view.setVisibility(View.GONE);
                }
                return false;
            }
        });
        event_camera_iv.setOnClickListener(this);
        event_face_iv.setOnClickListener(this);
        event_camera_ll.setOnClickListener(this);
        event_video_ll.setOnClickListener(this);
        event_album_ll.setOnClickListener(this);
        fl_video_pre.setOnClickListener(this);
        fl_video_pre.setOnLongClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The listener is only created when none exists yet. Camera requests and getImagePath both
        // go through this one instance.
        if (listener_selectImage == null)
            listener_selectImage = new SelectImageListener(EventDetailCreateActivity.this);

        smallDialog = new SmallDialog(this, "正在上传");
        initPicviews();

        String detailInfo=getIntent().getStringExtra(DETAIL_BEAN);
        // When earlier text is passed in, it is restored with the cursor placed after its last
        // character.
        if(!TextUtils.isEmpty(detailInfo)){
            event_detail_et.setText(detailInfo);
            event_detail_et.setSelection(detailInfo.length());
        }


    }

    //设置视频预览图
    private void resetVideo() {
        // An empty path hides the preview. This is how deleting the video from the menu clears the
        // screen.
        if (!TextUtils.isEmpty(staticVideoPath)) {
            iv_video_pre.setImageBitmap(getVideoThumbnail(staticVideoPath, 260, 260, 2));
            fl_video_pre.setVisibility(View.VISIBLE);
        } else {
            fl_video_pre.setVisibility(View.GONE);
        }
    }

    private void unVideo() {
        media_type = TYPE_NOR;
        fl_video_pre.setVisibility(View.GONE);
    }

    private void unPic() {
        media_type = TYPE_NOR;
        imageHs.setVisibility(View.GONE);
    }

    /**
     * Builds a bitmap with createVideoThumbnail, then crops it to width by height.
     * OPTIONS_RECYCLE_INPUT recycles the uncropped frame. The result is also saved to a cache file
     * named after the current time in milliseconds, and that file becomes videoCoverFile for
     * upLoadVideo.
     */
    private Bitmap getVideoThumbnail(String videoPath, int width, int height,
                                     int kind) {
        // 创建一个视频缩略图,并将其存储在文件中
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        Date date = new Date();
        videoCoverFile = BitmapFactoryUtils.saveBitmap(this, bitmap, date.getTime() + "",
                "sybebex/image_cache");
        return bitmap;
    }

    private void showSelectVideoPopUpWindow(View v) {
        UnitSociax.hideSoftKeyboard(this, event_detail_et);
        PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(v.getContext());
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Menu rows follow the order of datas below: 0 deletes the video and returns to
                // TYPE_NOR, 1 records again, and anything else closes the menu.
                if (position == 0) {
                    staticVideoPath = "";
                    UnitSociax.hideSoftKeyboard(EventDetailCreateActivity.this, event_detail_et); //强制隐藏键盘
                    media_type = TYPE_NOR;
                    resetVideo();
                } else if (position == 1) {
                    recordVideo();
                } else {
                    builder.dismiss();
                }
            }
        });
        List<String> datas = new ArrayList<>();
        datas.add("删除");
        datas.add("重拍");
        datas.add("取消");
        builder.create(datas);
    }

    //录制视频
    private void recordVideo() {
        //打开录像界面
        Intent intent = new Intent(this, MediaRecorderActivity.class);
        // The "type" extra tells the recorder which screen it is recording for.
        intent.putExtra("type", "EventDetail");
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    private void selectPhoto() {
        Intent getImage = new Intent(this, MultiImageSelectorActivity.class);
        getImage.putExtra("show_camera", false);
        // Preloading default_list with the current paths means the album returns the full choice,
        // not only additions, which the 156 branch relies on.
        getImage.putExtra("max_select_count", 9);
        getImage.putExtra("select_count_mode", 1);
        getImage.putStringArrayListExtra("default_list", Bimp.address);
        startActivityForResult(getImage, 156);
    }

    /**
     * Kept as a field because onResume, onActivityResult and the adapter's own loading method all
     * refresh the grid through it.
     */
    protected SelectedImgGridAdapter adapter;   //选择图片的Adapter

    private void initPicviews() {
        adapter = new SelectedImgGridAdapter(this, noScrollgridview);
        noScrollgridview.setAdapter(adapter);
        // media_type is still TYPE_NOR when this runs from onCreate, so the first fill of the grid
        // comes from onResume.
        if (media_type == TYPE_PIC) {
            adapter.update();
        }
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                SociaxUIUtils.hideSoftKeyboard(EventDetailCreateActivity.this, event_detail_et);
                // The cell at index Bimp.address.size() is the trailing add cell. Any lower index
                // is an existing picture, which opens PhotoActivity with that index. On return,
                // onResume refreshes the grid.
                if (position == Bimp.address.size()) {
                    SociaxUIUtils.hideSoftKeyboard(getApplicationContext(), event_detail_et);
                    showSelectImagePopUpWindow(view);
                } else {
                    Intent intent = new Intent(EventDetailCreateActivity.this,
                            PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivityForResult(intent, 169);
                }
            }
        });
    }

    private void showSelectImagePopUpWindow(View v) {
        PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(v.getContext());
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 opens the album, row 1 the camera, and any other row closes the menu.
                if (position == 0) {
                    selectPhoto();
                } else if (position == 1) {
                    listener_selectImage.cameraImage();
                } else {
                    builder.dismiss();
                }
            }
        });
        List<String> datas = new ArrayList<>();
        datas.add("本地图片");
        datas.add("相机拍照");
        datas.add("取消");
        builder.create(datas);
    }

    /**
     * 选择图片的GridView Adapter
     */
    @SuppressLint("HandlerLeak")
    public class SelectedImgGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context mContext;
        private int selectedPosition = -1;
        private boolean shape;
        private int imgWidth = 0;
        private GridView gridView;
        private int horizontalSpacing = 0;
        private int gridViewHeight = 0;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public SelectedImgGridAdapter(Context context, GridView g) {
            inflater = LayoutInflater.from(context);
            mContext = context;
            gridView = g;
            // Sizes are converted from dp once: 68 per cell, 3 between cells and 70 for the row
            // height.
            imgWidth = UnitSociax.dip2px(context, 68);
            horizontalSpacing = UnitSociax.dip2px(context, 3);
            gridViewHeight = UnitSociax.dip2px(context, 70);

        }

        /**
         * Besides returning the count, this resizes the grid on every call. Zero pictures give one
         * cell (only the add cell), nine give nine (no add cell), and n in between gives n+1.
         * Example with 3 pictures: 4 columns, and width = 68dp*4 + 3*3dp.
         */
        public int getCount() {
            int count = 0;
            if (Bimp.address.size() == 0) {
                count = 1;
            } else if (Bimp.address.size() == 9) {
                count = 9;
            } else {
                count = Bimp.address.size() + 1;
            }
            int gridviewWidth = imgWidth * count + (count - 1) * horizontalSpacing;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                    gridViewHeight);

            gridView.setLayoutParams(params);
            gridView.setNumColumns(count);
            return count;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are recycled through the ViewHolder kept in the view's tag. Each cell is forced to
         * a square of imgWidth.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth,
                    imgWidth);
            holder.image.setLayoutParams(params);
            // Only reachable below nine pictures, because getCount leaves no extra cell at nine.
            if (position == Bimp.address.size()) {
                holder.image.setImageResource(R.drawable.icon_addpic_unfocused);
            } else {
                Glide.with(mContext).load(Bimp.address.get(position)).into(holder.image);
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        public void clearBtm() {

            Bimp.bmp.clear();

            adapter.notifyDataSetChanged();

        }

        public void update() {
            loading();
        }

        /**
         * An empty list hides the strip and sets media_type back to TYPE_NOR. This is what allows
         * a video to be chosen again after every picture is removed.
         */
        public void loading() {
            if (Bimp.address.size() == 0) {
                imageHs.setVisibility(View.GONE);
                media_type = TYPE_NOR;
            } else {
                imageHs.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }

    }



    /**
     * 图片压缩
     */
    public void compressPic() {
        // Runs on its own thread, so loading the picture streams stays off the main thread. The
        // results are handed over through picHandler.
        Thread thread = new Thread() {
            public void run() {
                // The size is read once, so the array and loop assume Bimp.address does not change
                // while the thread runs.
                int size = Bimp.address.size();
                //图片文件数组
                FormFile formfiles[] = new FormFile[size];

                smallDialog.setTitle("正在压缩");
                for (int i = 0; i < size; i++) {

                    File file = new File(Bimp.address.get(i));

                    // Every picture goes under the form field "pic". isOriginal chooses how
                    // Bimp.getInputStreamFromLocal reads the file.
                    formfiles[i] = new FormFile(Bimp.getInputStreamFromLocal(Bimp.address.get(i), isOriginal), file.getName(),
                            "pic", "application/octet-stream");
                }
                Message msg = new Message();
                msg.arg1 = 1;
                msg.obj = formfiles;
                picHandler.sendMessage(msg);
            }

        };
        thread.start();
    }

    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper. That
     * lets handleMessage touch views and start the upload there.
     */
    private Handler picHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 value 1 marks a finished FormFile array in obj. Other values are ignored.
            switch (msg.arg1) {
                case 1:
                    FormFile[] formfiles = (FormFile[]) msg.obj;
                    upLoadPics(formfiles);
                    break;
            }
        }
    };


    //上传多张图片
    public void upLoadPics(FormFile[] formfiles) {
        Quareto.getApplication().getApiEvent().
                uploadImage(formfiles, new ApiHttpClient.HttpResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        smallDialog.dismiss();
                        String json = (String) result;
                        LogUtils.logE("upLoadPics" + json);
                        Gson gson = new Gson();
                        //解析json，解析结果：数据 实体类
                        EventPhotosBean eventPhotoBean = gson.fromJson(json, EventPhotosBean.class);
                        //服务器返回的图片id，以逗号拼接
                        String pics = "";
                        for (int i = 0; i < eventPhotoBean.getData().size(); i++) {
                            pics += eventPhotoBean.getData().get(i).getAttach_id();
                            if (i != eventPhotoBean.getData().size() - 1) {
                                pics += ",";
                            }
                        }
                        // The bean takes the text, then the joined picture ids, with an empty
                        // video id.
                        bean = new EventDetailBean(event_detail_et.getText().toString(), pics, "");
                        LogUtils.logE("upLoadPics" + bean.toString());
                        //返回结果并关闭
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(DETAIL_BEAN, bean);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Object result) {
                        smallDialog.dismiss();
                        Throwable throwable = (Throwable) result;
                        LogUtils.logE("upLoadPics" + throwable.getMessage());
                        Toast.makeText(EventDetailCreateActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    //上传文本
    public void upLoad() {
        // With no media, nothing is uploaded: the text is returned at once with empty picture and
        // video ids.
        bean = new EventDetailBean(event_detail_et.getText().toString(), "", "");
        LogUtils.logE("upLoad" + bean.toString());
        //返回结果并关闭
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DETAIL_BEAN, bean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    //上传视频
    public void upLoadVideo() {
        //拿到视频的地址，执行上传的 异步操作
        FormFile videoFile = null, picFile = null;
        File video = new File(staticVideoPath);
        // videoCoverFile is written only by getVideoThumbnail, so a cover is sent only after a
        // preview was built.
        if (videoCoverFile != null) {
            // The cover is compressed and sent under the field "pic" with the fixed file name
            // "avatar.png".
            picFile = new FormFile(Compress.compressPic(videoCoverFile), "avatar.png", "pic", "application/octet-stream");
        }
        try {
            //视频转成二进制流
            videoFile = new FormFile(new FileInputStream(video), video.getName(), "video", "application/octet-stream");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The cover goes first and the video second in the array. The cover slot stays null if no
        // cover file was made.
        Quareto.getApplication().getApiEvent().upLoadVideo(new FormFile[]{picFile, videoFile}, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                smallDialog.dismiss();
                String json = (String) result;
                LogUtils.logE("upLoadVideo" + json);
                Gson gson = new GsonBuilder().create();
                EventVideoBean eventVideoBean = gson.fromJson(json, EventVideoBean.class);
                LogUtils.logE("upLoadVideo bean : " + eventVideoBean.toString());
                //活动主题信息：文本 视频id
                bean = new EventDetailBean(event_detail_et.getText().toString(), "", eventVideoBean.getVideo_id() + "");
                LogUtils.logE("upLoadVideo" + bean.toString());
                //返回结果并关闭
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(DETAIL_BEAN, bean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Object result) {
                smallDialog.dismiss();
                Throwable throwable = (Throwable) result;
                LogUtils.logE("upLoadVideo" + throwable.getMessage());
                Toast.makeText(EventDetailCreateActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
