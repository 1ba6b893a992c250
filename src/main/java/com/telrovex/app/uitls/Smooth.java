/*
 * Scales a bitmap to a target size in one of three ways: Android's unfiltered createScaledBitmap,
 * a box average of the source pixels under each target pixel, or a separable Lanczos filter run
 * along rows and then along columns. The box and Lanczos paths read the source into an ARGB int
 * array, work on each channel separately and build a new ARGB_8888 bitmap from the result.
 */
package com.telrovex.app.uitls;

import android.graphics.Bitmap;

/**
 * Rescales a bitmap for printing. Print picks the algorithm by index from Algo.values() (the
 * index is SharePreUtil.scaleAlgo, which Print sets to 0) or Lanczos with its window size.
 */
public class Smooth {

    public enum Algo {
        /** Each target pixel takes the nearest source pixel. */
        NEAREST_NEIGHBOR,
        /** Each target pixel averages the source pixels it covers. */
        BOX
    }

    public enum AlgoParametrized1 {
        /** Lanczos resampling; the parameter is the window size a. */
        LANCZOS
    }

    public static Bitmap rescale(Bitmap src, int dstWidth, int dstHeight, Algo algo) {
        switch (algo) {
            case BOX:
                return box(src, dstWidth, dstHeight);
            case NEAREST_NEIGHBOR:
            default:
                // createScaledBitmap with filter false takes the nearest source pixel.
                return Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
        }
    }

    public static Bitmap rescale(Bitmap src, int dstWidth, int dstHeight, AlgoParametrized1 algo, int param) {
        // The window size is raised to at least 1; LANCZOS is the enum's only value, so the algo
        // argument picks nothing.
        return lanczos(src, dstWidth, dstHeight, Math.max(1, param));
    }

    private static Bitmap box(Bitmap src, int dw, int dh) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int[] in = new int[sw * sh];
        src.getPixels(in, 0, sw, 0, 0, sw, sh);
        int[] out = new int[dw * dh];
        for (int y = 0; y < dh; y++) {
            // When shrinking sh 6 to dh 3, target row 1 covers source rows 2 and 3; when enlarging
            // sh 3 to dh 6, row 1 gets y0 0 and y1 max(1, 1) = 1, the single row 0.
            int y0 = y * sh / dh;
            int y1 = Math.max(y0 + 1, (y + 1) * sh / dh);
            for (int x = 0; x < dw; x++) {
                int x0 = x * sw / dw;
                int x1 = Math.max(x0 + 1, (x + 1) * sw / dw);
                long a = 0, r = 0, g = 0, b = 0;
                int n = 0;
                for (int sy = y0; sy < y1; sy++) {
                    for (int sx = x0; sx < x1; sx++) {
                        int c = in[sy * sw + sx];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                // Each channel is averaged with integer division and packed back; n is at least 1
                // because each range holds one or more pixels.
                out[y * dw + x] = (int) ((a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n));
            }
        }
        return Bitmap.createBitmap(out, dw, dh, Bitmap.Config.ARGB_8888);
    }

    /**
     * Normalized sinc, sin(pi x)/(pi x), with its limit 1 at 0.
     */
    private static double sinc(double x) {
        if (x == 0) {
            return 1;
        }
        x *= Math.PI;
        return Math.sin(x) / x;
    }

    private static int[] lanczosPass(int[] in, int sw, int sh, int dw, boolean horizontal, int a) {
        int srcLen = horizontal ? sw : sh;
        int lines = horizontal ? sh : sw;
        int[] out = new int[horizontal ? dw * sh : sw * dw];
        // ratio is source pixels per target pixel. When shrinking (ratio above 1) the window
        // widens by ratio so that every covered source pixel contributes; when enlarging it stays
        // a pixels each side.
        double ratio = (double) srcLen / dw;
        double support = a * Math.max(1, ratio);
        for (int i = 0; i < dw; i++) {
            // Maps the centre of target pixel i into source coordinates: srcLen 4 and dw 2 give
            // ratio 2, so the centre is 0.5 for i 0 and 2.5 for i 1.
            double center = (i + 0.5) * ratio - 0.5;
            int from = (int) Math.floor(center - support);
            int to = (int) Math.ceil(center + support);
            for (int line = 0; line < lines; line++) {
                double sa = 0, sr = 0, sg = 0, sb = 0, wsum = 0;
                for (int s = from; s <= to; s++) {
                    // Taps past an edge reuse the edge pixel, but their weight still uses the
                    // unclamped distance.
                    int si = Math.min(srcLen - 1, Math.max(0, s));
                    // Measured in target spacing when shrinking; taps at distance a or more are
                    // skipped.
                    double d = (s - center) / Math.max(1, ratio);
                    if (Math.abs(d) >= a) {
                        continue;
                    }
                    double w = sinc(d) * sinc(d / a);
                    int c = horizontal ? in[line * sw + si] : in[si * sw + line];
                    sa += w * (c >>> 24);
                    sr += w * ((c >> 16) & 0xFF);
                    sg += w * ((c >> 8) & 0xFF);
                    sb += w * (c & 0xFF);
                    wsum += w;
                }
                // When every tap was skipped the sums are all 0, and this division guard makes the
                // pixel transparent black.
                if (wsum == 0) {
                    wsum = 1;
                }
                // Negative Lanczos lobes can push the sums outside 0..255, so each channel is
                // rounded and capped to that range.
                int pa = clamp(sa / wsum), pr = clamp(sr / wsum), pg = clamp(sg / wsum), pb = clamp(sb / wsum);
                int c = pa << 24 | pr << 16 | pg << 8 | pb;
                if (horizontal) {
                    out[line * dw + i] = c;
                } else {
                    out[i * sw + line] = c;
                }
            }
        }
        return out;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    private static Bitmap lanczos(Bitmap src, int dw, int dh, int a) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int[] in = new int[sw * sh];
        src.getPixels(in, 0, sw, 0, 0, sw, sh);
        // Rows are first resized to dw by sh, then the columns of that result to dh, giving dw by
        // dh.
        int[] h = lanczosPass(in, sw, sh, dw, true, a);
        int[] v = lanczosPass(h, dw, sh, dh, false, a);
        return Bitmap.createBitmap(v, dw, dh, Bitmap.Config.ARGB_8888);
    }
}
