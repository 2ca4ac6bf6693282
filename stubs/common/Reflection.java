// Stand-in for the runtime: reify, which turns an AST into a value of a given type.
package common;

import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.PintegerAST;
import silver.core.PlistAST;
import silver.core.PnonterminalAST;
import silver.core.PstringAST;

public final class Reflection {
	public static Object reify(final ConsCell rules, final TypeRep type, final NAST ast) {
		if (ast instanceof PnonterminalAST) {
			final PnonterminalAST n = (PnonterminalAST)ast;
			final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(n.prodName);
			if (prodleton == null) throw new SilverError("reify: unknown production " + n.prodName + ".");
			return prodleton.reify(ast, rules, type, n.children, n.annotationNames, n.annotations);
		}
		if (ast instanceof PintegerAST && TypeRep.unify(type, new BaseTypeRep("Integer"))) {
			return ((PintegerAST)ast).value;
		}
		if (ast instanceof PstringAST && TypeRep.unify(type, new BaseTypeRep("String"))) {
			return new StringCatter(((PstringAST)ast).value);
		}
		if (ast instanceof PlistAST && type instanceof AppTypeRep && ((AppTypeRep)type).constructorType.toString().equals("[]")) {
			ConsCell list = ConsCell.nil;
			final NAST[] items = ((PlistAST)ast).items;
			for (int i = items.length - 1; i >= 0; i--) {
				list = new ConsCell(reify(rules, ((AppTypeRep)type).argumentType, items[i]), list);
			}
			return list;
		}
		// This stub reads only nonterminal, Integer, String and list ASTs, while the runtime's
		// reify also reads the Boolean, Float and terminal AST forms.
		throw new SilverError("reify is constructing " + type + ", but found " + ast.getClass().getSimpleName() + ".");
	}
}
