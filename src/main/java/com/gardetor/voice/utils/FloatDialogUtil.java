/*
 * Shows a draggable floating window with two audio lists, favorite templates and the user's
 * finished works. Each item can be previewed on one shared player or have its audio URL handed to
 * the micro service. Both lists load from MMKV cache under fixed keys and fall back to the API,
 * which also rewrites the cache. The favorites load callback is what shows the window, so the
 * window appears only once favorites are in the adapter. The adapters, click positions and player
 * live in the singleton and persist across showings, while dismissFloat closes the window and
 * releases the player.
 */
package com.gardetor.voice.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.exoplayer2.Player;
import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.MovingDraggable;
import com.tencent.mmkv.MMKV;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.event.CloseWindow;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.WorkshopTmpApi;
import com.gardetor.voice.service.MicroService;
import com.gardetor.voice.ui.activity.SplashActivity;

import app.adapter.FloatAudioAdapter;
import aop.SingleClick;
import appstate.AppStateTracker;
import decoration.SpacingDecoration;
import log.Logger;

import java.util.List;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

public class FloatDialogUtil {

    private final static FloatDialogUtil instance = new FloatDialogUtil();

    /**
     * Expanded window edge, 80% of ScreenUtils.getScreenWidth(). For example, 1000 gives 800. Width and height use the
     * same value, so the window is square.
     */
    private final static int MAX_SIZE = (int) (ScreenUtils.getScreenWidth() * 0.8f);

    /**
     * Collapsed square edge and starting window size, 50dp in pixels; for example, density 3 gives
     * 150 px.
     */
    private final static int MIN_SIZE = ConvertUtils.dp2px(50f);

    /**
     * The adapters outlive each window and are bound to fresh RecyclerViews on every
     * showFloatView, so their data stays between showings.
     */
    private final FloatAudioAdapter<WorkshopTmpApi.WorkshopTmpData> favoriteAudioAdapter = new FloatAudioAdapter<>();
    private final FloatAudioAdapter<TaskListData> userWorkerAudioAdapter = new FloatAudioAdapter<>();


    /**
     * Null before the first show and after dismissFloat. The refresh methods check it, but the
     * button handlers use it directly.
     */
    private EasyWindow<?> easyWindow;

    /**
     * Last clicked row in each list, used by selectItem and deselectItem. Both start at 0 and are
     * not reset when data is replaced.
     */
    private int clickFavoritePos;
    private int clickUserWorkPos;

    /**
     * One player serves both lists. Calling stop before each playAudio keeps only one clip
     * playing.
     */
    private final AiPlayer aiPlayer = new AiPlayer();


    public static FloatDialogUtil getInstance() {
        return instance;
    }


    /**
     * On a cache hit, method runs at once. On an empty cache it runs only after the network reply,
     * so a list that is empty on the server is fetched again every time.
     */
    public final void loadFavoriteCache(BaseActivity context, Runnable method){
        //从缓存中读取
        List<WorkshopTmpApi.WorkshopTmpData> tmpData = MMKVUtils.getObjectList("USER_FAVORITE_WORK",new WorkshopTmpApi.WorkshopTmpData());
        if (tmpData.isEmpty()){
            loadFavoriteWorks(context,method);
        }else {
            favoriteAudioAdapter.replaceData(tmpData);
            if (method != null)
                method.run();
        }
    }

    //加载收藏栏
    public final void loadFavoriteWorks(BaseActivity context, Runnable method){
        // The cache is rewritten before the adapter, and method runs even when the returned list
        // is empty.
        ApiUtil.getInstance().listWorkshopTmpls(context,tempData->{
            MMKVUtils.saveObjectList(tempData,"USER_FAVORITE_WORK");
            favoriteAudioAdapter.replaceData(tempData);
            if (tempData.isEmpty())
                favoriteAudioAdapter.setEmptyView(R.layout.layout_empty);
            if (method != null)
                method.run();
        });
    }


