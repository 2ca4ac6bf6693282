/*
 * Numbers each attribute of RootSpec, InterfaceItem and InterfaceItems, and each production local.
 * Synthesized, inherited and local indices are separate ranges: each starts at 0 and stops one
 * below its count_ constant. That count sizes the matching arrays in the nonterminal and
 * production classes. init joins the productions to the runtime in two steps, attribute tables
 * first and prodleton registration second.
 */
package silver.compiler.driver.util;

import common.RTTIManager;

/**
 * The attribute indices of this grammar's nonterminals and productions, and the start that joins
 * the productions: their attribute definitions and their prodletons for reify.
 */
public class Init {
	/**
	 * Set at the start of init and never reset, so only the first call does any work.
	 */
	private static boolean initialized = false;

	/**
	 * Run once before any node is decorated or reified; later calls do nothing, so no collection
	 * gets its pieces twice.
	 */
	public static void init() {
		if (initialized) return;
		initialized = true;

		// Fills each production's static synthesizedAttributes table. Until this runs,
		// getSynthesized on these productions returns null for every index.
		PinterfaceRootSpec.initProductionAttributeDefinitions();
		PgrammarTimeInterfaceItem.initProductionAttributeDefinitions();
		PinterfaceTimeInterfaceItem.initProductionAttributeDefinitions();
		PgrammarSourceInterfaceItem.initProductionAttributeDefinitions();
		PdeclaredNameInterfaceItem.initProductionAttributeDefinitions();
		PmoduleNamesInterfaceItem.initProductionAttributeDefinitions();
		PallGrammarDependenciesInterfaceItem.initProductionAttributeDefinitions();
		PconsInterfaceItem.initProductionAttributeDefinitions();
		PnilInterfaceItem.initProductionAttributeDefinitions();

		// Registers each prodleton, whose reify builds a node from an AST and whose getName gives
		// the full production name.
		RTTIManager.registerProdleton(PinterfaceRootSpec.prodleton);
		RTTIManager.registerProdleton(PgrammarTimeInterfaceItem.prodleton);
		RTTIManager.registerProdleton(PinterfaceTimeInterfaceItem.prodleton);
		RTTIManager.registerProdleton(PgrammarSourceInterfaceItem.prodleton);
		RTTIManager.registerProdleton(PdeclaredNameInterfaceItem.prodleton);
		RTTIManager.registerProdleton(PmoduleNamesInterfaceItem.prodleton);
		RTTIManager.registerProdleton(PallGrammarDependenciesInterfaceItem.prodleton);
		RTTIManager.registerProdleton(PconsInterfaceItem.prodleton);
		RTTIManager.registerProdleton(PnilInterfaceItem.prodleton);
		// silver:core's just and nothing are registered here too, because interfaceRootSpec ASTs
		// carry Maybe children such as just(str("gen/")).
		RTTIManager.registerProdleton(silver.core.Pjust.prodleton);
		RTTIManager.registerProdleton(silver.core.Pnothing.prodleton);
	}

	// RootSpec
	public static final int silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec = 0;
	/**
	 * RootSpec's synthesized indices run from 0 to 15, each a slot in arrays of length count_syn.
	 */
	public static final int silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec = 1;
	public static final int silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec = 2;
	public static final int silver_compiler_driver_util_interfaceTime__ON__silver_compiler_driver_util_RootSpec = 3;
	public static final int silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec = 4;
	public static final int silver_compiler_driver_util_jarSource__ON__silver_compiler_driver_util_RootSpec = 5;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec = 6;
	public static final int silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec = 7;
	public static final int silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec = 8;
	public static final int silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_RootSpec = 9;
	public static final int silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec = 10;
	public static final int silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec = 11;
	public static final int silver_compiler_definition_core_allFileErrors__ON__silver_compiler_driver_util_RootSpec = 12;
	public static final int silver_compiler_definition_core_jarName__ON__silver_compiler_driver_util_RootSpec = 13;
	public static final int silver_compiler_driver_util_includedJars__ON__silver_compiler_driver_util_RootSpec = 14;
	public static final int silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec = 15;
	/**
	 * One past the last synthesized index. NRootSpec.num_syn_attrs takes this value, so a new
	 * attribute needs both a new index and a larger count.
	 */
	public static final int count_syn__ON__silver_compiler_driver_util_RootSpec = 16;
	/**
	 * Inherited indices count from 0 again, apart from the synthesized ones. The example fills
	 * slot 0 with ifcDependentGrammars and slot 1 with compiledGrammars in an array of length 2.
	 */
	public static final int silver_compiler_driver_util_ifcDependentGrammars__ON__silver_compiler_driver_util_RootSpec = 0;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec = 1;
	public static final int count_inh__ON__silver_compiler_driver_util_RootSpec = 2;

	// InterfaceItem
	public static final int silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem = 0;
	/**
	 * InterfaceItem has isEqual at 0, then the four maybe attributes and the two lists.
	 * NInterfaceItem's default table covers indices 1 to 6, not 0.
	 */
	public static final int silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem = 1;
	public static final int silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem = 2;
	public static final int silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItem = 3;
	public static final int silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItem = 4;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem = 5;
	public static final int silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem = 6;
	public static final int count_syn__ON__silver_compiler_driver_util_InterfaceItem = 7;
	/**
	 * No inherited attributes on InterfaceItem, so every child inherited-attribute array built for
	 * an item has length 0.
	 */
	public static final int count_inh__ON__silver_compiler_driver_util_InterfaceItem = 0;

	// InterfaceItems
	public static final int silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems = 0;
	/**
	 * InterfaceItems has the same six attributes without isEqual, so each index is one below its
	 * InterfaceItem counterpart. consInterfaceItem passes both indices to its helpers for this
	 * reason: maybeGrammarTime is 3 on an item but 2 here.
	 */
	public static final int silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems = 1;
	public static final int silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems = 2;
	public static final int silver_compiler_driver_util_maybeInterfaceTime__ON__silver_compiler_driver_util_InterfaceItems = 3;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems = 4;
	public static final int silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems = 5;
	public static final int count_syn__ON__silver_compiler_driver_util_InterfaceItems = 6;
	/**
	 * Zero, so consInterfaceItem's child array for t has length 0.
	 */
	public static final int count_inh__ON__silver_compiler_driver_util_InterfaceItems = 0;

	// Locals
	public static final int silver_compiler_driver_util_RootSpec_sv_206_8_missingModuleNames__ON__silver_compiler_driver_util_interfaceRootSpec = 0;
	/**
	 * interfaceRootSpec has one local at index 0, and the two time item productions declare none.
	 */
	public static final int count_local__ON__silver_compiler_driver_util_interfaceRootSpec = 1;
	public static final int count_local__ON__silver_compiler_driver_util_grammarTimeInterfaceItem = 0;
	public static final int count_local__ON__silver_compiler_driver_util_interfaceTimeInterfaceItem = 0;
}
