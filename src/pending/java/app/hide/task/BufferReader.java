/*
 * Reads from a ByteBuffer and reports the outcome as a ReadResult.
 */
package app.hide.task;

import java.nio.ByteBuffer;

public interface BufferReader {
    ReadResult read(ByteBuffer buffer);
}
