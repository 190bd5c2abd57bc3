/*
 * Lets the user pick a text template and returns its content to the caller. A horizontal list of
 * categories is filled first from an MMKV cache and then from the network, and the chosen
 * category's templates are fetched into a second list. Tapping a template, or its use button, sets
 * RESULT_OK with the content under "recognizerResult" and finishes. selectedPosition names the one
 * category marked selected, and each change of selection clears the old mark before setting the
 * new one.
 */
package com.gardetor.voice.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.voice.adapter.CopywriteTempAdapter;
import app.voice.adapter.SampleTypeAdapter;

import aop.SingleClick;

import app.binding.ActivitySampleCopywriteBinding;

import callback.HttpCallback;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.ai.AiVoiceWriterTmpApi;
import com.gardetor.voice.http.api.ai.AiVoiceWriterTypeApi;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.utils.CenterLayoutManager;
import com.gardetor.voice.utils.MMKVUtils;

import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import request.HttpRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

public class SampleActivity extends AppActivityVB<ActivitySampleCopywriteBinding> {

    /**
     * Index into typeAdapter of the category currently marked selected.
     */
    public int selectedPosition;
    public final SampleTypeAdapter typeAdapter = new SampleTypeAdapter();
    public final CopywriteTempAdapter tmpAdapter = new CopywriteTempAdapter();
    public CenterLayoutManager layoutManager;
    /**
     * Last position scrolled to, passed as the starting point of the next smooth scroll.
     */
    public int previousPosition;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivitySampleCopywriteBinding getBinding() {
        return ActivitySampleCopywriteBinding.inflate(getLayoutInflater(), null, false);
    }


    @Override
    public void initData() {
        loadTypes();
    }

    @Override
    public void initViews() {
        binding.rcvCopywriteType.setAdapter(typeAdapter);
        layoutManager = new CenterLayoutManager(getContext(), 0, false);
        binding.rcvCopywriteType.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(10F), SizeUtils.dp2px(10F)));
        binding.rcvCopywriteType.setLayoutManager(layoutManager);
        // The order matters: the old item is unmarked using the old selectedPosition, then the
        // index is updated and the new item marked. Swapping these steps would leave two
        // categories selected. The new category's templates are then fetched and the list is
        // scrolled to it.
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                updateTypeSelection(false);
                selectedPosition = position;
                updateTypeSelection(true);
                fetchWriterTemplates(typeAdapter.getItem(selectedPosition).getId());
                scrollToPosition(position);
            }
        });
        binding.rcvCopywriteTemp.setAdapter(tmpAdapter);
        binding.rcvCopywriteTemp.addItemDecoration(new SpacingDecoration(SizeUtils.dp2px(10F), SizeUtils.dp2px(10F)));
        // Child clicks count only on the tvUse button, while a tap on the whole row returns the
        // same content.
        tmpAdapter.setOnItemChildClickListener(this::onUseButtonClick);
        tmpAdapter.setOnItemClickListener((adapter, view, position) -> finishWithRecognizerResult(position));
    }

    public final void onUseButtonClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvUse) {
            finishWithRecognizerResult(position);
        }
    }

    public final void onTemplateItemClick(BaseQuickAdapter adapter, View view, int position) {
        finishWithRecognizerResult(position);
    }

    /**
     * A cached list is shown at once if present, and the network request is made either way. A
     * successful response replaces the list, selects the first category again, fetches its
     * templates again and overwrites the cache, while an empty or failed response leaves the shown
     * list alone.
     */
    public final void loadTypes() {
        final List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> types = MMKVUtils.getObjectList("AI_SAMPLE_TYPE_LIST", new AiVoiceWriterTypeApi.AiVoiceWriterTypeData());
        if (!types.isEmpty()) setTypeListAndSelectFirst(types);
        new HttpRequest(this)
                .api(new AiVoiceWriterTypeApi())
                .request(new HttpCallback<HttpData<BaseEntity<AiVoiceWriterTypeApi.AiVoiceWriterTypeData>>>() {

                    @Override
                    public void onSucceed(HttpData<BaseEntity<AiVoiceWriterTypeApi.AiVoiceWriterTypeData>> data) {
                        if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().isEmpty()) {
                            return;
                        }
                        final List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> list = data.getData().getList();
                        setTypeListAndSelectFirst(list);
                        MMKVUtils.saveObjectList(list, "AI_SAMPLE_TYPE_LIST");
                    }

                    @Override
                    public void onFail(Exception e) {
                        // the cached list stays in place
                    }
                });
    }

    /**
     * Precondition: the list must not be empty, since list.get(0) throws otherwise, and both
     * callers check this. The selection always goes back to the first category, even if the user
     * had picked another one from the cached list.
     */
    public final void setTypeListAndSelectFirst(List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> list) {
        list.get(0).setSelected(true);
        selectedPosition = 0;
        this.fetchWriterTemplates(list.get(0).getId());
        typeAdapter.setList(list);
    }

    private void updateTypeSelection(boolean fill) {
        typeAdapter.getItem(selectedPosition).setSelected(fill);
        typeAdapter.notifyItemChanged(selectedPosition);
    }

    /**
     * A failed or empty response clears the template list, so templates from the previously
     * selected category do not stay visible.
     */
    public final void fetchWriterTemplates(int type) {
        new HttpRequest(this)
                .api(new AiVoiceWriterTmpApi().setType(type))
                .request(new HttpCallback<HttpData<BaseEntity<AiVoiceWriterTmpApi.AiWriterTmpData>>>() {

                    @Override
                    public void onSucceed(HttpData<BaseEntity<AiVoiceWriterTmpApi.AiWriterTmpData>> data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                            tmpAdapter.setList(data.getData().getList());
                        } else {
                            tmpAdapter.setList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        tmpAdapter.setList(new ArrayList<>());
                    }
                });
    }

    /**
     * position must be a valid index in tmpAdapter, whose item content becomes the returned text.
     */
    public final void finishWithRecognizerResult(int position) {
        setResult(RESULT_OK, new Intent().putExtra("recognizerResult", tmpAdapter.getItem(position).getContent()));
        finish();
    }

    /**
     * Hands the previous and new positions to the layout manager, then records the new one as the
     * start for the next call.
     */
    private void scrollToPosition(int index) {
        layoutManager.smoothScrollToPosition(binding.rcvCopywriteType, new RecyclerView.State(), previousPosition, index);
        if (previousPosition != index) previousPosition = index;
    }
}
