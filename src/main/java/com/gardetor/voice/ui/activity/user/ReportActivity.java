/*
 * Lets the user write a report, attach up to three pictures and send it. Pictures picked through
 * PictureSelectorUtil fill a three-column PhotoAdapter grid whose first entry is an empty
 * placeholder while fewer than three are chosen, and both text edits and picture selection call
 * updateSubmitButton. On submit, a report without pictures goes straight to submitReport;
 * otherwise startSubmit fetches upload credentials, uploadImages puts each picture to OSS, and the
 * last upload to finish joins the object keys and calls submitReport. ReportData passed in under
 * "AiVoiceTmpData" is merged into the reason and image list and turns the report into the
 * AI_MODULE type.
 */
package com.gardetor.voice.ui.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ActivityReportBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.ReportData;
import com.gardetor.voice.http.api.common.AuthEntity;
import com.gardetor.voice.http.api.common.UploadAuthApi;
import com.gardetor.voice.http.api.user.ReportApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.utils.PictureSelectorUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.adapter.PhotoAdapter;

import toast.Toast;
import callback.HttpCallback;
import request.HttpRequest;
import log.Logger;
import timber.log.Timber;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import decoration.SpacingDecoration;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import androidx.annotation.NonNull;

import aop.SingleClick;

public class ReportActivity extends AppActivityVB<ActivityReportBinding> {
    /**
     * Used both as the grid's column count and as the picture count below which the placeholder
     * cell is put back.
     */
    public static final int SPAN_COUNT = 3;
    /**
     * Holds the same text as the literal that uploadImages uses to join each upload key with its
     * index and to split it apart again.
     */
    public static final String PATH_SEPARATOR = "&&##&&DIANDIANTIME&&";

    /**
     * Entries are local file paths, with "" standing for the add-picture placeholder.
     */
    public final PhotoAdapter imageAdapter = new PhotoAdapter();
    /**
     * Null when the activity was started without "AiVoiceTmpData"; submitReport then sends a plain
     * NORMAL report.
     */
    public ReportData reportData;

    /**
     * Number of finished uploads, changed only on the main thread; it is compared with
     * countSelectedImages to find the last upload, and reset to 0 before a batch and after
     * submitting.
     */
    public int uploadedCount = 0;
    /**
     * Object keys of finished uploads, later joined with commas for submitReport.
     */
    public List<String> uploadedUrls;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        reportData = getParcelable("AiVoiceTmpData");
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        binding.rvPhotos.setAdapter(imageAdapter);

        // 设置图片间距
        binding.rvPhotos.addItemDecoration(new SpacingDecoration(
                ConvertUtils.dp2px(14.0F), SizeUtils.dp2px(14.0F)));

        // 设置默认图片
        imageAdapter.addData("");
        // A tap on any cell opens the picker, and the returned list replaces the whole grid: a
        // result of 2 paths gets the placeholder back at index 0, giving 3 cells, while 3 paths
        // fill the grid with no placeholder.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                PictureSelectorUtil.getInstance().selectImages(ReportActivity.this, list -> {
                    imageAdapter.setList(list);
                    if (list.size() < SPAN_COUNT) {
                        imageAdapter.addData(0, "");
                    }

