/*
 * Holds direct references to the views of a screen layout with ten digit views, four point images,
 * a message text, a background image and animation views. The static bind method looks up every
 * required child of a given root view in a fixed order. It stops at the first one that is absent
 * and throws with that view's resource name. Otherwise it passes the found views to the
 * constructor, which stores them in public final fields. Callers then reach the views through
 * those fields instead of repeating lookups, and nothing here changes the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelin.caculator.lock.ui.widget.StrokeTextView;
import com.elrelin.caculator.lock.widget.AnimationLayout;
import com.elrelin.calculator.lock.R;

import finder.ViewFinder;

/**
 * An instance is only as complete as bind makes it: bind calls the constructor only after every
 * looked-up view is non-null, so each field of a bound instance holds a view. Calling the public
 * constructor directly skips that check.
 */
public final class LockScreenBinding {
    
    /**
     * The FrameLayout found under txt_del; it is a different view from backspaceButton, which
     * comes from btn_backspace.
     */
    public final FrameLayout deleteLayout; 
    public final ImageView backspaceButton;
    /**
     * Found under iv_app.
     */
    public final ImageView appIcon; 
    /**
     * numberText0 through numberText9 are filled from txt_number0 through txt_number9 in the same
     * digit order, so numberTextN always comes from txt_numberN. The separate txt_number view is
     * checked by bind but has no field.
     */
    public final StrokeTextView numberText0;
    public final StrokeTextView numberText1;
    public final StrokeTextView numberText2;
    public final StrokeTextView numberText3;
    public final StrokeTextView numberText4;
    public final StrokeTextView numberText5;
    public final StrokeTextView numberText6;
    public final StrokeTextView numberText7;
    public final StrokeTextView numberText8;
    public final StrokeTextView numberText9;
    /**
     * pointImage1 through pointImage4 come from num_point_1 through num_point_4, matched by index.
     */
    public final ImageView pointImage1;
    public final ImageView pointImage2;
    public final ImageView pointImage3;
    public final ImageView pointImage4;
    /**
     * Found under tv_text_message.
     */
    public final TextView messageText;
    /**
     * Found under img_bg and cast to AppCompatImageView, so the view in the layout must be that
     * class or a subclass, or bind fails with a ClassCastException.
     */
    public final AppCompatImageView bgImage;
    /**
     * Found under gesturepwd_root, a child of the root; the root itself is held in rootLayout.
     */
    public final AnimationLayout animationLayout;
    /**
     * fingerImage comes from img_finger and fingerUnlockImage from img_finger_unlock; both are
     * Lottie animation views.
     */
    public final LottieAnimationView fingerImage;
    public final LottieAnimationView fingerUnlockImage;
    /**
     * The root view handed to bind, cast to LinearLayout without any lookup; it is the only field
     * not found through ViewFinder.
     */
    public final LinearLayout rootLayout;
    /**
     * Found under llContainerNumber; the linearLayout6 view is required by bind but not stored
     * anywhere.
     */
    public final LinearLayout numberContainer;
    /**
     * Found under layout_cycle.
     */
    public final LinearLayout cycleLayout;

