// Stand-in for the core library: the Apply instance of lists, used by applySecond.
package silver.core;

public final class Isilver_core_Apply_List {
}
