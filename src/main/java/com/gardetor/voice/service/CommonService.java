/*
 * Refreshes cached app data each time the service receives a start command. It first moves its own
 * lifecycle to resumed. It then requests the logged-in user, voice type lists, writer types, a
 * limited VIP package, workshop templates and successful tasks. Most requests go through ApiUtil
 * with this service as the LifecycleOwner and a static method reference as the callback. Each
 * callback writes its result into MMKV under a fixed key, and the user result is also posted to
 * UserLiveData.
 */
package com.gardetor.voice.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.tencent.mmkv.MMKV;
import com.gardetor.voice.http.api.ai.AiVoiceTypeApi;
import com.gardetor.voice.http.api.ai.AiVoiceWriterTypeApi;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.MMKVUtils;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.login.UserUtils;

import request.HttpRequest;

import callback.HttpCallback;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import log.Logger;

public class CommonService extends Service
        implements LifecycleOwner {

    public static final String TAG = "CommonService";

    /**
     * Backs getLifecycle and is driven by hand from the service callbacks, because a plain Service
     * has no lifecycle of its own: a start command moves it to resumed, low memory to stopped and
     * destroy to destroyed.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The lifecycle events come before any request so the owner handed to ApiUtil and
        // HttpRequest is already resumed. Every later start command raises them again and repeats
        // each fetch.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        fetchLoggedInUserData();
        registerCallbacks();
        fetchAiVoiceWriterTypes();
        fetchLimitVipPackage();
        fetchAiVoiceTypes();
        fetchCommonConfig();
        // Uses whatever restart mode the base Service returns; the intent itself is not read here.
        return super.onStartCommand(intent, flags, startId);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Marks the owner stopped under memory pressure while the service keeps running; only the
        // next start command moves it back to resumed.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

    }

    public static void saveAiVoiceTypeList(List<AiVoiceTypeApi.AiVoiceTypeData> aiVoiceTypes) {
        // An empty list leaves the cached list as it was instead of overwriting it.
        if (aiVoiceTypes.isEmpty()) {
            return;
        }
        // Inserts a placeholder entry with id 0 at index 0 before saving, so 3 server types are
        // stored as 4 entries. This changes the caller's list, which must therefore be modifiable.
        aiVoiceTypes.add(0, new AiVoiceTypeApi.AiVoiceTypeData(0, "", false));
        MMKVUtils.saveObjectList(aiVoiceTypes, "AI_VOICE_TYPE_LIST");
    }

    public static void saveAiDalraVioTypeList(List<AiVoiceTypeApi.AiVoiceTypeData> aiVoiceTypes) {
        if (aiVoiceTypes.isEmpty()) {
            return;
        }
        aiVoiceTypes.add(0, new AiVoiceTypeApi.AiVoiceTypeData(0, "", false));
        // Same steps as saveAiVoiceTypeList, placeholder included, but stored under the song voice
        // type key.
        MMKVUtils.saveObjectList(aiVoiceTypes, "AI_SONG_VOICE_TYPE_LIST");
    }

    public static void saveUserFavoriteWork(List tmpls) {
        // There is no empty check here, so an empty result is passed on to be stored under the
        // favourite work key.
        MMKVUtils.saveObjectList(tmpls, "USER_FAVORITE_WORK");
    }

    public static void saveLimitVipPackageEntity(VipPackageApi.VipPackageEntity entity) {
        // A null entity removes the cached package rather than leaving an old one, the same
        // clearing fetchLimitVipPackage does when no package id is configured.
        if (entity == null) {
            MMKV.mmkvWithID("SETTING").remove("LIMIT_VIP_PACKAGE");
            return;
        }
        Logger.d(TAG, "loadLimitVipPackage onSuccess:" + entity);
        MMKV.mmkvWithID("SETTING").encode("LIMIT_VIP_PACKAGE", entity);
    }

    private static void handleLoginResult(UserInfoApi.LoginResult loginResult) {
        // A null result changes nothing. Otherwise the user info is saved first and then posted to
        // UserLiveData observers.
        if (loginResult == null) {
            return;
        }
        UserInfo userInfo = loginResult.getUserInfo();
        UserUtils.saveUserInfo(userInfo);
        UserLiveData.getInstance().postValue(userInfo);
    }

    public static void saveUserSuccessWork(List tmpls) {
        MMKVUtils.saveObjectList(tmpls, "USER_SUCCESS_WORK");
    }

    private void registerCallbacks() {
        // Both results come back through save methods that add a placeholder row: category results
        // go to the voice type key, tag results to the song voice type key.
        ApiUtil.getInstance().listVoiceTypesByCategory(this, CommonService::saveAiVoiceTypeList);
        ApiUtil.getInstance().listVoiceTypesByTag(this, CommonService::saveAiDalraVioTypeList);
    }

    private void fetchAiVoiceWriterTypes() {
        ((HttpRequest) new HttpRequest(this).api(new AiVoiceWriterTypeApi()))
                .request(new HttpCallback<HttpData<BaseEntity<AiVoiceWriterTypeApi.AiVoiceWriterTypeData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<AiVoiceWriterTypeApi.AiVoiceWriterTypeData>> data) {
                        // Any missing level of the response, or an empty list, leaves the cached
                        // writer types untouched.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        BaseEntity<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> body = data.getData();
                        List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> aiVoiceWriterTypeList = body.getList();
                        if (aiVoiceWriterTypeList == null || aiVoiceWriterTypeList.isEmpty()) {
                            return;
                        }
                        MMKVUtils.saveObjectList(aiVoiceWriterTypeList, "AI_VOICE_TMP_LIST");
                    }

                    @Override
                    public void onFail(Exception e) {
                        // failures are ignored here
                    }
                });
    }

    private void fetchLoggedInUserData() {
        // With no logged-in user no request is made, and the stored user info is left as it is.
        if (!UserUtils.isLogin()) {
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, CommonService::handleLoginResult);
    }

    public void fetchAiVoiceTypes() {
        // Loads workshop templates through ApiUtil and stores them through saveUserFavoriteWork.
        ApiUtil.getInstance().listWorkshopTmpls(this, CommonService::saveUserFavoriteWork);
    }

    public final void fetchLimitVipPackage() {
        // The package id comes from the cached config. Missing meal data or an id of 0 means no
        // limited package, so the stored one is removed and no request is sent.
        CommonConfigApi.MealData mealData = ConfigUtil.getInstance().getMealData();
        if (mealData == null || mealData.getVipPackageId() == 0) {
            MMKV.mmkvWithID("SETTING").remove("LIMIT_VIP_PACKAGE");
            return;
        }
        ApiUtil.getInstance().getVipPackage(this, mealData.getVipPackageId(), CommonService::saveLimitVipPackageEntity);
    }

    public void fetchCommonConfig() {
        // Loads the list of successful tasks and stores it through saveUserSuccessWork under the
        // success work key.
        ApiUtil.getInstance().listSuccessTasks(this, CommonService::saveUserSuccessWork);
    }
}
