/*
 * Robolectric tests of talk-back from microphone to device: MyAudioRecord reads a synthetic tone
 * from ShadowAudioRecord, Speex packets reach a loopback socket, and the test decodes them with
 * SpeexDecoder to check loudness and pitch. They cover code 16 narrowband, code 17 wideband,
 * turning talking off, and stopping while a frame is still short.
 */
package com.sellavio.mb.core.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Data.StaticString;
import com.net.DevNetInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.xiph.speex.SpeexDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

/** The test is the device: it listens on a loopback UDP port that DevNetInfo names as its voice port. */
@RunWith(RobolectricTestRunner.class)
public class MyAudioRecordTest {
	private DatagramSocket device;

	@Before
	public void device() throws Exception {
		// Port 0 lets the system pick a free port, which is then given to the device entry.
		device = new DatagramSocket(0, InetAddress.getLoopbackAddress());
		DevNetInfo dev = new DevNetInfo();
		dev.setPlayIP("127.0.0.1");
		dev.setPlayLPort(device.getLocalPort());
		// The list is static, so it is cleared first and only this socket receives packets.
		DevNetInfo.devNetInfoList.clear();
		DevNetInfo.devNetInfoList.add(dev);
		// The sending tests run with getSpeek false; since setSpeekstate only toggles and the
		// singleton keeps its value between tests, it is reset here.
		if (Speex.getInstance().getSpeek()) {
			Speex.getInstance().setSpeekstate();
		}
		// the microphone hears a tone of 40 samples a period: 40 periods in each 1600-sample frame
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			// The counter runs on across reads, so the tone continues without a jump from one
			// buffer to the next.
			private long sample = 0;

			@Override
			public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
				for (int i = 0; i < size; i++, sample++) {
					audioData[offset + i] = (short) (10000 * Math.sin(2 * Math.PI * sample / 40));
				}
				return size;
			}
		});
	}

	@After
	public void close() throws Exception {
		MyAudioRecord recorder = MyAudioRecord.getInstance();
		// Stopped and joined for up to 2 seconds before the socket closes.
		recorder.stopRecode();
		recorder.join(2000);
		device.close();
		DevNetInfo.devNetInfoList.clear();
	}

	private byte[] receive(int millis) throws Exception {
		// Returns null on timeout so callers can test for silence; a packet over 4096 bytes would
		// be cut short.
		device.setSoTimeout(millis);
		DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
		try {
			device.receive(packet);
		} catch (SocketTimeoutException e) {
			return null;
		}
		byte[] data = new byte[packet.getLength()];
		System.arraycopy(packet.getData(), 0, data, 0, data.length);
		return data;
	}

	private void drain() throws Exception {
		// Takes in up to 20 queued packets, waiting at most 100 ms for each, to empty what was
		// sent before stopping.
		for (int i = 0; i < 20 && receive(100) != null; i++) {
		}
	}

	/** decodes one packet of a whole frame, checks its loudness and returns its zero crossings */
	private static int decodeFrame(SpeexDecoder decoder, byte[] packet, int speexFrames) throws Exception {
		short[] pcm = new short[1600];
		int count = 0;
		// The first Speex frame decodes from the packet's bytes and each processData(false)
		// decodes the next from the same bits: narrowband 10 frames of 160 make 1600 samples, and
		// wideband 5 frames of 320 do too.
		decoder.processData(packet, 0, packet.length);
		count += decoder.getProcessedData(pcm, count);
		for (int i = 1; i < speexFrames; i++) {
			decoder.processData(false);
			count += decoder.getProcessedData(pcm, count);
		}
		assertEquals(1600, count);
		double sum = 0;
		int crossings = 0;
		for (int i = 0; i < count; i++) {
			sum += pcm[i] * (double) pcm[i];
			// A crossing is a sign change between neighbours, with 0 counted as non-negative.
			if (i > 0 && (pcm[i - 1] < 0) != (pcm[i] < 0)) {
				crossings++;
			}
		}
		// The source's amplitude of 10000 has an RMS near 7070, so a value above 2000 shows the
		// tone got through coding rather than silence.
		assertTrue("decoded tone RMS " + Math.sqrt(sum / count), Math.sqrt(sum / count) > 2000);
		return crossings;
	}

	private void talkAndDecode(int audioEncode, int mode, int rate, int speexFrames) throws Exception {
		StaticString.audioEncode = audioEncode;
		MyAudioRecord recorder = MyAudioRecord.getInstance();
		recorder.startRecode();
		SpeexDecoder decoder = new SpeexDecoder();
		decoder.init(mode, rate, 1, false);
		int crossings = 0;
		// One decoder handles four packets so its state carries over; only the last packet's
		// crossings are checked, after the codec has settled.
		for (int i = 0; i < 4; i++) {
			crossings = decodeFrame(decoder, receive(3000), speexFrames);
		}
		// 40 periods in a frame cross zero twice each, giving 80, with 6 either way for coding
		// error.
		assertEquals(80, crossings, 6);

		// After stop the thread must end within 2 seconds, and once queued packets are drained
		// nothing more may arrive for 300 ms.
		recorder.stopRecode();
		recorder.join(2000);
		assertFalse(recorder.isAlive());
		drain();
		assertEquals(null, receive(300));
	}

	@Test
	public void talkBackSendsSpeexFramesUntilStopped() throws Exception {
		talkAndDecode(16, 0, 8000, 10);
	}

	@Test
	public void code17TalksInWideband() throws Exception {
		talkAndDecode(17, 1, 16000, 5);
	}

	@Test
	public void nothingIsSentWhileTalkingIsOff() throws Exception {
		StaticString.audioEncode = 16;
		MyAudioRecord recorder = MyAudioRecord.getInstance();
		recorder.startRecode();
		// Flipping getSpeek to true right after start turns sending off; anything sent before the
		// flip is drained, then nothing may arrive for 500 ms.
		Speex.getInstance().setSpeekstate();
		Thread.sleep(200);
		drain();
		assertEquals(null, receive(500));
	}

	@Test
	public void stopEndsTheThreadWhileAFrameIsStillShort() throws Exception {
		// Every read returns 0 samples, so a frame never fills; stop must still end the thread
		// within 2 seconds.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
				return 0;
			}
		});
		StaticString.audioEncode = 16;
		MyAudioRecord recorder = MyAudioRecord.getInstance();
		recorder.startRecode();
		Thread.sleep(200);
		recorder.stopRecode();
		recorder.join(2000);
		assertFalse(recorder.isAlive());
	}
}
