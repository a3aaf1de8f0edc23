package app.billing;

import animation2.BaseKeyframe;
import animation2.KeyframeListAnimation;
import animation2.StaticValueAnimation;

import app.registry.TypeProviderBinding;
import app.views.AnimatableSource;

import com.android.billingclient.api.Purchase;

import functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import keyframes.Keyframe;

import providers.TypeProvider;

import runtime.Intrinsics;

/**
 * One list serves several roles: purchase collection, type-provider bindings and keyframes. Its
 * elements must match the role in use, or the casts throw.
 */
public final class PurchaseCollector implements Consumer, AnimatableSource {
    public final ArrayList purchases;

    public PurchaseCollector(ArrayList purchases) {
        this.purchases = purchases;
    }

    /**
     * Returns the provider of the first binding, in list order, whose type is cls or a supertype
     * of it. Returns null if none matches.
     */
    public synchronized TypeProvider findFactory(Class cls) {
        int size = this.purchases.size();
        for (int i = 0; i < size; i++) {
            TypeProviderBinding typeProviderBinding = (TypeProviderBinding) this.purchases.get(i);
            if (typeProviderBinding.type.isAssignableFrom(cls)) {
                return typeProviderBinding.provider;
            }
        }
        return null;
    }

    @Override
    public void accept(Object obj) {
        Purchase purchase = (Purchase) obj;
        Intrinsics.checkNotNullParameter(purchase, "it");
        this.purchases.add(purchase);
    }

    /**
     * The list must not be empty, or get(0) throws IndexOutOfBoundsException.
     */
    @Override
    public BaseKeyframe createAnimation() {
        ArrayList purchases = this.purchases;
        if (((Keyframe) purchases.get(0)).isStatic()) {
            return new StaticValueAnimation(1, purchases);
        }
        return new KeyframeListAnimation(purchases);
    }

    @Override
    public List getKeyframes() {
        return this.purchases;
    }

    /**
     * Static only for exactly one static keyframe. An empty list returns false without reading an
     * element.
     */
    @Override
    public boolean isStatic() {
        if (this.purchases.size() != 1 || !((Keyframe) this.purchases.get(0)).isStatic()) {
            return false;
        }
        return true;
    }

    /**
     * Both variants start with an empty list.
     */
    public PurchaseCollector(int variant) {
        switch (variant) {
            case 3:
                this.purchases = new ArrayList();
                return;
            default:
                this.purchases = new ArrayList();
                return;
        }
    }
}
