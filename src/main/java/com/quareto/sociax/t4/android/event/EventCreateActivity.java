/*
 * Collects the fields of a new event and publishes it: title, cover image, start and end time,
 * location, head count, price, category and details. Clicks go through onClick, which either opens
 * a popup or starts a child screen for a result. The popup dismiss callbacks and onActivityResult
 * write the chosen values into the fields. A cover image is uploaded as soon as it is picked, and
 * only the returned attach id is kept. The publish button runs checkData and then postEvent. The
 * back key and the back icon both ask for confirmation before finishing.
 */
package com.quareto.sociax.t4.android.event;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.component.TimeUtils;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.img.Bimp;
import com.quareto.sociax.t4.android.popupwindow.EventDateWindow;
import com.quareto.sociax.t4.android.popupwindow.EventEditPopupWindow;
import com.quareto.sociax.t4.android.popupwindow.EventPickPopupWindow;
import com.quareto.sociax.t4.android.popupwindow.EventPickTimePopWindow;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.temp.SelectImageListener;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.t4.model.EventCiModel;
import com.quareto.sociax.t4.model.ModelBackMessage;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.t4.util.LogUtils;
import com.quareto.sociax.thinksnsbase.exception.UserDataInvalidException;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.FormFile;
import com.quareto.sociax.unit.FormPost;
import com.quareto.sociax.unit.SociaxUIUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.sybebex.www.R;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * EventCreateActivity
 * <p/>主题邀请发布页面
 */
public class EventCreateActivity extends QuaretoAbscractActivity implements View.OnClickListener {

    //页面布局
    private EditText event_name_et;//主题邀请主标题
    private ImageView event_upload_img;//主题邀请封面图片
    /**
     * These views only display the chosen values. The values that are checked and sent are held in
     * the fields further down, and checkData reads only the two time labels besides them.
     */
    private TextView event_detail_tv,event_stime_tv,event_etime_tv,event_location_tv,event_number_tv,event_money_tv,event_category_tv;
    private RelativeLayout event_detail_rl,event_category_rl,event_money_rl,event_number_rl,event_location_rl;
    private CheckBox is_check_cb;
    /**
     * event_create_ll is the anchor view that every popup in this screen is shown against.
     */
    private LinearLayout event_etime_ll,event_stime_ll ,event_create_ll;

    //popupwindow
    private EventPickTimePopWindow eventPickSTimePopWindow,eventPickETimePopWindow;
    private EventPickPopupWindow eventPickPopupWindow;
    private EventDateWindow eventDateWindow;
    private EventEditPopupWindow eventEditPopupWindow,eventExitPopWindow;

