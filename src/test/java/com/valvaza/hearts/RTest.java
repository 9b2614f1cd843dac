/*
 * Walks every nested class of R by reflection and checks that all int fields of a class share one
 * upper 16-bit value, that this value differs between classes, that each top byte is 0x7f, and
 * that no id repeats within a class.
 */
package com.valvaza.hearts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsBelongToTheAppAndOneTypePerClass() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Field[] fields = kind.getDeclaredFields();
            assertTrue(kind.getSimpleName(), fields.length > 0);
            // Any field can serve as the reference because the loop below requires every field to
            // match it; for example, 0x7f0a0003 >>> 16 gives 0x7f0a.
            int type = fields[0].getInt(null) >>> 16;
            assertTrue("type byte of " + kind.getSimpleName() + " repeats", types.add(type));
            for (Field field : fields) {
                // getInt(null) reads a static field; an instance field or a field that is not an
                // int would throw.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, type, id >>> 16);
                // With the same example, 0x7f0a0003 >>> 24 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
    }
}
