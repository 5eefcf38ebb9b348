/*
 * Checks LocalDictionary's typed put and get calls against named stores chosen with
 * switchDataBase, with an activity set up first as in the other tests.
 */
package com.evrivik.dictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrivik.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDictionaryTest {

	@Test
	public void storesTypedValuesPerStoreAndClearsOnlyTheCurrentOne() {
		Robolectric.buildActivity(ExampleActivity.class).setup();
		LocalDictionary dictionary = LocalDictionary.getInstance();

		dictionary.switchDataBase("user");
		assertTrue(dictionary.put("sound", true));
		dictionary.put("name", "Ann");
		dictionary.put("level", 7);
		// 2^40 is beyond the int range, so this shows the long path keeps all 64 bits.
		dictionary.put("score", 1L << 40);
		dictionary.put("volume", 0.5f);
		dictionary.put("ratio", 2.25d);
		dictionary.put("blob", new byte[] {1, 2, 3});
		assertTrue(dictionary.getBool("sound", false));
		assertEquals("Ann", dictionary.getString("name", null));
		assertEquals(7, dictionary.getInt("level", 0));
		assertEquals(1L << 40, dictionary.getLong("score", 0));
		assertEquals(0.5f, dictionary.getFloat("volume", 0), 0);
		assertEquals(2.25d, dictionary.getDouble("ratio", 0), 0);
		assertArrayEquals(new byte[] {1, 2, 3}, dictionary.getBytes("blob", null));
		// A key never stored returns the given default, here -1.5.
		assertEquals(-1.5d, dictionary.getDouble("missing", -1.5d), 0);

		dictionary.switchDataBase("other");
		// "other" does not see the name written to "user", so each store keeps its own keys.
		assertNull(dictionary.getString("name", null));
		dictionary.put("name", "Bob");
		dictionary.clear();
		assertEquals("gone", dictionary.getString("name", "gone"));

		dictionary.switchDataBase("user");
		// clear() on "other" left "user" intact, so clearing affects only the current store.
		assertEquals("Ann", dictionary.getString("name", null));
		assertFalse(dictionary.getBool("missing", false));
	}
}
