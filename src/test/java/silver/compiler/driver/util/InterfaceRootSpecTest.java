/*
 * Checks interface root specs end to end: construction, reification from ASTs, decoration against
 * an environment of other roots, and the synthesized attributes that result. The list and items
 * helpers build ConsCell and InterfaceItems chains in argument order. root assembles a full spec,
 * and decorate gives all roots one shared dependents list and one env tree keyed by each root's
 * declaredName. describe joins thirteen attributes into a single string, compared against LIB_A.
 * Init.init must run before any test so that the static attribute tables are filled.
 */
package silver.compiler.driver.util;

import static org.junit.Assert.*;
import static silver.compiler.driver.util.Init.*;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import org.junit.BeforeClass;
import org.junit.Test;
import silver.compiler.definition.env.NEnvTree;
import silver.core.NAST;
import silver.core.PintegerAST;
import silver.core.PlistAST;
import silver.core.Pjust;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.PstringAST;

public class InterfaceRootSpecTest {
	@BeforeClass
	public static void init() {
		// Runs once, before any decorate or synthesized call, because the productions' attribute
		// tables are empty until it does.
		Init.init();
	}

	static ConsCell list(Object... values) {
		ConsCell l = ConsCell.nil;
		// Walking from the end keeps argument order: list(a, b) builds a cons onto (b, nil),
		// giving [a, b].
		for (int i = values.length - 1; i >= 0; i--) l = new ConsCell(values[i], l);
		return l;
	}

	static NInterfaceItems items(NInterfaceItem... items) {
		NInterfaceItems l = new PnilInterfaceItem();
		// This builds the list the same way, nested cons items ending in nil, in argument order.
		for (int i = items.length - 1; i >= 0; i--) l = new PconsInterfaceItem(items[i], l);
		return l;
	}

	/** A root of every fact: its name, source name/, grammar time 1 less than its interface time. */
	static PinterfaceRootSpec root(String name, int interfaceTime, String jar, String... modules) {
		// Needs at least one module, because names[names.length - 1] below throws on an empty
		// array.
		StringCatter[] names = new StringCatter[modules.length];
		for (int i = 0; i < modules.length; i++) names[i] = new StringCatter(modules[i]);
		// allGrammarDependencies is only the last module, so modules lib:a, lib:util give
		// [lib:util]. A null jar becomes nothing() and any other jar becomes just(jar).
		return new PinterfaceRootSpec(items(new PdeclaredNameInterfaceItem(new StringCatter(name)), new PgrammarSourceInterfaceItem(new StringCatter(name + "/")),
				new PgrammarTimeInterfaceItem(interfaceTime - 1), new PinterfaceTimeInterfaceItem(interfaceTime),
				new PmoduleNamesInterfaceItem(list((Object[])names)), new PallGrammarDependenciesInterfaceItem(list(names[names.length - 1]))),
			new Pjust(false, new StringCatter("gen/")), jar == null ? new Pnothing(false) : new Pjust(false, new StringCatter(jar)));
	}