                    imageAdapter.notifyItemChanged(0);
                    updateSubmitButton();
                });
            }
        });
        // The child view tap, used to remove a picture, goes to onImageRemoved.
        imageAdapter.setOnItemChildClickListener(this::onImageRemoved);

        binding.etReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, so spaces and line breaks count too.
                binding.tvTextCount.setText(String.valueOf(s.length()));
                updateSubmitButton();
            }
        });

        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                String inputText = binding.etReport.getText().toString();
                // A single entry is normally the lone placeholder, which means no picture has been
                // chosen.
                boolean emptyImage = imageAdapter.getData().size() == 1;
                // The report is refused only when both the text and the pictures are missing.
                if (StringUtils.isEmpty(inputText) && emptyImage) {
                    ToastUtils.showShort(R.string.report_empty_tip);
                    return;
                }

                String emptyImageTxt = imageAdapter.getItem(0);
                // With only the empty placeholder there is nothing to upload, so the report goes
                // out with an empty image string, skipping the loading dialog and the OSS step.
                if (emptyImage && StringUtils.isEmpty(emptyImageTxt)) {
                    submitReport("");
                    return;
                }
                startSubmit();
            }
        });
    }

    /**
     * Drops the tapped entry and puts the placeholder back at index 0 when the first entry is a
     * picture; for example, removing one of three pictures leaves the placeholder plus two
     * pictures.
     */
    private void onImageRemoved(BaseQuickAdapter<?, ?> adapter, View view,
                                int position) {
        imageAdapter.removeAt(position);
        if (!imageAdapter.getItem(0).equals("")) imageAdapter.addData(0, "");
        imageAdapter.notifyItemChanged(0);
    }

    public final void startSubmit() {
        // The loading dialog is shown before the credential request; the failure paths below and
        // submitReport's callbacks dismiss it.
        showLoadingDelayed(false);
        requestUploadAuth();
    }

    @Override
    public ActivityReportBinding getBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * Asks the server for temporary OSS credentials. A response without data ends with the failure
     * toast, while a failed request only hides the loading dialog.
     */
    public final void requestUploadAuth() {
        // 获取签名
        new HttpRequest(this).api(new UploadAuthApi(0).setPathType(0))
                .request(new HttpCallback<HttpData<AuthEntity>>() {
                    @Override
                    public void onSucceed(HttpData<AuthEntity> result) {
                        if (result != null && result.getData() != null) {
                            AuthEntity body = result.getData();
                            uploadImages(body);
                        } else {
                            dismissLoading();
                            Toast.show(getString(R.string.report_failed));
                        }
                    }

                    @Override
                    public void onFail(Exception e1) {
                        dismissLoading();
                    }
                });
    }

    public final void uploadImages(AuthEntity authEntity) {
        if (authEntity == null) {
            dismissLoading();
            return;
        }
        AuthEntity.Credentials credentials = authEntity.getCredentials();
        // Builds an STS credential provider from the three credential fields the server returned.
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(credentials.getAccessKeyId(),
                        credentials.getAccessKeySecret(),
                        credentials.getSecurityToken());

        // Sets 60 s connection and socket timeouts, up to 5 concurrent requests, and 2 retries per
        // failed request.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSSLog.enableLog();
        // Shared by every callback of this batch and filled only once, when the last upload
        // finishes.
        final StringBuilder urlBuilder = new StringBuilder();
        uploadedCount = 0;
        // Keeps the file names already used in this batch so the duplicate check below can spot
        // repeats.
        final Set<String> usedNames = new HashSet<>();

        for (int i = 0; i < imageAdapter.getData().size(); i++) {
            String localPath = imageAdapter.getData().get(i);
            // Empty entries are skipped. countSelectedImages filters with the same StringUtils.isEmpty test, so
            // the count it returns matches the number of uploads started.
            if (StringUtils.isEmpty(localPath)) continue;
            final String fileName = new File(localPath).getName();
            // A name already used in this report gets the index in front, so equally named files
            // keep apart
            final String objectName = usedNames.add(fileName) ? fileName : i + "_" + fileName;
            // For example, prefix "p/", name "a.jpg" and index 2 give "p/a.jpg", then the
            // separator, then "2". The part before the separator is the OSS object name, and the
            // index makes split return two pieces.
            final String key = authEntity.getFilePath() + objectName + "&&##&&DIANDIANTIME&&" + i;
            uploadedUrls = new ArrayList<String>();

            // Each picture gets its own client, and all of them share the same credentials and
            // configuration.
            OSSClient oss = new OSSClient(this,
                    authEntity.getEndpoint(), credentialProvider, conf);
            PutObjectRequest put = new PutObjectRequest(
                    authEntity.getBucketName(), key.split("&&##&&DIANDIANTIME&&")[0], localPath, null);
            // Progress is only logged and never shown on screen.
            put.setProgressCallback((request, currentSize, totalSize) -> Timber.tag("PutObject").d("currentSize: " + currentSize + " totalSize: " + totalSize));

            oss.asyncPutObject(put,
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        // A failed upload hides the loading dialog and shows the failure toast.
                        // The other uploads keep running, but the success count can then never
                        // reach countSelectedImages, so no report is submitted.
                        @Override
                        public void onFailure(PutObjectRequest request,
                                      ClientException clientException,
                                      ServiceException serviceException) {
                            Logger.d("hideDialog", "onFailure");
                            dismissLoading();
                            Toast.show(getString(R.string.report_failed));
                            if (clientException != null) {
                                clientException.printStackTrace();
                            }
                            if (serviceException != null) {
                                Timber.tag("ErrorCode").e(serviceException.getErrorCode());
                                Timber.tag("RequestId").e(serviceException.getRequestId());
                                Timber.tag("HostId").e(serviceException.getHostId());
                                Timber.tag("RawMessage").e(serviceException.getRawMessage());
                                Toast.show(serviceException.getRawMessage());
                            }
                        }

                        @Override
                        public void onSuccess(PutObjectRequest request,
                                      PutObjectResult result) {
                            // OSS answers on its own threads: count and submit on the main one, so the report goes once
                            runOnUiThread(() -> {
                            uploadedCount ++;
                            // The key always contains the separator, so split yields the object
                            // name followed by the index.
                            String[] strings = key.split("&&##&&DIANDIANTIME&&");
                            if (strings.length >= 2) {
                                String ossPath = strings[0];
                                uploadedUrls.add(ossPath);
                                // Only the success that brings the count up to the number of
                                // non-empty entries submits. With 3 pictures, the third completion
                                // joins the keys in completion order as "k1,k2,k3", and the
                                // substring removes the trailing comma.
                                if (uploadedCount == countSelectedImages()) {
                                    for (int index = 0; index < uploadedUrls.size(); index++) {
                                        urlBuilder.append(uploadedUrls.get(index)).append(",");
                                    }

                                    submitReport(urlBuilder.substring(0, urlBuilder.length() - 1));
                                    // Resetting the count keeps a later batch from starting at an
                                    // old total.
                                    uploadedCount = 0;
                                } else {
                                    LogUtils.e("-----");
                                }
                            } else {
                                if (uploadedCount == imageAdapter.getData().size()) {
                                    uploadedCount = 0;
                                    submitReport(urlBuilder.toString());
                                }

                            }
                            });
                        }
                    });
        }
    }

    /**
     * Counts the non-empty entries; for ["", "a.jpg", "b.jpg"] it returns 2.
     */
    public final int countSelectedImages() {
        return (int) imageAdapter.getData().stream().filter(item -> !StringUtils.isEmpty(item)).count();
    }

    /**
     * Sends the typed text and the comma-joined image keys. With ReportData present, typed "spam"
     * and reason "r" become "spam,r", while empty text gives just "r"; images are merged the same
     * way.
     */
    public final void submitReport(String imgStr) {
        StringBuilder reasonStr = new StringBuilder(binding.etReport.getText().toString());
        StringBuilder imageUrls = new StringBuilder(imgStr);
        ReportApi reportApi = new ReportApi().setType(ReportApi.ReportType.NORMAL);
        if (reportData != null) {
            if (!StringUtils.isEmpty(reasonStr)) reasonStr.append(",");
            reasonStr.append(reportData.getReason());
            if (!StringUtils.isEmpty(imageUrls)) imageUrls.append(",");
            imageUrls.append(reportData.getImgs());
            // Carrying ReportData switches the report to the AI_MODULE type and attaches the
            // object id.
            reportApi.setObjId(reportData.getObjId()).setType(ReportApi.ReportType.AI_MODULE);
        }
        reportApi.setReason(reasonStr.toString()).setImgs(imageUrls.toString());

        // 内容提交接口
        new HttpRequest(this)
                .api(reportApi)
                .request(new HttpCallback<HttpData<String>>() {
                    // On success the screen closes after a toast.
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        dismissLoading();
                        Logger.print("report onSucceed:" + result.getData());
                        ToastUtils.showShort(R.string.report_success);
                        finish();
                    }

                    // On failure the screen stays open with the entered data, so the user can send
                    // again.
                    @Override
                    public void onFail(Exception e1) {
                        dismissLoading();
                        Logger.print("report onFail:" + e1);
                        Toast.show(R.string.report_failed);
                    }
                });
    }

    public final void updateSubmitButton() {
        // Enabled by text that fails the StringUtils.isEmpty test, or by any adapter entry beyond the first.
        binding.tvCommit.setEnabled(!StringUtils.isEmpty(binding.etReport.getText().toString()) || imageAdapter.getData().size() > 1);
    }
}
