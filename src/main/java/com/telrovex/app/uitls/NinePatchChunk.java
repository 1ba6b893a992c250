package com.telrovex.app.uitls;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the padding of a compiled nine-patch chunk (Bitmap.getNinePatchChunk()). The chunk is
 * Android's Res_png_9patch in native byte order: wasDeserialized, numXDivs, numYDivs, numColors
 * (one byte each), xDivs and yDivs offsets (int each), paddingLeft, paddingRight, paddingTop,
 * paddingBottom (int each); only the padding is read.
 */
public class NinePatchChunk {

    public final Rect mPaddings = new Rect();

    /**
     * Returns null when the data is not a nine-patch chunk (first byte 0).
     */
    public static NinePatchChunk deserialize(byte[] data) {
        // Native order, as the system wrote the chunk. A fixed order would misread the paddings on
        // some devices.
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        // Data shorter than the 28 bytes read here throws BufferUnderflowException.
        if (buf.get() == 0) {
            return null;
        }
        NinePatchChunk chunk = new NinePatchChunk();
        // Skips the three count bytes and the two offset ints, so the buffer stands at paddingLeft
        // (byte 12).
        buf.get();
        buf.get();
        buf.get();
        buf.getInt();
        buf.getInt();
        chunk.mPaddings.left = buf.getInt();
        chunk.mPaddings.right = buf.getInt();
        chunk.mPaddings.top = buf.getInt();
        chunk.mPaddings.bottom = buf.getInt();
        return chunk;
    }
}
