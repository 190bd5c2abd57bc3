/*
 * Shows the user's AI voice tasks in a paged, pull-to-refresh list split into tabs, with an edit
 * mode for selecting and deleting entries and per-row actions to open, rename, cancel, delete or
 * re-run a task. Choosing a tab, resuming, refreshing or loading more sets subType and page, then
 * reloadWorkers asks ApiUtil for that page; the result flows through onWorkersLoaded into
 * updateWorkerList, which replaces or appends rows and then inserts a lapsed placeholder. The
 * fields subType, page and selectedWorkers are shared state for these paths. observeRefreshEvents
 * needs homeActivity, which onAttach sets only when the host is a HomeActivity.
 */
package ai.dalravio;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import aop.SingleClick;

import app.binding.WorkerFragmentBinding;
import app.voice.adapter.WorkerListAdapter;

import base.AppBaseFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.bar.OnTitleBarListener;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.data.RefreshWorker;
import com.gardetor.voice.event.RefreshAiUse;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.ai.RequestData;
import com.gardetor.voice.http.api.ai.SongCover;
import com.gardetor.voice.http.api.ai.TaskDelsApi;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.TextToVoice;
import com.gardetor.voice.http.api.ai.UserWorkerListApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.user.WorkerDetailActivity;
import com.gardetor.voice.ui.dialog.user.ConfirmDialog;
import com.gardetor.voice.ui.dialog.user.MakingDialog;
import com.gardetor.voice.ui.dialog.user.RechargeDialog;
import com.gardetor.voice.ui.dialog.user.RenameDialog;
import com.gardetor.voice.ui.dialog.user.WorkerMoreDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.FloatDialogUtil;
import com.gardetor.voice.view.TabItemView;

import decoration.SpacingDecoration;
import toast.Toast;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import callback.HttpCallback;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

