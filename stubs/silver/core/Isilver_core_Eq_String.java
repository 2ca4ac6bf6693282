// Stand-in for the core library: the Eq instance of String, used by lookupAll.
package silver.core;

public final class Isilver_core_Eq_String {
}
