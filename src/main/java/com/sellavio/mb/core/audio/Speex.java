/*
 * One shared instance encodes each PCM buffer it is handed into a single Speex packet and sends it
 * over one reused UDP socket. The codec mode is chosen again from StaticString.audioEncode on
 * every call, and the encoder is kept between calls until the rate changes. Both public process
 * methods take the same path through sendToDevices.
 */
package com.sellavio.mb.core.audio;

import com.Data.StaticString;
import com.net.DevNetInfo;
import com.yfClass.UtilYF;

import org.xiph.speex.SpeexEncoder;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Talk-back encoder: each microphone frame is Speex encoded into one packet and sent by UDP to the
 * voice port (playLPort) of every device in DevNetInfo.devNetInfoList whose port is set.
 */
public class Speex {
	private static final String TAG = "Speex";
	private static final int QUALITY = 8;
	private static Speex mSpeex = null;
	private volatile boolean speek = false;
	/** 0: 窄带 8000Hz, 1: 宽带 16000Hz */
	private int mode = 0;
	private SpeexEncoder encoder = null;
	private DatagramSocket socket = null;

	/**
	 * Synchronized so two threads asking at once still share one instance.
	 */
	public static synchronized Speex getInstance() {
		if (mSpeex == null) {
			mSpeex = new Speex();
		}
		return mSpeex;
	}

	public boolean getSpeek() {
		return speek;
	}

	/**
	 * Toggles rather than sets, so a caller must read getSpeek to know the state it left.
	 */
	public void setSpeekstate() {
		speek = !speek;
	}

	/** 旧的网络流 */
	public void processAudioRecordData(short[] audioData, int length) {
		sendToDevices(audioData, length);
	}

	/** YF网络流 */
	public void YFProcessAudioRecordData(short[] audioData, int length) {
		sendToDevices(audioData, length);
	}

	private void sendToDevices(short[] audioData, int length) {
		byte[] packet = encode(audioData, length);
		try {
			// The socket is opened on the first send, bound to any free local port, and kept for
			// all later sends.
			if (socket == null) {
				socket = new DatagramSocket();
			}
			for (DevNetInfo dev : DevNetInfo.devNetInfoList) {
				// A device without a play IP or with port 0 is skipped; every other device gets
				// the same packet, its address resolved by name each time.
				if (dev.getPlayIP() != null && dev.getPlayLPort() != 0) {
					socket.send(new DatagramPacket(packet, packet.length, InetAddress.getByName(dev.getPlayIP()),
							dev.getPlayLPort()));
				}
			}
		} catch (IOException e) {
			// An IOException ends the loop, so devices after the failing one miss this packet; the
			// error is logged and not rethrown.
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " send audio failed " + e);
		}
	}

	private byte[] encode(short[] audioData, int length) {
		// 与MyAudioRecord选采样率相同：16为8000Hz，17为16000Hz，其他保持上次的
		if (StaticString.audioEncode == 16) {
			mode = 0;
		}
		if (StaticString.audioEncode == 17) {
			mode = 1;
		}
		int rate = mode == 0 ? 8000 : 16000;
		// The encoder is rebuilt only when the rate changes, so repeated calls keep its state
		// while a switch between codes 16 and 17 starts a new one.
		if (encoder == null || encoder.getSampleRate() != rate) {
			encoder = new SpeexEncoder();
			encoder.init(mode, QUALITY, rate, 1);
		}
		int frameSize = encoder.getFrameSize();
		// Only whole frames are encoded and leftover samples are dropped: narrowband frames are
		// 160 samples, so 1600 gives 10 frames and 1650 would lose its last 50; wideband frames of
		// 320 give 5.
		for (int offset = 0; offset + frameSize <= length; offset += frameSize) {
			encoder.processData(audioData, offset, frameSize);
		}
		// All frames of this call go out as one packet, sized by what the encoder holds now.
		byte[] packet = new byte[encoder.getProcessedDataByteSize()];
		encoder.getProcessedData(packet, 0);
		return packet;
	}
}
