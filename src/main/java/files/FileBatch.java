/*
 * Holds a file array and a count, both fixed when constructed.
 */
package files;

import java.io.File;

public final class FileBatch {

    public final File[] files;
    public final int count;

   public FileBatch(File[] files, int count) {
      this.files = files;
      this.count = count;
   }
}
