/*
 * Creates a feedback entry from a title, a body and an optional picture. Three image slots each
 * open a single-image gallery picker and record the compressed file path under the slot index. On
 * submit the title and content are checked, then the first recorded picture is uploaded and its
 * returned URL is posted with the text, or an empty URL is posted when no picture was picked. One
 * progress indicator spans both requests: the upload closes it only on failure, and the feedback
 * post closes it when it finishes.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.mine;

import app.base.BaseActivity;
import app.ui.binding.FeedbackAddBinding;
import app.config.ApiUrls;
import app.image.JsonParser;
import app.image.PictureImageEngine;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.CommonModel;
import com.seldazo.shuzihuaxiaoyuan.model.UploadModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class AddFeedbackActivity extends BaseActivity {

	public FeedbackAddBinding binding;
	/**
	 * Maps slot index 0 to 2 to a compressed local file path, kept in the order the slots were
	 * last picked.
	 */
	public LinkedHashMap<Integer, String> selectedImages = new LinkedHashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = FeedbackAddBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupToolbar(binding.titleBar.toolbar, "新建反馈", true);
		initView();
	}

	private void onImageSlot2Click(View v) {
		pickImage(binding.ivAdd3, 2);
	}

	private void onImageSlot0Click(View v) {
		pickImage(binding.ivAdd1, 0);
	}

	private void onImageSlot1Click(View v) {
		pickImage(binding.ivAdd2, 1);
	}

	private void onSubmitClick(View v) {
		uploadImageAndSubmit();
	}

	public final void uploadImageAndSubmit() {
		if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
			ToastUtils.showShort("请输入标题");
			return;
		}

		if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
			ToastUtils.showShort("请输入反馈内容");
			return;
		}

		showProgress();

		// With no pictures the upload is skipped and the feedback is sent with an empty file URL.
		if (selectedImages.size() == 0) {
			submitFeedback("");
			return;
		}

		// keys are slot indices, so take the first picked image rather than slot 0
		String path = selectedImages.values().iterator().next();

		HttpParams params = new HttpParams();
		// Only one file is sent even when several slots hold pictures.
		params.put("file", new File(path));
		postFormWithAuth(ApiUrls.buildUrl(ApiUrls.uploadFileUrl), params, new StringCallback() {
			@Override
			public void onStart(Request<String, ? extends Request> request) {
				super.onStart(request);
			}

			@Override
			public void onError(Response<String> response) {
				// On a network error the progress is closed here because no feedback request will
				// follow.
				super.onError(response);
				ToastUtils.showLong(R.string.net_err_str);
				dismissProgress();
			}

			@Override
			public void onFinish() {
				// The progress is not closed here: on success it stays up while submitFeedback
				// runs, and that request's finish closes it.
				super.onFinish();
			}

			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e(response.body());
				UploadModel base = JsonParser.fromJson(response.body(), UploadModel.class);
				if (base == null) {
					dismissProgress();
					ToastUtils.showShort("上传失败请重新上传。");
					return;
				}
				if (base.getCode() == 200) {
					// The server URL of the uploaded file becomes feedBackFileUrl.
					submitFeedback(base.getData().getUrl());
				} else {
					dismissProgress();
					ToastUtils.showShort("上传失败请重新上传。");
				}
			}
		});
	}

	public final void submitFeedback(String fileUrl) {
		HttpParams params = new HttpParams();
		// Key names are sent exactly as spelled here.
		params.put("fendBackSource", "android");
		params.put("feedBackTitle", binding.etTitle.getText().toString());
		params.put("feedBackContent", binding.etContent.getText().toString());
		params.put("feedBackFileUrl", fileUrl);
		postJsonWithAuth(ApiUrls.buildUrl(ApiUrls.addFeedbackUrl), params, new StringCallback() {
			@Override
			public void onStart(Request<String, ? extends Request> request) {
				super.onStart(request);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Closes the progress opened in uploadImageAndSubmit, on both the direct path and
				// the after-upload path.
				dismissProgress();
			}

			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e(response.body());
				CommonModel base = JsonParser.fromJson(response.body(), CommonModel.class);
				if (base == null) {
					ToastUtils.showShort("提交失败请重新提交。");
					return;
				}

				if (base.getCode() == 200) {
					ToastUtils.showShort("反馈成功");
					// The screen closes only on success, so after a failure the typed text stays
					// for another try.
					finish();
				} else {
					ToastUtils.showShort("提交失败请重新提交。");
				}
			}
		});
	}

	public final void pickImage(AppCompatImageView target, int slotIndex) {
		PictureSelector.create(this).openGallery(PictureMimeType.ofImage())//
				.imageEngine(PictureImageEngine.getInstance())//
				.minSelectNum(1)//
				.maxSelectNum(1)//
				.isCompress(true)//
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					@Override
					public void onResult(List<LocalMedia> result) {
						// The compressed path is read, matching the picker's compression setting.
						String path = result.get(0).getCompressPath();

						// Removing before putting moves a re-picked slot to the end of the
						// insertion order; for example picking slots 1, 0, then 1 again leaves
						// order 0, 1, so slot 0's picture is the one uploaded, whereas a plain put
						// would keep slot 1 first.
						if (selectedImages.containsKey(slotIndex)) {
							selectedImages.remove(slotIndex);
						}
						selectedImages.put(slotIndex, path);

						Uri uri = Uri.fromFile(new File(path));
						target.setImageURI(uri);
					}

					@Override
					public void onCancel() {

					}
				});
	}

	public final void initView() {
		binding.ivAdd1.setOnClickListener(this::onImageSlot0Click);
		binding.ivAdd2.setOnClickListener(this::onImageSlot1Click);
		binding.ivAdd3.setOnClickListener(this::onImageSlot2Click);
		// Taps on submit within 500 ms of the previous one are ignored, so a double tap does not
		// send two requests.
		ClickUtils.applySingleDebouncing(binding.btnCommit, 500, this::onSubmitClick);
	}
}
