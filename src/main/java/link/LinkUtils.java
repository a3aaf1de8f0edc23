package link;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.elrelin.calculator.lock.R;

/**
 * Opens the purchase screens' legal pages in a browser.
 */
public final class LinkUtils {
    private LinkUtils() {
    }

    public static void openTermsOfService(Context context) {
        openUrl(context, context.getString(R.string.bl_terms_url));
    }

    public static void openPrivacyPolicy(Context context) {
        openUrl(context, context.getString(R.string.bl_privacy_policy_url));
    }

    /** Without a browser the tap does nothing. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("LinkUtils", "No app to open " + url, e);
        }
    }
}
