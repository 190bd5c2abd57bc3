package com.gardetor.voice.ui.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ActivityReportBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.v1_2;
import com.blankj.utilcode.util.y1_2;
import com.blankj.utilcode.util.z_2;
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
import java.util.List;

import app.adapter.PhotoAdapter;

import qg.k_2;

import s8.s_2;

import app.widget.SpacingDecoration;

import w5.s1_2;
import w5.t1_2;

import x.p0_2;

import app.aop.SingleClick;

/**
 * Report form with free text and up to a grid of photos. Photos are uploaded with the temporary
 * credentials from UploadAuthApi before the report itself is posted.
 */
public class ReportActivity extends AppActivityVB<ActivityReportBinding> {
    public static final int SPAN_COUNT = 3;
    /**
     * Joins the object path to the loop index in each key, and only the part before it is ever
     * uploaded or sent, so a file path must never contain this text. uploadImages repeats the
     * literal inline, so changing this constant alone has no effect.
     */
    public static final String PATH_SEPARATOR = "&&##&&DIANDIANTIME&&";

    public final PhotoAdapter imageAdapter = new PhotoAdapter();
    public ReportData reportData;

    /**
     * Compared with countSelectedImages() after each finished upload, and set back to 0 when the
     * report goes out.
     */
    public int uploadedCount = 0;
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
        reportData = (ReportData) getSerializable("AiVoiceTmpData");
        binding.rvPhotos.m2(new GridLayoutManager(this, SPAN_COUNT));
        binding.rvPhotos.d2(imageAdapter);

        // 设置图片间距
        binding.rvPhotos.o(new SpacingDecoration(
                z_2.w(14.0F), v1_2.b(14.0F)));

