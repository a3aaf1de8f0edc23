package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the more-apps screen (activity_apps_link): the web page.
 */
public final class ActivityAppsLinkBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final WebView webView;

  public ActivityAppsLinkBinding(@NonNull LinearLayout root, @NonNull WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAppsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_apps_link, null, false);
    return new ActivityAppsLinkBinding((LinearLayout) view,
        view.findViewById(R.id.web_view));
  }
}
