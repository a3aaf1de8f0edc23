/*
 * Gathers static helpers for several unrelated jobs: null-safe and multi-key comparison, component
 * definitions for VersionRequest, a class loader taken from a dedicated background thread, split
 * APK naming, a reader that finds a metadata block in a memory-mapped table directory, reflective
 * view setters, a two-button dialog and camera rotation math. The only shared state is
 * cachedClassLoader and loaderThread, which only getClassLoader reads and writes, under the class
 * lock. Subclasses supply the abstract string coding, scanning and dispatch methods, and
 * runGuarded wraps dispatch so that non-fatal failures leave as a NullPointerException.
 */
package app.dynamite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.n0;

import attributes.CustomAttribute;

import builders.ComponentBuilder;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.caculator.lock.utils.DialogClickListener;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import components.ComponentDefinition;
import components.DependencyEdge;

import debug.DebugUtils;

import errors.ToastUtils;

import factory.ContextValueFactory;

import functions.ActionCallback;

import logging.AppStateHelper;

import metadata.ModuleMetadata;

import options.ChannelOptions;
import options.ChannelOptionsBuilder;

import resources.DrawableLoader;

import sources.VersionSource;

import streams.ResultObserver;

import supply.ValueFactory;

import text.Strings;

import threads.DynamiteThread;

import app.util.FileUtils;

