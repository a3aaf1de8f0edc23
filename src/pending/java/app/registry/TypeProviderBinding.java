/*
 * Immutable pair of a class and the TypeProvider given for it; both references are stored as
 * passed.
 */
package app.registry;

import app.types.TypeProvider;

public final class TypeProviderBinding {
    public final Class type;
    public final TypeProvider provider;

    public TypeProviderBinding(Class cls, TypeProvider typeProvider) {
        this.type = cls;
        this.provider = typeProvider;
    }
}
