/*
 * Declares an empty activity that keeps only the platform Activity defaults.
 */
package com.elrelin.caculator.lock.files.activity.filePackage;

import android.app.Activity;

public class ImagePackageActivity extends Activity {
}