	/** Decorates the roots with the dependents and one compiledGrammars tree holding them under their declared names. */
	static DecoratedNode[] decorate(ConsCell dependents, Node... roots) {
		DecoratedNode[] decorated = new DecoratedNode[roots.length];
		Object[] compiled = new Object[roots.length];
		for (int i = 0; i < roots.length; i++) {
			final int n = i;
			// Both halves are thunks because decorated[n] is filled only at the last loop. This
			// lets the tree exist before the nodes it names, and each key is that root's own
			// declaredName.
			compiled[i] = new Ppair(false, new Thunk<Object>(() -> decorated[n].synthesized(silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)), new Thunk<Object>(() -> decorated[n]));
		}
		NEnvTree tree = new NEnvTree(list(compiled));
		Lazy[] inherited = new Lazy[count_inh__ON__silver_compiler_driver_util_RootSpec];
		// Every root gets the same dependents list and the same tree, so each root can look up the
		// others.
		inherited[silver_compiler_driver_util_ifcDependentGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> dependents;
		inherited[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> tree;
		// Each root is decorated with a null parent, using the shared inherited array.
		for (int i = 0; i < roots.length; i++) decorated[i] = roots[i].decorate(null, inherited);
		return decorated;
	}

	static ConsCell dependents(String grammar, String... dependents) {
		Object[] pairs = new Object[dependents.length];
		// Each dependent becomes one pair: dependents("lib:a", "app:b") gives [(lib:a, app:b)].
		for (int i = 0; i < dependents.length; i++) pairs[i] = new Ppair(false, new StringCatter(grammar), new StringCatter(dependents[i]));
		return list(pairs);
	}

	/** The attributes a root takes from its items and children, and the ones it fixes. */
	static String describe(DecoratedNode root) {
		StringBuilder s = new StringBuilder();
		// The attribute order here fixes the word order of LIB_A.
		for (int attribute : new int[]{silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec, silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec,
				silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec, silver_compiler_driver_util_interfaceTime__ON__silver_compiler_driver_util_RootSpec,
				silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec, silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec,
				silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec, silver_compiler_driver_util_jarSource__ON__silver_compiler_driver_util_RootSpec,
				silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_RootSpec, silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec,
				silver_compiler_definition_core_allFileErrors__ON__silver_compiler_driver_util_RootSpec, silver_compiler_definition_core_jarName__ON__silver_compiler_driver_util_RootSpec,
				silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec}) {
			s.append(root.synthesized(attribute)).append(' ');
		}
		// trim removes the single trailing space left by the loop.
		return s.toString().trim();
	}

	/**
	 * This is what root("lib:a", 300, "a.jar", "lib:a", "lib:util") yields. The name, source
	 * "lib:a/", times 299 and 300, modules, last-module dependency, gen/ and a.jar come from the
	 * arguments. The three empty lists and two nothing() values are fixed by the root.
	 */
	static final String LIB_A = "lib:a lib:a/ 299 300 [lib:a, lib:util] [lib:util] just(gen/) just(a.jar) [] [] [] nothing() nothing()";

	static NAST ast(String production, NAST... children) {
		return new PnonterminalAST(production, children, new String[0], new NAST[0]);
	}

	static NAST libAAst(NAST jarSource) {
		String p = "silver:compiler:driver:util:";
		NAST items = ast(p + "nilInterfaceItem");
		// Items are listed last-first because each is consed onto the front at the next loop.
		// declaredName, listed last, therefore ends up first, matching root's order.
		for (NAST item : new NAST[]{ast(p + "allGrammarDependenciesInterfaceItem", new PlistAST(new PstringAST("lib:util"))),
				ast(p + "moduleNamesInterfaceItem", new PlistAST(new PstringAST("lib:a"), new PstringAST("lib:util"))),
				ast(p + "interfaceTimeInterfaceItem", new PintegerAST(300)), ast(p + "grammarTimeInterfaceItem", new PintegerAST(299)),
				ast(p + "grammarSourceInterfaceItem", new PstringAST("lib:a/")), ast(p + "declaredNameInterfaceItem", new PstringAST("lib:a"))}) {
			items = ast(p + "consInterfaceItem", item, items);
		}
		// This mirrors root("lib:a", 300, ...) but leaves the jarSource AST to the caller, so
		// tests can pass a bad one.
		return ast(p + "interfaceRootSpec", items, ast("silver:core:just", new PstringAST("gen/")), jarSource);
	}

	static final BaseTypeRep ROOT_SPEC = new BaseTypeRep("silver:compiler:driver:util:RootSpec");

	@Test
	public void readsAnInterfaceRootBuiltByConstructorFactoryOrConstructDirect() {
		PinterfaceRootSpec built = root("lib:a", 300, "a.jar", "lib:a", "lib:util");
		// Taking the children from a built root lets the factory and constructDirect be compared
		// on identical input.
		Object[] children = {built.getChild_i(), built.getChild_generateLocation(), built.getChild_jarSource()};
		Node byFactory = (Node)PinterfaceRootSpec.factory.invoke(null, children, null);
		Node direct = PinterfaceRootSpec.prodleton.constructDirect(children, null);
		// All three construction paths must give exactly LIB_A.
		for (DecoratedNode root : decorate(ConsCell.nil, built, byFactory, direct)) {
			assertEquals(LIB_A, describe(root));
		}
	}

	@Test
	public void reifiesAnInterfaceRootFromItsAst() {
		// An empty rules list is passed, and the reified tree must describe exactly as the
		// constructed one does.
		Node reified = (Node)Reflection.reify(ConsCell.nil, ROOT_SPEC, libAAst(ast("silver:core:just", new PstringAST("a.jar"))));
		assertEquals(LIB_A, describe(decorate(ConsCell.nil, reified)[0]));
	}

	@Test
	public void aDependentWithAnOlderInterfaceIsDirty() {
		// lib:a has interface time 300 and app:b has 200 and no jar, so app:b is reported dirty.
		DecoratedNode[] d = decorate(dependents("lib:a", "app:b"), root("lib:a", 300, "a.jar", "lib:a"), root("app:b", 200, null, "app:b"));
		assertEquals("[app:b]", d[0].synthesized(silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec).toString());
	}

	@Test
	public void onlyACompiledDependentFromSourceWithAnOlderInterfaceIsDirty() {
		// app:same has an equal time, app:jar has a jar and app:missing is not in the tree, so
		// none of them appear. app:old was listed twice and appears twice.
		DecoratedNode[] d = decorate(dependents("lib:a", "app:same", "app:jar", "app:missing", "app:old", "app:old"),
			root("lib:a", 300, "a.jar", "lib:a"), root("app:same", 300, null, "app:same"), root("app:jar", 100, "b.jar", "app:jar"), root("app:old", 100, null, "app:old"));
		assertEquals("[app:old, app:old]", d[0].synthesized(silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec).toString());
	}

	@Test
	public void aModuleThatIsNotCompiledIsAMissingDependencyAtTheJar() {
		// lib:util is not among the decorated roots. The error is reported against a.jar, with the
		// location -1:-1.
		DecoratedNode lib = decorate(ConsCell.nil, root("lib:a", 300, "a.jar", "lib:a", "lib:util"))[0];
		assertEquals("[(a.jar, [a.jar:-1:-1: error: Missing transitive dependency lib:util for this library; check that its dependencies are included.])]",
			lib.synthesized(silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec).toString());
	}

	@Test
	public void theJarSourceIsIncluded() {
		DecoratedNode lib = decorate(ConsCell.nil, root("lib:a", 300, "a.jar", "lib:a"))[0];
		// A root with a jar lists that jar as its only included jar.
		assertEquals("[a.jar]", lib.synthesized(silver_compiler_driver_util_includedJars__ON__silver_compiler_driver_util_RootSpec).toString());
	}

	@Test
	public void aRootWithoutAJarSourceHasNoDirtyGrammarsParsingErrorsOrJars() {
		// app:b has no jar, so all three attributes are empty, even though app:c is older and
		// lib:missing is absent.
		DecoratedNode app = decorate(dependents("app:b", "app:c"), root("app:b", 300, null, "lib:missing"), root("app:c", 100, null, "app:c"))[0];
		assertEquals("[]", app.synthesized(silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals("[]", app.synthesized(silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals("[]", app.synthesized(silver_compiler_driver_util_includedJars__ON__silver_compiler_driver_util_RootSpec).toString());
	}

	@Test
	public void timeItemsGiveTheirTime() {
		// The Integer 5 is autoboxed into the children array.
		Node grammarTime = (Node)PgrammarTimeInterfaceItem.factory.invoke(null, new Object[]{5}, null);
		Node interfaceTime = PinterfaceTimeInterfaceItem.prodleton.constructDirect(new Object[]{7}, null);
		Node reified = (Node)Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"),
			ast("silver:compiler:driver:util:interfaceTimeInterfaceItem", new PintegerAST(9)));
		// Each time item sets only its own maybe attribute and leaves the other as nothing();
		// isEqual is true for all three.
		String[] expected = {"just(5) nothing() true", "nothing() just(7) true", "nothing() just(9) true"};
		Node[] items = {grammarTime, interfaceTime, reified};
		for (int i = 0; i < items.length; i++) {
			// The items are decorated with no parent and no inherited attributes; none of the
			// attributes read here needs one.
			DecoratedNode d = items[i].decorate(null, null);
			assertEquals(expected[i], d.synthesized(silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItem) + " "
				+ d.synthesized(silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItem) + " "
				+ d.synthesized(silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem));
		}
	}

	@Test
	public void anUndecoratedRootGivesTheSameAttributesAgain() {
		PinterfaceRootSpec built = root("lib:a", 300, "a.jar", "lib:a", "lib:util");
		// undecorate yields a fresh PinterfaceRootSpec rather than the original built node.
		Node undecorated = decorate(ConsCell.nil, built)[0].undecorate();
		assertTrue(undecorated instanceof PinterfaceRootSpec);
		// The items child is a new instance, yet the next line shows it still describes as LIB_A.
		assertNotSame(built.getChild_i(), ((PinterfaceRootSpec)undecorated).getChild_i());
		assertEquals(LIB_A, describe(decorate(ConsCell.nil, undecorated)[0]));
		// A null annos array returns the node itself, while an empty array yields a copy that
		// shares the same child.
		assertSame(built, built.updateAnnos(null));
		PinterfaceRootSpec copy = built.updateAnnos(new Object[0]);
		assertNotSame(built, copy);
		assertSame(built.getChild_i(), copy.getChild_i());
	}

	@Test
	public void reifyRejectsAWrongTypeChildCountOrAnnotationAndNamesAFailingChild() {
		NAST jar = ast("silver:core:just", new PstringAST("a.jar"));
		// The AST is sound but InterfaceItems is requested, so the type check fails before any
		// child is read.
		SilverError wrongType = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), libAAst(jar)));
		assertEquals("reify is constructing silver:compiler:driver:util:InterfaceItems, but found silver:compiler:driver:util:RootSpec production silver:compiler:driver:util:interfaceRootSpec AST.", wrongType.getMessage());
		// Only the jar AST is given where three children are expected.
		SilverError childCount = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, ROOT_SPEC, ast("silver:compiler:driver:util:interfaceRootSpec", jar)));
		assertEquals("Production silver:compiler:driver:util:interfaceRootSpec expected 3 child(ren), but got 1.", childCount.getMessage());
		PnonterminalAST full = (PnonterminalAST)libAAst(jar);
		// The children are otherwise valid, so the single extra location annotation is the only
		// cause of the failure.
		SilverError annotated = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, ROOT_SPEC, new PnonterminalAST(full.prodName, full.children, new String[]{"location"}, new NAST[]{jar})));
		assertEquals("Production silver:compiler:driver:util:interfaceRootSpec expected no annotation(s), but got location.", annotated.getMessage());
		// An integer inside just, where a String jar is expected, fails in the jarSource child and
		// is named in the trace.
		ChildReifyTraceException badJar = assertThrows(ChildReifyTraceException.class, () -> Reflection.reify(ConsCell.nil, ROOT_SPEC, libAAst(ast("silver:core:just", new PintegerAST(1)))));
		assertTrue(badJar.getMessage(), badJar.getMessage().contains("(jarSource) of production silver:compiler:driver:util:interfaceRootSpec"));
		// "soon" is given where an integer time is expected. The same jar AST fills both maybe
		// children.
		NAST badTime = ast("silver:compiler:driver:util:interfaceRootSpec", ast("silver:compiler:driver:util:consInterfaceItem",
			ast("silver:compiler:driver:util:grammarTimeInterfaceItem", new PstringAST("soon")), ast("silver:compiler:driver:util:nilInterfaceItem")), jar, jar);
		ChildReifyTraceException nested = assertThrows(ChildReifyTraceException.class, () -> Reflection.reify(ConsCell.nil, ROOT_SPEC, badTime));
		// The trace names the innermost failing child, val of the time item, not only the root.
		assertTrue(nested.getMessage(), nested.getMessage().contains("(val) of production silver:compiler:driver:util:grammarTimeInterfaceItem"));
	}

	@Test
	public void aMissingFactFailsOnlyWhenDemanded() {
		// The only fact supplied is grammarSource.
		Node root = new PinterfaceRootSpec(items(new PgrammarSourceInterfaceItem(new StringCatter("src/"))), new Pnothing(false), new Pnothing(false));
		DecoratedNode d = decorate(ConsCell.nil, root)[0];
		assertEquals("src/", d.synthesized(silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec).toString());
		// declaredName has no item, yet decoration succeeded. The SilverError arises only when
		// that attribute is demanded.
		assertThrows(SilverError.class, () -> d.synthesized(silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec));
	}

	@Test
	public void theFirstJustItemWinsAndListsAppendInOrder() {
		// Two declaredName items and two moduleNames items show how repeated facts combine:
		// "first" wins, and the lists join to [a, b, c].
		Node root = new PinterfaceRootSpec(items(new PdeclaredNameInterfaceItem(new StringCatter("first")), new PmoduleNamesInterfaceItem(list(new StringCatter("a"))),
			new PdeclaredNameInterfaceItem(new StringCatter("second")), new PmoduleNamesInterfaceItem(list(new StringCatter("b"), new StringCatter("c")))),
			new Pnothing(false), new Pnothing(false));
		DecoratedNode d = decorate(ConsCell.nil, root)[0];
		assertEquals("first", d.synthesized(silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals("[a, b, c]", d.synthesized(silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec).toString());
	}
}
