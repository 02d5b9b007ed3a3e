package com.torvelix.droid.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lzy.imagepicker.bean.ImageItem;
import com.mengdie.horoscope.R;
import com.torvelix.droid.module.feed.activity.FeedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stub.start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends ProfileTestBase {

    private String lastFeedback() {
        return server.feedbacks().get(server.feedbacks().size() - 1);
    }

    private static Activity feedPage(int type) {
        Activity activity = open(FeedActivity.createIntent(RuntimeEnvironment.getApplication(), type));
        settle();
        return activity;
    }

    @Test
    public void feedbackIsCheckedSentAndListed() {
        login("13900000402");
        Activity activity = feedPage(FeedActivity.FEEDBACK);
        click(activity, R.id.tv_title_right);
        assertEquals(FeedActivity.RECORD, next(activity).getIntExtra("feed_type", -1));
        click(activity, R.id.tv_feedback_submit);
        assertEquals("请选择要反馈的类型", lastToast());
        click(activity, R.id.rl_feedbac_two);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_feedback_two).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_feedback_one).getVisibility());
        click(activity, R.id.tv_feedback_submit);
        assertEquals("请输入问题描述", lastToast());

        EditText content = activity.findViewById(R.id.et_feedback_content);
        content.setText("慢".repeat(230));
        assertEquals(200, content.length());
        assertEquals("200/200", text(activity, R.id.tv_feedback_num));
        content.setText("打不开");
        assertEquals("3/200", text(activity, R.id.tv_feedback_num));
        ((EditText) activity.findViewById(R.id.et_feedback_contact)).setText("qq 123");
        click(activity, R.id.tv_feedback_submit);
        settle();
        assertEquals("产品建议：用的不爽，我有建议|qq 123|打不开|[]", lastFeedback());
        assertTrue(activity.isFinishing());
        assertTrue(AppHost.describe(open(next(activity))).contains("提交成功，感谢您的反馈！"));

        Activity record = feedPage(FeedActivity.RECORD);
        assertTrue(AppHost.describe(record).contains("产品建议：用的不爽，我有建议\n  打不开"));
    }

    @Test
    public void picturesArePickedUploadedShownAndRemoved() throws Exception {
        int uploads = server.uploadCount();
        Activity activity = feedPage(FeedActivity.FEEDBACK);
        click(activity, R.id.iv_add_pic);
        Intent pick = next(activity);
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", pick.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png"}) {
            File file = new File(activity.getFilesDir(), name);
            Files.write(file.toPath(), name.getBytes());
            items.add(new ImageItem(file.getPath()));
        }
        shadowOf(activity).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        settle();
        assertEquals(uploads + 2, server.uploadCount());
        assertEquals("2/3", text(activity, R.id.tv_pic_num));
        RecyclerView pics = activity.findViewById(R.id.rv_feedback_pic);
        assertEquals(2, pics.getChildCount());

        tap(pics, pics.getChildAt(1), false);
        Intent viewer = next(activity);
        assertEquals(1, viewer.getIntExtra("position", -1));
        ArrayList<String> urls = viewer.getStringArrayListExtra("images");
        assertEquals(2, urls.size());
        tap(pics, pics.getChildAt(0).findViewById(R.id.tv_pic_delete), false);
        assertEquals("1/3", text(activity, R.id.tv_pic_num));
        assertEquals(null, next(activity));
        click(activity, R.id.rl_feedbac_three);
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("图");
        click(activity, R.id.tv_feedback_submit);
        settle();
        assertEquals("其他问题||图|[" + urls.get(1).substring(urls.get(1).lastIndexOf('/') + 1) + "]", lastFeedback());
    }
}