public final class UserWorkerFragment  extends  AppBaseFragment<WorkerFragmentBinding>
        implements  OnRefreshLoadMoreListener, OnTitleBarListener {

    public static final String TAG = "p3";

    public  final WorkerListAdapter adapter = new WorkerListAdapter();
    /**
     * Tasks chosen for deletion; filled by row checkboxes or select-all, replaced with a single
     * item by deleteWorker, and removed from the adapter by onDeleteResult.
     */
    public final List<TaskListData> selectedWorkers = new ArrayList<>();
    public HomeActivity homeActivity;
    //当前点击的tab类型
    public  int subType = 0;
    //获取列表第几页
    public int page = 1;
    /**
     * True only while uncheckSelectAll unchecks the select-all box from code, so the box listener
     * leaves the current selection alone.
     */
    private boolean syncingSelectAll;

    public WorkerMoreDialog moreDialog;
    public RenameDialog renameDialog;
    public MakingDialog makingDialog;

    public static UserWorkerFragment newInstance() {
        return new UserWorkerFragment();
    }

    @Override
    public WorkerFragmentBinding createBinding() {
        return WorkerFragmentBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.worker_fragment;
    }


    @Override
    public void initView() {
        setOnClickListener(this, binding.closeIcon, binding.deleteButton,binding.fastDeleteText);
        binding.titleBar.setOnTitleBarListener(this);
        binding.selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            @SuppressLint("NotifyDataSetChanged")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this early return, unchecking the box after one row is deselected would
                // clear the whole selection and uncheck every row.
                if (syncingSelectAll) return;
                selectedWorkers.clear();
                // Flags are set on every row before the selection is refilled, so unchecking
                // leaves nothing selected and checking selects all rows in adapter data.
                setAllChecked(isChecked);
                if (isChecked) {
                    selectedWorkers.addAll(adapter.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });

        Logger.d(TAG, "setTabViewClick");
        setupRecyclerView();
        initTabs();
        observeRefreshEvents();

    }

    @Override
    public void initData() {

    }


    /**
     * 初始化RecyclerView和刷新控件
     */
    public final void setupRecyclerView() {
        // Both spacings are 0 dp, so the decoration adds no gap between rows.
        binding.workerList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(0.0F), SizeUtils.dp2px(0.0F)));
        binding.workerList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // A blank 20 dp footer view sits below the last row.
        int footHeight = SizeUtils.dp2px(20.0F);
        View footView = new View(getContext());
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footHeight));
        adapter.addFooterView(footView);
        // Checkbox changes from each row arrive here as a position and a checked state.
        adapter.setListener((position, isChecked) -> onWorkerSelectionChanged(position, isChecked));

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // Looks up the row through the outer adapter field, because the lambda parameter
                // named adapter shadows it.
                TaskListData data = UserWorkerFragment.this.adapter.getItem(position);

                int id = view.getId();
                // The row itself and its detail text both open the detail screen, and only for
                // rows whose expire state is 0; expired rows ignore these taps.
                if (id == R.id.parentView) {
                    if (data.getExpireState() == 0) {
                        WorkerDetailActivity.launch(getContext(),data.getTaskId(), data.getTitle());
                    }
                } else if (id == R.id.tvWorkerDetail) {
                    if (data.getExpireState() == 0) {
                        WorkerDetailActivity.launch(getContext(),data.getTaskId(), data.getTitle());
                    }
                } else if (id == R.id.tvWorkerDelete) {
                    deleteWorker(data);
                } else if (id == R.id.ivWorkerMore) {
                    // The more button opens the rename/delete menu for live rows, but goes
                    // straight to the delete confirmation for expired ones.
                    if (data.getExpireState() == 0) {
                        showMoreDialog(position);
                    }else {
                        deleteWorker(data);
                    }
                } else if (id == R.id.tvWorkerCancel) {
                    cancelWorker(data.getTaskId());
                } else if (id == R.id.tvWorkerMake) {
                    makeWorker( data);
                }
            }
        });
    }


    /**
     *ai做声结果处理
     * @param resultData
     */
    public final void handleAiResult(int subType,AiTaskApi.AiTaskData resultData) {
        // A null result counts as failure and stops here; otherwise the making dialog is shown
        // with a timeout chosen by the subType passed in, and a RefreshAiUse(0) event is posted.
        if (resultData == null) {
            Toast.show( "变声失败，请重试");
            return;
        }
        Logger.d("aiCreate result:"+resultData);

        showMakingDialog(subType);

        // 刷新AI使用状态
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshAiUse(0));

    }

    //做声
    public final void makeWorker(TaskListData worker) {
        // Null means the task type is neither text-to-voice nor cover song, or its nested request
        // data is missing; nothing is sent then.
        RequestData requestData = getRequestData(worker);
        if (requestData == null) return;

        // This local subType comes from the stored request, not from the selected tab, and each
        // success callback passes it on to handleAiResult.
        int subType = requestData.getSubType();
        // Text-to-voice tasks branch on subType: 0 re-runs with speed and emotion, 1 re-runs with
        // a celebrity voice file, and any other value takes the path that can open the recharge
        // dialog. The error callbacks are empty, so a failed call shows nothing here.
        if (worker.getTaskType() == AiTaskApi.AiTaskType.TextToVoiceTransTag) { //提取声音做声和选择名人做声
            if (subType == 0 ){//AI文字转语音功能
                ApiUtil.getInstance().createAiTaskWithSpeed(
                        this,
                        requestData.getTmpId(),
                        requestData.getContent(),
                        requestData.getEmotion(),
                        requestData.getSpeed(),
                        requestData.getTaskId(),
                        result -> handleAiResult(subType,result),
                        error -> {});
            } else if (subType == 1){ //AI文字转语音功能-选择名人
                ApiUtil.getInstance().celebrityTextToVoice(this,
                        requestData.getTmpId(),
                        requestData.getFileUrl(),
                        requestData.getSize(),
                        requestData.getTaskId(),
                        result -> handleAiResult(subType,result),
                        error -> {});
            } else {
                ApiUtil.getInstance().createAiTaskHandlingError(this,
                        requestData.getTaskId(),
                        requestData.getContent(),
                        result -> handleAiResult(subType,result),
                        this::showRechargeDialog,
                        error -> {});
            }
        } else if (worker.getTaskType() == AiTaskApi.AiTaskType.CoverSongSpk) { //AI翻唱
            ApiUtil.getInstance().createCoverSongTask(this,
                    requestData.getTmpId(),
                    requestData.getFileUrl(),
                    result -> handleAiResult(subType,result));
        }
    }

    public final RequestData getRequestData(TaskListData worker ){
        // Text-to-voice is checked first, then cover song; each returns its nested request data
        // only when both the nested object and its data are present.
        if (worker.getTaskType() == AiTaskApi.AiTaskType.TextToVoiceTransTag){
            TextToVoice textToVoice =worker.getTextToVoice();
            if (textToVoice !=null&&textToVoice.getRequestData()!=null){
                return textToVoice.getRequestData();
            }

        }
        if (worker.getTaskType() == AiTaskApi.AiTaskType.CoverSongSpk){
            SongCover songCover = worker.getSongCover();
            if (songCover !=null&&songCover.getRequestData()!=null){
                return songCover.getRequestData();
            }
        }
        return  null;
    }

    private void showRechargeDialog() {
        new RechargeDialog(activity).showPopupWindow();
    }

    /**
     * 显示制作中弹窗
     * @param subType
     */
    public final void showMakingDialog(int subType){
        // The dialog is built once and reused, with only its content text reset; subType 0 gets a
        // timeout of 5000, every other value 10000.
        String content = getString(R.string.making_tip);
        if (makingDialog == null ){
            makingDialog = new MakingDialog(getContext(), content);
        }else {
            makingDialog.setContent(content);
        }
        int timeOuts ;
        if (subType == 0){
            timeOuts = 5000;
        }else {
            timeOuts = 10000;
        }
        makingDialog.setTimeout(timeOuts)
                .setCloseVisible(false)
                .setConfirmVisible(true)
                .setCountdownEnabled(true)
                .showPopupWindow();
        // The confirm listener is set again on each call; confirming reloads the current page
        // without forcing a list replacement.
        makingDialog.setOnConfirmListener(() -> reloadWorkers(false));
    }

    private void dismissMakingDialog(){
        // Called from onPause, so a dialog left open is closed when the fragment stops being in
        // front.
        if (makingDialog != null) {
            if (makingDialog.isShowing()){
                makingDialog.dismiss();
            }
        }
    }

    /**
     * 更多item按钮
     * @param position
     */
    public final void showMoreDialog(int position) {
        // The dialog is reused across rows, so its listener is replaced on each call to capture
        // the tapped position.
        if (moreDialog == null) {
            moreDialog = new WorkerMoreDialog(getContext());
        }else {
            moreDialog.bindActions();
        }
        moreDialog.setActionListener(new WorkerMoreDialog.OnWorkerActionListener() {
            @Override
            public void rename() {
                showRenameDialog(position);
            }

            @Override
            public void delete() {
               deleteWorker( adapter.getItem(position) );
            }
        });

        moreDialog.showPopupWindow();
    }

    /**
     * 改名
     * @param position
     */
    public final void showRenameDialog(int position){
        // The rename dialog is reused; initName resets its text to the current title, and the
        // confirm listener is replaced so it targets this position.
        TaskListData worker = adapter.getItem(position);
        String defaultName = worker.getTitle();
        if (renameDialog == null) {
            renameDialog = new RenameDialog(homeActivity, defaultName);
        }else {
            renameDialog.initName(defaultName);
        }
        renameDialog.showPopupWindow();
        renameDialog.setConfirmListener(workerName -> requestRename(position,workerName));

    }

    /**
     * 删除无效记录
     */
    public final void clearInvalidVoices(){
        // Asks for confirmation before deleting expired voices; only the right button goes on to
        // deleteInvalidWorkers.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.contentView.setText("确认清理全部已失效声音？");
        confirmDialog.titleView.setText("提示");
        confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                deleteInvalidWorkers();
            }
        };
        confirmDialog.showPopupWindow();
    }

    /**
     * Sends a TaskDelsApi built with 0 and type 1; on success page is reset to 1 and the list is
     * reloaded with forceRefresh set, so updateWorkerList cannot keep the old rows.
     */
    public final void deleteInvalidWorkers(){
        ((request.HttpRequest) new request.HttpRequest(activity).api(new TaskDelsApi(0)
                .setType(1))).request(new HttpCallback<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> result) {
                Toast.show("删除成功");
                page = 1;
                reloadWorkers(true);
            }

            @Override
            public void onFail(Exception e) {
                Toast.show("删除失败，" + e.getLocalizedMessage());
            }
        });
    }

    /*
     * 初始化Tab按钮
     * */
    public final void initTabs() {
        // The custom tab is hidden when the common config flag is on and shown otherwise.
        if (ConfigUtil.getInstance().isCommonEnabled()) {
            binding.customTab.setVisibility(View.GONE);
        }else {
            binding.customTab.setVisibility(View.VISIBLE);
        }
        int childCount = binding.tabContainer.getChildCount();
        // Each child's index becomes its tab type, so child order in tabContainer must match the
        // types reloadWorkers handles; a tap always forces a refresh.
        for (int i = 0; i < childCount; i++) {
            final int index = i;
            binding.tabContainer.getChildAt(i).setOnClickListener(v -> selectTab(index, true));
        }
    }

    // 加载声音工坊列表数据
    public final void reloadWorkers(boolean forceRefresh) {

        // Tab mapping to request filters: tabs 1 and 2 set taskType to 1 and 2 with mediaType 8;
        // tab 3 sets mediaType 57 and taskType -1; tab 0 and any other value keep taskType 0 and
        // mediaType 8. The status filter is always ALL.
        int taskType = 0;

        int taskStatus = UserWorkerListApi.TaskStatus.ALL.getType();
        int mediaType = 8;
        switch (subType) {
            case 1:
                taskType = 1;
                break;
            case 2:
                taskType = 2;
                break;
            case 3: {
                mediaType = 57;
                taskType = -1;
            }break;
        }
        Logger.d(TAG, "loadUserWorker mustRefresh:" + forceRefresh + ",page:" + page + ",sub_type:" + taskType + ",type:" + mediaType);

        // Page and filters are read now, but forceRefresh is carried into the callback so
        // updateWorkerList knows whether it may keep the current rows.
        ApiUtil.getInstance().loadUserWorkers(
                this,
                page,
                mediaType,
                taskType,
                taskStatus,
                result -> onWorkersLoaded(forceRefresh,result)
              );
    }

    public final void onWorkersLoaded(boolean forceRefresh,List<TaskListData> taskListData){
        // Only an empty first page shows the empty view; an empty later page goes to
        // updateWorkerList, which appends nothing and ends loading with no more data because 0 is
        // below 20.
        if (taskListData.isEmpty() && page == 1) {
            showEmptyView();
        } else {
            updateWorkerList(taskListData, forceRefresh);
        }
    }

    //显示空白页
    private void  showEmptyView(){
        // Clears the rows, stops the refresh spinner, turns off load-more and sets the empty
        // layout as the adapter's empty view.
        adapter.setList(new ArrayList<>());
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setEnableLoadMore(false);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    /**
     * 刷新数据处理
     * @param taskListDataList
     * @param mustRefresh
     */
    public final void updateWorkerList(List<TaskListData> taskListDataList, boolean mustRefresh) {
        // On the first page the spinner is stopped before the duplicate check, so it stops even
        // when the rows are kept.
        if (page == 1) {
            binding.refreshLayout.finishRefresh();
            // Unless forced, an unchanged list is skipped: both lists are non-empty, the current
            // first row is completed and has the same task id as the new first row. Returning here
            // also skips the load-more and placeholder updates.
            if (!mustRefresh &&
                    !adapter.getData().isEmpty()  &&
                    !taskListDataList.isEmpty() &&
                    adapter.getData().get(0).isCompleted() &&
                    adapter.getData().get(0).getTaskId().equals(taskListDataList.get(0).getTaskId()) )
            {
                Logger.d(TAG, "setUserWorkerAdapter 数据相同");
                return;
            }

            Logger.d(TAG, "taskListDataList hashCode:" + taskListDataList.hashCode()+",taskListDataList size:" + taskListDataList.size());
            adapter.setList(taskListDataList);
            if (taskListDataList.isEmpty()) {
                showEmptyView();
            }else {
                updateTipVisibility();
                binding.refreshLayout.setVisibility(View.VISIBLE);
            }
            // Load-more stays on only after a full first page; for example 20 rows enable it, 7
            // rows disable it.
            binding.refreshLayout.setEnableLoadMore(taskListDataList.size() >= 20);
        } else {
            // Later pages are appended; a page under 20 rows, such as 13, marks the end of the
            // data, while exactly 20 lets the next page load.
            adapter.addData(taskListDataList);
            if (taskListDataList.size() < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
        // Runs after both replacing and appending, so the placeholder follows the rows as they now
        // stand.
        addLapsedPlaceholder();
    }

    //全选/反选

    /**
     * @param position 位置
     * @param isChecked true=选中
     */
    public final void onWorkerSelectionChanged(int position, boolean isChecked) {
        // Box updates are posted to selectAllBox, so they run later on the main thread rather than
        // inside this row callback.
        TaskListData task = adapter.getItem(position);
        if (isChecked) {
            // Ignores a repeat check of the same task, so the selection holds no duplicates.
            if (selectedWorkers.contains(task)) return;
            selectedWorkers.add(task);
            // The box is checked only once every row in adapter data is selected; for example,
            // checking the third of three rows after the other two posts checkSelectAll.
            if (!selectedWorkers.containsAll(adapter.getData())) return;
            binding.selectAllBox.post(this::checkSelectAll);
        } else {
            // Any uncheck posts uncheckSelectAll, which clears the box without clearing the other
            // selected rows.
            selectedWorkers.remove(task);
            binding.selectAllBox.post(this::uncheckSelectAll);
        }
    }




    public final void deleteWorker(TaskListData item  ){
        // Replaces any current selection with just this row, so a single delete never sends other
        // selected ids.
        selectedWorkers.clear();
        selectedWorkers.add(item);
        confirmAction(this::deleteSelectedWorkers);
    }

    public final void cancelWorker(String taskId ){
        // The outcome goes to onCancelResult, which on success triggers a refresh of the list.
        ApiUtil.getInstance().cancelTask(this, taskId,
                result -> onCancelResult(result));
    }

    /**
     * 删除选中记录
     */
    public final void deleteSelectedWorkers() {
        // Joins the ids of all selected tasks and asks for their deletion.
        String idsString = joinSelectedIds();
        deleteWorkersByIds(idsString);
    }

    public String joinSelectedIds() {
        // Ids are joined with commas in selection order, for example ids 11 and 12 give "11,12";
        // an empty selection gives an empty string.
        return selectedWorkers.stream()
                .map(TaskListData::getTaskId)
                .collect(Collectors.joining(","));
    }

    public final void deleteWorkersByIds(String idsString){
        // onDeleteResult removes the selected rows from the adapter only after the server reports
        // success.
        ApiUtil.getInstance().deleteTasks(this,idsString, result -> onDeleteResult(result));
    }

    //在第一个失效记录前插入失效占位view
    public final void addLapsedPlaceholder() {
        // Returns when any row already has LAPSE status, including a placeholder inserted earlier,
        // so at most one placeholder is added this way.
        for (TaskListData  taskListData : adapter.getData()){
            if (taskListData.getStatus() == UserWorkerListApi.TaskStatus.LAPSE.getType()){
                return;
            }
        }

        // For example, rows with expire states 0, 0, 1 give index 2, so the placeholder is
        // inserted before the third row; with no expired row nothing is inserted.
        int index = findLapsedIndex();
        if (-1 != index) {
            TaskListData work = new TaskListData(UserWorkerListApi.TaskStatus.LAPSE.getType());
            adapter.addData(index,work);
        }
    }

    public final int findLapsedIndex() {
        // Finds the first row with a non-zero expire state and returns its index in adapter data,
        // or -1 when the list is empty or has no such row.
        if (adapter.getData().isEmpty()) return -1;

        return adapter.getData().stream()
                     .filter(UserWorkerFragment::isSelectableTask)
                     .findFirst()
                     .map(this::getWorkerIndex)
                     .orElse(-1);
    }

    /**
     * 确认对话框
     * @param action
     */
    public final void confirmAction(Runnable action) {
        // A new dialog is built per call; the action runs only after the right button dismisses
        // it, and the left button just dismisses.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.contentView.setText(getString(R.string.delete_content));
        confirmDialog.titleView.setText(getString(R.string.delete_title));
        confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick(ConfirmDialog dialog) {dialog.dismiss();}

                    @Override
                    public void onRightClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                        action.run();
                    }
                };
        confirmDialog.showPopupWindow();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Other hosts leave homeActivity null, and observeRefreshEvents and showRenameDialog use
        // it.
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Closing the tip stores a flag under APP_CACHE, so updateTipVisibility never shows it
        // again afterwards.
        if (v == binding.closeIcon) {
            binding.workerTipContainer.setVisibility(View.GONE);
            MMKV.mmkvWithID("APP_CACHE").putBoolean("USER_WORKER_TIP_CLOSED", true);
        } else if (v == binding.deleteButton){
                // Bulk delete needs at least one selected row; otherwise only a toast is shown.
                if (selectedWorkers.isEmpty()) {
                    Toast.show(getString(R.string.delete_empty_tip));
                    return;
                }
            confirmAction(this::confirmDeleteAll);
        }else if(v == binding.fastDeleteText){
                clearInvalidVoices();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onLeftClick(View view) {
        // Leaving edit mode drops the selection and unchecks every entry.
        if (adapter.isEditable()) {
            selectedWorkers.clear();
            setEditMode(false);
            setAllChecked(false);
        }else {
            // Entering edit mode keeps the current selection and checkbox flags.
            setEditMode(true);
        }
        // The tip is hidden in edit mode, and the full redraw lets every row show or hide its
        // checkbox.
        updateTipVisibility();
        adapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always starts again from the first page and does not force replacement,
        // so an unchanged list is kept.
        page = 1;
        FloatDialogUtil.getInstance().refreshUserWorks(activity);
        reloadWorkers(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so a list showing page 1 asks for page 2.
        page++;
        reloadWorkers(false);
    }

    /**
     * 监听刷新事件切换tab
     */
    public final void observeRefreshEvents() {
        // Bound to this fragment's lifecycle; each emitted value switches to its tab and passes on
        // its force flag.
        homeActivity.refreshWorkerLiveData.observe(this, refWorker -> {
            Logger.d(TAG, "setTabViewClick onChanged item:" + refWorker);
            selectTab(refWorker.getWorkerTabType(), refWorker.isMustRefresh());
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissMakingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reselects the tab stored in RefreshWorker without forcing, which reloads from the first
        // page on every resume.
        selectTab(RefreshWorker.getInstance().getWorkerTabType(), false);
    }

    /*
     * 清理tab按钮
     * */
    public final void clearTabSelection() {
        int childCount = binding.tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child of tabContainer is cast to TabItemView.
            TabItemView tabView = (TabItemView) binding.tabContainer.getChildAt(i);
            tabView.setSelected(false);
        }
    }

    // 设置点击tab后的样式
    public final void selectTab(int type, boolean mustRefresh) {
        // The type is stored as subType and saved with its force flag in RefreshWorker, so
        // onResume can restore it; it must be a valid child index of tabContainer.
        clearTabSelection();
        subType = type;
        RefreshWorker.getInstance().setWorkerTabType(subType).setMustRefresh(mustRefresh);
        ((TabItemView) binding.tabContainer.getChildAt(subType)).setSelected(true);
        Logger.d(TAG, "setTabViewClick sub_type:" + subType);
        // Switching tabs resets paging, so the first request replaces the rows instead of
        // appending to another tab's list.
        page = 1;
        FloatDialogUtil.getInstance().refreshUserWorks(activity);
        reloadWorkers(mustRefresh);
    }

    public final void updateTipVisibility() {
        // Outside edit mode this only makes the tip visible, when it was never closed and there
        // are rows; it never hides it there.
        if (adapter.isEditable()) {
            binding.workerTipContainer.setVisibility(View.GONE);
        } else {
            boolean isTipClosed = MMKV.mmkvWithID("APP_CACHE").getBoolean("USER_WORKER_TIP_CLOSED", false);
            if (!isTipClosed && !adapter.getData().isEmpty()) {
                binding.workerTipContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setEditMode(boolean isEdit) {
        // Edit mode shows the bottom bar, swaps the title icon and turns off refresh and
        // load-more; leaving turns both back on whatever the previous load-more state was.
        adapter.setEditable(isEdit);
        binding.bottomContainer.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        binding.titleBar.setLeftIcon(isEdit ? R.drawable.ic_bulk_finished : R.drawable.ic_bulk_manager);
        binding.refreshLayout.setEnableRefresh(!isEdit);
        binding.refreshLayout.setEnableLoadMore(!isEdit);
    }


    //设置复选框状态
    public final void setAllChecked(boolean checked) {
        // Sets the selected flag on every row in adapter data, placeholder rows included.
        adapter.getData().forEach(task -> task.setSelected(checked));
    }

    public final void checkSelectAll() {
        // No guard is set here, so the box listener runs and refills the selection with all rows,
        // which matches the selection that was already complete.
        binding.selectAllBox.setChecked(true);
    }

    public final void uncheckSelectAll() {
        // The guard makes the box listener return at once; for example, with three rows selected
        // and one unchecked, two stay selected while the box clears.
        syncingSelectAll = true;
        binding.selectAllBox.setChecked(false);
        syncingSelectAll = false;
    }

    /*
    * 删除
    * */
    public final void confirmDeleteAll() {
        // Same request path as deleteSelectedWorkers: the selected ids are joined and sent for
        // deletion.
        String idsString = joinSelectedIds();
        deleteWorkersByIds(idsString);
    }

    /**
     *取消和删除
     * @param result
     */

    public final void onCancelResult(Boolean result){
        // A successful cancel triggers autoRefresh on the refresh layout, which runs onRefresh and
        // reloads the first page.
        if (!result){
            Toast.show(getString(R.string.cancel_failed));
        }else {
            Toast.show(getString(R.string.cancel_success));
            binding.refreshLayout.autoRefresh();
        }
    }

    public final void onDeleteResult(Boolean result){
        // On failure the selection is kept, so the same rows can be deleted again.
        if (!result) {
            Toast.show(getString(R.string.delete_failed));
            return;
        }
        Toast.show(getString(R.string.delete_success));
        // Removes each deleted task from the adapter locally instead of reloading, then clears the
        // selection.
        for (TaskListData item : selectedWorkers) {
            adapter.remove(item);
        }
        selectedWorkers.clear();
        showEmptyIfNoWorkers();
    }

    public final void showEmptyIfNoWorkers() {
        // When the last row is gone, the empty view is set and edit mode is left.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty);
            setEditMode(false);
        }
    }

    public final void onRenameResult(int position,String workerName, Boolean result){
        // On success the title is updated in place at the same position and only that row is
        // redrawn.
        boolean isSuccess = result;
        if (isSuccess) {
            Toast.show(getString(R.string.edit_success));
            adapter.getItem(position).setTitle(workerName);
            adapter.notifyItemChanged(position);
        }else {
            Toast.show(getString(R.string.edit_failed));
        }
    }

    public final Integer getWorkerIndex(TaskListData task) {
        // Uses indexOf, so the match follows TaskListData equality and an absent task gives -1;
        // the boxed return type lets Optional.map in findLapsedIndex use it.
        return adapter.getData().indexOf(task);
    }

    public final void requestRename(int position, String workerName) {
        // The row is looked up at callback time by position; a null item stops the request, and
        // onRenameResult later updates that same position.
        TaskListData worker = adapter.getItem(position);
        if (worker == null) return;
        ApiUtil.getInstance().renameTask(this, worker.getTaskId(), workerName, result -> onRenameResult(position, workerName,result));
    }

    /**
     * Only entries with a non-zero expire state mark where the placeholder goes.
     */
    public static boolean isSelectable(TaskListData s) {
        return s.getExpireState() != 0;
    }
    public static boolean isSelectableTask(TaskListData s) {
        // Delegates to isSelectable, giving findLapsedIndex a filter predicate.
        return isSelectable(s);
    }


}