    //加载用户作品
    public final void loadUserWorkCache(BaseActivity context){
        // Unlike the favorites loader this takes no callback, and a cache hit makes no network
        // call.
        List<TaskListData> tmpData = MMKVUtils.getObjectList("USER_SUCCESS_WORK",new TaskListData());
        if (tmpData.isEmpty()){
            loadUserWorks(context,()->{});
        }else {
            userWorkerAudioAdapter.replaceData(tmpData);
        }
    }


    public final void loadUserWorks(BaseActivity context, Runnable method){
        ApiUtil.getInstance().listSuccessTasks(context,tempData->{
            MMKVUtils.saveObjectList(tempData,"USER_SUCCESS_WORK");
            // The empty view is set before replaceData here and after it in loadFavoriteWorks;
            // both end in the same state.
            if (tempData.isEmpty())
                userWorkerAudioAdapter.setEmptyView(R.layout.layout_empty);
            userWorkerAudioAdapter.replaceData(tempData);
            if (method != null)
                method.run();
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showFloatView(BaseActivity context){
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share_float, null);
        RecyclerView rcvFavorite = rootView.findViewById(R.id.rcvFavorite);
        rcvFavorite.setVisibility(View.VISIBLE);
        RecyclerView rcvUserWork = rootView.findViewById(R.id.rcvUserWork);
        //选择列表模式
        RadioGroup rgSwitch = rootView.findViewById(R.id.rgSwitch);
        // Opens on the favorites tab, matching rcvFavorite being made visible above. rcvUserWork
        // keeps its layout visibility until the tab changes.
        rgSwitch.check(R.id.rbUserFavorite);
        rgSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @SingleClick
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs stops playback, so audio from the hidden list does not keep
                // playing.
                aiPlayer.stop();
                if (checkedId == R.id.rbUserFavorite) {
                    rcvFavorite.setVisibility(View.VISIBLE);
                    rcvUserWork.setVisibility(View.GONE);
                }else{
                    rcvFavorite.setVisibility(View.GONE);
                    rcvUserWork.setVisibility(View.VISIBLE);
                }
            }

        });


        // The player must be initialized before any item click can call playAudio.
        initPlayer(context);

