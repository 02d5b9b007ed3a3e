package com.torvelix.droid.module;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.lzy.imagepicker.ui.ImageGridActivity;

import com.torvelix.droid.config.JumpType;
import com.torvelix.droid.model.entity.CEvent;
import com.torvelix.droid.model.entity.WebEntity;
import com.torvelix.droid.module.account.activity.LoginActivity;
import com.torvelix.droid.module.detail.dialog.CDelDialogFragment;
import com.torvelix.droid.module.detail.dialog.ReplyDialogFragment;
import com.torvelix.droid.module.home.activity.HomeActivity;
import com.torvelix.droid.module.home.activity.ToggleActivity;
import com.torvelix.droid.module.home.dialog.CacheDialogFragment;
import com.torvelix.droid.module.home.dialog.SharesDialogFragment;
import com.torvelix.droid.module.main.MainActivity;
import com.torvelix.droid.module.feed.activity.FeedActivity;
import com.torvelix.droid.module.user.activity.MeActivity;
import com.torvelix.droid.module.user.activity.ProfileActivity;
import com.torvelix.droid.module.user.dialog.DeleteDialogFragment;
import com.torvelix.droid.module.user.dialog.SexDialogFragment;
import com.torvelix.droid.module.user.dialog.ShareDialogFragment;
import com.torvelix.droid.module.web.activity.WebViewActivity;

/**
 * Static entry points for opening screens and dialogs; each call starts from the given activity
 * and returns at once.
 */
public class UIHelper {
    public static final String CONTENT = "content";
    public static final String TYPE = "type";
    public static final String HISTORY_TIME = "history_time";
    public static final String LUCK = "luck";
    public static final String HUDONG = "hudong";
    public static final String TRAIT = "trait";
    public static final String WEBVIEW = "webview";
    public static final String JUMP_TYPE = "jump_type";

    /**
     * Finishes the caller after starting MainActivity, so Back from the main page does not return
     * to it.
     */
    public static void goMainPage(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void goMePage(Activity activity){
        Intent intent = new Intent(activity, MeActivity.class);
        activity.startActivity(intent);
    }

    public static void goProfilePage(Activity activity,JumpType jumpType) {
        Intent intent = ProfileActivity.createIntent(activity,jumpType);
        activity.startActivity(intent);
    }
    /**
     * Cache, sex, share and delete dialogs share the tag TYPE, so while one of them is attached, a
     * call to show any of them does nothing.
     */
    public static void showCacheDialog(FragmentActivity fragmentActivity) {
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TYPE);
        if (fragment == null) {
            CacheDialogFragment.newInstance().show(fm, TYPE);
        }
    }
    /**
     * Same tag as showCacheDialog, so at most one of those dialogs is shown at a time.
     */
    public static void showSexDialog(FragmentActivity fragmentActivity) {
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TYPE);
        if (fragment == null) {
            SexDialogFragment.newInstance().show(fm, TYPE);
        }
    }

    public static void showShareDialog(FragmentActivity fragmentActivity) {
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        if (fm.findFragmentByTag(TYPE) == null) {
            ShareDialogFragment.newInstance().show(fm, TYPE);
        }
    }

    /**
     * The type comes back in the CollectChangeEvent that a confirmed delete posts.
     */
    public static void showDeleteDialog(FragmentActivity fragmentActivity, int type) {
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        if (fm.findFragmentByTag(TYPE) == null) {
            DeleteDialogFragment.newInstance(type).show(fm, TYPE);
        }
    }

    public static void goFeedPage(Activity activity) {
        activity.startActivity(FeedActivity.createIntent(activity, FeedActivity.FEEDBACK));
    }

    public static void goFeedRecordPage(Activity activity) {
        activity.startActivity(FeedActivity.createIntent(activity, FeedActivity.RECORD));
    }

    public static void goFeedSubmitPage(Activity activity) {
        activity.startActivity(FeedActivity.createIntent(activity, FeedActivity.SUBMITTED));
    }

    /**
     * Opens the image picker with request code 1; the picked images come back to the activity.
     */
    public static void addImgQuestions(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), 1);
    }

    /**
     * The sign chooser. The choice is posted with the type; an empty type is the first start,
     * which goes on to the main page.
     */
    public static void goTogglePage(FragmentActivity fragmentActivity,String type) {
        Intent intent = ToggleActivity.newIntent(fragmentActivity,type);
        fragmentActivity.startActivity(intent);
    }

    public static void goLoginPage(Activity activity) {
        Intent intent = LoginActivity.createIntent(activity);
        activity.startActivity(intent);
    }

    public static void showWebPage(Activity activity,WebEntity entity) {
        Intent intent = WebViewActivity.newIntent(activity,entity);
        activity.startActivity(intent);
    }

    /**
     * The article detail page of the article id.
     */
    public static void goHomePage(Activity activity, String id) {
        activity.startActivity(HomeActivity.newIntent(activity, id));
    }

    public static void showSharesDialog(FragmentActivity fragmentActivity, String type) {
        SharesDialogFragment.newInstance(type).show(fragmentActivity.getSupportFragmentManager(), "shares");
    }

    /**
     * A new comment (commentId "0") or a reply to the comment and user named.
     */
    public static void showReplyDialog(FragmentActivity fragmentActivity, String type, String artId, String commentId, String userId, String name) {
        ReplyDialogFragment.newInstance(type, artId, commentId, userId, name).show(fragmentActivity.getSupportFragmentManager(), "reply");
    }

    /**
     * Reply to or delete an own comment.
     */
    public static void showCDelDialog(FragmentActivity fragmentActivity, String type, CEvent event) {
        CDelDialogFragment.newInstance(event).show(fragmentActivity.getSupportFragmentManager(), "cdel");
    }
}
