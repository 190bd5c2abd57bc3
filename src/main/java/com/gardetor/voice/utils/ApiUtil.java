/*
 * Wraps each server endpoint the app calls in one method that fills a request object, sends it
 * through a new HttpRequest bound to the caller's LifecycleOwner, and turns the asynchronous
 * HttpCallback outcome into a single value passed to a Utils.Consumer. Every request method
 * returns void, so results arrive only through that consumer; formatRemoteFileSize is the
 * exception, since it blocks and returns a string. Many methods send success through handleResult
 * and failure through handleError, so a null delivery there means no usable data. List methods
 * deliver an empty list instead, and yes/no methods deliver false. The class holds no per-request
 * state, so calls do not affect one another.
 */
package com.gardetor.voice.utils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.gardetor.voice.data.RecordSample;
import com.gardetor.voice.data.ShowUser;
import com.gardetor.voice.http.api.ai.AiCount;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.ai.AiUseApi;
import com.gardetor.voice.http.api.ai.AiVoiceReprintWriterApi;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.http.api.ai.AiVoiceTypeApi;
import com.gardetor.voice.http.api.ai.TaskCancelApi;
import com.gardetor.voice.http.api.ai.TaskDelsApi;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.TaskQueryApi;
import com.gardetor.voice.http.api.ai.TaskShareApi;
import com.gardetor.voice.http.api.ai.TaskTitleSetApi;
import com.gardetor.voice.http.api.ai.TmpParam;
import com.gardetor.voice.http.api.ai.UserWorkerListApi;
import com.gardetor.voice.http.api.ai.WorkshopTmpApi;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.api.common.AuthEntity;
import com.gardetor.voice.http.api.common.UploadAuthApi;
import com.gardetor.voice.http.api.login.LoginApi;
import com.gardetor.voice.http.api.login.SmsCodeSendApi;
import com.gardetor.voice.http.api.user.CollectApi;
import com.gardetor.voice.http.api.user.ShowListApi;
import com.gardetor.voice.http.api.user.SmsCodeVerifyApi;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.api.vip.SubscribeCloseApi;
import com.gardetor.voice.http.api.vip.SubscribeDetailApi;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.utils.login.UserUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import exception.ResultException;
import com.blankj.utilcode.util.ConvertUtils;
import callback.HttpCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import request.HttpRequest;

/**
 * API单例工具类
 * 提供所有API调用的统一入口，消除重复的回调样板代码
 *
 * 使用方式：
 * <pre>
 * ApiUtil.getInstance().listPresetVoiceTmpls(this, result -> {
 *     // 处理结果
 * });
 * </pre>
 */
public class ApiUtil {

    /**
     * Created eagerly when the class loads. ApiUtil has no other fields, so this one shared object
     * carries no state between calls.
     */
    private static final ApiUtil INSTANCE = new ApiUtil();

    /**
     * Returns the same object on every call. Callers that cache the result and callers that call
     * getInstance each time reach identical behaviour.
     */
    public static ApiUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The constructor is public, so extra instances can be made. Because there are no instance
     * fields, any such instance behaves exactly like INSTANCE.
     */
    public ApiUtil() {}

    // ==================== 通用回调抽象 ====================

    /**
     * 处理API调用错误：回调null
     */
    public final <T> void handleError(Exception e, Utils.Consumer<T> callback) {
        // The exception is dropped and the caller only ever sees null, so it cannot tell a network
        // error from a server rejection. The callback is invoked without a null check, so a null
        // callback throws NullPointerException here, unlike in handleResult.
        callback.accept(null);
    }

    /**
     * 处理API调用结果：状态为1时回调数据，否则回调null
     */
    public final <T> void handleResult(HttpData<T> result, Utils.Consumer<T> callback) {
        // Success means only a status equal to 1. For example, status 1 with payload P delivers P,
        // while status 0, status -1 or a null result delivers null. Status 1 with a null payload
        // also delivers null, so a null delivery alone does not prove the call failed.
        if (null != result && 1 == result.getStatus()) {
            // A null callback is allowed on this path; the result is then simply discarded.
            if (null != callback) {
                callback.accept(result.getData());
            }
        } else {
            // This branch covers both a null result and any status other than 1. The callback gets
            // null either way, the same value handleError gives.
            if (null != callback) {
                Exception error = new Exception("result:" + result);
                callback.accept(null);
            }
        }
    }

    // ==================== AI任务相关 ====================