        rcvFavorite.addItemDecoration(new SpacingDecoration(0,ConvertUtils.dp2px(10f)));
        rcvFavorite.setAdapter(favoriteAudioAdapter);
        //设置点击列表
        favoriteAudioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // deselectItem uses its argument only to choose the list and clears the row at the
                // old clickFavoritePos. The new position is stored before selectItem, which reads
                // that stored position.
                deselectItem(favoriteAudioAdapter.getItem(position));
                aiPlayer.stop();
                clickFavoritePos = position;
                selectItem(favoriteAudioAdapter.getItem(position));
                aiPlayer.playAudio(favoriteAudioAdapter.getItem(position).getAudioUrl());
            }
        });
        favoriteAudioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tvUse) {
                    // Only the tvUse child view starts the service, passing the template's audio
                    // URL.
                    startMicroService(context, favoriteAudioAdapter.getItem(position).getAudioUrl());
                }
            }
        });

        //加载用户自己的制作数据
        rcvUserWork.addItemDecoration(new SpacingDecoration(0,SizeUtils.dp2px(10f)));
        rcvUserWork.setAdapter(userWorkerAudioAdapter);
        userWorkerAudioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // If the old position no longer exists, getItemOrNull returns null. The instanceof
                // check then fails, and the else branch still clears clickUserWorkPos when it is
                // in range.
                deselectItem(userWorkerAudioAdapter.getItemOrNull(clickUserWorkPos));
                aiPlayer.stop();
                clickUserWorkPos = position;
                TaskListData item = userWorkerAudioAdapter.getItem(position);
                selectItem(item);
                // Items without text-to-voice data are marked selected but nothing plays.
                if (item != null && item.getTextToVoice() != null) {
                    aiPlayer.playAudio(item.getTextToVoice().getAudioUrl());
                }
            }
        });
        userWorkerAudioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tvUse){
                    TaskListData item = userWorkerAudioAdapter.getItem(position);
                    if (item != null && item.getTextToVoice()!=null){
                        startMicroService(context, item.getTextToVoice().getAudioUrl());
                    }
                }
            }
        });

        //主视图
        View sclContent = rootView.findViewById(R.id.sclContent);
        //点击切换
        bindSwitchButton(rootView, sclContent);
        //点击收缩
        bindCollapseButton(rootView, sclContent);

        //点击回到应用
        bindToAppButton(context, rootView);

        //点击关闭悬浮窗
        bindCloseButton(rootView);

        //启动悬浮窗
        loadFavoriteCache(context,()->showEasyWindow(context,rootView));
        // The user-work list loads on its own and does not wait for the window, so it may fill
        // after the window appears.
        loadUserWorkCache(context);

    }

    /**
     * A failure to start the service is only logged, and the user gets no feedback.
     */
    public final void startMicroService(Context context, String path) {
        try {
            MicroService.startMicroService(context, path);
        } catch (Exception e) {
            Logger.logInfo("startMicroService error");
        }
    }

    /**
     * Fetches only while the window is showing, then re-lays out the window once the new favorites
     * are in the adapter.
     */
    public void refreshFavoriteWorks(BaseActivity context){
        if (easyWindow != null && easyWindow.isShowing()){
            loadFavoriteWorks(context,this::refreshWindowFromFavorite);
        }

    }

    public void refreshUserWorks(BaseActivity context){
        if (easyWindow != null && easyWindow.isShowing()){
            loadUserWorks(context,this::refreshWindowFromUserWork);
        }
    }

    public final void refreshWindowFromFavorite(){
        easyWindow.update();
    }
    public final void refreshWindowFromUserWork(){
        easyWindow.update();
    }

    /**
     * cancelAll closes every EasyWindow, not only this one. Releasing the player means the next
     * showFloatView must initialize it again, which it does.
     */
    public void dismissFloat() {
        EasyWindow.cancelAll();
        easyWindow = null;
        aiPlayer.release();
    }

    //绑定关闭按钮
    public final void bindCloseButton(View rootView) {
        TextView tvCloseFloat = rootView.findViewById(R.id.tvCloseFloat);
        tvCloseFloat.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Stores START_FLOAT as false and posts CloseWindow before tearing down, so
                // listeners hear of the close first.
                MMKV.defaultMMKV().encode("START_FLOAT",false);
                EventBus.getDefault().post(new CloseWindow());
                dismissFloat();
            }
        });
    }

    //绑定收起按钮
    public final void bindCollapseButton(View rootView, View sclContent) {
        TextView tvCollapse = rootView.findViewById(R.id.tvCollapse);
        tvCollapse.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Always collapses: the content is hidden and the window shrinks to the MIN_SIZE
                // square whatever state it was in.
                sclContent.setVisibility(View.GONE);
                int size = MIN_SIZE;
                easyWindow.setContentView(rootView)
                        .setWidth(size)
                        .setHeight(size)
                        .update();
            }
        });
    }

    //切换主视图
    public final void bindSwitchButton(View rootView, View sclContent) {
        ImageView ivSwitch = rootView.findViewById(R.id.ivSwitch);
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Toggles the content, then sizes the window from the new visibility. Visible
                // gives MAX_SIZE, for example 864 px on a 1080 px screen, and hidden gives
                // MIN_SIZE.
                sclContent.setVisibility(sclContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                int size  ;
                if (sclContent.getVisibility() == View.VISIBLE)  {
                    size = MAX_SIZE;
                }else {
                    size = MIN_SIZE;
                }
                easyWindow.setContentView(rootView)
                        .setWidth(size)
                        .setHeight(size)
                        .update();
            }
        });
    }

    //绑定回应用内部按钮
    public final void bindToAppButton(BaseActivity activity,View rootView) {
        TextView tvToApp = rootView.findViewById(R.id.tvToApp);
        tvToApp.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                //应用在后台才允许
                if (AppStateTracker.getInstance().isForeground()) {
                    // Acts only while the app is in the background; taps in the foreground are
                    // ignored.
                    return;
                }
                Intent homeIntent = new Intent(activity, SplashActivity.class);
                // The extra tells SplashActivity it was opened from the floating window.
                homeIntent.putExtra(IntentParam.isComeFromBackground, true);
                try {
                    activity.startActivity(homeIntent);
                } catch (Exception e) {
                    // If the first start throws, it retries once with FLAG_ACTIVITY_NEW_TASK, and
                    // a second failure propagates.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(homeIntent);
                }

            }
        });
    }


    public final void initPlayer(BaseActivity context) {
        aiPlayer.initialize(context, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The cases match ExoPlayer's playback states 1 to 4: idle, buffering, ready and
                // ended. Only ready acts, resuming so a prepared clip starts playing.
                switch (playbackState) {
                    case 1:
                        Logger.logInfo("playUtil STATE_IDLE");
                        break;
                    case 2:
                        Logger.logInfo("playUtil STATE_BUFFERING");
                        break;
                    case 3:
                        aiPlayer.resume();
                        Logger.logInfo("playUtil STATE_READY");
                        break;
                    case 4:
                        Logger.logInfo("playUtil STATE_ENDED");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void showEasyWindow(BaseActivity context,View rootView){
        // When a window is showing and still held, only its content is swapped. Otherwise every
        // window is cancelled and a new one is built on the application at MIN_SIZE, pinned to the
        // start edge and vertically centred.
        if (EasyWindow.existShowing() && easyWindow != null){
            easyWindow.setContentView(rootView)
                    .update();
        }else{
            EasyWindow.cancelAll();
            int size = MIN_SIZE;
            easyWindow =
                    EasyWindow.with(context.getApplication())
                            // 将这个布局显示到悬浮窗上面去
                            .setContentView(rootView)
                            // 设置显示的重心
                            .setGravity(Gravity.START | Gravity.CENTER_VERTICAL)
                            .setWidth(size)
                            .setHeight(size)
                            .setDraggable(new MovingDraggable()); // 移动时的效果
            easyWindow.show();
        }

    }


    /**
     * The argument only picks the list. The row that gets marked is the one at the stored click
     * position, so that position must be set before this call.
     */
    public final void selectItem(Parcelable item) {
        if (item instanceof WorkshopTmpApi.WorkshopTmpData){
            favoriteAudioAdapter.getItem(clickFavoritePos).setSelected(true);
            favoriteAudioAdapter.notifyItemChanged(clickFavoritePos);
        }else{
            TaskListData item1 = userWorkerAudioAdapter.getItem(clickUserWorkPos);
            item1.setSelected(true);
            userWorkerAudioAdapter.notifyItemChanged(clickUserWorkPos);
        }
    }

    /**
     * The bounds check covers a stored position that outlived a data replace. For example,
     * position 5 with 3 items is skipped instead of throwing.
     */
    public final void deselectItem(Parcelable item) {
        if (item instanceof WorkshopTmpApi.WorkshopTmpData){
            if (clickFavoritePos < favoriteAudioAdapter.getData().size()) {
                favoriteAudioAdapter.getItem(clickFavoritePos).setSelected(false);
                favoriteAudioAdapter.notifyItemChanged(clickFavoritePos);
            }
        }else if (clickUserWorkPos < userWorkerAudioAdapter.getData().size()) {
            userWorkerAudioAdapter.getItem(clickUserWorkPos).setSelected(false);
            userWorkerAudioAdapter.notifyItemChanged(clickUserWorkPos);
        }

    }


}
