/*
 * Tests SearchHistory's keyword list on the Robolectric application context: newest first, repeats
 * moved rather than duplicated, blank input ignored and the list capped. keywords() projects each
 * stored entry to its KEYWORD value in list order.
 */
package com.dradeza.musicplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private final SearchHistory history = new SearchHistory(RuntimeEnvironment.getApplication());

    // The stored key, through the class's own decoder (the literal is the one SearchHistory uses).
    private static final String KEYWORD = SearchHistory.decodeString("6f3b293b2d2823");

    private ArrayList<Object> keywords() {
        ArrayList<Object> out = new ArrayList<>();
        for (HashMap<String, Object> entry : history.getHistory()) {
            out.add(entry.get(KEYWORD));
        }
        return out;
    }

    @Test
    public void newestKeywordComesFirstAndRepeatsAndBlanksAreNotStored() {
        history.addKeyword("first");
        history.addKeyword("second");
        // Re-adding "first" moves it to the front, and the whitespace-only keyword is dropped,
        // giving ["second", "first"].
        history.addKeyword("first");
        history.addKeyword("   ");
        assertEquals(java.util.Arrays.asList("second", "first"), keywords());
    }

    @Test
    public void keepsOnlyTheTwentyNewest() {
        // Adds k0 to k24. The newest twenty are kept, k24 at index 0 and k5 at index 19, while k0
        // to k4 are dropped.
        for (int i = 0; i < 25; i++) {
            history.addKeyword("k" + i);
        }
        ArrayList<Object> kept = keywords();
        assertEquals(20, kept.size());
        assertEquals("k24", kept.get(0));
        assertEquals("k5", kept.get(19));
        assertTrue(!kept.contains("k4"));
    }
}