    /**
     * 列出预设语音模板
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listPresetVoiceTmpls(
            LifecycleOwner lifecycle,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // Sends voiceTab=1 and preset=1. Every other TmpParam field keeps whatever a fresh
        // TmpParam holds, because fetchVoiceTmpls copies all six fields (keyword, typeId, preset,
        // categoryTab, voiceTab, tagTab) onto the request.
        TmpParam param = new TmpParam();
        param.setVoiceTab(1);
        param.setPreset(1);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 列出指定分类的语音模板
     *
     * @param lifecycle 生命周期
     * @param categoryId 分类ID
     * @param callback 结果回调
     */
    public void listVoiceTmplsByCategoryId(
            LifecycleOwner lifecycle,
            int categoryId,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // Same voice tab as listPresetVoiceTmpls, but it filters by typeId and leaves preset
        // unset. listVoiceTmplsByCategoryAndId sends the same id with categoryTab instead of
        // voiceTab.
        TmpParam param = new TmpParam();
        param.setVoiceTab(1);
        param.setTypeId(categoryId);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 列出预设标签语音模板
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listPresetVoiceTmplsByTag(
            LifecycleOwner lifecycle,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // Tag-tab counterpart of listPresetVoiceTmpls: tagTab=1 and preset=1, with no id or
        // keyword.
        TmpParam param = new TmpParam();
        param.setTagTab(1);
        param.setPreset(1);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 列出指定标签ID的语音模板
     *
     * @param lifecycle 生命周期
     * @param tagId 标签ID
     * @param callback 结果回调
     */
    public void listVoiceTmplsByTagId(
            LifecycleOwner lifecycle,
            int tagId,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // The tag id travels in the same typeId field used for category ids. Only the tab flag set
        // to 1 separates this request from listVoiceTmplsByCategoryId.
        TmpParam param = new TmpParam();
        param.setTagTab(1);
        param.setTypeId(tagId);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 列出预设分类语音模板
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listPresetVoiceTmplsByCategory(
            LifecycleOwner lifecycle,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // Category-tab counterpart of the preset lists: categoryTab=1, preset=1, and no id or
        // keyword.
        TmpParam param = new TmpParam();
        param.setCategoryTab(1);
        param.setPreset(1);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 列出指定分类名称的语音模板
     *
     * @param lifecycle 生命周期
     * @param categoryName 分类名称
     * @param callback 结果回调
     */
    public void listVoiceTmplsByCategory(
            LifecycleOwner lifecycle,
            String categoryName,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // The category name is sent as the keyword unchanged. A null or empty name is forwarded as
        // is, with no local check.
        TmpParam param = new TmpParam();
        param.setCategoryTab(1);
        param.setKeyword(categoryName);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 列出指定分类ID的语音模板
     *
     * @param lifecycle 生命周期
     * @param categoryId 分类ID
     * @param callback 结果回调
     */
    public void listVoiceTmplsByCategoryAndId(
            LifecycleOwner lifecycle,
            int categoryId,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // Pairs categoryTab=1 with a typeId filter. Compare listVoiceTmplsByCategoryId, which
        // pairs the same id with voiceTab=1.
        TmpParam param = new TmpParam();
        param.setCategoryTab(1);
        param.setTypeId(categoryId);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 列出指定标签名称的语音模板
     *
     * @param lifecycle 生命周期
     * @param tagName 标签名称
     * @param callback 结果回调
     */
    public void listVoiceTmplsByTag(
            LifecycleOwner lifecycle,
            String tagName,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // Tag tab searched by keyword. The tag name goes into the keyword field exactly as the
        // caller passed it.
        TmpParam param = new TmpParam();
        param.setTagTab(1);
        param.setKeyword(tagName);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 列出指定名称的语音模板
     *
     * @param lifecycle 生命周期
     * @param name 模板名称
     * @param callback 结果回调
     */
    public void listVoiceTmplsByTitle(
            LifecycleOwner lifecycle,
            String name,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // Voice tab searched by keyword. Together with the two keyword methods above, this makes
        // three keyword searches that differ only in which tab flag is 1.
        TmpParam param = new TmpParam();
        param.setVoiceTab(1);
        param.setKeyword(name);
        fetchVoiceTmpls(lifecycle, param, callback);
    }

    /**
     * 获取工坊模板列表
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listWorkshopTmpls(
            LifecycleOwner lifecycle,
            Utils.Consumer<List<WorkshopTmpApi.WorkshopTmpData>> callback
    ) {
        // Both query values are fixed, shareType 1 and pid 0, and no paging fields are set. Every
        // call therefore asks the server for the same list.
        HttpRequest request = new HttpRequest(lifecycle);
        WorkshopTmpApi api = new WorkshopTmpApi()
                .setShareType(1)
                .setPid(0);
        
        request.api(api)
                .request(new HttpCallback<HttpData<BaseEntity<WorkshopTmpApi.WorkshopTmpData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<WorkshopTmpApi.WorkshopTmpData>> data) {
                        // Each level of the response must be present and the list non-empty. A
                        // missing level or an empty list leads to a freshly created empty list, so
                        // the callback never receives null from this method.
                        if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().isEmpty()) {
                            if (callback != null) {
                                callback.accept(new ArrayList<>());
                            }
                            // Returning here makes sure the callback runs only once, even though
                            // the code below would also handle a non-empty list.
                            return;
                        }
                        // The server's list object is handed over directly. Changes the caller
                        // makes to it affect that same list.
                        List<WorkshopTmpApi.WorkshopTmpData> tmplList = data.getData().getList();
                        if (callback != null) {
                            callback.accept(tmplList);
                        }
                    }

                    @Override
                    public void onFail(Exception error) {
                        // A failed request produces the same empty list as a successful empty
                        // answer, so callers cannot tell a network error from having no templates.
                        if (callback != null) {
                            callback.accept(new ArrayList<>());
                        }
                    }
                });
    }



    /**
     * 获取语音模板列表
     *
     * @param lifecycle 生命周期
     * @param param 请求参数
     * @param callback 结果回调
     */
    public void fetchVoiceTmpls(
            LifecycleOwner lifecycle,
            TmpParam param,
            Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> callback
    ) {
        // param is read immediately through its getters, so it must be non-null. callback is also
        // invoked without any null check on every path below, so it must be non-null too.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiVoiceTmpApi()
                                .setKeyword(param.getKeyword())
                                .setTypeId(param.getTypeId())
                                .setPreset(param.getPreset())
                                .setCategoryTab(param.getCategoryTab())
                                .setVoiceTab(param.getVoiceTab())
                                .setTagTab(param.getTagTab()))
                .request(
                        new HttpCallback<HttpData<BaseEntity<AiVoiceTmpApi.AiVoiceTmpData>>>() {
                            @Override
                            public void onSucceed(HttpData<BaseEntity<AiVoiceTmpApi.AiVoiceTmpData>> data) {
                                // A null response, a null entity or a null list falls back to an
                                // empty list. A list the server sends, even an empty one, is
                                // passed through as is.
                                if (data != null && data.getData() != null && data.getData().getList() != null) {
                                    List<AiVoiceTmpApi.AiVoiceTmpData> tmplList = data.getData().getList();
                                    callback.accept(tmplList);
                                } else {
                                    callback.accept(new ArrayList<>());
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                // Failure is reported as an empty list, matching the no-data
                                // branch above.
                                callback.accept(new ArrayList<>());
                            }
                        });
    }

    /**
     * 列出语音类型
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listVoiceTypesByName(
            LifecycleOwner lifecycle, Utils.Consumer<List<AiVoiceTypeApi.AiVoiceTypeData>> callback) {
        // Sets only voiceTab=1 before delegating. Since fetchVoiceTypes forwards just the three
        // tab flags, nothing else in the param matters.
        TmpParam param = new TmpParam();
        param.setVoiceTab(1);
        fetchVoiceTypes(lifecycle, param, callback);
    }

    /**
     * 列出语音类型模板（按分类）
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listVoiceTypesByCategory(
            LifecycleOwner lifecycle, Utils.Consumer<List<AiVoiceTypeApi.AiVoiceTypeData>> callback) {
        // Category-tab variant: categoryTab=1 and no other flag set.
        TmpParam param = new TmpParam();
        param.setCategoryTab(1);
        fetchVoiceTypes(lifecycle, param, callback);
    }

    /**
     * 列出语音类型模板（按标签）
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listVoiceTypesByTag(
            LifecycleOwner lifecycle, Utils.Consumer<List<AiVoiceTypeApi.AiVoiceTypeData>> callback) {
        // Tag-tab variant: tagTab=1 and no other flag set.
        TmpParam param = new TmpParam();
        param.setTagTab(1);
        fetchVoiceTypes(lifecycle, param, callback);
    }

    /**
     * 获取语音类型列表
     *
     * @param lifecycle 生命周期
     * @param param 请求参数
     * @param callback 结果回调
     */
    public void fetchVoiceTypes(
            LifecycleOwner lifecycle,
            TmpParam param,
            Utils.Consumer<List<AiVoiceTypeApi.AiVoiceTypeData>> callback
    ) {
        // Only voiceTab, tagTab and categoryTab are copied onto the request. keyword, typeId and
        // preset in param are ignored here, so setting them has no effect. callback must be
        // non-null because it is called unguarded below.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiVoiceTypeApi()
                                .setVoiceTab(param.getVoiceTab())
                                .setTagTab(param.getTagTab())
                                .setCategoryTab(param.getCategoryTab()))
                .request(
                        new HttpCallback<HttpData<BaseEntity<AiVoiceTypeApi.AiVoiceTypeData>>>() {
                            @Override
                            public void onSucceed(
                                    HttpData<BaseEntity<AiVoiceTypeApi.AiVoiceTypeData>> data) {
                                // Same fallback as fetchVoiceTmpls: any missing level of the
                                // response becomes an empty list rather than null.
                                if (data != null && data.getData() != null && data.getData().getList() != null) {
                                    List<AiVoiceTypeApi.AiVoiceTypeData> typeList = data.getData().getList();
                                    callback.accept(typeList);
                                } else {
                                    callback.accept(new ArrayList<>());
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                // Errors become an empty list, so an empty result can mean either
                                // no types or a failed call.
                                callback.accept(new ArrayList<>());
                            }
                        });
    }

    /**
     * 创建AI任务（带具体参数）
     *
     * @param lifecycle 生命周期
     * @param tmpId 模板ID
     * @param text 文本内容
     * @param size 大小参数
     * @param taskId 任务ID
     * @param callback 结果回调
     * @param errorCallback 错误回调
     */
    public void celebrityTextToVoice(
            LifecycleOwner lifecycle,
            int tmpId,
            String text,
            int size,
            String taskId,
            Utils.Consumer<AiTaskApi.AiTaskData> callback,
            Utils.Consumer<String> errorCallback
    ) {
        // Sends subType 1 with the caller-supplied size, which is not derived from text here.
        // Success and failure go to two separate consumers instead of through handleResult and
        // handleError.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                new AiTaskApi()
                        .setTmpId(tmpId)
                        .setFileUrl(text)
                        .setSubType(1)
                        .setSize(size)
                        .setTaskId(taskId))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                if (callback != null) {
                                    // The payload is forwarded without checking the status, so a
                                    // response that reaches onSucceed with a non-1 status still
                                    // reaches the success callback, possibly with null.
                                    callback.accept(data.getData());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (errorCallback != null) {
                                    // getLocalizedMessage falls back to getMessage, so an
                                    // exception built without a message gives the error callback
                                    // null rather than text.
                                    errorCallback.accept(e.getLocalizedMessage());
                                }
                            }
                        });
    }

    /**
     * 创建AI任务（带语速参数）
     *
     * @param lifecycle 生命周期
     * @param tmpId 模板ID
     * @param text 文本内容
     * @param gender 性别/类型
     * @param speed 语速
     * @param taskId 任务ID
     * @param callback 结果回调
     * @param errorCallback 错误回调
     */
    public void createAiTaskWithSpeed(
            LifecycleOwner lifecycle,
            int tmpId,
            String text,
            String gender,
            float speed,
            String taskId,
            Utils.Consumer<AiTaskApi.AiTaskData> callback,
            Utils.Consumer<String> errorCallback
    ) {
        // size is computed as text.length(), so text must be non-null. It counts UTF-16 units:
        // "hello" gives 5, and one emoji outside the Basic Multilingual Plane counts as 2. The
        // gender argument is sent in the emo field, and speed is forwarded without any range
        // check.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                new AiTaskApi()
                        .setTmpId(tmpId)
                        .setText(text)
                        .setEmo(gender)
                        .setSize(text.length())
                        .setSpeed(speed)
                        .setTaskId(taskId))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                if (callback != null) {
                                    callback.accept(data.getData());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (errorCallback != null) {
                                    errorCallback.accept(e.getLocalizedMessage());
                                }
                            }
                        });
    }

    /**
     * 创建AI任务（简化版）
     *
     * @param lifecycle 生命周期
     * @param gender 任务ID
     * @param text 文本内容
     * @param errorCallback 错误回调
     */
    public void createAiTaskHandlingError(
            LifecycleOwner lifecycle,
            String gender,
            String text,
            Utils.Consumer<AiTaskApi.AiTaskData> callback,
            Runnable unFoundCallback,
            Utils.Consumer<String> errorCallback
    ) {
        // Uses subType 2 with size = text.length(), so text must be non-null. The result takes one
        // of three routes: success to callback, a login-expired failure to unFoundCallback, or any
        // other failure to errorCallback.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setTaskId(gender)
                                .setText(text)
                                .setSubType(2)
                                .setSize(text.length()))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                if (callback != null) {
                                    callback.accept(data.getData());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                try {
                                    // This works only when e is a ResultException whose getData()
                                    // holds an HttpData. When isLoginExpired() is true, only
                                    // unFoundCallback runs, and errorCallback is not called at
                                    // all.
                                    if (((HttpData) ((ResultException) e).getData()).isLoginExpired()) {
                                        if (unFoundCallback != null) {
                                            unFoundCallback.run();
                                        }
                                    } else {
                                        if (errorCallback != null) {
                                            errorCallback.accept(e.getLocalizedMessage());
                                        }
                                    }
                                } catch (Exception ex) {
                                    if (errorCallback != null) {
                                        errorCallback.accept(ex.getLocalizedMessage());
                                    }
                                }
                            }
                        });
    }

    /**
     * 创建类型57、subType=0的任务
     *
     * @param lifecycle 生命周期
     * @param taskId 模板ID
     * @param modelName 文件地址
     * @param callback 结果回调
     */
    public void createCoverSongTask(LifecycleOwner lifecycle, int taskId, String modelName, Utils.Consumer<AiTaskApi.AiTaskData> callback) {
        // Sends type CoverSongSpk with subType 0. The int id goes to tmpId and modelName goes to
        // fileUrl. The callback gets the task data only when status is 1, otherwise null.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                new AiTaskApi()
                        .setTmpId(taskId)
                        .setFileUrl(modelName)
                        .setSubType(0)
                        .setType(AiTaskApi.AiTaskType.CoverSongSpk))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                // Success depends on handleResult's status-1 rule, so HTTP success
                                // alone is not enough to deliver data.
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 创建类型57、subType=1的任务
     *
     * @param lifecycle 生命周期
     * @param taskId 父任务ID
     * @param text 输入文本
     * @param callback 结果回调
     */
    public void createAiTaskFromPrompt(
            LifecycleOwner lifecycle, String taskId, String text, Utils.Consumer<AiTaskApi.AiTaskData> callback) {
        // This is the same type 57 request as createCoverSongTask, but with subType 1, keyed by a
        // string task id, with text carried in the file URL field.
        HttpRequest request = new HttpRequest(lifecycle);
        // The callback receives null both on a failed request and on any non-1 status, so callers
        // should treat null as "no task created".
        request.api(
                new AiTaskApi()
                        .setTaskId(taskId)
                        .setFileUrl(text)
                        .setSubType(1)
                        .setType(AiTaskApi.AiTaskType.CoverSongSpk))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 查询任务状态（type 56）
     * @param lifecycle 生命周期
     * @param taskId 父任务ID
     * @param callback 结果回调
     */
    public void queryAiTaskStatus(LifecycleOwner lifecycle, String taskId, Utils.Consumer<AiTaskApi.AiTaskData> callback) {
        // Sends type LINK_EXTRACT with the taskId argument in the url field and a fixed size of
        // 10000. Unlike createCoverSongTask, no subType or tmpId is set.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setType(AiTaskApi.AiTaskType.LINK_EXTRACT)
                                .setUrl(taskId)
                                .setSize(10000))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }


    /**
     * 直接查询AI任务结果（type 51），失败时回调空字符串
     *
     * @param lifecycle 生命周期
     * @param taskId 任务ID
     * @param callback 结果回调
     */
    public void getAiTaskResult(
            LifecycleOwner lifecycle, String taskId, Utils.Consumer<String> callback) {
        // Without a receiver there is nothing to deliver, so no request is sent at all.
        if (null == callback) return;
        
        HttpRequest request = new HttpRequest(lifecycle);
        AiTaskApi api = new AiTaskApi()
                .setType(AiTaskApi.AiTaskType.AUDIO_TO_TEXT)
                .setUrl(taskId);
        
        request.api(api)
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                // Only the returned task id string is delivered, not the whole
                                // AiTaskData. An empty string is the marker for every failure, so
                                // callers should test for emptiness rather than null.
                                if (data != null && data.getData() != null) {
                                    AiTaskApi.AiTaskData taskData = data.getData();
                                    if (taskData == null) {
                                        callback.accept("");
                                    } else {
                                        callback.accept(taskData.getTaskId());
                                    }
                                } else {
                                    callback.accept("");
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Failure delivers "" as well, which matches the no-data branch
                                // above.
                                callback.accept("");
                            }
                        });
    }

    /**
     * 创建声音制作任务（使用另一服务类型）
     *
     * @param lifecycle 生命周期
     * @param type 任务类型
     * @param prompt 文件地址
     * @param size 大小参数
     * @param isSee 分享参数
     * @param callback 结果回调
     */
    public void createAiTask(
            LifecycleOwner lifecycle,
            int type,
            String prompt,
            int size,
            int isSee,
            Utils.Consumer<AiTaskApi.AiTaskData> callback
    ) {
        // serveType is read from ConfigUtil.getOtherServeType() at each call, so a configuration
        // change takes effect on the next request. Apart from that value, the fields match
        // createAiTaskOnChannel, which uses getServeType().
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setType(type)
                                .setFileUrl(prompt)
                                .setSize(size)
                                .setServeType(ConfigUtil.getInstance().getOtherServeType())
                                .setShare(isSee))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 创建类型58的任务
     *
     * @param lifecycle 生命周期
     * @param fileUrl 文件地址
     * @param callback 结果回调
     */
    public void createCoverSongReprintTask(LifecycleOwner lifecycle, String fileUrl, Utils.Consumer<AiTaskApi.AiTaskData> callback) {
        // Sends type CoverSongReprint with fileUrl and the standard serveType. No size, share or
        // subType is set.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setType(AiTaskApi.AiTaskType.CoverSongReprint)
                                .setFileUrl(fileUrl)
                                .setServeType(ConfigUtil.getInstance().getServeType()))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 创建声音制作任务
     *
     * @param lifecycle 生命周期
     * @param type 任务类型
     * @param prompt 文件地址
     * @param size 大小参数
     * @param isSee 分享参数
     * @param callback 结果回调
     */
    public void createAiTaskOnChannel(
            LifecycleOwner lifecycle,
            int type,
            String prompt,
            int size,
            int isSee,
            Utils.Consumer<AiTaskApi.AiTaskData> callback
    ) {
        // Takes the task type from the caller; createTtsTask builds on it by fixing the type.
        // serveType comes from ConfigUtil.getServeType(), read at call time.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setType(type)
                                .setFileUrl(prompt)
                                .setSize(size)
                                .setServeType(ConfigUtil.getInstance().getServeType())
                                .setShare(isSee))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 创建类型9的声音制作任务
     *
     * @param lifecycle 生命周期
     * @param prompt 文件地址
     * @param size 大小参数
     * @param callback 结果回调
     */
    public void createTtsTask(
            LifecycleOwner lifecycle,
            String prompt,
            int size,
            int isSee,
            Utils.Consumer<AiTaskApi.AiTaskData> callback
    ) {
        // Fixes the type to 9 and forwards every other argument unchanged, so all of
        // createAiTaskOnChannel's result rules apply here.
        createAiTaskOnChannel(lifecycle, 9, prompt, size, isSee, callback);
    }

    /**
     * 创建类型9的声音制作任务（带文本）
     *
     * @param lifecycle 生命周期
     * @param prompt 文件地址
     * @param size 大小参数
     * @param callback 结果回调
     */
    public void createTtsTaskByText(LifecycleOwner lifecycle, String prompt, int size, String txt, int isSee, Utils.Consumer<AiTaskApi.AiTaskData> callback) {
        // Sends type SpkReprintTag, with prompt in fileUrl and txt in ttsText, plus size, share
        // and serveType. It has no parent task or title, unlike createEmoTask and createCloneTask.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setType(AiTaskApi.AiTaskType.SpkReprintTag)
                                .setFileUrl(prompt)
                                .setSize(size).setTtsText(txt).setShare(isSee).setServeType(ConfigUtil.getInstance().getServeType()))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 创建类型9的声音制作任务（带父任务和标题）
     *
     * @param lifecycle 生命周期
     * @param prompt 文件地址
     * @param size 大小参数
     * @param callback 结果回调
     */
    public void createEmoTask(LifecycleOwner lifecycle, String prompt, int size, int isSee, String pTaskId, String sceneName, Utils.Consumer<AiTaskApi.AiTaskData> callback) {
        // Adds pTaskId and a title (sceneName) to the SpkReprintTag request but sends no ttsText.
        // This is the counterpart of createTtsTaskByText with the text replaced by parent and
        // title.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setType(AiTaskApi.AiTaskType.SpkReprintTag)
                                .setFileUrl(prompt)
                                .setSize(size).setServeType(ConfigUtil.getInstance().getServeType()).setShare(isSee).setPTaskId(pTaskId).setTitle(sceneName))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 创建类型9的声音制作任务（带文本、父任务和标题）
     *
     * @param lifecycle 生命周期
     * @param prompt 文件地址
     * @param size 大小参数
     * @param callback 结果回调
     */
    public void createCloneTask(LifecycleOwner lifecycle, String prompt, int size,String txt, int isSee, String pTaskId, String sceneName, Utils.Consumer<AiTaskApi.AiTaskData> callback) {
        // Combines both variants above: ttsText, pTaskId and title are all sent on the same
        // SpkReprintTag request, together with size, share and serveType.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setType(AiTaskApi.AiTaskType.SpkReprintTag)
                                .setFileUrl(prompt)
                                .setSize(size).setTtsText(txt).setShare(isSee).setPTaskId(pTaskId).setTitle(sceneName).setServeType(ConfigUtil.getInstance().getServeType()))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 创建合成任务 type:1009
     *
     * @param lifecycle 生命周期
     * @param sceneName 场景名称
     * @param icon      场景封面图
     */
    public void createAiTask(LifecycleOwner lifecycle, String sceneName, String icon, int isSee, Utils.Consumer<AiTaskApi.AiTaskData> callback) {
        // This overload of createAiTask is told apart by its parameters (String, String, int,
        // Consumer). It sends SpkReprintGroup with only title, icon and share, so no fileUrl, size
        // or serveType is included.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                        new AiTaskApi()
                                .setType(AiTaskApi.AiTaskType.SpkReprintGroup)
                                .setTitle(sceneName).setIcon(icon).setShare(isSee))
                .request(
                        new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                            @Override
                            public void onSucceed(HttpData<AiTaskApi.AiTaskData> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 获取剩余可用AI次数
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调，判断最大次数是否大于已用次数
     */
    public void hasRemainingAiQuota(LifecycleOwner lifecycle, Utils.Consumer<Boolean> callback) {
        // Compares the Kovely pair of counters with a strict greater-than. For example, max 5 with
        // 5 used gives false, and max 5 with 4 used gives true. There is no VIP shortcut here,
        // unlike getAiUse.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(new AiUseApi())
                .request(
                        new HttpCallback<HttpData<AiCount>>() {
                            @Override
                            public void onSucceed(HttpData<AiCount> data) {
                                if (data != null && data.getData() != null) {
                                    AiCount count = data.getData();
                                    if (callback != null) {
                                        // Equal counts mean the quota is used up, which is why the
                                        // test is > and not >=.
                                        callback.accept(count.getKovelyMaxNum() > count.getKovelyOaidYetNum());
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(false);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                        });
    }

    /**
     * 检查用户是否有AI使用剩余次数（VIP用户直接返回true）
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void getAiUse(LifecycleOwner lifecycle, Utils.Consumer<Boolean> callback) {
        // VIP users skip the network entirely. In that case the callback runs synchronously,
        // before getAiUse returns, whereas the non-VIP path delivers later from the HTTP callback.
        if (UserUtils.isVip()) {
            if (callback != null) {
                callback.accept(true);
            }
            return;
        }
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(new AiUseApi())
                .request(
                        new HttpCallback<HttpData<AiCount>>() {
                            @Override
                            public void onSucceed(HttpData<AiCount> data) {
                                if (data != null && data.getData() != null) {
                                    AiCount count = data.getData();
                                    if (callback != null) {
                                        // Reads getMaxNum and getOaidYetNum, a different counter
                                        // pair from hasRemainingAiQuota. For example, max 3 with 3
                                        // used gives false.
                                        callback.accept(count.getMaxNum() > count.getOaidYetNum());
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(false);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // A failed request counts as no remaining uses, so the feature
                                // stays blocked when the quota cannot be read.
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                        });
    }

    // ==================== 收藏相关 ====================

    /**
     * 收藏/取消收藏项目
     *
     * @param lifecycle 生命周期
     * @param type 类型
     * @param status 状态
     * @param objIds 对象ID列表
     * @param callback 结果回调
     */
    public void collectItem(
            LifecycleOwner lifecycle,
            int type,
            int status,
            String objIds,
            Utils.Consumer<Object> callback
    ) {
        // type, status and objIds are forwarded untouched. objIds is one string field, sent
        // exactly as the caller built it.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                new CollectApi()
                        .setStatus(status)
                        .setObjIds(objIds)
                        .setType(type))
                .request(
                        new HttpCallback<HttpData<Object>>() {
                            @Override
                            public void onSucceed(HttpData<Object> data) {
                                // An action endpoint may answer status 1 with a null payload, so
                                // the callback may receive null even when the collect call
                                // succeeded.
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 收藏项目（类型2）
     *
     * @param lifecycle 生命周期
     * @param status 状态
     * @param objIds 对象ID列表
     * @param callback 结果回调
     */
    public void collectItemByType(
            LifecycleOwner lifecycle,
            int status,
            String objIds,
            Utils.Consumer<Object> callback
    ) {
        // Fixes the collect type to 2 and otherwise behaves exactly like collectItem.
        collectItem(lifecycle, 2, status, objIds, callback);
    }

    // ==================== 订阅相关 ====================

    /**
     * 关闭订阅
     *
     * @param lifecycle 生命周期
     * @param status 状态
     * @param callback 结果回调
     */
    public void closeSubscription(
            LifecycleOwner lifecycle,
            int status,
            Utils.Consumer<Object> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Forwards the caller's status value as the only request field. The result follows the
        // handleResult and handleError rules.
        request.api(new SubscribeCloseApi().setStatus(status))
                .request(
                        new HttpCallback<HttpData<Object>>() {
                            @Override
                            public void onSucceed(HttpData<Object> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    // ==================== Vip套餐相关 ====================

    /**
     * 获取Vip套餐信息
     *
     * @param lifecycle 生命周期
     * @param status 状态
     * @param callback 结果回调
     */
    public void getVipPackage(
            LifecycleOwner lifecycle,
            int status,
            Utils.Consumer<VipPackageApi.VipPackageEntity> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // The status argument is sent to the package endpoint. The entity arrives only on server
        // status 1, otherwise the callback gets null.
        request.api(new VipPackageApi()
                        .setStatus(status))
                .request(
                        new HttpCallback<HttpData<VipPackageApi.VipPackageEntity>>() {
                            @Override
                            public void onSucceed(HttpData<VipPackageApi.VipPackageEntity> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 获取订阅详情
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void getSubscribeDetail(
            LifecycleOwner lifecycle,
            Utils.Consumer<SubscribeDetailApi.SubscribeEntity> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // No request fields are set. The subscription entity is delivered on status 1, and null
        // covers every other outcome.
        request.api(new SubscribeDetailApi())
                .request(
                        new HttpCallback<HttpData<SubscribeDetailApi.SubscribeEntity>>() {
                            @Override
                            public void onSucceed(HttpData<SubscribeDetailApi.SubscribeEntity> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /// ****************** 任务列表 start
    /**
     * 取消任务
     *
     * @param lifecycle 生命周期
     * @param taskId 任务ID
     * @param callback 结果回调
     */
    public void cancelTask(LifecycleOwner lifecycle, String taskId, Utils.Consumer<Boolean> callback) {
        // The boolean reflects the response status only; any payload the server returns is
        // ignored.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(new TaskCancelApi().setTaskId(taskId))
                .request(
                        new HttpCallback<HttpData<Boolean>>() {
                            @Override
                            public void onSucceed(HttpData<Boolean> data) {
                                // Status 1 maps to true. Any other status, or a null response,
                                // maps to false.
                                if (null != data && 1 == data.getStatus()) {
                                    if (callback != null) {
                                        callback.accept(true);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(false);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                // A transport failure is indistinguishable from a rejected cancel:
                                // both give false.
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                        });
    }
    /**
     * 修改声音名称
     *
     * @param lifecycle 生命周期
     * @param musicId 音乐ID
     * @param musicName 新名称
     * @param callback 结果回调（返回是否成功）
     */
    public void renameTask(LifecycleOwner lifecycle, String musicId, String musicName, Utils.Consumer<Boolean> callback) {
        // musicId goes to the id field and musicName to title. True only on status 1, the same
        // rule as cancelTask.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(new TaskTitleSetApi().setId(musicId).setTitle(musicName))
                .request(
                        new HttpCallback<HttpData<Boolean>>() {
                            @Override
                            public void onSucceed(HttpData<Boolean> data) {
                                if (null != data && 1 == data.getStatus()) {
                                    if (callback != null) {
                                        callback.accept(true);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(false);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                        });
    }

    /**
     * 修改声音名称（taskId非空时一并提交）
     *
     * @param lifecycle 生命周期
     * @param musicId 音乐ID
     * @param musicName 新名称
     * @param callback 结果回调
     */
    public void updateTaskTitleWithNote(LifecycleOwner lifecycle, String musicId, String musicName, String taskId
                                     , Utils.Consumer<String> callback) {
        // Unlike renameTask, this delivers the server's string payload through handleResult, or
        // null, rather than a boolean.
        HttpRequest request = new HttpRequest(lifecycle);
        TaskTitleSetApi api = new TaskTitleSetApi().setId(musicId).setTitle(musicName);
        // The task id is attached only when StringUtils.isEmpty(taskId) is false; otherwise the request goes
        // out without one.
        if (!StringUtils.isEmpty(taskId)){
            api.setIcon(taskId);
        }
        request.api(api)
                .request(
                        new HttpCallback<HttpData<String>>() {
                            @Override
                            public void onSucceed(HttpData<String> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 删除任务
     *
     * @param lifecycle 生命周期
     * @param musicId 音乐ID
     * @param callback 结果回调
     */
    public void deleteTasks(LifecycleOwner lifecycle, String musicId, Utils.Consumer<Boolean> callback) {
        HttpRequest request = new HttpRequest(lifecycle);
        // musicId is sent as the single ids string. The result uses the same status-1-to-true rule
        // as cancelTask.
        request.api(new TaskDelsApi().setIds(musicId))
                .request(
                        new HttpCallback<HttpData<Boolean>>() {
                            @Override
                            public void onSucceed(HttpData<Boolean> data) {
                                if (null != data && 1 == data.getStatus()) {
                                    if (callback != null) {
                                        callback.accept(true);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(false);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                        });
    }

    /**
     * 查询任务详情
     *
     * @param lifecycle 生命周期
     * @param musicId 音乐ID
     * @param callback 结果回调
     */
    public void queryTask(LifecycleOwner lifecycle, String musicId, Utils.Consumer<TaskListData> callback) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Success is judged by a non-null payload, and the status value is not checked here. Both
        // missing data and a failed request deliver null.
        request.api(new TaskQueryApi().setId(musicId))
                .request(
                        new HttpCallback<HttpData<TaskListData>>() {
                            @Override
                            public void onSucceed(HttpData<TaskListData> data) {
                                if (null != data && data.getData() != null) {
                                    TaskListData taskData = data.getData();
                                    if (callback != null) {
                                        callback.accept(taskData);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(null);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                if (callback != null) {
                                    callback.accept(null);
                                }
                            }
                        });
    }

    /**
     * 分享作品
     *
     * @param lifecycle 生命周期
     * @param musicId 音乐ID
     * @param callback 结果回调
     */
    public void shareTask(LifecycleOwner lifecycle, String musicId, Utils.Consumer<Boolean> callback) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Success is judged by a non-null payload rather than by status. For example, status 1
        // with a null payload gives false, while any payload present gives true.
        request.api(new TaskShareApi().setId(musicId))
                .request(
                        new HttpCallback<HttpData<Boolean>>() {
                            @Override
                            public void onSucceed(HttpData<Boolean> data) {
                                if (null != data && data.getData() != null) {
                                    if (callback != null) {
                                        callback.accept(true);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(false);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                        });
    }

    /// ****************** 任务列表 end

    // ==================== 登录相关 ====================

    /**
     * 登录（手机号与验证码）
     *
     * @param lifecycle 生命周期
     * @param loginType 登录类型
     * @param phone 手机号
     * @param code 验证码
     * @param unionId Union ID
     * @param secretKey 邀请码
     * @param callback 结果回调
     */
    public void login(
            LifecycleOwner lifecycle,
            int loginType,
            String phone,
            String code,
            String unionId,
            String secretKey,
            Utils.Consumer<LoginApi.LoginResult> callback
    ) {
        // The extra field is always sent as an empty string, and secretKey travels as inviteCode.
        // The login result arrives only on status 1.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(
                new LoginApi()
                        .setType(loginType)
                        .setPhone(phone)
                        .setCode(code)
                        .setUnionid(unionId)
                        .setExtra("")
                        .setInviteCode(secretKey))
                .request(
                        new HttpCallback<HttpData<LoginApi.LoginResult>>() {
                            @Override
                            public void onSucceed(HttpData<LoginApi.LoginResult> data) {
                                // A null delivery covers a wrong code, a network error and a
                                // status-1 reply with no payload alike.
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 登录（使用密码）
     *
     * @param lifecycle 生命周期
     * @param loginType 登录类型
     * @param loginName 登录名
     * @param openId 密码
     * @param secretKey 邀请码
     * @param callback 结果回调
     */
    public void passwordLogin(
            LifecycleOwner lifecycle,
            int loginType,
            String loginName,
            String openId,
            String secretKey,
            Utils.Consumer<LoginApi.LoginResult> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Sets only type, pwd, unionid and inviteCode. Phone, code and extra are left unset on
        // this LoginApi.
        request.api(
                new LoginApi()
                        .setType(loginType)
                        .setPwd(openId)
                        .setUnionid(loginName)
                        .setInviteCode(secretKey))
                .request(
                        new HttpCallback<HttpData<LoginApi.LoginResult>>() {
                            @Override
                            public void onSucceed(HttpData<LoginApi.LoginResult> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 登录（使用openid和unionid）
     *
     * @param lifecycle 生命周期
     * @param loginType 登录类型
     * @param openId 传给unionid的值
     * @param unionId 传给openid的值
     * @param secretKey 邀请码
     * @param callback 结果回调
     */
    public void loginWithOpenId(
            LifecycleOwner lifecycle,
            int loginType,
            String openId,
            String unionId,
            String secretKey,
            Utils.Consumer<LoginApi.LoginResult> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Sets type, unionid, openid and inviteCode only, with no phone, code or password.
        request.api(
                        new LoginApi()
                                .setType(loginType)
                                .setUnionid(openId)
                                .setOpenid(unionId)
                                .setInviteCode(secretKey))
                .request(
                        new HttpCallback<HttpData<LoginApi.LoginResult>>() {
                            @Override
                            public void onSucceed(HttpData<LoginApi.LoginResult> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 发送短信验证码
     *
     * @param lifecycle 生命周期
     * @param phone 手机号
     * @param callback 结果回调，判断发送是否成功
     */
    public void sendSmsCode(LifecycleOwner lifecycle, String phone, Utils.Consumer<Boolean> callback) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Any call that reaches onSucceed counts as sent; the response status is not inspected
        // here, unlike cancelTask.
        request.api(new SmsCodeSendApi().setPhone(phone))
                .request(
                        new HttpCallback<HttpData<Object>>() {
                            @Override
                            public void onSucceed(HttpData<Object> data) {
                                if (callback != null) {
                                    callback.accept(true);
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                        });
    }

    /**
     * 验证短信验证码
     *
     * @param lifecycle 生命周期
     * @param phone 手机号
     * @param code 验证码
     * @param callback 结果回调，判断验证是否成功
     */
    public void verifySmsCode(LifecycleOwner lifecycle, String phone, String code, Utils.Consumer<Boolean> callback) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Verification is true whenever onSucceed runs and false whenever onFail runs. The payload
        // and status are not examined.
        request.api(new SmsCodeVerifyApi()
                        .setPhone(phone)
                        .setCode(code))
                .request(
                        new HttpCallback<HttpData<Object>>() {
                            @Override
                            public void onSucceed(HttpData<Object> data) {
                                if (callback != null) {
                                    callback.accept(true);
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (callback != null) {
                                    callback.accept(false);
                                }
                            }
                        });
    }

    /**
     * 获取用户信息（使用通用方法）
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void getUserInfo(
            LifecycleOwner lifecycle,
            Utils.Consumer<UserInfoApi.LoginResult> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // No request fields are set. The user info arrives only on status 1, so callers must
        // handle null.
        request.api(new UserInfoApi())
                .request(
                        new HttpCallback<HttpData<UserInfoApi.LoginResult>>() {
                            @Override
                            public void onSucceed(HttpData<UserInfoApi.LoginResult> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 获取用户工作列表(通用)
     *
     * @param lifecycle 生命周期
     * @param page 页码
     * @param type 类型
     * @param size 大小参数
     * @param status 任务状态
     * @param callback 结果回调
     */
    public void loadUserWorkers(
            LifecycleOwner lifecycle,
            int page,
            int type,
            int size,
            int status,
            Utils.Consumer<List<TaskListData>> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // page is forwarded as given and no limit is set, so the page size is whatever the
        // endpoint uses by default. The size argument is written to subType.
        request.api(
                        new UserWorkerListApi()
                                .setPage(page)
                                .setSubType(size)
                                .setType(type)
                                .setStatus(status))
                .request(
                        new HttpCallback<HttpData<BaseEntity<TaskListData>>>() {
                            @Override
                            public void onSucceed(HttpData<BaseEntity<TaskListData>> data) {
                                // Missing levels of the response become an empty list. A null
                                // callback is tolerated on every path.
                                if (data != null && data.getData() != null && data.getData().getList() != null) {
                                    List<TaskListData> taskList = data.getData().getList();
                                    if (callback != null) {
                                        callback.accept(taskList);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(new ArrayList<>());
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                if (callback != null) {
                                    callback.accept(new ArrayList<>());
                                }
                            }
                        });
    }

    /**
     * 获取类型8且状态为成功的用户工作列表
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listSuccessTasks(
            LifecycleOwner lifecycle,
            Utils.Consumer<List<TaskListData>> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Uses limit 9999 with no page number, so one response carries up to 9999 successful tasks
        // of type TextToVoiceTransTag. Any beyond that are not fetched.
        request.api(
                        new UserWorkerListApi()
                                .setLimit(9999)
                                .setType(AiTaskApi.AiTaskType.TextToVoiceTransTag)
                                .setStatus(UserWorkerListApi.TaskStatus.SUCCESS.getType()))
                .request(
                        new HttpCallback<HttpData<BaseEntity<TaskListData>>>() {
                            @Override
                            public void onSucceed(HttpData<BaseEntity<TaskListData>> data) {
                                if (data != null && data.getData() != null && data.getData().getList() != null) {
                                    List<TaskListData> taskList = data.getData().getList();
                                    if (callback != null) {
                                        callback.accept(taskList);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.accept(new ArrayList<>());
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                if (callback != null) {
                                    callback.accept(new ArrayList<>());
                                }
                            }
                        });
    }

    /**
     * 获取类型9和1009的任务列表
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listTasksByTypes(
            LifecycleOwner lifecycle,
            Utils.Consumer<List<TaskListData>> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Sends type 0 together with the comma-separated types string "9,1009" in one field. Here
        // data and callback are dereferenced without null checks, so both must be non-null.
        request.api(
                        new UserWorkerListApi()
                                .setLimit(9999)
                                .setType(0)
                                .setTypes("9,1009"))
                .request(
                        new HttpCallback<HttpData<BaseEntity<TaskListData>>>() {
                            @Override
                            public void onSucceed(HttpData<BaseEntity<TaskListData>> data) {
                                if (data.getData() != null && data.getData().getList() != null) {
                                    List<TaskListData> taskList = data.getData().getList();
                                    callback.accept(taskList);
                                } else {
                                    callback.accept(new ArrayList<>());
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                callback.accept(new ArrayList<>());
                            }
                        });
    }
    
    /**
     * 获取类型58的任务列表
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listUserTasks(
            LifecycleOwner lifecycle,
            Utils.Consumer<List<TaskListData>> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Fetches up to 9999 CoverSongReprint tasks in one response. As in listTasksByTypes, data
        // and callback are used unguarded.
        request.api(
                        new UserWorkerListApi()
                                .setLimit(9999)
                                .setType(AiTaskApi.AiTaskType.CoverSongReprint))
                .request(
                        new HttpCallback<HttpData<BaseEntity<TaskListData>>>() {
                            @Override
                            public void onSucceed(HttpData<BaseEntity<TaskListData>> data) {
                                if (data.getData() != null && data.getData().getList() != null) {
                                    List<TaskListData> taskList = data.getData().getList();
                                    callback.accept(taskList);
                                } else {
                                    callback.accept(new ArrayList<>());
                                }
                            }

                            @Override
                            public void onFail(Exception error) {
                                callback.accept(new ArrayList<>());
                            }
                        });
    }

    /**
     * 获取主播列表
     *
     * @param lifecycle 生命周期
     * @param callback 结果回调
     */
    public void listShows(
            LifecycleOwner lifecycle,
            Utils.Consumer<BaseEntity<ShowUser>> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // Delivers the whole BaseEntity wrapper rather than its list, so callers read getList()
        // themselves and must handle a null entity.
        request.api(new ShowListApi())
                .request(
                        new HttpCallback<HttpData<BaseEntity<ShowUser>>>() {
                            @Override
                            public void onSucceed(HttpData<BaseEntity<ShowUser>> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    // ==================== 文件查询 ====================

    /**
     * 获取上传授权
     *
     * @param lifecycle 生命周期
     * @param type 类型
     * @param callback 结果回调
     */
    public void getUploadAuth(
            LifecycleOwner lifecycle,
            int type,
            Utils.Consumer<AuthEntity> callback
    ) {
        HttpRequest request = new HttpRequest(lifecycle);
        // The type argument is sent as pathType. The AuthEntity is delivered on status 1,
        // otherwise null.
        request.api(new UploadAuthApi().setPathType(type))
                .request(
                        new HttpCallback<HttpData<AuthEntity>>() {
                            @Override
                            public void onSucceed(HttpData<AuthEntity> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }

    /**
     * 格式化远程文件大小
     *
     * @param fileUrl 文件URL
     * @return 格式化的文件大小字符串
     */
    public String formatRemoteFileSize(String fileUrl) {
        // startsWith("http") accepts both http and https URLs. Any other string, such as a local
        // path, returns "0K" without a request, while a null fileUrl throws NullPointerException.
        if (fileUrl.startsWith("http")) {
            // A new OkHttpClient is built on every call, so no connection pool or cache is shared
            // between calls.
            OkHttpClient client = new OkHttpClient();
            // HEAD fetches headers only, and Accept-Encoding identity asks the server not to
            // compress, so Content-Length gives the stored size instead of a compressed transfer
            // size.
            Request request =
                    new Request.Builder()
                            .addHeader("Accept-Encoding", "identity")
                            .url(fileUrl)
                            .head()
                            .build(); // 只获取文件头信息
            // execute() blocks until the response arrives, so callers must run this off the
            // Android main thread, where network calls throw NetworkOnMainThreadException. The
            // try-with-resources block closes the response on every path.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    String contentLength = response.header("Content-Length");
                    // A missing header, as with chunked responses, gives "0K" just like a failed
                    // request.
                    if (!StringUtils.isEmpty(contentLength)) {
                        // Only IOException is caught, so a non-numeric Content-Length throws
                        // NumberFormatException to the caller. A value of 1536 is scaled to the
                        // best-fitting unit, KB here.
                        long b = Long.parseLong(contentLength);
                        return ConvertUtils.byte2FitMemorySize(b);
                    } else return "0K";
                } else {
                    return "0K";
                }
            } catch (IOException ignored) {
                // Network errors give the same "0K" as a missing size, so "0K" does not mean the
                // file is empty.
                return "0K";
            }
        }
        return "0K";
    }

    // ==================== 声音复刻 ====================

    /**
     * 获取声音采样信息
     *
     * @param lifecycle 生命周期
     * @param id ID
     * @param callback 结果回调
     */
    public void getRecordSample(LifecycleOwner lifecycle, int id, Utils.Consumer<BaseEntity<RecordSample>> callback) {
        // The id is sent to the reprint-writer endpoint. The sample wrapper arrives on status 1,
        // and null covers every other outcome.
        HttpRequest request = new HttpRequest(lifecycle);
        request.api(new AiVoiceReprintWriterApi()
                        .setId(id))
                .request(
                        new HttpCallback<HttpData<BaseEntity<RecordSample>>>() {
                            @Override
                            public void onSucceed(HttpData<BaseEntity<RecordSample>> data) {
                                handleResult(data, callback);
                            }

                            @Override
                            public void onFail(Exception error) {
                                handleError(error, callback);
                            }
                        });
    }
}
