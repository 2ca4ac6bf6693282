// Stand-in for the core library: the Alternative instance of lists, used by guard.
package silver.core;

public final class Isilver_core_Alternative_List {
}
