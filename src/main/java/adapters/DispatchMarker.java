/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package adapters;

public interface DispatchMarker {}
