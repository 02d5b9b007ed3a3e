/*
 * Runs LauncherActivity through its start-up paths and checks which screen it ends on and which
 * API line it picked. Each test sets up a new launcher and reads the resulting activity from
 * AppHost.follow. The line tests then compare ApiConfig.getBaseUrl() with the server's line list.
 * Tests that take lines down bring them back up in finally, so later tests start with every line
 * up.
 */
package com.torvelix.droid.start;

import android.app.Activity;
import android.app.Dialog;

import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.module.home.activity.ToggleActivity;
import com.torvelix.droid.module.main.MainActivity;
import com.torvelix.droid.module.start.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stub.start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LauncherTest extends AppTestBase {

    /**
     * Builds, creates and resumes a new LauncherActivity on each call, so a test that calls this
     * twice sees the start-up logic run twice; the result is whatever AppHost.follow returns for
     * it.
     */
    private Activity start() {
        return AppHost.follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
    }

    @Test
    public void firstRunChecksTheFirstLineAndOpensTheSignChooser() {
        assertTrue(start() instanceof ToggleActivity);
        // With every line up, the launcher must settle on the first line the server lists.
        assertEquals(server.lines().get(0), ApiConfig.getBaseUrl());
    }

    @Test
    public void aDownLineIsSkippedAndAChosenSignOpensTheMainScreen() {
        // In the first test the default leads to ToggleActivity, so this setting is what sends the
        // launcher to MainActivity here.
        UMModel.getInstance().setOpen(true);
        // Only the first line fails, so the launcher has to fall through to the second, which then
        // becomes the base URL.
        server.setLineDown(server.lines().get(0), true);
        try {
            assertTrue(start() instanceof MainActivity);
            assertEquals(server.lines().get(1), ApiConfig.getBaseUrl());
        } finally {
            server.setLineDown(server.lines().get(0), false);
        }
    }

    @Test
    public void aStoredLoginIsCheckedAndARefusedTokenLogsOut() {
        login("13800000001");
        assertTrue(start() instanceof MainActivity);
        assertTrue(AccountModel.getInstance().isLogin());

        // Once its token is revoked, the server refuses the stored login; the launcher still opens
        // MainActivity but leaves the account logged out.
        server.revokeToken(AccountModel.getInstance().getToken());
        assertTrue(start() instanceof MainActivity);
        assertFalse(AccountModel.getInstance().isLogin());
    }

    @Test
    public void everyLineDownEndsInTheRetryDialog() {
        for (String line : server.lines()) {
            server.setLineDown(line, true);
        }
        try {
            Activity activity = start();
            // With no working line, the launcher stays on screen and shows a dialog carrying the
            // retry message instead of moving on.
            assertTrue(activity instanceof LauncherActivity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(AppHost.describe(activity).contains("线路升级中,请稍后重试"));
        } finally {
            for (String line : server.lines()) {
                server.setLineDown(line, false);
            }
        }
    }
}