import versions.VersionRequest;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class DynamiteUtils {
  /**
   * Set by getClassLoader from the background thread's context class loader; while it is null,
   * each call reads that loader again.
   */
  public static ClassLoader cachedClassLoader;
  /**
   * The thread found or started by getClassLoader; once it is non-null, later calls skip the
   * thread group search.
   */
  public static Thread loaderThread;

  /**
   * Limits a channel to 0..255, so -3 gives 0 and 300 gives 255.
   */
  public static int clampColorChannel(int i) {
    return Math.min(Math.max(i, 0), 255);
  }

  /**
   * Nulls sort before any non-null value; the identity check returns 0 for the same object or for
   * two nulls, before compareTo is reached.
   */
  public static int compareNullable(Comparable aComparable, Comparable bComparable) {

    if (aComparable == bComparable) return 0;

    if (aComparable == null) {
      return -1;
    }

    if (bComparable == null) {
      return 1;
    }

    return aComparable.compareTo(bComparable);
  }

  /**
   * Each key callback maps both objects to a Comparable, and the first non-zero comparison
   * decides, as in dictionary order. An empty key array or a tie on every key gives 0; a key that
   * returns a non-Comparable fails at the cast with ClassCastException.
   */
  public static final int compareByKeys(Object a, Object b, ActionCallback[] keys) {
    for (ActionCallback key : keys) {
      Object invokeA = key.invoke(a);
      Comparable keyA = (Comparable) invokeA;

      Object invokeB = key.invoke(b);
      Comparable keyB = (Comparable) invokeB;

      int compare = compareNullable(keyA, keyB);

      if (compare != 0) {
        return compare;
      }
    }
    return 0;
  }

  /**
   * Registers under VersionRequest.class with a factory that holds a request already built from
   * the two strings, and declares no dependencies.
   */
  public static ComponentDefinition createVersionComponent(String suggestedVersion, String finalErrorMessage) {
    VersionRequest versionRequest = new VersionRequest(suggestedVersion, finalErrorMessage);
    ComponentBuilder builder = ComponentDefinition.builder(VersionRequest.class);
    builder.type = 1;
    builder.factory = new ValueFactory(20, versionRequest);
    return builder.build();
  }

  /**
   * Also registers under VersionRequest.class, but declares a required Context dependency and
   * passes both arguments to a context-based factory instead of a prebuilt request.
   */
  public static ComponentDefinition createModuleComponent(String dataRetriever, VersionSource cache) {
    ComponentBuilder builder = ComponentDefinition.builder(VersionRequest.class);
    builder.type = 1;
    builder.add(DependencyEdge.required(Context.class));
    builder.factory = new ContextValueFactory(14, dataRetriever, cache);
    return builder.build();
  }

  /**
   * Reads one attribute from the platform style given to obtainStyledAttributes and returns its
   * resource ID, or -1 when the style does not define it; the TypedArray is recycled before the
   * return.
   */
  public static int getThemeResourceId(Context context, int idPlaceholderFrom) {
    TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{idPlaceholderFrom});
    int id = typedArray.getResourceId(0, -1);
    typedArray.recycle();
    return id;
  }

  // Reuses or starts the "GmsDynamite" thread and caches its context class loader.
  public static synchronized ClassLoader getClassLoader() {
    // The search runs only while no loader is cached, and because the method is synchronized, two
    // callers cannot race through it.
    if (cachedClassLoader == null) {
      Thread dynamiteThread = loaderThread;
      ClassLoader loader = null;
      // An existing dynamiteLoader group under the main thread's group is reused, or a new one is
      // created; inside it, a GmsDynamite thread is reused or a new one is started with a null
      // context class loader.
      if (dynamiteThread == null) {
        ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (mainGroup != null) {
          // Locking Void.class keeps any other code that locks the same class object out while
          // groups and threads are listed.
          synchronized (Void.class) {
            try {
              int mainGroupLength = mainGroup.activeGroupCount();
              ThreadGroup[] threadGroups = new ThreadGroup[mainGroupLength];
              mainGroup.enumerate(threadGroups);
              ThreadGroup matchedGroup = null;
              for (int i = 0; i < mainGroupLength; i++) {
                ThreadGroup group = threadGroups[i];
                if ("dynamiteLoader".equals(group.getName())) {
                  matchedGroup = group;
                  break;
                }
              }
              if (matchedGroup == null) {
                matchedGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
              }
              int groupLength = matchedGroup.activeCount();
              Thread[] threads = new Thread[groupLength];
              matchedGroup.enumerate(threads);
              Thread found = null;
              for (int i2 = 0; i2 < groupLength; i2++) {
                Thread cursor = threads[i2];
                if ("GmsDynamite".equals(cursor.getName())) {
                  found = cursor;
                  break;
                }
              }
              dynamiteThread = found;
              if (dynamiteThread == null) {
                dynamiteThread = new DynamiteThread(matchedGroup, "GmsDynamite");
                dynamiteThread.setContextClassLoader(null);
                dynamiteThread.start();
              }
            } catch (SecurityException e) {
              Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
            }
          }
        }
        // The thread is stored even when it is null, so a failed search runs again on the next
        // call.
        loaderThread = dynamiteThread;
      }
      if (dynamiteThread != null) {
        synchronized (dynamiteThread) {
          try {
            loader = loaderThread.getContextClassLoader();
          } catch (SecurityException e3) {
            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e3.getMessage());
          }
        }
      }
      // A null loader leaves the cache empty, so the next call reads the thread's context class
      // loader again.
      cachedClassLoader = loader;
    }
    return cachedClassLoader;
  }

  /**
   * The optional _digits suffix and the .apk extension are removed first. Examples:
   * base-master.apk and base-main_3.apk give an empty string, base-xxhdpi.apk gives config.xxhdpi,
   * feature-master.apk gives feature, and feature-xxhdpi.apk gives feature.config.xxhdpi.
   */
  public static String getSplitName(File file) {
    if (!file.getName().endsWith(".apk")) {
      throw new IllegalArgumentException("Non-apk found in splits directory.");
    }
    String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
    if (name.equals("base-master") || name.equals("base-main")) {
      return "";
    }
    // replace swaps every occurrence of base-, not only the prefix.
    if (name.startsWith("base-")) {
      return name.replace("base-", "config.");
    }
    // Every hyphen becomes .config., so a name with several hyphens gets several markers, and the
    // master and main markers are then removed.
    return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
  }

  /**
   * A NullPointerException from dispatch passes through unchanged. Any other Throwable goes first
   * to FileUtils.rethrowIfFatal, then to ToastUtils.reportError, and is then thrown as the cause
   * of a new NullPointerException.
   */
  public void runGuarded(ResultObserver observer) {
    try {
      dispatch(observer);
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable th) {
      FileUtils.rethrowIfFatal(th);
      ToastUtils.reportError(th);
      NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
      nullPointerException.initCause(th);
      throw nullPointerException;
    }
  }

  /**
   * Works on a duplicate, so the caller's buffer keeps its position and byte order. The method
   * skips 4 bytes, reads the table count, skips 6 more and then scans the table records.
   */
  public static ModuleMetadata readModuleMetadata(MappedByteBuffer data) {
    try {
      ByteBuffer buffer = data.duplicate();
      buffer.order(ByteOrder.BIG_ENDIAN);
      buffer.position(buffer.position() + 4);
      // The mask makes the count unsigned, so 0xFFFF reads as 65535 rather than -1, and any count
      // above 100 fails early.
      int numTables = buffer.getShort() & 65535;
      if (numTables > 100) {
        throw new IOException("Cannot read metadata.");
      }
      buffer.position(buffer.position() + 6);
      int i = 0;
      long offsetMeta = -1;
      while (true) {
        if (i >= numTables) {
          break;
        }
        // Each record is 16 bytes: a tag, 4 skipped bytes, an unsigned 32-bit offset and 4 more
        // skipped bytes. The loop stops at the first matching tag.
        int tag = buffer.getInt();
        buffer.position(buffer.position() + 4);
        long offset = buffer.getInt() & 4294967295L;
        buffer.position(buffer.position() + 4);
        // 'meta' table
        if (1835365473 == tag) {
          offsetMeta = offset;
          break;
        }
        i++;
      }
      // offsetMeta stays -1 when no record matched, and control then falls through to the
      // IOException below.
      if (offsetMeta != -1) {
        // Adding offsetMeta minus the current position is the same as jumping to offsetMeta. The
        // 12 bytes after that point are skipped before the unsigned entry count is read.
        buffer.position(buffer.position() + (int) (offsetMeta - buffer.position()));
        buffer.position(buffer.position() + 12);
        long intCount = ((long) buffer.getInt()) & 4294967295L;
        // Each entry is 12 bytes: a tag, an unsigned offset relative to offsetMeta, and a length
        // that is read only to move past it.
        for (int num = 0; ((long) num) < intCount; num++) {
          int tag2 = buffer.getInt();
          long offset2 = buffer.getInt() & 4294967295L;
          buffer.getInt();
          // 'Emji' or 'emji' entry
          if (1164798569 == tag2 || 1701669481 == tag2) {
            // From here the data is read little-endian. The int at the block start, added to the
            // block's position, gives the root; the int at the root, subtracted from the root,
            // gives the vtable, whose first short is its size. For example, a block at 40 holding
            // 8 gives a root of 48, and an int of 6 at 48 gives a vtableStart of 42.
            buffer.position((int) (offset2 + offsetMeta));
            ModuleMetadata metadata = new ModuleMetadata();
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            int rootOffset = buffer.position() + buffer.getInt(buffer.position());
            metadata.buffer = buffer;
            metadata.position = rootOffset;
            metadata.vtableStart = rootOffset - buffer.getInt(rootOffset);
            metadata.vtableSize = ((ByteBuffer) metadata.buffer).getShort(metadata.vtableStart);
            return metadata;
          }
        }
      }
      // This is reached when no matching table or entry exists. sneakyThrow rethrows the
      // IOException even though the method declares no throws clause.
      throw new IOException("Cannot read metadata.");
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Calls the public method named set plus property.name by reflection, with the parameter type
   * chosen by the ordinal of property.type. Ordinals 0, 1 and 6 pass values[0] as an int or a
   * float, 5 passes true when values[0] is above 0.5, and any unmatched ordinal does nothing.
   * Ordinal 4 throws a RuntimeException that the catch blocks do not catch, while missing or
   * inaccessible setters are only logged.
   */
  public static void applyAnimatedValue(CustomAttribute property, View v, float[] values) {
    Class<?> viewClass = v.getClass();
    String methodName = "set" + property.name;
    try {
      switch (property.type.ordinal()) {
        case 0:
          viewClass.getMethod(methodName, int.class).invoke(v, (int) values[0]);
          break;
        case 1:
          viewClass.getMethod(methodName, float.class).invoke(v, values[0]);
          break;
        case 2: {
          Method method = viewClass.getMethod(methodName, int.class);
          // gamma-encode the linear color channels
          int red = clampColorChannel((int) ((float) Math.pow(values[0], 0.45454545454545453) * 255.0F));
          int green = clampColorChannel((int) ((float) Math.pow(values[1], 0.45454545454545453) * 255.0F));
          int blue = clampColorChannel((int) ((float) Math.pow(values[2], 0.45454545454545453) * 255.0F));
          // Alpha in values[3] is scaled linearly and not gamma-encoded. Example: values {1, 0.5,
          // 0, 1} give red 255, green 186 (0.5 raised to 0.4545 is about 0.73), blue 0 and alpha
          // 255, which packs to 0xFFFFBA00.
          int argb = red << 16 | clampColorChannel((int) (values[3] * 255.0F)) << 24 | green << 8 | blue;
          method.invoke(v, argb);
          break;
        }
        case 3: {
          // Uses the same channel packing as case 2, but wraps the color in a ColorDrawable for
          // setters that take a Drawable.
          Method method = viewClass.getMethod(methodName, Drawable.class);
          int red = clampColorChannel((int) ((float) Math.pow(values[0], 0.45454545454545453) * 255.0F));
          int green = clampColorChannel((int) ((float) Math.pow(values[1], 0.45454545454545453) * 255.0F));
          int blue = clampColorChannel((int) ((float) Math.pow(values[2], 0.45454545454545453) * 255.0F));
          int argb = red << 16 | clampColorChannel((int) (values[3] * 255.0F)) << 24 | green << 8 | blue;
          ColorDrawable colorDrawable = new ColorDrawable();
          colorDrawable.setColor(argb);
          method.invoke(v, colorDrawable);
          break;
        }
        case 4:
          throw new RuntimeException("unable to interpolate strings " + property.name);
        case 5:
          viewClass.getMethod(methodName, boolean.class).invoke(v, values[0] > 0.5F);
          break;
        case 6:
          viewClass.getMethod(methodName, float.class).invoke(v, values[0]);
          break;
        default:
          break;
      }
    } catch (NoSuchMethodException e) {
      Log.e("CustomSupport", Strings.builderOf("no method ", methodName, " on View \"").append(DebugUtils.viewName(v)).append("\"").toString());
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      Log.e("CustomSupport", Strings.builderOf("cannot access method ", methodName, " on View \"").append(DebugUtils.viewName(v)).append("\"").toString());
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      // A failure thrown inside the setter is printed but not logged.
      e.printStackTrace();
    }
  }

  public static void showConfirmDialog(Activity activity,
                                       String title,
                                       String message,
                                       String leftButtonTitle,
                                       String rightButtonTitle,
                                       DialogCallback dialogCallback,
                                       boolean isConfirmedDialog) {

    // Nothing is shown for a finishing or destroyed activity, whose window can no longer host a
    // dialog.
    if (activity.isDestroyed() || activity.isFinishing()) {
      return;
    }

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
    dialogBuilder.setView(R.layout.layout_common_dialog);
    AlertDialog alertDialog = dialogBuilder.create();

    // show must come before any findViewById, because the view given to setView is only inflated
    // while the dialog is shown; earlier lookups would return null.
    alertDialog.show();
    Window window = alertDialog.getWindow();
    // A transparent window background lets the layout's own shaped backgrounds show through.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView textView;
    if (!TextUtils.isEmpty(title)) {
      textView = (TextView) alertDialog.findViewById(R.id.tvTitle);
      textView.setText(title);
      textView.setVisibility(View.VISIBLE);
    } else {
      textView = (TextView) alertDialog.findViewById(R.id.tvTitle);
      textView.setVisibility(View.GONE);
    }
    TextView textView_2 = (TextView) alertDialog.findViewById(R.id.tvMessage);
    textView_2.setText(message);
    TextView textView2 = (TextView) alertDialog.findViewById(R.id.tvLeftAction);
    textView2.setText(leftButtonTitle);
    // The two listeners differ only in their last argument: 0 for the left action and 1 for the
    // right.
    textView2.setOnClickListener(new DialogClickListener(alertDialog, dialogCallback, 0));
    TextView textView3 = (TextView) alertDialog.findViewById(R.id.tvRightAction);
    textView3.setText(rightButtonTitle);
    textView3.setOnClickListener(new DialogClickListener(alertDialog, dialogCallback, 1));
    // A non-confirm dialog gets custom backgrounds and white title and message text, and the right
    // action gets color_text. The left action keeps its layout color, and the title is restyled
    // even when it is hidden.
    if (!isConfirmedDialog) {
      ConstraintLayout constraintLayout = (ConstraintLayout) alertDialog.findViewById(R.id.bg_dialog);
      ConstraintLayout constraintLayout2 = (ConstraintLayout) alertDialog.findViewById(R.id.bg_action);
      constraintLayout.setBackground(DrawableLoader.load(window.getContext(), R.drawable.bg_dialog_custom));
      constraintLayout2.setBackground(DrawableLoader.load(window.getContext(), R.drawable.bg_dialog_custom));
      textView.setBackground(DrawableLoader.load(window.getContext(), R.drawable.shape_title_dialog_important));
      textView.setTextColor(activity.getColor(R.color.color_white));
      textView_2.setTextColor(activity.getColor(R.color.color_white));
      textView3.setTextColor(activity.getColor(R.color.color_text));
    }
  }

  /**
   * Codes 0 to 3 map to quarter turns; any other value throws IllegalArgumentException.
   */
  public static int surfaceRotationToDegrees(int rotation) {
    switch (rotation) {
      case 0:
        return 0;
      case 1:
        return 90;
      case 2:
        return 180;
      case 3:
        return 270;
      default:
        throw new IllegalArgumentException(androidx.appcompat.app.n0.j(rotation, "Unsupported surface rotation: "));
    }
  }

  /**
   * Example: with surface 90 and sensor 270, the opposite-facing branch gives (90 - 270 + 360) %
   * 360 = 180, and the other branch gives (90 + 270) % 360 = 0. Adding 360 keeps the result
   * non-negative for inputs in 0..359.
   */
  public static int calculateCameraOrientation(int sensorRotation, int surfaceRotationDegrees, boolean isOppositeFacingScreen) {
    int rotationDegrees = isOppositeFacingScreen ? (surfaceRotationDegrees - sensorRotation + 360) % 360 : (surfaceRotationDegrees + sensorRotation) % 360;
    // The debug call runs only when the tag is loggable at level 2; the value is returned either
    // way.
    if (AppStateHelper.isLoggable(2, AppStateHelper.tagFor("CameraOrientationUtil"))) {
      AppStateHelper.debug("CameraOrientationUtil");
    }
    return rotationDegrees;
  }

  /**
   * As signed bytes, 0x80 to 0xBF are -128 to -65, the UTF-8 continuation range, so those bytes
   * give false and every other byte gives true.
   */
  public static boolean isNotContinuationByte(byte b) {
    return b > -65;
  }

  /**
   * Runs the callback on a fresh builder, then copies its fields and the two values of its
   * animations object. The fourth argument is always false and the last two are always -1.
   */
  public static final ChannelOptions buildOptions(ActionCallback optionsBuilder) {
    ChannelOptionsBuilder channelOptionsBuilder = new ChannelOptionsBuilder();
    optionsBuilder.invoke(channelOptionsBuilder);

    boolean singleTop = channelOptionsBuilder.singleTop;
    n0 animations = channelOptionsBuilder.animations;
    return new ChannelOptions(singleTop,
            channelOptionsBuilder.restoreState,
            channelOptionsBuilder.targetId,
            false,
            channelOptionsBuilder.saveState,
            animations.a,
            animations.b, -1, -1);
  }

  public abstract DynamiteUtils withValue(Serializable value);

  public abstract String decodeString(int start, int limit, byte[] bytes) throws InvalidProtocolBufferException;

  public abstract int encodeString(String text, byte[] bytes, int offset, int length);

  public abstract int scanBytes(int start, int limit, byte[] bytes);

  /**
   * Implemented by subclasses; runGuarded calls it and converts its non-fatal failures.
   */
  public abstract void dispatch(ResultObserver observer);

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original exception is thrown unchanged. The RuntimeException
    // return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
