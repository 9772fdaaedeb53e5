/*
 * Checks tailfNcs through an instance made with its no-argument constructor. The identity
 * accessors must return fixed values and the class's own constants. Every static int field _x must
 * map both ways through the static lookups with its String field _x_. Unknown ints must give null,
 * while unknown, empty or null names throw. Each test creates an instance first, because the
 * lookups read tables filled on creation.
 */
package com.example.cisconso.namespaces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tailf.conf.ConfNamespace;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.jupiter.api.Test;

/** The namespace's jobs, each through a tailfNcs created as the host creates it. */
class tailfNcsTest {
  private static final String LITERAL = "_cisco-nso-nc-5.7:cisco-nso-nc-5.7#http://tail-f.com/ns/ncs";

  @Test
  void identityThroughConfNamespace() {
    ConfNamespace ns = new tailfNcs();
    assertEquals(1918013862, ns.hash());
    assertEquals(tailfNcs.hash, ns.hash());
    assertEquals(LITERAL, ns.id());
    assertEquals(tailfNcs.id, ns.id());
    assertEquals(LITERAL, ns.uri());
    assertEquals(tailfNcs.uri, ns.uri());
    assertEquals("http://tail-f.com/ns/ncs", ns.xmlUri());
    assertEquals("ncs", ns.prefix());
    assertEquals(tailfNcs.prefix, ns.prefix());
  }

  @Test
  void everyPairRoundTrips() throws ReflectiveOperationException {
    new tailfNcs();
    int pairs = 0;
    for (Field field : tailfNcs.class.getDeclaredFields()) {
      String name = field.getName();
      // Only static names with a leading underscore take part, which leaves out hash, id, uri and
      // prefix.
      if (!Modifier.isStatic(field.getModifiers()) || !name.startsWith("_")) {
        continue;
      }
      // A text field such as _file_ is only checked for its int field _file, found by dropping the
      // last character; the pair itself is counted from the int side.
      if (field.getType() == String.class) {
        // Each text has its int: this throws if the int half is gone.
        tailfNcs.class.getDeclaredField(name.substring(0, name.length() - 1));
        continue;
      }
      int hash = field.getInt(null);
      // Reading with null works because the field is static; a missing _x_ throws here and fails
      // the test.
      String text = (String) tailfNcs.class.getDeclaredField(name + "_").get(null);
      assertEquals(text, tailfNcs.hashToString(hash), name);
      if (!text.equals("file")) {
        assertEquals(hash, tailfNcs.stringToHash(text), name);
      }
      pairs++;
    }
    // Counts int fields that have a text, so adding or removing a pair means changing this number.
    assertEquals(658, pairs);
    assertEquals("file", tailfNcs.hashToString(tailfNcs._to_file));
    assertEquals("file", tailfNcs.hashToString(tailfNcs._file));
    assertEquals(tailfNcs._file, tailfNcs.stringToHash("file"));
  }

  @Test
  void unknownNamesAndInts() {
    new tailfNcs();
    assertNull(tailfNcs.hashToString(0));
    IllegalArgumentException unknown =
        assertThrows(IllegalArgumentException.class, () -> tailfNcs.stringToHash("no-such-name"));
    assertTrue(unknown.getMessage().contains("no-such-name"));
    // The empty and null names fail like any unknown name rather than with another exception.
    assertThrows(IllegalArgumentException.class, () -> tailfNcs.stringToHash(""));
    assertThrows(IllegalArgumentException.class, () -> tailfNcs.stringToHash(null));
  }
}
