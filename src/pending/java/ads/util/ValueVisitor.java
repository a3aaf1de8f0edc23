package ads.util;

import dramerex.lh2;
import dramerex.li2;
import dramerex.s21;
import dramerex.tl2;
import dramerex.yb1;

/**
 * Visitor contract with one visit overload per value type plus two boolean entry points, visit and
 * visitFlag, which callers pick by name.
 */
public interface ValueVisitor {
    Object visit(lh2 value);

    Object visit(li2 value);

    Object visit(dramerex.r6_2 value);

    Object visit(s21 value);

    Object visit(tl2 value);

    Object visit(yb1 value);

    Object visit(jc.g_2 value);

    Object visit(boolean flag);

    Object visitFlag(boolean flag);
}
