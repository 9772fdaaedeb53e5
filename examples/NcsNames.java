/*
 * Creates the ncs namespace, prints its prefix, id, XML URI and int, then looks up each argument.
 * Text that parses as an int is mapped to its name, and anything else is mapped to its int.
 */
import com.example.cisconso.namespaces.tailfNcs;
import com.tailf.conf.ConfNamespace;

/**
 * Does the host's part with the ncs namespace: creates it as the host does when it loads it,
 * prints its identity, then looks up each argument, a number as an int and anything else as a
 * name. Run after the build: java -cp target/classes examples/NcsNames.java connection 867066344
 */
public class NcsNames {
  public static void main(String[] args) {
    // The lookups below read tables filled when a namespace is created, so this must come first.
    ConfNamespace ns = new tailfNcs();
    System.out.println("prefix " + ns.prefix());
    System.out.println("id     " + ns.id());
    System.out.println("xmlUri " + ns.xmlUri());
    System.out.println("hash   " + ns.hash());
    for (String arg : args) {
      String found;
      try {
        // An int with no name prints as null.
        found = tailfNcs.hashToString(Integer.parseInt(arg));
      } catch (NumberFormatException notNumber) {
        // An unknown name throws IllegalArgumentException, which nothing here catches, so the run
        // stops at that argument.
        found = String.valueOf(tailfNcs.stringToHash(arg));
      }
      System.out.println(arg + " -> " + found);
    }
  }
}
