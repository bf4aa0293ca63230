/*
 * Holds one shared static raw-typed HashMap that starts empty with zero capacity.
 */
package bindingkeys;

import java.util.HashMap;

public abstract class HashKeys {

    public final static HashMap entries = new HashMap(0);

}