    /**
     * Parameters come in a different order from the field declarations, and bind passes its locals
     * by position. Reordering or inserting a parameter here needs the same change in the bind
     * call. Otherwise views of matching type land in the wrong fields with no compile error, for
     * example fingerImage and fingerUnlockImage swapped, or any two of the six ImageView
     * arguments.
     */
    public LockScreenBinding(LinearLayout rootLayout, ImageView backspaceButton, AnimationLayout animationLayout, AppCompatImageView bgImage, LottieAnimationView fingerImage, LottieAnimationView fingerUnlockImage, ImageView appIcon, LinearLayout cycleLayout, LinearLayout numberContainer, ImageView pointImage1, ImageView pointImage2, ImageView pointImage3, ImageView pointImage4, TextView messageText, FrameLayout deleteLayout, StrokeTextView numberText0, StrokeTextView numberText1, StrokeTextView numberText2, StrokeTextView numberText3, StrokeTextView numberText4, StrokeTextView numberText5, StrokeTextView numberText6, StrokeTextView numberText7, StrokeTextView numberText8, StrokeTextView numberText9) {
        this.rootLayout = rootLayout;
        this.backspaceButton = backspaceButton;
        this.animationLayout = animationLayout;
        this.bgImage = bgImage;
        this.fingerImage = fingerImage;
        this.fingerUnlockImage = fingerUnlockImage;
        this.appIcon = appIcon;
        this.cycleLayout = cycleLayout;
        this.numberContainer = numberContainer;
        this.pointImage1 = pointImage1;
        this.pointImage2 = pointImage2;
        this.pointImage3 = pointImage3;
        this.pointImage4 = pointImage4;
        this.messageText = messageText;
        this.deleteLayout = deleteLayout;
        this.numberText0 = numberText0;
        this.numberText1 = numberText1;
        this.numberText2 = numberText2;
        this.numberText3 = numberText3;
        this.numberText4 = numberText4;
        this.numberText5 = numberText5;
        this.numberText6 = numberText6;
        this.numberText7 = numberText7;
        this.numberText8 = numberText8;
        this.numberText9 = numberText9;
    }

