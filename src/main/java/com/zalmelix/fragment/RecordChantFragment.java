/*
 * Records a chant from the microphone into a file in the app's external files directory and hands
 * that file to ReviewAndSubmitActivity. A button press (once RECORD_AUDIO is granted), a granted
 * permission result, or an autostart argument leads to startRecording, which builds a
 * MediaRecorder, picks a sample rate and starts a five-minute on-screen timer. A second press
 * (once the file reaches 10 KB), pausing the fragment, or the timer running out all go through
 * startSubmitActivityIfFileIsReady, which stops the recorder and opens the submit screen.
 * mIsRecording and mRecorder are the shared state that decides what stopRecording has to stop or
 * release.
 */
package com.zalmelix.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalmelix.ZalmeLixApp;
import com.zalmelix.team449.R;
import com.zalmelix.ui.submit.ReviewAndSubmitActivity;
import com.zalmelix.view.RecordTimerview;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class RecordChantFragment extends FragmentBase implements View.OnClickListener {
    /**
     * Limit for the on-screen timer: 300 s, the recorder's five-minute maximum.
     */
    private static final int MAX_RECORDING_LENGTH_IN_SECONDS = 300;

    /**
     * Current recorder; non-null from startRecording until stopRecording releases it, including
     * after a start that failed once the recorder was built.
     */
    MediaRecorder mRecorder;
    /**
     * Path of the latest file; set on each start attempt and kept after stopping so
     * isRecordedFileValid and the submit screen can read it.
     */
    String mOutputFilePath;
    /**
     * True only after start() succeeded and cleared in stopRecording; it decides whether a press
     * starts or stops.
     */
    private boolean mIsRecording;
    private ImageButton record_button;
    private TextView time_elapsed;
    private TextView record_button_text;
    private CountDownTimer countDownTimer;

    private RecordTimerview record_circle;

    /**
     * Request code matched in onRequestPermissionsResult so that a grant goes on to start
     * recording.
     */
    private int RECORD_AUDIO_RC = 10;

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.menu_record);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_record, null);

        record_button = v.findViewById(R.id.record_button);

        time_elapsed = v.findViewById(R.id.time_elapsed);
        // Hidden until startTimer shows it.
        time_elapsed.setVisibility(View.GONE);

        record_button_text = v.findViewById(R.id.record_button_text);

        record_circle = v.findViewById(R.id.record_circle);
        record_circle.setValue(0);

        record_button.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.record_button) {
            try {
                // While recording, a press stops only once the file has reached 10 KB; with a
                // shorter file the press does nothing and recording continues.
                if (mIsRecording) {
                    if (isRecordedFileValid()) {
                        startSubmitActivityIfFileIsReady();
                    }
                } else {
                    // Without RECORD_AUDIO the press only asks for it; recording then starts from
                    // onRequestPermissionsResult.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_RC);
                    } else {
                        startRecording();
                    }
                }
            } catch (Exception e) {
                // Any failure, including an IOException from startRecording, is reported instead
                // of crashing the click handler.
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If request is cancelled, the result arrays are empty.
        if (requestCode == RECORD_AUDIO_RC && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                startRecording();
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void startSubmitActivityIfFileIsReady() {
        // The recorder is stopped and released before its file path is handed on.
        stopRecording();
        ReviewAndSubmitActivity.start(getActivity(), mOutputFilePath);
    }

    private boolean isRecordedFileValid() {
        boolean recordedFileIsValid = false;
        if (mOutputFilePath != null) {
            File recordedChant = new File(mOutputFilePath);
            if (recordedChant.exists()) {
                // Integer division: 10239 bytes gives 9 and fails, 10240 bytes gives 10 and
                // passes; a null path or missing file also fails.
                long chantSizeKb = recordedChant.length() / 1024;
                if (chantSizeKb >= 10) {
                    recordedFileIsValid = true;
                }
            }
        }
        return recordedFileIsValid;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen mid-recording ends the recording and opens the submit screen, without
        // the size check that onClick applies.
        if (mIsRecording) {
            startSubmitActivityIfFileIsReady();
        }
    }

    private void stopRecording() {
        // The timer is cancelled and the keep-screen-on flag cleared even when nothing is
        // recording.
        stopTimer();
        if (mIsRecording) {
            try {
                // stop() failures are only logged so that reset and release still run.
                mRecorder.stop();
            } catch ( Exception e ) {
                Timber.i(e.toString());
            }
            try {
                mRecorder.reset();
            } catch ( Exception e ) {
                Toast.makeText(getActivity(), "Problem recording : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                Timber.i(e.toString());
            }
            // Only warns; mIsRecording is cleared and the path kept either way.
            if (!isRecordedFileValid()) {
                Toast.makeText(getActivity(), "Problem recording (recorded file too short).", Toast.LENGTH_SHORT).show();
            }
            mIsRecording = false;
        }
        // Runs whether or not recording was active, so a recorder left by a failed prepare or
        // start is also released.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the button text, time and circle on every resume.
        record_button_text.setText(getString(R.string.record_press_to_record));
        time_elapsed.setText("0:00");
        record_circle.setValue(0);

        autostartIfSet();
    }

    private void autostartIfSet() {
        Bundle arguments = getArguments();
        // With an autostart argument of true, recording starts on each resume; the default is
        // false.
        if ((arguments != null) && arguments.getBoolean("autostart", false)) {
            try {
                startRecording();
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void startRecording() throws IOException {
        ZalmeLixApp.getAnalytics().trackEvent(null, "Start recording", null);
        // An ongoing recording, or a recorder left by a failed start, is stopped and released
        // before a new recorder and file replace it.
        if (mRecorder != null) {
            stopRecording();
        }

        String chantFileName = "recording" + System.currentTimeMillis() + ".mp4";
        File externalFilesDir = getActivity().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the callers catch
        // the IOException.
        if (externalFilesDir == null) {
            throw new IOException("externalFilesDir not accessable");
        }
        mOutputFilePath = externalFilesDir.getAbsolutePath() + File.separator + chantFileName;

        mRecorder = new MediaRecorder();
        // Above API 10 it records AAC at 96 kbps in MPEG-4 from the camcorder source; older
        // devices fall back to AMR-NB at 12.2 kbps in 3GP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setAudioEncodingBitRate(96000);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        } else {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mRecorder.setAudioEncodingBitRate(12200);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        }
        mRecorder.setOutputFile(mOutputFilePath);
        // Stereo is tried first; channels drop to 1 only when no rate works for stereo input.
        mRecorder.setAudioChannels(2);

        int validSampleRate = getHighestValidSampleRate(AudioFormat.CHANNEL_IN_STEREO);
        if (validSampleRate == -1) {
            Timber.e("stereo failed, trying mono recording");
            mRecorder.setAudioChannels(1);
            validSampleRate = getHighestValidSampleRate(AudioFormat.CHANNEL_IN_MONO);
        }
        if (validSampleRate == -1) {
            // The recorder stays unprepared and mIsRecording false; the next start or stop
            // releases it.
            Toast.makeText(getActivity(), "Recording not supported on this device.", Toast.LENGTH_SHORT).show();
            return;
        }
        mRecorder.setAudioSamplingRate(validSampleRate);

        // 1000 * 60 * 5 = 300000 ms, the same limit as MAX_RECORDING_LENGTH_IN_SECONDS.
        final int maxRecordingLengthInMs = 1000 * 60 * 5;
        mRecorder.setMaxDuration(maxRecordingLengthInMs);

        // Set false by a failing prepare() or start(); the timer and mIsRecording are set only
        // when both succeed.
        boolean recordingStarted = true;
        try {
            mRecorder.prepare();
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.recording_failed), Toast.LENGTH_SHORT).show();
            Timber.e("prepare() failed: " + e.toString());
            Crashlytics.logException(e);
            recordingStarted = false;
        }
        if (recordingStarted) {
            try {
                mRecorder.start();
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.recording_failed), Toast.LENGTH_SHORT).show();
                Timber.e("start() failed: " + e.toString());
                Crashlytics.logException(e);
                recordingStarted = false;
            }
            if (recordingStarted) {
                startTimer();
                mIsRecording = true;
            }
        }
    }

    /**
     * Returns the first of 48000, 44100 and 22050 Hz for which AudioRecord reports a positive
     * 16-bit PCM minimum buffer with the given channel layout, or -1 when none does; e.g. if 48000
     * is rejected and 44100 accepted, 44100 is returned and 22050 is never tried.
     */
    private int getHighestValidSampleRate(int channelConfig) {
        final int[] availableSampleRates = new int[] {48000, 44100, 22050};
        for (int sampleRate : availableSampleRates) {
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            // ERROR_BAD_VALUE, any other negative error code, and zero all reject a rate.
            if (minBufferSize != AudioRecord.ERROR_BAD_VALUE && minBufferSize > 0) {
                return sampleRate;
            }
        }
        return -1;
    }

    private void startTimer() {
        // Keeps the display awake while recording; stopTimer clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Ticks every second for 300 s; onFinish ends the recording at that limit.
        countDownTimer = new CountDownTimer(1000L * MAX_RECORDING_LENGTH_IN_SECONDS, 1000L) {
            // Seconds shown so far, 0 on the first tick.
            int elapsed = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                // e.g. elapsed 75 gives mins 1, secs 15 and the text "01:15".
                int secs = elapsed % 60;
                int mins = elapsed / 60;

                time_elapsed.setText(String.format("%02d:%02d", mins, secs));

                // The circle runs one step ahead of the text, reaching elapsed + 1 out of 300.
                record_circle.setValue(elapsed + 1);
                elapsed++;
            }

            @Override
            public void onFinish() {
                Timber.w("Recording would exceed %d seconds, aborting", MAX_RECORDING_LENGTH_IN_SECONDS);
                // Stops and opens the submit screen regardless of file size.
                startSubmitActivityIfFileIsReady();
            }
        };
        countDownTimer.start();

        // The circle's scale matches the timer's 300 steps.
        record_circle.setMaxValue(MAX_RECORDING_LENGTH_IN_SECONDS);
        record_circle.setValue(0);

        record_button_text.setText(getString(R.string.record_press_to_stop));
        time_elapsed.setVisibility(View.VISIBLE);
    }

    private void stopTimer() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (countDownTimer != null) {
            // Null before the first recording starts, so the check avoids cancelling a timer that
            // was never made.
            countDownTimer.cancel();
        }
    }

}
