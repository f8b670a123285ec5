/*
 * Stand-in for the Nokia UI API's FullCanvas, which no registry here serves: a Canvas that takes
 * the whole screen, through the MIDP 2.0 full-screen mode of the host's Canvas.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		// Before any getWidth or getHeight, which keep the size they first give.
		setFullScreenMode(true);
	}
}
