/*
 * Interface exposing getConfig, plus a default a that ignores its continuation and returns
 * gj.e_2.a.
 */
package ads.util;

public interface ConfigSource extends og_2 {
    j4_2 getConfig();

    default Object a(kj.b_2 continuation) {
        return gj.e_2.a;
    }
}
