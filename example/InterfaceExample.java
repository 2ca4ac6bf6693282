// Loads two grammars' interfaces as the driver would, and prints what it works out for each.
// After `mvn -B verify`: java -cp target/classes example/InterfaceExample.java

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import silver.compiler.definition.env.NEnvTree;
import silver.compiler.driver.util.*;
import silver.compiler.driver.util.Init;
import silver.core.*;

/**
 * Each helper returns a plain value, an AST or a list, for main to use. main runs Init.init first,
 * then builds two roots and decorates both against one shared environment before printing.
 */
public class InterfaceExample {
	/**
	 * Builds a nonterminal AST named with the silver:compiler:driver:util: prefix, with no
	 * annotations. This is the name each prodleton's getName reports, such as
	 * silver:compiler:driver:util:consInterfaceItem.
	 */
	static NAST prod(String name, NAST... children) {
		return new PnonterminalAST("silver:compiler:driver:util:" + name, children, new String[0], new NAST[0]);
	}

	static NAST str(String s) {
		return new PstringAST(s);
	}

	/**
	 * The AST of silver:core:just with one child. Init.init registers Pjust's prodleton, so reify
	 * can turn it into a Maybe child of interfaceRootSpec.
	 */
	static NAST just(NAST value) {
		return new PnonterminalAST("silver:core:just", new NAST[]{value}, new String[0], new NAST[0]);
	}

	/**
	 * Builds the list from the last item back, so items[0] ends up first. For example, items(a, b)
	 * is consInterfaceItem(a, consInterfaceItem(b, nilInterfaceItem)), and no arguments give
	 * nilInterfaceItem alone.
	 */
	static NAST items(NAST... items) {
		NAST list = prod("nilInterfaceItem");
		for (int i = items.length - 1; i >= 0; i--) list = prod("consInterfaceItem", items[i], list);
		return list;
	}

	/**
	 * Conses from the right, so values keep their order; an empty call returns ConsCell.nil.
	 */
	static ConsCell list(Object... values) {
		ConsCell l = ConsCell.nil;
		for (int i = values.length - 1; i >= 0; i--) l = new ConsCell(values[i], l);
		return l;
	}

	/**
	 * init must run before reify and decorate: it fills the productions' attribute tables and
	 * registers the prodletons that reify builds from.
	 */
	public static void main(String[] args) {
		Init.init();

		// lib:a, loaded from a.jar: the interface as read from the jar, reified.
		Node libA = (Node)Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:driver:util:RootSpec"),
			prod("interfaceRootSpec",
				items(prod("declaredNameInterfaceItem", str("lib:a")),
					prod("grammarSourceInterfaceItem", str("lib/a/")),
					prod("grammarTimeInterfaceItem", new PintegerAST(250)),
					prod("interfaceTimeInterfaceItem", new PintegerAST(300)),
					prod("moduleNamesInterfaceItem", new PlistAST(str("lib:a"), str("lib:util"))),
					prod("allGrammarDependenciesInterfaceItem", new PlistAST(str("lib:util")))),
				just(str("gen/")), just(str("a.jar"))));

		// app:b, compiled from source and depending on lib:a, with an older interface.
		Node appB = new PinterfaceRootSpec(
			new PconsInterfaceItem(new PdeclaredNameInterfaceItem(new StringCatter("app:b")),
			new PconsInterfaceItem(new PgrammarSourceInterfaceItem(new StringCatter("app/b/")),
			new PconsInterfaceItem(new PgrammarTimeInterfaceItem(180),
			new PconsInterfaceItem(new PinterfaceTimeInterfaceItem(200),
			new PconsInterfaceItem(new PmoduleNamesInterfaceItem(list(new StringCatter("app:b"), new StringCatter("lib:a"))),
			new PconsInterfaceItem(new PallGrammarDependenciesInterfaceItem(list(new StringCatter("lib:a"))),
			new PnilInterfaceItem())))))),
			new Pjust(false, new StringCatter("gen/")), new Pnothing(false));

		// Both roots see one compiledGrammars tree, which holds them both.
		final DecoratedNode[] roots = new DecoratedNode[2];
		// The values are thunks that read roots[] only when forced. This lets the tree name both
		// roots before either is decorated; forcing one before the decorate calls below would give
		// null.
		final NEnvTree compiled = new NEnvTree(list(
			new Ppair(false, new StringCatter("lib:a"), new Thunk<Object>(() -> roots[0])),
			new Ppair(false, new StringCatter("app:b"), new Thunk<Object>(() -> roots[1]))));
		// One (lib:a, app:b) pair, passed to every root as ifcDependentGrammars.
		final ConsCell dependents = list(new Ppair(false, new StringCatter("lib:a"), new StringCatter("app:b")));
		// Sized by RootSpec's inherited count, 2, and indexed by Init's inherited constants. Both
		// lambdas ignore their context, and the same array is shared by both roots.
		Lazy[] inherited = new Lazy[Init.count_inh__ON__silver_compiler_driver_util_RootSpec];
		inherited[Init.silver_compiler_driver_util_ifcDependentGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> dependents;
		inherited[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> compiled;
		// compiled and dependents exist before these calls, so the lambdas in inherited always
		// return built values.
		roots[0] = libA.decorate(null, inherited);
		roots[1] = appB.decorate(null, inherited);

		// Each print reads one synthesized attribute by its RootSpec index from Init. lib:a comes
		// first because roots[0] is lib:a.
		for (DecoratedNode root : roots) {
			System.out.println(root.synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec) + ":");
			System.out.println("  grammarSource:   " + root.synthesized(Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec));
			System.out.println("  grammarTime:     " + root.synthesized(Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec));
			System.out.println("  interfaceTime:   " + root.synthesized(Init.silver_compiler_driver_util_interfaceTime__ON__silver_compiler_driver_util_RootSpec));
			System.out.println("  jarSource:       " + root.synthesized(Init.silver_compiler_driver_util_jarSource__ON__silver_compiler_driver_util_RootSpec));
			System.out.println("  dirtyGrammars:   " + root.synthesized(Init.silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec));
			System.out.println("  parsingErrors:   " + root.synthesized(Init.silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec));
			System.out.println("  includedJars:    " + root.synthesized(Init.silver_compiler_driver_util_includedJars__ON__silver_compiler_driver_util_RootSpec));
		}
	}
}
