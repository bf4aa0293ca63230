/*
 * Holds one shared static SparseArray whose single preset entry maps 0 to "_all".
 */
package bindingkeys;

import android.util.SparseArray;

public abstract class SparseKeys {

    public final static SparseArray keys = new SparseArray(1);

    static {
        keys.put(0, "_all");
    }

}
