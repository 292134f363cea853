/*
 * Pins the difference between isEmpty, true only for null or a string with no characters, and
 * isBlank, which also counts whitespace-only strings. A string with other characters between
 * spaces is not blank.
 */
package com.alvetor.health.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void emptyMeansNullOrNoCharactersWhileBlankAlsoCoversWhitespace() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isNotEmpty(" "));

        assertTrue(StringUtils.isBlank(null));
        assertTrue(StringUtils.isBlank(""));
        assertTrue(StringUtils.isBlank(" \t\n"));
        // Spaces around the digits do not make it blank, since other characters are present.
        assertFalse(StringUtils.isBlank(" 13800000000 "));
        assertTrue(StringUtils.isNotBlank("a"));
        assertFalse(StringUtils.isNotBlank("  "));
    }
}