        // 设置默认图片
        imageAdapter.o("");
        imageAdapter.q = new a9.f_2() {
            @Override
            @SingleClick
            public void a(@p0_2 s_2<?, ?> adapter, @p0_2 View view,
                          int position) {
                PictureSelectorUtil.getInstance().selectImages(ReportActivity.this, list -> {
                    imageAdapter.z1(list);
                    // With fewer than SPAN_COUNT picks an empty entry goes back at index 0. With
                    // three or more picks no empty entry is added.
                    if (list.size() < SPAN_COUNT) {
                        imageAdapter.m(0, "");
                    }

                    imageAdapter.notifyItemChanged(0);
                    updateSubmitButton();
                });
            }
        };
        imageAdapter.t = this::onImageRemoved;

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
                binding.tvTextCount.setText(String.valueOf(s.length()));
                updateSubmitButton();
            }
        });

        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                String inputText = binding.etReport.getText().toString();
                // A single entry normally means only the empty entry at index 0 is left.
                boolean emptyImage = imageAdapter.b.size() == 1;
                if (y1_2.g(inputText) && emptyImage) {
                    ToastUtils.T(R.string.report_empty_tip);
                    return;
                }

                String emptyImageTxt = imageAdapter.i0(0);
                // With no photo the upload step is skipped and the report is posted with an empty
                // image string.
                if (emptyImage && y1_2.g(emptyImageTxt)) {
                    submitReport("");
                    return;
                }
                startSubmit();
            }
        });
    }

    private void onImageRemoved(s_2<?, ?> adapter, View view,
                                int position) {
        imageAdapter.N0(position);
        // Removal can leave a photo at index 0, so an empty entry is put back in front to keep
        // index 0 as the empty slot.
        if (!imageAdapter.i0(0).equals("")) imageAdapter.m(0, "");
        imageAdapter.notifyItemChanged(0);
    }

    /**
     * Every failure path after this point has to call dismissLoading, or the loading view stays
     * up.
     */
    public final void startSubmit() {
        showLoadingDelayed(false);
        requestUploadAuth();
    }

    @Override
    public ActivityReportBinding getBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater(), null, false);
    }

    public final void requestUploadAuth() {
        // 获取签名
        ((hg.k_2) new hg.k_2(this, 0).b(new UploadAuthApi(0).setPathType(0)))
                .s(new fg.c_2<HttpData<AuthEntity>>() {
                    @Override
                    public void y0(HttpData<AuthEntity> result) {
                        // Missing data counts as failure, and loading is dismissed here because
                        // uploadImages is never reached.
                        if (result != null && result.getData() != null) {
                            AuthEntity body = result.getData();
                            uploadImages(body);
                        } else {
                            dismissLoading();
                            k_2.u(getString(R.string.report_failed));
                        }
                    }

                    @Override
                    public void b1(Exception e1) {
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
        s5.h_2 credentialProvider =
                new s5.h_2(credentials.getAccessKeyId(),
                        credentials.getAccessKeySecret(),
                        credentials.getSecurityToken());

        p5.a_2 conf = new p5.a_2();
        conf.c = 60 * 1000;
        conf.b = 60 * 1000;
        conf.a = 5;
        conf.e = 2;

        r5.e_2.b();
        final StringBuilder urlBuilder = new StringBuilder();

        for (int i = 0; i < imageAdapter.b.size(); i++) {
            String localPath = imageAdapter.b.get(i);
            // Empty entries are skipped. countSelectedImages filters with the same y1_2.g test, so
            // the count it returns matches the number of uploads started.
            if (y1_2.g(localPath)) continue;
            final String fileName = new File(localPath).getName();
            // The index after the separator keeps keys of equally named files apart
            final String key = authEntity.getFilePath() + fileName + "&&##&&DIANDIANTIME&&" + i;
            uploadedUrls = new ArrayList<String>();

            p5.d_2 oss = new p5.d_2(this,
                    authEntity.getEndpoint(), credentialProvider, conf);
            s1_2 put = new s1_2(
                    authEntity.getBucketName(), key.split("&&##&&DIANDIANTIME&&")[0], localPath, null);
            put.j = (request, currentSize, totalSize) -> pn.b_2.q("PutObject").a("currentSize: " + currentSize + " totalSize: " + totalSize);

            oss.j(put,
                    new q5.a_2<s1_2, t1_2>() {
                        @Override
                        public void a(s1_2 request,
                                      p5.b_2 clientException,
                                      p5.f_2 serviceException) {
                            yf.c_2.d("hideDialog", "onFailure");
                            dismissLoading();
                            k_2.u(getString(R.string.report_failed));
                            if (clientException != null) {
                                clientException.printStackTrace();
                            }
                            if (serviceException != null) {
                                pn.b_2.q("ErrorCode").d(serviceException.getErrorCode());
                                pn.b_2.q("RequestId").d(serviceException.getRequestId());
                                pn.b_2.q("HostId").d(serviceException.getHostId());
                                pn.b_2.q("RawMessage").d(serviceException.getRawMessage());
                                k_2.u(serviceException.getRawMessage());
                            }
                        }

                        @Override
                        public void b(s1_2 request,
                                      t1_2 result) {
                            // URLs are added in the order uploads finish, not the order of the
                            // grid.
                            uploadedCount ++;
                            String[] strings = key.split("&&##&&DIANDIANTIME&&");
                            if (strings.length >= 2) {
                                String ossPath = strings[0];
                                uploadedUrls.add(ossPath);
                                // After the last expected upload the URLs are joined and the
                                // trailing comma is dropped, so "u/a.jpg,u/b.jpg," becomes
                                // "u/a.jpg,u/b.jpg".
                                if (uploadedCount == countSelectedImages()) {
                                    for (int index = 0; index < uploadedUrls.size(); index++) {
                                        urlBuilder.append(uploadedUrls.get(index)).append(",");
                                    }

                                    submitReport(urlBuilder.substring(0, urlBuilder.length() - 1));
                                    uploadedCount = 0;
                                } else {
                                    com.blankj.utilcode.util.p0_2.o("-----");
                                }
                            } else {
                                if (uploadedCount == imageAdapter.b.size()) {
                                    uploadedCount = 0;
                                    submitReport(urlBuilder.toString());
                                }

                            }
                        }
                    });
        }
    }

    public final int countSelectedImages() {
        return (int) imageAdapter.b.stream().filter(item -> !y1_2.g(item)).count();
    }

    /**
     * Merges the input with the ReportData passed as "AiVoiceTmpData". Type 1 is a plain report,
     * and type 2 also carries objId. For example, text "spam" with reason "abuse" gives
     * "spam,abuse", and empty text gives just "abuse". Images are merged the same way.
     */
    public final void submitReport(String imgStr) {
        StringBuilder reasonStr = new StringBuilder(binding.etReport.getText().toString());
        StringBuilder imgStr2 = new StringBuilder(imgStr);
        ReportApi reportApi = new ReportApi().setType(1);
        if (reportData != null) {
            if (!y1_2.g(reasonStr)) reasonStr.append(",");
            reasonStr.append(reportData.getReason());
            if (!y1_2.g(imgStr2)) imgStr2.append(",");
            imgStr2.append(reportData.getImgs());
            reportApi.setObjId(reportData.getObjId()).setType(2);
        }
        reportApi.setReason(reasonStr.toString()).setImgs(imgStr2.toString());

        // 内容提交接口
        ((hg.k_2) new hg.k_2(this, 0)
                .b(reportApi))
                .s(new fg.c_2<HttpData<String>>() {
                    @Override
                    public void y0(HttpData<String> result) {
                        dismissLoading();
                        yf.c_2.c("report onSucceed:" + result.getData());
                        ToastUtils.T(R.string.report_success);
                        // The screen closes only on success. On failure it stays open so the user
                        // can submit again.
                        finish();
                    }

                    @Override
                    public void b1(Exception e1) {
                        dismissLoading();
                        yf.c_2.c("report onFail:" + e1);
                        k_2.t(R.string.report_failed);
                    }
                });
    }

    public final void updateSubmitButton() {
        // Enabled by text that fails the y1_2.g test, or by any adapter entry beyond the first.
        binding.tvCommit.setEnabled(!y1_2.g(binding.etReport.getText().toString()) || imageAdapter.b.size() > 1);
    }
}
