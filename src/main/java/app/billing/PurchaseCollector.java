/*
 * Collects the purchases emitted by processPurchases' stream into a list shared with
 * PurchaseSaveTask, and exposes that same list as Lottie keyframes.
 */
package app.billing;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;


import kotlin.jvm.internal.Intrinsics;

/**
 * One list serves two roles: purchase collection and keyframes. Its
 * elements must match the role in use, or the casts throw.
 */
public final class PurchaseCollector implements Consumer, AnimatableValue {
    public final ArrayList purchases;

    public PurchaseCollector(ArrayList purchases) {
        this.purchases = purchases;
    }

    @Override
    public void accept(Object obj) {
        // A non-Purchase item throws ClassCastException, and a null item throws from the check.
        Purchase purchase = (Purchase) obj;
        Intrinsics.checkNotNullParameter(purchase, "it");
        this.purchases.add(purchase);
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        ArrayList purchases = this.purchases;
        // An empty list throws IndexOutOfBoundsException here. A static first keyframe selects
        // PointKeyframeAnimation; otherwise PathKeyframeAnimation is used.
        if (((Keyframe) purchases.get(0)).isStatic()) {
            return new PointKeyframeAnimation(purchases);
        }
        return new PathKeyframeAnimation(purchases);
    }

    @Override
    public List getKeyframes() {
        return this.purchases;
    }

    @Override
    public boolean isStatic() {
        // True only for exactly one keyframe that is itself static; two static keyframes give
        // false.
        if (this.purchases.size() != 1 || !((Keyframe) this.purchases.get(0)).isStatic()) {
            return false;
        }
        return true;
    }

    public PurchaseCollector(int variant) {
        // Variant 3 and every other variant start with an empty list.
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
