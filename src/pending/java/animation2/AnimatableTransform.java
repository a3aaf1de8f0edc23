/*
 * Holds the animations of one layer transform and turns their current values into an
 * android.graphics.Matrix. The TransformSpec constructor creates an animation for each property
 * the spec has and leaves absent ones null. addAnimationsTo and notifyListeners then hand these
 * animations to a collector and a listener, and applyValueCallback attaches a value callback,
 * creating a fixed-value animation when a property is missing. getMatrix composes position,
 * rotation, skew, scale and anchor into the shared matrix field, and getMatrixAtProgress scales
 * that transform by a progress fraction. The second constructor fills the same fields with views,
 * and the matrix methods cast the fields to animation types, so those methods apply only to
 * TransformSpec-built instances.
 */
package animation2;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.PurchaseCollector;
import app.browser.DispatchHolder;
import app.views.PointSpec;
import app.views.ScalarSpec;
import app.views.TransformSpec;
import app.views.ValueSpec;

import com.airbnb.lottie.LottieProperty;
import com.lanbenix.adsmodule.MyBannerView;
import com.google.android.material.slider.Slider;

import layers.KeyframeCollector;
import values.KeyframeValue;
import values.ScaleXY;

import java.util.Collections;

public final class AnimatableTransform {
    /**
     * Single result matrix that both getMatrix and getMatrixAtProgress reset and return, so a
     * caller holding the returned matrix sees it overwritten by the next call.
     */
    public final Object matrix;
    /**
     * Each property field is null when the spec had no entry for it; applyValueCallback may fill
     * it later.
     */
    public Object anchorPoint;
    public Object position;
    public Object scale;
    public Object rotation;
    public Object opacity;
    public Object startOpacity;
    public Object endOpacity;
    public Object skew;
    public Object skewAxis;

    /**
     * Scratch objects for the skew step: three matrices for rotate, shear and inverse rotate, plus
     * matrixValues, a 9-float row-major buffer passed to Matrix.setValues.
     */
    public final Object skewMatrixX;
    public final Object skewMatrixY;
    public final Object skewMatrix;
    public final Object matrixValues;

    public AnimatableTransform(TransformSpec model) {
        this.matrix = new Matrix();

        PurchaseCollector anchorPointSpec = model.anchorPoint;
        this.anchorPoint = anchorPointSpec == null ? null : anchorPointSpec.createAnimation();

        PointSpec positionSpec = model.position;
        this.position = positionSpec == null ? null : positionSpec.createAnimation();

        ScalarSpec scaleSpec = model.scale;
        this.scale = scaleSpec == null ? null : scaleSpec.createAnimation();

        ValueSpec rotationSpec = model.rotation;
        this.rotation = rotationSpec == null ? null : rotationSpec.createAnimation();

        ValueSpec skewSpec = model.skew;
        this.skew = skewSpec == null ? null : (FloatKeyframeAnimation) skewSpec.createAnimation();
        // The skew scratch matrices and the 9-value buffer are always built, since a value
        // callback may add a skew animation later; getMatrix uses them only when skew is non-null.
        if (this.skew != null) {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrix = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrix = new Matrix();
            this.matrixValues = new float[9];
        }

        ValueSpec skewAngleSpec = model.skewAngle;
        this.skewAxis = skewAngleSpec == null ? null : (FloatKeyframeAnimation) skewAngleSpec.createAnimation();

        ScalarSpec opacitySpec = model.opacity;
        // Unlike the other properties, opacity is assigned only when present; otherwise the field
        // keeps its default of null.
        if (opacitySpec != null) {
            this.opacity = opacitySpec.createAnimation();
        }

        ValueSpec startOpacitySpec = model.startOpacity;
        this.startOpacity = startOpacitySpec != null ? startOpacitySpec.createAnimation() : null;

        ValueSpec endOpacitySpec = model.endOpacity;
        this.endOpacity = endOpacitySpec != null ? endOpacitySpec.createAnimation() : null;

    }



