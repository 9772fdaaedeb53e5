/*
 * Stand-in for the host's com.tailf.conf.ConfNamespace. The host that loads namespace classes
 * brings the real class at run time; this one lets the project build, test and run its example
 * without the host. It is written from what the namespace classes call and say, holds only those
 * members, and is left out of the jar.
 */
package com.tailf.conf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of every namespace descriptor. Creating a namespace registers its name constants, each int
 * field _x with its String field _x_, so that the static lookups below can map a schema name to
 * its int and back.
 */
public abstract class ConfNamespace {
  private static final Map<Integer, String> HASH_TO_STRING = new ConcurrentHashMap<>();
  private static final Map<String, Integer> STRING_TO_HASH = new ConcurrentHashMap<>();

  /**
   * Reads the pairs of the namespace being created from its class's declared static fields, in
   * declaration order, so where two pairs share one text the later one is what the text maps to.
   */
  protected ConfNamespace() {
    Class<?> type = getClass();
    for (Field number : type.getDeclaredFields()) {
      if (number.getType() != int.class || !Modifier.isStatic(number.getModifiers())
          || !number.getName().startsWith("_")) {
        continue;
      }
      try {
        Field text = type.getDeclaredField(number.getName() + "_");
        if (text.getType() == String.class && Modifier.isStatic(text.getModifiers())) {
          int hash = number.getInt(null);
          String name = (String) text.get(null);
          HASH_TO_STRING.put(hash, name);
          STRING_TO_HASH.put(name, hash);
        }
      } catch (NoSuchFieldException e) {
        // An int with no text has no name to map.
      } catch (IllegalAccessException e) {
        throw new IllegalStateException("cannot read " + number, e);
      }
    }
  }

  /** The namespace's own int. */
  public abstract int hash();

  /** The namespace literal, of the form _&lt;module set&gt;:&lt;module&gt;#&lt;URI&gt;. */
  public abstract String id();

  /** The namespace URI. */
  public abstract String uri();

  /** The URI for XML use. */
  public abstract String xmlUri();

  /** The namespace's short prefix. */
  public abstract String prefix();

  /**
   * Returns the part of a namespace literal after '#', the URI that XML wants. A string with no
   * '#' comes back as it is.
   */
  public static String truncateToXMLUri(String uri) {
    int mark = uri.indexOf('#');
    return mark < 0 ? uri : uri.substring(mark + 1);
  }

  /**
   * Returns the int of a schema name in the namespaces created so far.
   *
   * @throws IllegalArgumentException if the name is null or has no int
   */
  public static int stringToHash(String str) {
    Integer hash = str == null ? null : STRING_TO_HASH.get(str);
    if (hash == null) {
      throw new IllegalArgumentException("no hash for name \"" + str + "\"");
    }
    return hash;
  }

  /** Returns the schema name of an int in the namespaces created so far, or null if it has none. */
  public static String hashToString(int hash) {
    return HASH_TO_STRING.get(hash);
  }
}
