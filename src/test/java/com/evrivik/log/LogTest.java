/*
 * Checks that Log writes to Android's log only while it is on.
 */
package com.evrivik.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

	@Test
	public void writesWhileOnAndNothingWhileOff() {
		Log log = Log.getInstance();
		log.on();
		assertNotEquals(-1, log.i("game", "on"));
		assertEquals(1, ShadowLog.getLogsForTag("game").size());

		log.off();
		// While off, every level returns -1, and the count for "game" stays at 1.
		assertEquals(-1, log.d("game", "off"));
		assertEquals(-1, log.e("game", "off"));
		assertEquals(-1, log.i("game", "off"));
		assertEquals(-1, log.v("game", "off"));
		assertEquals(-1, log.w("game", "off"));
		assertEquals(-1, log.wtf("game", "off"));
		assertEquals(1, ShadowLog.getLogsForTag("game").size());

		// switchState turns the log back on from off, and the next call turns it off again.
		log.switchState();
		assertNotEquals(-1, log.w("game", "on again"));
		assertEquals("on again", ShadowLog.getLogsForTag("game").get(1).msg);
		log.switchState();
		assertTrue(log.isHasClosed());
		// Log is a shared instance, so it is turned back on for any later test.
		log.on();
	}
}