    /**
     * Registers all nine animations in a fixed order without null checks, so addKeyframe receives
     * null for every absent property.
     */
    public void addAnimationsTo(KeyframeCollector keyframeCollector) {

        keyframeCollector.addKeyframe((BaseKeyframe) this.opacity);
        keyframeCollector.addKeyframe((BaseKeyframe) this.startOpacity);
        keyframeCollector.addKeyframe((BaseKeyframe) this.endOpacity);
        keyframeCollector.addKeyframe((BaseKeyframe) this.anchorPoint);
        keyframeCollector.addKeyframe((BaseKeyframe) this.position);
        keyframeCollector.addKeyframe((BaseKeyframe) this.scale);
        keyframeCollector.addKeyframe((BaseKeyframe) this.rotation);
        keyframeCollector.addKeyframe((FloatKeyframeAnimation) this.skew);
        keyframeCollector.addKeyframe((FloatKeyframeAnimation) this.skewAxis);

    }

    /**
     * Adds the listener to every animation present now; animations that applyValueCallback creates
     * later are not covered by this call.
     */
    public void notifyListeners(AnimationListener listener) {

        BaseKeyframe opacityAnimation = (BaseKeyframe) this.opacity;
        if (opacityAnimation != null) {
            opacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframe startOpacityAnimation = (BaseKeyframe) this.startOpacity;
        if (startOpacityAnimation != null) {
            startOpacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframe endOpacityAnimation = (BaseKeyframe) this.endOpacity;
        if (endOpacityAnimation != null) {
            endOpacityAnimation.addUpdateListener(listener);
        }
        BaseKeyframe anchorPointAnimation = (BaseKeyframe) this.anchorPoint;
        if (anchorPointAnimation != null) {
            anchorPointAnimation.addUpdateListener(listener);
        }
        BaseKeyframe positionAnimation = (BaseKeyframe) this.position;
        if (positionAnimation != null) {
            positionAnimation.addUpdateListener(listener);
        }
        BaseKeyframe scaleAnimation = (BaseKeyframe) this.scale;
        if (scaleAnimation != null) {
            scaleAnimation.addUpdateListener(listener);
        }
        BaseKeyframe rotationAnimation = (BaseKeyframe) this.rotation;
        if (rotationAnimation != null) {
            rotationAnimation.addUpdateListener(listener);
        }
        FloatKeyframeAnimation skewAnimation = (FloatKeyframeAnimation) this.skew;
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(listener);
        }
        FloatKeyframeAnimation skewAxisAnimation = (FloatKeyframeAnimation) this.skewAxis;
        if (skewAxisAnimation != null) {
            skewAxisAnimation.addUpdateListener(listener);
        }

    }

    /**
     * Matches the property key by identity and returns true when it handles the key, false
     * otherwise. An existing animation gets the callback. A missing anchor point, position, scale,
     * rotation or opacity is replaced by a StaticKeyframe whose fixed value is an empty PointF, a
     * new ScaleXY, 0 degrees or 100.
     */
    public boolean applyValueCallback(Object colorFilter, DispatchHolder callback) {

        if (colorFilter == LottieProperty.a) {
            BaseKeyframe anchorPointAnimation = (BaseKeyframe) this.anchorPoint;
            if (anchorPointAnimation == null) {
                this.anchorPoint = new StaticKeyframe(callback, new PointF());
            } else {
                anchorPointAnimation.setValueCallback(callback);
            }
            return true;
        }
        if (colorFilter == LottieProperty.b) {
            BaseKeyframe positionAnimation = (BaseKeyframe) this.position;
            if (positionAnimation == null) {
                this.position = new StaticKeyframe(callback, new PointF());
            } else {
                positionAnimation.setValueCallback(callback);
            }
            return true;
        }
        // The x and y keys are handled only when position is a SettingsDialog, which keeps
        // separate x and y callbacks. For any other position the check falls through to the
        // remaining keys, and the method returns false unless a later key matches.
        if (colorFilter == LottieProperty.c) {
            BaseKeyframe positionAnimation = (BaseKeyframe) this.position;
            if (positionAnimation instanceof SettingsDialog) {
                SettingsDialog splitPosition = (SettingsDialog) positionAnimation;
                DispatchHolder previousCallback = splitPosition.xValueCallback;
                splitPosition.xValueCallback = callback;
                return true;
            }
        }
        if (colorFilter == LottieProperty.d) {
            BaseKeyframe positionAnimation = (BaseKeyframe) this.position;
            if (positionAnimation instanceof SettingsDialog) {
                SettingsDialog splitPosition = (SettingsDialog) positionAnimation;
                DispatchHolder previousCallback = splitPosition.yValueCallback;
                splitPosition.yValueCallback = callback;
                return true;
            }
        }
        if (colorFilter == LottieProperty.j) {
            BaseKeyframe scaleAnimation = (BaseKeyframe) this.scale;
            if (scaleAnimation == null) {
                this.scale = new StaticKeyframe(callback, new ScaleXY());
            } else {
                scaleAnimation.setValueCallback(callback);
            }
            return true;
        }
        if (colorFilter == LottieProperty.k) {
            BaseKeyframe rotationAnimation = (BaseKeyframe) this.rotation;
            if (rotationAnimation == null) {
                this.rotation = new StaticKeyframe(callback, 0.0f);
            } else {
                rotationAnimation.setValueCallback(callback);
            }
            return true;
        }
        // Identity comparison against Integer.valueOf(3) matches a key boxed by autoboxing or
        // valueOf, because small Integers are cached, but it does not match one made with new
        // Integer.
        if (colorFilter == Integer.valueOf(3)) {
            BaseKeyframe opacityAnimation = (BaseKeyframe) this.opacity;
            if (opacityAnimation == null) {
                this.opacity = new StaticKeyframe(callback, 100);
            } else {
                opacityAnimation.setValueCallback(callback);
            }
            return true;
        }
        if (colorFilter == LottieProperty.x) {
            BaseKeyframe startOpacityAnimation = (BaseKeyframe) this.startOpacity;
            if (startOpacityAnimation == null) {
                this.startOpacity = new StaticKeyframe(callback, 100f);
            } else {
                startOpacityAnimation.setValueCallback(callback);
            }
            return true;
        }
        if (colorFilter == LottieProperty.y) {
            BaseKeyframe endOpacityAnimation = (BaseKeyframe) this.endOpacity;
            if (endOpacityAnimation == null) {
                this.endOpacity = new StaticKeyframe(callback, 100f);
            } else {
                endOpacityAnimation.setValueCallback(callback);
            }
            return true;
        }
        // Skew and skew axis are created as one-keyframe FloatKeyframeAnimations starting at 0
        // rather than as StaticKeyframes, so the FloatKeyframeAnimation casts in getMatrix and
        // addAnimationsTo still hold. The callback is then set in either case.
        if (colorFilter == LottieProperty.l) {
            if ((FloatKeyframeAnimation) this.skew == null) {
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(new KeyframeValue(0f)));
            }
            ((FloatKeyframeAnimation) this.skew).setValueCallback(callback);
            return true;
        }
        if (colorFilter == LottieProperty.m) {
            if ((FloatKeyframeAnimation) this.skewAxis == null) {
                this.skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new KeyframeValue(0f)));
            }
            ((FloatKeyframeAnimation) this.skewAxis).setValueCallback(callback);
            return true;
        }
        return false;

    }

    /**
     * Zeroes matrixValues so each of the three skew matrices is written onto a clean buffer and
     * only its listed entries are non-zero.
     */
    public void resetSkewMatrix() {
        for (int i = 0; i < 9; i++) {
            ((float[]) this.matrixValues)[i] = 0.0f;
        }
    }

    /**
     * Stores a screen's views in the same Object fields; an instance built this way holds no
     * animations and no Matrix.
     */
    public AnimatableTransform(
        ConstraintLayout root, ConstraintLayout titleBar, MyBannerView bannerAd,
        TextView rename, FrameLayout frameView, ImageView imgLock, ImageView imgSettings,
        ImageView imgLanguage, ImageView imgInfo, Slider slider,
        Toolbar toolbar3, TextView loginSubtitle, TextView loginTitle, VideoView v_videoFullScreen) {

        this.matrix = root;
        this.skewMatrixX = titleBar;
        this.skewMatrixY = bannerAd;
        this.skewMatrix = rename;
        this.matrixValues = frameView;
        this.anchorPoint = imgLock;
        this.position = imgSettings;
        this.scale = imgLanguage;
        this.rotation = imgInfo;
        this.opacity = slider;
        this.startOpacity = toolbar3;
        this.endOpacity = loginSubtitle;
        this.skew = loginTitle;
        this.skewAxis = v_videoFullScreen;

    }

    /**
     * Each step is pre-concatenated, so the matrix is
     * T(position)·R(rotation)·skew·S(scale)·T(-anchor). A point is first shifted by the negative
     * anchor, then scaled, skewed, rotated and moved to the position. Example: with anchor
     * (10,10), scale 2 and position (50,50), point (10,10) becomes (0,0), stays (0,0) after
     * scaling, and ends at (50,50).
     */
    public Matrix getMatrix() {

        Matrix result = (Matrix) this.matrix;
        result.reset();
        BaseKeyframe positionAnimation = (BaseKeyframe) this.position;
        if (positionAnimation != null) {
            PointF positionValue = (PointF) positionAnimation.getValue();
            if (positionValue != null) {
                float positionX = positionValue.x;
                // A position of (0,0) leaves the matrix untouched; the same skip applies to a
                // rotation of 0, a scale of (1,1) and an anchor of (0,0).
                if (positionX != 0.0f || positionValue.y != 0.0f) {
                    result.preTranslate(positionX, positionValue.y);
                }
            }
        }
        BaseKeyframe rotationAnimation = (BaseKeyframe) this.rotation;
        if (rotationAnimation != null) {
            float rotation;
            // A StaticKeyframe rotation yields a boxed Float from its callback; any other rotation
            // animation must be a FloatKeyframeAnimation. Values are in degrees, which is what
            // preRotate takes.
            if (rotationAnimation instanceof StaticKeyframe) {
                rotation = ((Float) rotationAnimation.getValue()).floatValue();
            } else {
                rotation = ((FloatKeyframeAnimation) rotationAnimation).getFloatValue();
            }
            if (rotation != 0.0f) {
                result.preRotate(rotation);
            }
        }
        FloatKeyframeAnimation skewAnimation = (FloatKeyframeAnimation) this.skew;
        if (skewAnimation != null) {
            // Rotate to the skew axis, shear, then rotate back.
            FloatKeyframeAnimation skewAxisAnimation = (FloatKeyframeAnimation) this.skewAxis;
            float skewTan = 0.0f;
            // The axis angle is 90 minus the skew axis. A missing skew axis uses cos 0 and sin 1,
            // the same as a skew axis of 0. A skew axis of 30 gives cos 60° = 0.5 and sin 60° ≈
            // 0.866.
            float axisCos = skewAxisAnimation == null ? 0.0f : (float) Math.cos(Math.toRadians(90.0f - skewAxisAnimation.getFloatValue()));
            FloatKeyframeAnimation skewAxisAnimation2 = (FloatKeyframeAnimation) this.skewAxis;
            float axisSin = skewAxisAnimation2 == null ? 1.0f : (float) Math.sin(Math.toRadians(90.0f - skewAxisAnimation2.getFloatValue()));
            // The shear factor is the tangent of the skew angle in degrees: a skew of 45 gives 1,
            // and a skew near 90 gives a very large factor.
            skewTan = (float) Math.tan(Math.toRadians(skewAnimation.getFloatValue()));
            resetSkewMatrix();
            
            float[] values = (float[]) this.matrixValues;
            // Rotation rows are [cos, sin, 0; -sin, cos, 0; 0, 0, 1].
            values[0] = axisCos;
            values[1] = axisSin;
            values[3] = -axisSin;
            values[4] = axisCos;
            values[8] = 1.0f;
            Matrix rotateMatrix = (Matrix) this.skewMatrixX;
            rotateMatrix.setValues(values);
            resetSkewMatrix();
            
            // Shear rows are [1, 0, 0; tan, 1, 0; 0, 0, 1], so x stays and y gains tan·x.
            values[0] = 1.0f;
            values[3] = skewTan;
            values[4] = 1.0f;
            values[8] = 1.0f;
            Matrix shearMatrix = (Matrix) this.skewMatrixY;
            shearMatrix.setValues(values);

            resetSkewMatrix();
            
            // Transpose of the first rotation, which undoes it.
            values[0] = axisCos;
            values[1] = -axisSin;
            values[3] = axisSin;
            values[4] = axisCos;
            values[8] = 1.0f;
            Matrix inverseRotateMatrix = (Matrix) this.skewMatrix;
            inverseRotateMatrix.setValues(values);
            // shear·rotate is formed first, then inverse·shear·rotate, and this product is
            // pre-concatenated onto the result, so points are rotated before they are sheared.
            shearMatrix.preConcat(rotateMatrix);
            inverseRotateMatrix.preConcat(shearMatrix);
            result.preConcat(inverseRotateMatrix);
        }
        BaseKeyframe scaleAnimation = (BaseKeyframe) this.scale;
        if (scaleAnimation != null) {
            // Scale and anchor values are used without null checks, so those animations must
            // return a value. Fields a and b are the x and y factors.
            ScaleXY scaleXY = (ScaleXY) scaleAnimation.getValue();
            float scaleX = scaleXY.a;
            if (scaleX != 1.0f || scaleXY.b != 1.0f) {
                result.preScale(scaleX, scaleXY.b);
            }
        }
        BaseKeyframe anchorPointAnimation = (BaseKeyframe) this.anchorPoint;
        if (anchorPointAnimation != null) {
            PointF anchorPoint = (PointF) anchorPointAnimation.getValue();
            float anchorX = anchorPoint.x;
            if (anchorX != 0.0f || anchorPoint.y != 0.0f) {
                result.preTranslate(-anchorX, -anchorPoint.y);
            }
        }
        return result;

    }

    /**
     * Blends from identity toward the transform by progress. Translation is position·progress,
     * scale is factor^progress, and rotation is angle·progress about the anchor point. Scale is
     * geometric, so a factor of 4 at progress 0.5 gives 2, and progress 0 always gives identity.
     * Skew and the anchor offset are not applied.
     */
    public Matrix getMatrixAtProgress(float progress) {

        BaseKeyframe positionAnimation = (BaseKeyframe) this.position;
        // Holds the anchor point, used only as the rotation pivot; the pivot is (0,0) when there
        // is no anchor animation.
        PointF mPosition = null;
        PointF positionValue = positionAnimation == null ? null : (PointF) positionAnimation.getValue();
        BaseKeyframe scaleAnimation = (BaseKeyframe) this.scale;
        ScaleXY scaleValue = scaleAnimation == null ? null : (ScaleXY) scaleAnimation.getValue();
        Matrix matrix = (Matrix) this.matrix;
        matrix.reset();

        if (positionValue != null) {
            matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
        }

        if (scaleValue != null) {
            double pow = Math.pow(scaleValue.a, progress);
            double pow2 = Math.pow(scaleValue.b, progress);
            matrix.preScale((float) pow, (float) pow2);
        }

        BaseKeyframe rotationAnimation = (BaseKeyframe) this.rotation;
        if (rotationAnimation != null) {
            // The rotation value is cast straight to Float here, with no FloatKeyframeAnimation
            // branch like the one in getMatrix.
            float floatValue = ((Float) rotationAnimation.getValue()).floatValue();
            BaseKeyframe anchorPointAnimation = (BaseKeyframe) this.anchorPoint;
            if (anchorPointAnimation != null) {
                mPosition = (PointF) anchorPointAnimation.getValue();
            }

            matrix.preRotate(floatValue * progress, mPosition == null ? 0.0f : mPosition.x, mPosition == null ? 0.0f : mPosition.y);
        }

        return matrix;

    }
}
