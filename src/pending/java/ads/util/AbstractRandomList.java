/*
 * Abstract list base that adds the RandomAccess marker and passes false to its superclass
 * constructor.
 */
package ads.util;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends dramerex.j_2 implements RandomAccess, u_2 {
    protected AbstractRandomList() {
        super(false);
    }
}
