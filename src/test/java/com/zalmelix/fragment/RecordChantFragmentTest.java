/*
 * Drives RecordChantFragment through MainActivity. The first tap asks for the microphone
 * permission, granting it starts recording, and recording ends by opening ReviewAndSubmitActivity
 * with the output file path. The tests cover three endings: a tap once the file holds at least 10
 * KB, leaving the screen, and the five-minute limit; a tap on a smaller file opens nothing.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalmelix.MainActivity;
import com.zalmelix.TestData;
import com.zalmelix.team449.R;
import com.zalmelix.ui.submit.ReviewAndSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordChantFragmentTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Shows the record screen, taps without the permission, which asks for it, and grants it. */
    private RecordChantFragment startRecording() {
        RecordChantFragment screen = (RecordChantFragment) TestData.show(activity, 1);
        // Without the permission the tap only requests it, and the elapsed time stays hidden.
        activity.findViewById(R.id.record_button).performClick();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals(View.GONE, activity.findViewById(R.id.time_elapsed).getVisibility());

        // Drops the activities started so far, so getNextStartedActivity later sees only what
        // recording starts.
        shadowOf(activity).clearNextStartedActivities();
        // The grant must be in place before the result callback, which FragmentActivity forwards
        // to its fragments.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Recording has started: the button offers to stop and the elapsed time shows.
        assertEquals(screen.getString(R.string.record_press_to_stop), buttonText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time_elapsed).getVisibility());
        return screen;
    }

    private String buttonText() {
        return ((TextView) activity.findViewById(R.id.record_button_text)).getText().toString();
    }

    private void assertReviewOpensWith(String path) {
        // Takes the first activity started since the permission grant.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewAndSubmitActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(path, started.getStringExtra(ReviewAndSubmitActivity.EXTRA_PATH));
    }

    @Test
    public void grantStartsRecordingAndATapOnTenKilobytesOpensTheReview() throws Exception {
        File recording = new File(startRecording().mOutputFilePath);
        // 10 * 1024 - 1 = 10239 bytes; a tap on a file this small opens nothing.
        Files.write(recording.toPath(), new byte[10 * 1024 - 1]);
        activity.findViewById(R.id.record_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Exactly 10240 bytes is enough, so this tap opens the review with the file's path.
        Files.write(recording.toPath(), new byte[10 * 1024]);
        activity.findViewById(R.id.record_button).performClick();
        assertReviewOpensWith(recording.getPath());
    }

    @Test
    public void leavingTheScreenWhileRecordingOpensTheReview() {
        RecordChantFragment screen = startRecording();
        // Switching to settings while recording opens the review for the same file.
        TestData.show(activity, 2);
        assertReviewOpensWith(screen.mOutputFilePath);
    }

    @Test
    public void theTimerEndsWithTheRecordersFiveMinuteLimit() {
        RecordChantFragment screen = startRecording();
        // Runs the main looper's scheduled work five minutes ahead, which reaches the limit and
        // opens the review.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertReviewOpensWith(screen.mOutputFilePath);
    }
}
