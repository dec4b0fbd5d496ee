/*
 * Checks through reflection that every public int field of each nested class of R holds a distinct
 * id whose top byte is 0x7f, and that bits 16–23 of each id are shared only within one nested
 * class.
 */
package com.SyraLio.Cactoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreDistinctAndTypedByNestedClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOwner = new HashMap<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        for (Class<?> type : types) {
            for (Field field : type.getFields()) {
                // Passing null reads the field as static.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue("duplicate id " + name, ids.add(id));
                assertEquals("package byte of " + name, 0x7f, id >>> 24);
                // For example, 0x7f020001 gives type byte 0x02, and the first class seen with it
                // claims it.
                String owner = typeOwner.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                assertTrue("type byte of " + name, owner == null || owner.equals(type.getSimpleName()));
            }
        }
        // Each nested class must claim its own type byte.
        assertEquals("one type byte per nested class", types.length, typeOwner.size());
    }
}