    //页面参数
    private  String   title;// 主题邀请主标题
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) maps to index 0 and Saturday
     * (value 7) to index 6.
     */
    private String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Holds epoch seconds, not milliseconds. 0 means not chosen yet, and checkData rejects it.
     */
    private long sTime=0;// 主题邀请开始时间
    private long eTime=0;// 主题邀请结束时间
    private String areaId;// 所属区id
    private  String cityId ;// 所属城市id
    private  String address;// 主题邀请地址
    private  String place;// 主题邀请场所
    private String latitude ;// 位置纬度
    private String longitude ;// 位置经度
    /**
     * Set only when the image upload answers with status 1. It is the attach_id of the first data
     * item, as a string.
     */
    private String imgId ;// 图片id
    /**
     * Raw text from the number popup. The string "0" is non-empty, so it passes checkData.
     */
    private String manNumber;//报名人数
    private String price ;// 参加费用
    private String tips;// 费用说明
    private String cateId ;// 主题邀请类型id
    /**
     * Recomputed from the checkbox in both checkData and postEvent, so the value at publish time
     * is what counts.
     */
    private int audit ;// 勾选框状态 1=勾选，0=未勾选
    private String content ;// 主题邀请详情
    private String mid ;// 用户id
    private String attach ;// 附件
    private String video ;// 视频
    /**
     * Filled by dateToWeek and shared by both time pickers: hours has 24 entries and minutes has
     * 60.
     */
    private List<String> days,hours,minutes;
    /**
     * Comes from the "category" intent extra or from getCateAll. When it is null, the category
     * click fetches the list instead of opening the picker.
     */
    private  ArrayList<EventCiModel> categoryList;
    private  Date date;
    private Calendar calendar;
    /**
     * Assigned in selectPicFromCamera before the camera starts, and read back in onActivityResult
     * for request 107.
     */
    private File cameraFile;// 拍照图片文件
    /**
     * Publish progress dialog. It is kept as a field so the postEvent callbacks can dismiss it.
     */
    private SmallDialog dialog;
    private SelectImageListener selectImageListener;// 图片选择监听

    /**
     * These codes are matched in onActivityResult. The location and cost screens answer with
     * their own result codes rather than with RESULT_OK.
     */
    public static final int LOCATION_REQUEST = 1200;
    public static final int MONEY_REQUEST = 1235;
    public static final int DETAIL_REQUEST = 1241;

    @Override
    public String getTitleCenter() {
        return "创建" + getString(R.string.part_event_name);
    }

    /**
     * 设置自定义标题,通过重写该方法，在不影响生命周期的情况下设置自定义标题，如返回一个动态改变标题内容的title
     * <p/>非必须重写
     *
     * @return CustomTitle接口的子类实例
     */
    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(R.drawable.img_back,"发布",this);
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon does not finish directly. It opens the same exit confirmation that
                // dispatchKeyEvent uses for the back key.
                eventExitPopWindow.showPopAsLocation(event_create_ll, 0, -100, Gravity.CENTER);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_create_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard from opening for the title field when the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initView must run first because the other two steps use the view fields. initData builds
        // the popups and pickers before initListener makes the rows clickable, so onClick never
        // reaches an unbuilt popup.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        dateToWeek();
        // The extra may be absent, which gives null and starts a fetch of the categories.
        categoryList = (ArrayList<EventCiModel>) getIntent().getSerializableExtra("category");
        if(categoryList==null){
            getCateAll();
        }
        // Built with a null second argument. Here it is only used to record the gallery path in
        // onActivityResult.
        selectImageListener = new SelectImageListener(this, null);
        // The field accepts numbers only, and manNumber is stored exactly as typed. A value of 0
        // is offered to the user as "no limit".
        eventEditPopupWindow = new EventEditPopupWindow.Builder(this).setTitle("报名人数").setHint("填0是默认不限制人数").setInputType(InputType.TYPE_CLASS_NUMBER)
                .setOnPopConfirm(new EventEditPopupWindow.OnPopConfirm() {
                    @Override
                    public void onConfirm(String et_content) {
                        // The label and manNumber take the input unchanged; nothing here checks
                        // the range.
                        event_number_tv.setText(et_content);
                        manNumber = et_content;
                        eventEditPopupWindow.dismiss();
                    }
                }).setOnDismissListener(new EventEditPopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        SociaxUIUtils.hideSoftKeyboard(EventCreateActivity.this,event_name_et);
                    }
                }).build();
        eventDateWindow = new EventDateWindow.Builder(this).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).build();
        //弹窗提示
        eventExitPopWindow = new EventEditPopupWindow.Builder(this).setTitle("提示").setContent("内容尚未发布，是否返回")
                .setConfirmText("确定返回").setCancelText("继续填写").setIsEdit(false)
                .setOnPopConfirm(new EventEditPopupWindow.OnPopConfirm() {
                    @Override
                    public void onConfirm(String et_content) {
                        // Finishing first and then dismissing tears down both the screen and its
                        // popup in one confirm.
                        finish();
                        eventExitPopWindow.dismiss();
                    }
                }).setOnPopCancel(new EventEditPopupWindow.OnPopCancel() {
                    @Override
                    public void onCancel() {
                        eventExitPopWindow.dismiss();
                    }
                }).setOnDismissListener(new EventEditPopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Whichever way the popup closes, the keyboard is hidden, using the title
                        // field as the window token source.
                        SociaxUIUtils.hideSoftKeyboard(EventCreateActivity.this,event_name_et);
                    }
                }).build();
    }

    private void initView() {
        // The title EditText is looked up by the id event_name_tv.
        event_name_et = (EditText)findViewById(R.id.event_name_tv);
        event_upload_img = (ImageView)findViewById(R.id.event_upload_img);
        event_detail_tv = (TextView)findViewById(R.id.event_detail_tv);
        event_stime_tv =(TextView)findViewById(R.id.event_stime_tv);
        event_etime_tv= (TextView)findViewById(R.id.event_etime_tv);
        event_location_tv = (TextView)findViewById(R.id.event_location_tv);
        event_number_tv = (TextView)findViewById(R.id.event_number_tv);
        event_money_tv = (TextView)findViewById(R.id.event_money_tv);
        event_category_tv = (TextView)findViewById(R.id.event_category_tv);
        event_detail_rl= (RelativeLayout)findViewById(R.id.event_detail_rl);
        event_category_rl = (RelativeLayout)findViewById(R.id.event_category_rl);
        event_money_rl = (RelativeLayout)findViewById(R.id.event_money_rl);
        event_number_rl = (RelativeLayout)findViewById(R.id.event_number_rl);
        event_location_rl = (RelativeLayout)findViewById(R.id.event_location_rl);
        is_check_cb = (CheckBox)findViewById(R.id.is_check_cb);
        event_etime_ll = (LinearLayout)findViewById(R.id.event_etime_ll);
        event_stime_ll = (LinearLayout)findViewById(R.id.event_stime_ll);
        event_create_ll = (LinearLayout)findViewById(R.id.event_create_ll);
    }

    private void initListener() {
        event_upload_img.setOnClickListener(this);
        event_stime_ll.setOnClickListener(this);
        event_etime_ll.setOnClickListener(this);
        event_location_rl.setOnClickListener(this);
        event_number_rl.setOnClickListener(this);
        event_money_rl.setOnClickListener(this);
        event_category_rl.setOnClickListener(this);
        event_detail_rl.setOnClickListener(this);
        is_check_cb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case either shows a popup anchored at event_create_ll or starts a screen for a
        // result. Those results come back through onActivityResult.
        switch (v.getId()){
            case R.id.event_upload_img: // 上传图片
                showSelectImagePopUpWindow(event_name_et);
                break;
            case R.id.event_stime_ll: // 开始时间
                SociaxUIUtils.hideSoftKeyboard(this,event_name_et);
                // The keyboard is hidden first so the picker is not covered when it shows at the
                // bottom.
                eventPickSTimePopWindow.showPopAtDown(event_create_ll);
                break;
            case R.id.event_etime_ll: // 结束时间
                SociaxUIUtils.hideSoftKeyboard(this,event_name_et);
                eventPickETimePopWindow.showPopAtDown(event_create_ll);
                break;
            case R.id.event_location_rl: // 主题邀请地址
                Intent intent = new Intent(this,EventLocationActivity.class);
                // The reply is recognised by EventLocationActivity.LOCATION_RESULT as the result
                // code, not by this request code.
                startActivityForResult(intent, LOCATION_REQUEST);
                break;
            case R.id.event_number_rl: // 报名人数
                eventEditPopupWindow.showPopAsLocation(event_create_ll, 0, -100, Gravity.CENTER);
                // The popup holds a number field, so the keyboard is opened right after the popup
                // is shown.
                SociaxUIUtils.showSoftKeyboard(this, event_name_et);
                break;

            case R.id.event_money_rl: //费用价格
                Intent castIntent = new Intent(this,EventCastActivity.class);
                // The current price and tips are passed so the cost screen opens pre-filled. Both
                // are null the first time it is opened.
                castIntent.putExtra(EventCastActivity.CAST,price);
                castIntent.putExtra(EventCastActivity.CAST_DETAIL,tips);
                startActivityForResult(castIntent,MONEY_REQUEST);
                break;
            case R.id.event_category_rl: //主题邀请类型
                SociaxUIUtils.hideSoftKeyboard(this,event_name_et);
                // While the categories are missing, this click only starts the fetch and shows no
                // picker. A later tap opens the picker.
                if(categoryList==null){
                    getCateAll();
                    break;
                }
                // A new picker is built on every tap, so it always uses the current categoryList.
                // The current label is passed as the initial selection.
                eventPickPopupWindow = new EventPickPopupWindow(this, categoryList, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,event_category_tv.getText().toString());
                eventPickPopupWindow.setDismissDialogListener(new EventPickPopupWindow.DismissListener() {
                    @Override
                    public void onDismiss(String select) {
                        // An empty string means the picker closed without a choice, so both the
                        // label and cateId stay as they were.
                        if(!select.equals("")){
                            event_category_tv.setText(select);
                            // Linear search by name, and the first match wins. If no name matches,
                            // the label changes but cateId keeps its previous value.
                            for(int i=0;i<categoryList.size();i++){
                                if(select.equals(categoryList.get(i).getName())){
                                    cateId = categoryList.get(i).getCid()+"";
                                    break;
                                }
                            }
                        }
                    }
                });
                eventPickPopupWindow.showPopAtDown(event_create_ll);
                break;
            case R.id.event_detail_rl: //主题邀请详情
                Intent detailIntent = new Intent(this,EventDetailCreateActivity.class);
                // Passes the current details text so the editor reopens with it. It is null before
                // the first edit.
                detailIntent.putExtra(EventDetailCreateActivity.DETAIL_BEAN,content);
                startActivityForResult(detailIntent, DETAIL_REQUEST);
                break;
        }
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled only after validation passes. The postEvent callbacks
                // either finish the screen or enable it again, which keeps a second tap from
                // posting twice.
                if(checkData()){
                    v.setEnabled(false);
                    dialog = new SmallDialog(EventCreateActivity.this,"正在发布");
                    postEvent();
                }

            }
        };
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first missing one only. For
     * example, with a title typed but no cover uploaded, it shows the cover toast and returns
     * false. It also refreshes audit and title from the widgets.
     */
    private boolean checkData(){
        boolean is_success = false;
        audit = is_check_cb.isChecked()?1:0;
        title = event_name_et.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showToast("请填写主题邀标题");
        }else if(TextUtils.isEmpty(imgId)){
            ToastUtils.showToast("请上传主题邀封面");
        }else if(TextUtils.isEmpty(address)){
            ToastUtils.showToast("请选择主题邀地址");
        }else if(sTime==0||TextUtils.isEmpty(event_stime_tv.getText())){
            ToastUtils.showToast("请选择主题邀开始时间");
        }else if(eTime==0||TextUtils.isEmpty(event_etime_tv.getText())){
            ToastUtils.showToast("请选择主题邀结束时间");
        }else if(TextUtils.isEmpty(manNumber)){
            ToastUtils.showToast("请输入主题邀人数");
        }else if(TextUtils.isEmpty(price)){
            ToastUtils.showToast("请输入主题邀金额");
        }else if(TextUtils.isEmpty(cateId)){
            ToastUtils.showToast("请选择主题邀类型");
        }else if(TextUtils.isEmpty(content)){
            ToastUtils.showToast("请输入主题邀详情");
        }else {
            is_success = true;
        }
        return is_success;
    }


    /**
     * Builds the day, hour and minute lists that both time pickers need, then creates the two
     * pickers with their dismiss listeners. Every entry is a display string; the pickers hand back
     * a "yyyy-MM-dd HH:mm" string that the listeners parse.
     */
    private void dateToWeek() {
        //创建含有24小时和60分钟的list
        hours = new ArrayList<>();
        minutes = new ArrayList<>();
        calendar = Calendar.getInstance();
        date = new Date();
        // A single loop from 0 to 59. Values below 10 get a leading zero in both lists, 10 to 23
        // go into both lists, and 24 to 59 go into minutes only. That gives 24 hours and 60
        // minutes.
        for(int i = 0;i<60;i++){
            if(i<10){
                hours.add("0"+i);
                minutes.add("0"+i);
                LogUtils.logE("0"+i);
            }else if(i<24){
                hours.add(""+i);
                minutes.add(""+i);
            }else {
                minutes.add(""+i);
            }
        }
        // 创建从今天起2000天的日期列表
         final long today = date.getTime();
         // No scheduler is set, so range, map and subscribe run synchronously on this thread. days
         // is fully filled before the pickers below are built from it.
         Observable.range(1, 2000).map(new Func1<Integer, String>() {
             @Override
             public String call(Integer integer) {
                 // The 24l literal makes the product a long. For item 2000 the offset is 1999 ×
                 // 86,400,000 ≈ 1.73 × 10^11 ms, which would overflow an int. The shared date and
                 // calendar fields are reused for every item.
                 date.setTime(today + (integer - 1) * 24l * 60 * 60 * 1000);
                 calendar.setTime(date);
                 // Calendar.MONTH is zero-based, hence the plus one. The week name is looked up in
                 // weeks by DAY_OF_WEEK minus one.
                 String day = calendar.get(Calendar.YEAR) + "年"
                         + (calendar.get(Calendar.MONTH) + 1) + "月"
                         + calendar.get(Calendar.DAY_OF_MONTH) + "日 "
                         + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                 LogUtils.logE(day);
                 return day;
             }
         }).subscribe(new Subscriber<String>() {
             @Override
             public void onStart() {
                 // onStart runs before the first onNext, so days is a new list on every call to
                 // dateToWeek.
                 days = new ArrayList<String>();
             }

             @Override
             public void onCompleted() {
                 LogUtils.logE("daysSize"+days.size());
             }

             @Override
             public void onError(Throwable e) {
                 LogUtils.logE(e.toString());
             }

             @Override
             public void onNext(String s) {
                 days.add(s);
             }
         });
        //初始化开始时间选择器
        eventPickSTimePopWindow = new EventPickTimePopWindow(this, days, hours, minutes, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        eventPickSTimePopWindow.setDismissDialogListener(new EventPickTimePopWindow.DismissListener() {
            @Override
            public void onDismiss(String time) {
                if (!time.equals("")) {
                    // The parsed time is divided by 1000 so it can be compared with
                    // date.getTime()/1000 below. sTime therefore holds seconds, and that is the
                    // value sent on publish. sTime only takes a time that passes the check.
                    long start = TimeUtils.getTime(time, "yyyy-MM-dd HH:mm")/1000;
                    LogUtils.logE("time:"+time+start);
                    Date date = new Date();
                    // Both sides are in seconds. A start earlier than the current second is
                    // rejected, and sTime and the label stay unchanged.
                    if(start<date.getTime()/1000){
                        ToastUtils.showToast("开始时间必须大于当前时间");
                    }else{
                        sTime = start;
                        event_stime_tv.setText(time);
                        // A start that reaches or passes an already chosen end clears the end. For
                        // example, with eTime 900 and a new start of 1000, the end label and eTime
                        // are reset to 0.
                        if(sTime>=eTime&&eTime!=0){
                            ToastUtils.showToast("结束时间必须大于开始时间");
                            event_etime_tv.setText("");
                            eTime = 0;
                        }else{
                            LogUtils.logE("sTime"+sTime);
                        }

                    }
                }
            }
        });
        //初始化结束时间选择器
        eventPickETimePopWindow = new EventPickTimePopWindow(this, days, hours, minutes, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        eventPickETimePopWindow.setDismissDialogListener(new EventPickTimePopWindow.DismissListener() {
            @Override
            public void onDismiss(String time) {
                if (!time.equals("")) {
                    // Like the start picker, this stores seconds, and only an end strictly later
                    // than the start. While sTime is still 0, any end is accepted.
                    long end = TimeUtils.getTime(time, "yyyy-MM-dd HH:mm")/1000;
                    LogUtils.logE("time:"+time+end);
                    if(sTime>=end){
                        ToastUtils.showToast("结束时间必须大于开始时间");
                    }else{
                        // The label and eTime are set together, so checkData sees either both or
                        // neither.
                        eTime = end;
                        event_etime_tv.setText(time);
                        LogUtils.logE("eTime"+eTime);
                    }
                }
            }
        });
    }


    /**
     * 通过照相选择图片
     */
    private void selectPicFromCamera() {
        // 检查sd卡是否存在
        if (!UnitSociax.isExitsSdcard()) {
            Toast.makeText(getApplicationContext(), "SD卡不存在，不能拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cache directory is created under external storage if needed. The file name is then
        // built from the current time in milliseconds.
        cameraFile = new File(Environment.getExternalStorageDirectory(), "sybebex/image_cache");
        if (!cameraFile.exists()) {
            cameraFile.mkdirs();
        }

        // cameraFile now points at the target file, not the directory. The result handler checks
        // that it exists before uploading it.
        cameraFile = new File(cameraFile, System.currentTimeMillis() + ".jpg");
        // 为拍摄的图片指定一个存储的路径
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), 107);
    }

    /**
     * 从本地获取图片
     */
    private void selectPicFromLocal() {
        Intent getImage = new Intent(this, MultiImageSelectorActivity.class);
        // 设置是否显示拍摄图片
        getImage.putExtra("show_camera", false);
        // 选择模式
        getImage.putExtra("select_count_mode", 0);
        // 默认选择
        getImage.putStringArrayListExtra("default_list", new ArrayList<String>());
        // Request code 156 is matched in onActivityResult. The reply carries the chosen paths in
        // "select_result".
        startActivityForResult(getImage, 156);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, gallery and detail results are only read with RESULT_OK. The location and cost
        // screens are recognised by their own result codes, whatever the request code.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 107: //照相回调
                    // The existence check confirms the camera wrote the file before the upload
                    // starts.
                    if (cameraFile != null && cameraFile.exists()) {
                        String cameraPath = cameraFile.getAbsolutePath();
                        setImgFileMessage(cameraPath);
                    }
                    break;
                case 156: //相册选择回调
                    // Only the first returned path is used as the cover.
                    List<String> path = data.getStringArrayListExtra("select_result");

                    if (path != null && path.size() > 0) {
                        String imagePath = path.get(0);
                        selectImageListener.setImagePath(imagePath);

                        setImgFileMessage(imagePath);
                    }
                    break;
                case DETAIL_REQUEST: //主题邀请详情回调
                    // video and attach are replaced only by non-empty values, so an earlier value
                    // survives an edit that returns none. content and its label are always
                    // replaced.
                    EventDetailBean detail_bean = (EventDetailBean) data.getExtras().getSerializable(EventDetailCreateActivity.DETAIL_BEAN);
                    LogUtils.logE("DETAIL_REQUEST"+detail_bean.toString());
                    if(!TextUtils.isEmpty(detail_bean.getVideo())){
                        video = detail_bean.getVideo();
                    }
                    if(!TextUtils.isEmpty(detail_bean.getAttach())){
                        attach = detail_bean.getAttach();
                    }
                    content = detail_bean.getContent();
                    event_detail_tv.setText(content);
                    break;
            }
        }else if(resultCode==EventLocationActivity.LOCATION_RESULT){ //地址选择回调
            // All location values arrive as string extras. address is the one checkData requires,
            // and it is also shown in the row.
            address = data.getStringExtra("address");
            areaId = data.getStringExtra("area");
            cityId = data.getStringExtra("city");
            place = data.getStringExtra("place");
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            event_location_tv.setText(address);
            LogUtils.logE(address+areaId+cityId+place+longitude+latitude);
        }else if(resultCode==EventCastActivity.RESULT_CODE){ //费用选择回调
            Bundle bundle = data.getExtras();
            // Price and tips come from the extras bundle, and only the price is shown in the row.
            price = bundle.getString(EventCastActivity.CAST);
            tips = bundle.getString(EventCastActivity.CAST_DETAIL);
            event_money_tv.setText(price);
        }
    }

    /**
     * 显示选择图片的PopUpWindow 照相还是从相册获取
     */
    private void showSelectImagePopUpWindow(View v) {
        // The list has three items: position 0 opens the gallery, 1 the camera, and 2 ("取消")
        // dismisses the dialog.
        PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(v.getContext());
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selectPicFromLocal();
                } else if (position == 1) {

                    selectPicFromCamera();
                } else {
                    builder.dismiss();
                }
            }
        });
        List<String> datas = new ArrayList<String>();
        datas.add("本地图片");
        datas.add("相机拍照");
        datas.add("取消");
        builder.create(datas);
    }

    /**
     * Shows an upload dialog, runs uploadImage on the io scheduler and handles the reply on the
     * main thread. The dialog is dismissed in every callback. A reply with status 1 shows the
     * local image in the cover view and stores the attach id in imgId.
     */
    private void setImgFileMessage(String img_path) {
        SmallDialog dialog = new SmallDialog(EventCreateActivity.this,"正在上传");
        dialog.show();
        //上传图片
        Observable.just(img_path).flatMap(new Func1<String, Observable<String>>() {
                @Override
                public Observable<String> call(String s) {
                    // uploadImage returns null for an empty path or after an IOException. The
                    // filter drops that null, so onNext is skipped and only onCompleted runs.
                    String json =(String) uploadImage(s);
                    return Observable.just(json);
                }
            }).filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String s) {
                    return s != null;
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    LogUtils.logE("setImgFileMessage onCompleted");
                    dialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    dialog.dismiss();
                    LogUtils.logE("setImgFileMessage"+e.toString());
                }

                @Override
                public void onNext(String s) {
                    dialog.dismiss();
                    LogUtils.logE("setImgFileMessage"+s);
                    int status = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // If the reply is not parseable JSON, status stays 0, and the image and
                        // imgId are left unchanged.
                        status =(Integer) jsonObject.get("status");
                        // The server message is shown whatever the status is.
                        if(!TextUtils.isEmpty(jsonObject.optString("msg"))){
                            ToastUtils.showToast(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(status ==1){
                        Quareto application = (Quareto) getApplicationContext();
                        LogUtils.logE("setImgFileMessage"+img_path);
                        // Displays the local file path, not a server copy of the image.
                        application.displayImage(img_path,event_upload_img);
                        Gson gson = new Gson();
                        EventPhotosBean photosBean = gson.fromJson(s,EventPhotosBean.class);
                        // Gson parses the same reply again into EventPhotosBean. The first
                        // attachment's id becomes imgId.
                        imgId = photosBean.getData().get(0).getAttach_id()+"";
                    }
                }
            });
    }

    /**
     * Builds the Event/uploadImage URL and wraps the file's stream as form field "pic" with an
     * octet-stream type. It posts it and returns the raw response string, or null. The post blocks
     * the calling thread, which is why setImgFileMessage calls it on the io scheduler.
     */
    public Object uploadImage(String image) {
        String result = null;
        Uri.Builder uri = Api.createUrlBuild("Event", "uploadImage");

        if (image != null && image.length() > 0) {
            // 调用文件上传
            File f = new File(image);
            FormFile imageFile;
            try {
                imageFile = new FormFile(Bimp.getInputStreamFromLocal(image, false), f.getName(), "pic",
                        "application/octet-stream");

                result = FormPost.post(uri.toString(), null, imageFile);
                return result;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void postEvent() {
        try {
            // If the logged-in user cannot be read, the exception is logged and mid keeps its
            // previous value, which is null before any success.
            mid = "" + Quareto.getUserSql().getLoginedUser().getUid();
        } catch (UserDataInvalidException e) {
            e.printStackTrace();
        }
        // audit and title are read again from the widgets here, just as in checkData.
        audit = is_check_cb.isChecked()?1:0;
        title = event_name_et.getText().toString();
        LogUtils.logE(
                "  title " + title +
                "  sTime " + sTime +
                "  eTime " + eTime +
                "  areaId " + areaId +
                "  cityId  " + cityId +
                "  address " + address +
                "  place  " + place +
                "  imgId  " + imgId +
                "  manNumber " + manNumber +
                "  price " + price +
                "  tips " + tips +
                "  cateId " + cateId +
                "  audit " + audit +
                "  content " + content +
                "  longitude " + longitude +
                "  latitude " + latitude +
                "  mid " + mid +
                "  attach " + attach +
                "  video " + video

        );
        Quareto.getApplication().getApiEvent().create(
                title, sTime+"", eTime+"", areaId, cityId, address, place, imgId, manNumber, price, tips, cateId,
                audit, content, longitude, latitude, mid, attach, video, new ApiHttpClient.HttpResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        ModelBackMessage message = (ModelBackMessage) result;
                        LogUtils.logE("postEvent"+message);
                        ToastUtils.showToast(message.getMsg());
                        dialog.dismiss();
                        // Status 1 or 1000 counts as success and closes the screen. Any other
                        // status keeps the screen and enables the publish button again for another
                        // try.
                        if(message.getStatus()==1||message.getStatus()==1000){
                            finish();
                        }else{
                            getRightView().setEnabled(true);
                        }

                    }

                    @Override
                    public void onError(Object result) {
                        LogUtils.logE("postEvent"+result);
                        ToastUtils.showToast("发布失败");
                        dialog.dismiss();
                        // The right view is checked for null before it is enabled again in the
                        // error path.
                        if(getRightView()!=null){
                            getRightView().setEnabled(true);
                        }

                    }
                }
        );
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 是否触发按键为back键
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
            eventExitPopWindow.showPopAsLocation(event_create_ll, 0, -100, Gravity.CENTER);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取主题邀类型All
     */
    private void getCateAll(){
        // categoryList becomes an empty list at once, so a category click made while the request
        // is pending opens a picker with no items.
        categoryList = new ArrayList<>();
        Quareto.getApplication().getApiEvent().getCateAll(new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                LogUtils.logE("Event getCateAll "+result);
                String json = (String) result;
                // An empty reply or the literal "null" becomes "[]", so Gson returns an empty list
                // rather than null.
                if(TextUtils.isEmpty(json)||json.equals("null")){
                    json ="[]";
                }
                Gson gson = new Gson();
                // The list is replaced as a whole. Pickers built by later clicks use the new list.
                categoryList = gson.fromJson(json,new TypeToken<List<EventCiModel>>(){}.getType());
            }

            @Override
            public void onError(Object result) {
                // On error the list stays as the empty list set above.
                LogUtils.logE("Event getCateAll "+result);
            }
        });
    }

}
