/*
 * Immutable triple tying an interface type to an implementation class and the TypeFactory supplied
 * with them; it only stores the three references.
 */
package app.registry;

import app.types.TypeFactory;

public final class ComponentBinding {
    public final Class interfaceType;
    public final Class implementationType;
    public final TypeFactory factory;

    public ComponentBinding(Class interfaceType, Class implementationType, TypeFactory factory) {
        this.interfaceType = interfaceType;
        this.implementationType = implementationType;
        this.factory = factory;
    }
}