    /**
     * Each lookup goes through ViewFinder.findChildViewById, and a null result counts as missing.
     * Each lookup is nested inside the previous one's success, so the first missing view ends the
     * search and later views are never looked up. The cast is applied to the lookup result, so a
     * view of the wrong class throws ClassCastException before its null check runs.
     */
    public static LockScreenBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, which is the one that failed when control
        // falls out of the nested checks. For example, if img_finger is absent, id was last set to
        // img_finger's id and the message names that view.
        int id;
        // Set before the lookup so that a null result leaves id pointing at this view.
        id = R.id.btn_backspace;
        ImageView btnBackspace = (ImageView) ViewFinder.findChildViewById(R.id.btn_backspace, rootView);
        if (btnBackspace != null) {
            id = R.id.gesturepwd_root;
            AnimationLayout gesturepwdRoot = (AnimationLayout) ViewFinder.findChildViewById(R.id.gesturepwd_root, rootView);
            if (gesturepwdRoot != null) {
                id = R.id.img_bg;
                AppCompatImageView imgBg = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_bg, rootView);
                if (imgBg != null) {
                    id = R.id.img_finger;
                    LottieAnimationView imgFinger = (LottieAnimationView) ViewFinder.findChildViewById(R.id.img_finger, rootView);
                    if (imgFinger != null) {
                        id = R.id.img_finger_unlock;
                        LottieAnimationView imgFingerUnlock = (LottieAnimationView) ViewFinder.findChildViewById(R.id.img_finger_unlock, rootView);
                        if (imgFingerUnlock != null) {
                            id = R.id.iv_app;
                            ImageView ivApp = (ImageView) ViewFinder.findChildViewById(R.id.iv_app, rootView);
                            if (ivApp != null) {
                                id = R.id.layout_cycle;
                                LinearLayout layoutCycle = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_cycle, rootView);
                                if (layoutCycle != null) {
                                    // linearLayout6 must be present for bind to succeed, but the
                                    // found view is not passed to the constructor.
                                    id = R.id.linearLayout6;
                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout6, rootView);
                                    if (linearLayout6 != null) {
                                        id = R.id.llContainerNumber;
                                        LinearLayout llContainerNumber = (LinearLayout) ViewFinder.findChildViewById(R.id.llContainerNumber, rootView);
                                        if (llContainerNumber != null) {
                                            id = R.id.num_point_1;
                                            ImageView numPoint1 = (ImageView) ViewFinder.findChildViewById(R.id.num_point_1, rootView);
                                            if (numPoint1 != null) {
                                                id = R.id.num_point_2;
                                                ImageView numPoint2 = (ImageView) ViewFinder.findChildViewById(R.id.num_point_2, rootView);
                                                if (numPoint2 != null) {
                                                    id = R.id.num_point_3;
                                                    ImageView numPoint3 = (ImageView) ViewFinder.findChildViewById(R.id.num_point_3, rootView);
                                                    if (numPoint3 != null) {
                                                        id = R.id.num_point_4;
                                                        ImageView numPoint4 = (ImageView) ViewFinder.findChildViewById(R.id.num_point_4, rootView);
                                                        if (numPoint4 != null) {
                                                            id = R.id.tv_text_message;
                                                            TextView tvTextMessage = (TextView) ViewFinder.findChildViewById(R.id.tv_text_message, rootView);
                                                            if (tvTextMessage != null) {
                                                                id = R.id.txt_del;
                                                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.txt_del, rootView);
                                                                if (frameLayout != null) {
                                                                    // txt_number is likewise required but dropped after
                                                                    // the check; txt_number0 through txt_number9 are
                                                                    // separate ids.
                                                                    id = R.id.txt_number;
                                                                    StrokeTextView txtNumber = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number, rootView);
                                                                    if (txtNumber != null) {
                                                                        id = R.id.txt_number0;
                                                                        StrokeTextView txtNumber0 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number0, rootView);
                                                                        if (txtNumber0 != null) {
                                                                            id = R.id.txt_number1;
                                                                            StrokeTextView txtNumber1 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number1, rootView);
                                                                            if (txtNumber1 != null) {
                                                                                id = R.id.txt_number2;
                                                                                StrokeTextView txtNumber2 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number2, rootView);
                                                                                if (txtNumber2 != null) {
                                                                                    id = R.id.txt_number3;
                                                                                    StrokeTextView txtNumber3 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number3, rootView);
                                                                                    if (txtNumber3 != null) {
                                                                                        id = R.id.txt_number4;
                                                                                        StrokeTextView txtNumber4 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number4, rootView);
                                                                                        if (txtNumber4 != null) {
                                                                                            id = R.id.txt_number5;
                                                                                            StrokeTextView txtNumber5 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number5, rootView);
                                                                                            if (txtNumber5 != null) {
                                                                                                id = R.id.txt_number6;
                                                                                                StrokeTextView txtNumber6 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number6, rootView);
                                                                                                if (txtNumber6 != null) {
                                                                                                    id = R.id.txt_number7;
                                                                                                    StrokeTextView txtNumber7 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number7, rootView);
                                                                                                    if (txtNumber7 != null) {
                                                                                                        id = R.id.txt_number8;
                                                                                                        StrokeTextView txtNumber8 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number8, rootView);
                                                                                                        if (txtNumber8 != null) {
                                                                                                            id = R.id.txt_number9;
                                                                                                            StrokeTextView txtNumber9 = (StrokeTextView) ViewFinder.findChildViewById(R.id.txt_number9, rootView);
                                                                                                            if (txtNumber9 != null) {
                                                                                                                // Reached only when all 26 lookups returned
                                                                                                                // non-null. The root is cast to LinearLayout only
                                                                                                                // here, so a root of another class fails after every
                                                                                                                // child was found, with ClassCastException rather
                                                                                                                // than the missing-view error.
                                                                                                                return new LockScreenBinding
						( (LinearLayout) rootView, btnBackspace, gesturepwdRoot, imgBg, imgFinger, imgFingerUnlock, ivApp, layoutCycle, llContainerNumber, numPoint1, numPoint2, numPoint3, numPoint4, tvTextMessage, frameLayout, txtNumber0, txtNumber1, txtNumber2, txtNumber3, txtNumber4, txtNumber5, txtNumber6, txtNumber7, txtNumber8, txtNumber9);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full package:type/name string for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException whose message is the fixed prefix followed
        // by that resource name, so callers must catch this type to handle a layout that lacks a
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
