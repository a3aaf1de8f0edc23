package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import animation.AnimationCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelin.caculator.lock.ui.widget.StrokeTextView;
import com.elrelin.caculator.lock.widget.AnimationLayout;
import com.elrelin.calculator.lock.R;

/**
 * Views of layout_number_unlock, the number lock screen that NumberUnlockService draws over a
 * locked app. The root is a LinearLayout; the views are found by the ids of the number lock
 * layouts (the same ids as app.ui.binding.LockScreenBinding): txt_number0..9 (StrokeTextView),
 * num_point_1..4, iv_app, tv_text_message, img_bg, img_finger, img_finger_unlock, gesturepwd_root
 * (AnimationLayout), layout_keypad (the keypad), layout_cycle (the row of the small fingerprint
 * animation), btn_backspace and txt_del.
 *
 * Some views are also kept under a second name, the one the lock helpers read (message and
 * statusText for tvMessage, fingerprintAnimation and hiddenFingerprintAnimation for the two
 * fingerprint animations).
 */
public final class LayoutNumberUnlockBinding {
    public final LinearLayout root;
    /** The keypad; hidden when only the fingerprint unlocks. */
    public final LinearLayout layoutLeft;
    public final StrokeTextView tvNumber0;
    public final StrokeTextView tvNumber1;
    public final StrokeTextView tvNumber2;
    public final StrokeTextView tvNumber3;
    public final StrokeTextView tvNumber4;
    public final StrokeTextView tvNumber5;
    public final StrokeTextView tvNumber6;
    public final StrokeTextView tvNumber7;
    public final StrokeTextView tvNumber8;
    public final StrokeTextView tvNumber9;
    public final ImageView imgDot1;
    public final ImageView imgDot2;
    public final ImageView imgDot3;
    public final ImageView imgDot4;
    public final ImageView imgAppIcon;
    public final TextView tvMessage;
    public final TextView message;
    public final TextView statusText;
    public final AppCompatImageView imgBackground;
    /** The small fingerprint animation shown beside the keypad. */
    public final LottieAnimationView lottieFingerprint;
    public final LottieAnimationView fingerprintAnimation;
    /** The large fingerprint animation shown when only the fingerprint unlocks. */
    public final LottieAnimationView lottieFingerprintLarge;
    public final LottieAnimationView hiddenFingerprintAnimation;
    /** The row shown with the small fingerprint animation. */
    public final LinearLayout layoutFingerprint;
    public final AnimationLayout animationLayout;
    public final UnlockAnimation unlockAnimation;
    public final ImageView imgDelete;
    public final FrameLayout btnDelete;

    private LayoutNumberUnlockBinding(LinearLayout root) {
        this.root = root;
        layoutLeft = find(root, R.id.layout_keypad);
        tvNumber0 = find(root, R.id.txt_number0);
        tvNumber1 = find(root, R.id.txt_number1);
        tvNumber2 = find(root, R.id.txt_number2);
        tvNumber3 = find(root, R.id.txt_number3);
        tvNumber4 = find(root, R.id.txt_number4);
        tvNumber5 = find(root, R.id.txt_number5);
        tvNumber6 = find(root, R.id.txt_number6);
        tvNumber7 = find(root, R.id.txt_number7);
        tvNumber8 = find(root, R.id.txt_number8);
        tvNumber9 = find(root, R.id.txt_number9);
        imgDot1 = find(root, R.id.num_point_1);
        imgDot2 = find(root, R.id.num_point_2);
        imgDot3 = find(root, R.id.num_point_3);
        imgDot4 = find(root, R.id.num_point_4);
        imgAppIcon = find(root, R.id.iv_app);
        tvMessage = find(root, R.id.tv_text_message);
        message = tvMessage;
        statusText = tvMessage;
        imgBackground = find(root, R.id.img_bg);
        lottieFingerprint = find(root, R.id.img_finger);
        fingerprintAnimation = lottieFingerprint;
        lottieFingerprintLarge = find(root, R.id.img_finger_unlock);
        hiddenFingerprintAnimation = lottieFingerprintLarge;
        layoutFingerprint = find(root, R.id.layout_cycle);
        animationLayout = find(root, R.id.gesturepwd_root);
        unlockAnimation = new UnlockAnimation(animationLayout);
        imgDelete = find(root, R.id.btn_backspace);
        btnDelete = find(root, R.id.txt_del);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    /** Binds an inflated layout_number_unlock, whose root must be a LinearLayout. */
    public static LayoutNumberUnlockBinding bind(View rootView) {
        return new LayoutNumberUnlockBinding((LinearLayout) rootView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Plays the unlock animations of the screen's AnimationLayout. */
    public static final class UnlockAnimation {
        public final AnimationLayout layout;

        public UnlockAnimation(AnimationLayout layout) {
            this.layout = layout;
        }

        /** The callback hears when an animation has ended. */
        public void setListener(AnimationCallback callback) {
            layout.setListener(callback);
        }

        /** Plays unlock animation number index. */
        public void start(int index) {
            layout.playAnimation(index);
        }
    }
}
