/*
 * Collects a feedback report: one of three categories, a description capped at 200 characters, an
 * optional contact and up to three pictures. Pictures are uploaded as soon as they are picked. The
 * server's PicEntity results are kept in picEntities, which backs the horizontal list, the preview
 * pager and the comma-joined id string sent on submit. freePicSlots and the picker's select limit
 * are lowered by the pick size before an upload and recomputed from picEntities after each upload
 * and removal. Submitting needs a category and a non-empty description; it then opens a
 * confirmation page and finishes the host activity.
 */
package com.torvelix.droid.module.feed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.base.BaseFragment2;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.PicEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.user.adapter.PicAdapter;
import com.torvelix.droid.util.common.ImagePathResolver;
import com.torvelix.droid.util.common.TextWatcherAdapter;
import com.torvelix.droid.util.common.ToastUtils;
import com.mengdie.horoscope.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackFragment extends BaseFragment2 {
    @BindView(R.id.iv_feedback_one)
    ImageView mIvFeedbackOne;
    @BindView(R.id.iv_feedback_two)
    ImageView mIvFeedbackTwo;
    @BindView(R.id.iv_feedback_three)
    ImageView mIvFeedbackThree;
    @BindView(R.id.et_feedback_content)
    EditText mEtFeedbackContent;
    @BindView(R.id.tv_feedback_num)
    TextView mTvFeedbackNum;
    @BindView(R.id.tv_pic_num)
    TextView mTvPicNum;
    @BindView(R.id.rv_feedback_pic)
    RecyclerView mRvFeedbackPic;
    @BindView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @BindView(R.id.et_feedback_contact)
    EditText mEtFeedbackContact;
    @BindView(R.id.tv_feedback_submit)
    TextView mTvFeedbackSubmit;


    private PicAdapter picAdapter;
    /**
     * Set by selectFeedbackType to the number of the tapped row.
     */
    private String feedbackType = "1";
    /**
     * Files of the pick currently being uploaded; onAfter clears it once the upload ends.
     */
    private List<File> selectedFiles = new ArrayList<>();
    /**
     * Passed to picAdapter; each change here is followed by notifyDataSetChanged so the list
     * redraws.
     */
    private List<PicEntity> picEntities = new ArrayList<>();
    /**
     * Free image slots out of a total of 3.
     */
    private int freePicSlots = 3;
    /**
     * Null until a category row is tapped, and submit refuses to send while it is null; its label
     * text is sent as the "type" parameter.
     */
    private String feedbackCategory;


    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The title bar's right text opens the feedback history page.
        initTitle("意见反馈").setRightText("历史反馈", R.color.white, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.goFeedRecordPage(getActivity());
            }
        });
        // Starts the picker at the full three slots.
        ImagePicker.getInstance().setSelectLimit(freePicSlots);

        mEtFeedbackContent.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Pasting 230 characters cuts the text to its first 200 and moves the cursor to
                // the end; setText runs this watcher again with 200 characters, which sets the
                // counter to "200/200".
                if (s.length() <= 200) {

                    mTvFeedbackNum.setText(s.length() + "/200");
                } else {
                    mEtFeedbackContent.setText(String.valueOf(s).substring(0, 200));
                    mEtFeedbackContent.setSelection(200);
                }
            }
        });

        // The submit button is shown selected from the start, whatever the form holds.
        mTvFeedbackSubmit.setSelected(true);

        picAdapter = new PicAdapter(picEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFeedbackPic.setLayoutManager(linearLayoutManager);
        mRvFeedbackPic.setAdapter(picAdapter);
        // Tapping a thumbnail opens the pager at that position over all uploaded picture URLs; a
        // child click removes that picture.
        mRvFeedbackPic.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(getImageUrls())
                        .setPosition(position)
                        .setShowNumber(true)
                        .setNeedDownload(false)
                        .build();
                ImagePagerActivity.startActivity(getActivity(), config);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                picEntities.remove(position);
                // Removing one of three pictures leaves 2, so one slot is free again and the
                // counter reads "2/3"; the add button always reappears because fewer than three
                // remain.
                freePicSlots = 3 - picEntities.size();
                ImagePicker.getInstance().setSelectLimit(freePicSlots);
                mIvAddPic.setVisibility(View.VISIBLE);
                mTvPicNum.setText(picEntities.size() + "/3");
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * URLs follow the order of picEntities, so the pager position matches the tapped thumbnail.
     */
    private ArrayList<String> getImageUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (PicEntity picEntity : picEntities) {
            urls.add(picEntity.getImg());
        }
        return urls;
    }

    @OnClick({R.id.iv_add_pic, R.id.tv_feedback_submit, R.id.rl_feedbac_one, R.id.rl_feedbac_three, R.id.rl_feedbac_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_feedbac_one:
                selectFeedbackType("1");
                feedbackCategory = "功能异常：功能故障或不能可用";
                break;
            case R.id.rl_feedbac_two:
                selectFeedbackType("2");
                feedbackCategory = "产品建议：用的不爽，我有建议";
                break;
            case R.id.rl_feedbac_three:
                selectFeedbackType("3");
                feedbackCategory = "其他问题";
                break;
            case R.id.iv_add_pic:
                UIHelper.addImgQuestions(getActivity());
                break;
            case R.id.tv_feedback_submit:
                // Contact is sent as typed, with no check, and may be empty.
                String content = mEtFeedbackContent.getText().toString();
                String contact = mEtFeedbackContact.getText().toString();
                List<String> ids = new ArrayList<>();
                for (PicEntity entity : picEntities) {
                    ids.add("" + entity.getId());
                }
                // Joins the ids with commas and no trailing one: ids 12 and 15 give "12,15", and
                // no pictures give "".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < ids.size(); i++) {
                    sb.append(ids.get(i));
                    if (i != ids.size() - 1) {
                        sb.append(",");
                    }
                }

                // The category is checked before the description, so with both missing only the
                // category prompt shows.
                if (EmptyUtils.isNotEmpty(feedbackCategory)) {
                    if (EmptyUtils.isNotEmpty(content)) {

                        submitFeedback(feedbackCategory, contact, content, sb.toString());
                    } else {
                        ToastUtils.show("请输入问题描述");
                    }

                } else {
                    ToastUtils.show("请选择要反馈的类型");
                }



                break;
        }
    }

    /**
     * Shows the check icon of the chosen row and hides the other two.
     */
    private void selectFeedbackType(String type) {
        feedbackType = type;
        mIvFeedbackOne.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
        mIvFeedbackTwo.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        mIvFeedbackThree.setVisibility(type.equals("3") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled; any other result code, cancel included, falls
        // through with no message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only request code 1 is accepted; any other request code, or a missing intent, shows
            // the no-picture toast.
            if (data != null && requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Free slots shrink by the number picked while they upload: 3 free and 2 picked
                // leaves 1.
                freePicSlots = freePicSlots - images.size();
                ImagePicker.getInstance().setSelectLimit(freePicSlots);
                for (int i = 0; i < images.size(); i++) {
                    ImageItem imageItem = images.get(i);
                    // Each picked path is resolved through ImagePathResolver before it is wrapped
                    // in a File.
                    String path = new ImagePathResolver().resolve(imageItem.path);
                    File file = new File(path);
                    selectedFiles.add(file);
                }
                // The whole batch goes in one upload call.
                uploadImages(selectedFiles);

            } else {
                ToastUtils.show("没有选中图片");
            }
        }
    }

    private void uploadImages(List<File> files) {
        // Loading is hidden both in onSuccess and in onAfter.
        showLoading(true);
        ApiClient.uploadPics(files, new ApiCallback<BaseResponse<List<PicEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PicEntity>> response) {
                hideLoading();
                // New pictures are appended after existing ones; the add button hides once three
                // are present, and the counter shows the count out of 3.
                for (PicEntity picEntity : response.data) {
                    picEntities.add(picEntity);
                }
                if (picEntities.size() > 2) {
                    mIvAddPic.setVisibility(View.GONE);
                    mTvPicNum.setText(picEntities.size() + "/3");
                } else {
                    mIvAddPic.setVisibility(View.VISIBLE);
                    mTvPicNum.setText(picEntities.size() + "/3");
                }
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(BaseResponse<List<PicEntity>> data, Exception e) {
                super.onAfter(data, e);
                hideLoading();
                // Clears the batch here so files from one pick are not sent again with the next,
                // and frees the slots of pictures that did not arrive.
                selectedFiles.clear();
                // With one picture held and two uploaded, this gives 3 - 3 = 0 free slots.
                freePicSlots = 3 - picEntities.size();
                ImagePicker.getInstance().setSelectLimit(freePicSlots);
            }

        }, FeedBackFragment.this, AccountModel.getInstance().isLogin());
    }

    /**
     * Sends the category label as "type", with the contact, the description, and the joined
     * picture ids as "img"; only success is handled here.
     */
    private void submitFeedback(String type, String contact, String content, String img) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("contact", contact);
        params.put("content", content);
        params.put("img", img);
        ApiClient.submitFeedback(params, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> response) {
                UIHelper.goFeedSubmitPage(getActivity());
                getActivity().finish();
            }
        }, FeedBackFragment.this, AccountModel.getInstance().isLogin());
    }
}
