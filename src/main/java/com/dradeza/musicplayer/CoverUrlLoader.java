package com.dradeza.musicplayer;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonSyntaxException;
import com.dradeza.musicplayer.application.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public final class CoverUrlLoader extends callback.ResultCallback {
	public final PlayerControllerCallback host;
	public final int mode;

	public CoverUrlLoader(PlayerControllerCallback host, int mode) {
		this.mode = mode;
		this.host = host;
	}

	/**
	 * Mode 0 loads the given URL as a bitmap into the header and icon views;
	 * other modes hand the string to a background task.
	 */
	@Override
	public void onSuccess(Object data) {
		switch (mode) {
			case 0:
				RequestBuilder<Bitmap> request =
						Glide.with(Application.context)
										.asBitmap()
										.load((String) data)
										.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
								.priority(Priority.IMMEDIATE);
				// Mode 0 of ImageLoadTarget casts its target back to CoverUrlLoader, which is why
				// this instance is passed.
				request.into(new ImageLoadTarget(this, 0));
				break;

			default:
				try {
					// The catch only sees exceptions from creating the executor or submitting the
					// task. Failures inside ScriptHelper happen on the worker thread and are not
					// caught here. Shut down once it has the task: the task still runs, then its
					// thread ends.
					ExecutorService executor = Executors.newSingleThreadExecutor();
					executor.execute(new ScriptHelper(this, (String) data, 0));
					executor.shutdown();
				} catch (JsonSyntaxException | NullPointerException exception) {
					exception.printStackTrace();
				}
		}
	}

	private void handleHeaderError(Exception e) {

	}

	private void handleIconError(Exception e) {

	}

	/**
	 * Decrypts a hex-encoded string using XOR cipher with chain dependency
	 *
	 * @param d the hex-encoded string to be decrypted
	 * @return result the decrypted string
	 */
	public static String decryptString(String d) {
		try {
			String h = "0123456789abcdef";
			char[] c = d.toCharArray();  // Convert to char array first
			// An odd-length input drops its last character.
			int l = c.length / 2;
			byte[] b = new byte[l];

			// Convert hex to bytes
			for (int i = 0; i < l; i++) {
				// Only lowercase hex digits map; any other character gives -1 from indexOf and
				// corrupts the byte. Example: "a3" gives (10 << 4) | 3 = 0xA3.
				b[i] = (byte) ((h.indexOf(c[i * 2]) << 4) | h.indexOf(c[i * 2 + 1]));
			}

			// XOR decryption
			byte k = 0x6F;
			byte x = (byte) (53);
			// Empty input makes l zero, so this throws and the method returns "". Null input also
			// returns "".
			b[0] = (byte) (b[0] ^ k);
			for (int i = 1; i < l; i++) {
				// b[i - 1] is already decoded, so decoding must run left to right, and one bad
				// input byte alters every byte after it.
				b[i] = (byte) (b[i] ^ b[i - 1] ^ x);
			}
			return new String(b, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	public void onFailure(Exception p1) {
		// Load failures are ignored in every mode.
		switch (mode) {
			default:
				break;
		}
	}
}
