/*
 * Loads images into ImageViews through Glide, either as still bitmaps or in Glide's default way,
 * and can crop them to a centred circle. The lazily created singleton holds no state, so the
 * instance only groups the calls. CircleTransform takes the largest centred square of the source
 * and draws it through a shader as a filled circle. It draws onto a square bitmap taken from
 * Glide's pool when one is free. It reports a fixed id under which Glide caches its results.
 */
package com.android.ningshao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 图片加载工具类
 */
public class GlideUtils {

    /**
     * 按静态图片加载
     */
    public static final int LOAD_BITMAP = 0;

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile GlideUtils mInstance;

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        if (mInstance == null) {
            synchronized (GlideUtils.class) {
                if (mInstance == null) {
                    mInstance = new GlideUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 加载图片
     *
     * @param placeholder 占位图，0 表示没有
     * @param error       加载失败时的图片
     * @param type        LOAD_BITMAP 按静态图片加载，其它值按 Glide 默认方式加载（动图会播放）
     */
    public void LoadContextBitmap(Context context, String url, ImageView imageView,
                                  int placeholder, int error, int type) {
        if (type == LOAD_BITMAP) {
            Glide.with(context).load(url).asBitmap()
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        } else {
            Glide.with(context).load(url)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }
    }

    /**
     * 加载圆形图片，失败时也显示占位图
     */
    public void LoadContextCircleBitmap(Context context, String url, ImageView imageView, int placeholder) {
        // The circle crop runs on the decoded bitmap before it reaches the view.
        Glide.with(context).load(url).asBitmap()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 把图片裁成居中的圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Side of the largest square that fits, e.g. a 300x200 source gives 200.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // Offsets that centre the square: for 300x200, x = 50 and y = 0.
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;

            // Reuses a pooled bitmap of the right size and config when one exists, and allocates
            // otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            // A pooled bitmap may hold old pixels.
            result.eraseColor(0);

            // CLAMP would only matter outside the source edge, which the circle never reaches.
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifts the source left and up by the offsets, so the square's corner lands at the
            // origin; with x = 50 the shader reads source columns 50 to 249.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);

            // The circle is centred in the square and touches its edges, e.g. radius 100 for side
            // 200. Pixels outside it stay transparent from the erase.
            float radius = size / 2f;
            new Canvas(result).drawCircle(radius, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Fixed cache key. If the drawing changes but this string does not, Glide may keep
            // serving circles cached under the old key.
            return "com.android.ningshao.util.GlideUtils.CircleTransform";
        }
    }
}
