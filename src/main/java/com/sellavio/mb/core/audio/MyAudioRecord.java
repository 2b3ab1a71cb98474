/*
 * Captures mono 16-bit PCM from the microphone on its own thread and hands 1600-sample frames to
 * the Speex singleton. startRecode picks the sample rate, opens and starts the recorder, toggles
 * the Speex speak state and starts the thread. stopRecode toggles that state again, stops and
 * releases the recorder, and clears the shared instance. A Thread starts only once, so clearing
 * the instance makes the next getInstance build a fresh one.
 */
package com.sellavio.mb.core.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Process;
import android.util.Log;

import com.Data.StaticString;
import com.sellavio.mb.eye.util.VideoHandler;
import com.yfClass.UtilYF;

import java.io.File;

public class MyAudioRecord extends Thread {
	private static final String TAG = "MyAudioRecord";

	private Recorddata mRecord = null;
	public interface Recorddata{
		void recordData(short[] audioData, int bufferReadResult);
	}

	private AudioRecord recordInstance;

	/**
	 * Static, so a rate chosen in one startRecode call carries over to later instances. It keeps
	 * its previous value when audioEncode is neither 16 nor 17.
	 */
	private static  int frequency = 8000 ;
	private static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
	private int bufferSize;
	/**
	 * Volatile because stopRecode clears it from another thread while run polls it.
	 */
	private volatile boolean isRecording = false;
	private static MyAudioRecord mAudioRecord = null;

	private MyAudioRecord() {
	}
	
	public void setInterFace(Recorddata mRecord) {
		this.mRecord = mRecord;
	}

	public static MyAudioRecord getInstance() {
		if (mAudioRecord == null) {
			mAudioRecord = new MyAudioRecord();
		}
		return mAudioRecord;
	}
	
	public  void run() {
		int readNumber = 0;
		Log.e(TAG, UtilYF.getLineInfo() + "jkkk   KKKKKKKKKKKKKKKKKKKKKKKK  "+ isRecording);
		while (isRecording) {
			int offset = 0;
			readNumber = 0;
			if (Speex.getInstance().getSpeek()) {
				Process.setThreadPriority(-10);
				// 1600 samples last 200 ms at 8000 Hz or 100 ms at 16000 Hz.
				int size = 1600;
				short[] audioData = new short[size];
				// readNumber counts this frame's samples; a stop ends the reads
				do {
					int bufferReadResult = recordInstance.read(audioData,
							offset, size - offset);
						// Zero or negative results add nothing, so the loop reads again until the
						// frame is full or recording stops. A frame cut short is passed on with
						// its real length.
						if (bufferReadResult > 0){
							offset += bufferReadResult;
							readNumber = offset;
						}
				} while (readNumber < size && isRecording);
				UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
						+ "  read data  length  " + readNumber);
				if (UtilYF.netStreamVersion < 10) {
					Speex.getInstance().processAudioRecordData(audioData, readNumber);
				}else {
					Speex.getInstance().YFProcessAudioRecordData(audioData, readNumber);
				}
			} else {
				Process.setThreadPriority(19);
			}

			try {
				MyAudioRecord.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		VideoHandler.LOG("MyAudioRecordcall pthread  exit exit ....");
		Log.e(TAG, "call pthread  exit exit .... ");
	}

	public void startRecode() {
		if (!isRecording) {
			isRecording = true;
			Log.e(TAG, UtilYF.getLineInfo() + "xlllll StaticString.audioEncode  "
					+ StaticString.audioEncode);

			if (StaticString.audioEncode == 16) {
				frequency = 8000;
			}
				
			if (StaticString.audioEncode ==17) {
				frequency = 16000;
			}
			
			bufferSize = AudioRecord.getMinBufferSize(frequency,
					AudioFormat.CHANNEL_IN_MONO, audioEncoding);
			recordInstance = new AudioRecord(AudioSource.MIC, frequency,
					AudioFormat.CHANNEL_IN_MONO, audioEncoding, bufferSize);
			if (recordInstance != null) {
				recordInstance.startRecording();
			}
			Speex.getInstance().setSpeekstate();
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
					+ " start send audio data . playmode : "
					+ StaticString.pushPlayVideo + " frequency: " + frequency);

			start();
		}
	}

	public void stopRecode() {
		// Runs before the isRecording check, so the speak state toggles even when recording never
		// started.
		Speex.getInstance().setSpeekstate();
		if (isRecording) {
			isRecording = false;
			recordInstance.stop();
			recordInstance.release();
			mAudioRecord = null;
		}
	}

	/**
	 * Deletes a fixed marker file on external storage if it exists. Any exception is printed and
	 * swallowed.
	 */
	public void savetext(){
		try {
			File f = new File("/sdcard/MBeyes/video/recordbegin");
			if (f.exists()) {
				f.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
