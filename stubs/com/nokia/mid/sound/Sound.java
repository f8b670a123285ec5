/*
 * Stand-in for the Nokia UI API's Sound, which no registry here serves. The phone's tone player is
 * a device, so this one keeps its tune's data and plays nothing.
 */
package com.nokia.mid.sound;

public class Sound {

	public static final int FORMAT_TONE = 1;

	private final byte[] data;

	public Sound(byte[] data, int type) {
		this.data = data;
	}

	public void play(int loop) {
	}

	public void stop() {
	}
}
