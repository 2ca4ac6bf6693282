// Stand-in for the core library: Location.
package silver.core;

public abstract class NLocation {
}
