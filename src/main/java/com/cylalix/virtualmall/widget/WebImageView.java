/*
 * Shows a remote image by url in an ImageView. It checks the ImageUtils memory cache first, then
 * the ImageManager file cache, and otherwise downloads on a background thread. Downloaded bytes
 * are decoded, written to the cache file, and posted through a Handler. The shared url field lets
 * the Handler drop results for urls the view no longer shows. Two overloads hand loading to
 * Universal Image Loader instead. The scale, filter and size fields are only stored and returned
 * here.
 */
package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.core.R;
import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class WebImageView extends ImageView {
	static int sMax_SIZE = 20480;

	// 默认图片
	private Drawable defaultDrawable;
	private int sHeight;
	private int sWidth;
	private boolean isFilter;
	private boolean isScale;
	private float scale;
    protected int vWidth, vHeight;
    ImageManager imageManager;
    ImageUtils imageUtils;
    protected ImageLoader imageLoader;
    /** The url last given to setURLAsync: a download of another url is not shown. */
    private String url;


	public WebImageView(Context context) {
		this(context, null);
	}

	public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
		// Index 0 of the WebImageView styleable is read as the default drawable. The array is
		// recycled right after that one read.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.WebImageView);
		defaultDrawable = a.getDrawable(0);
        a.recycle();
        // The memory cache, the file cache manager and the image loader are all singletons, so
        // every instance shares them.
        imageUtils = ImageUtils.getInstance();
        imageManager = ImageManager.getInstance();
        imageLoader = ImageLoader.getInstance();
	}

    /**
     * Each call starts its own thread, even for the same url. The whole body is buffered, decoded,
     * written to the cache file if it is an image, posted to the view (shown if the view still
     * shows that url) and added to the memory cache. Any exception is printed and dropped, so the
     * view keeps its current image.
     */
    private void downloadImage(final String url){
        new Thread() {
            @Override
            public void run() {
                InputStream stream = null;
                Bitmap bitmap = null ;
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpGet get = new HttpGet(url);
                    HttpResponse response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    // Wrapping the entity this way reads the whole body into memory first. That
                    // keeps the content readable after the connection manager is shut down on the
                    // next line.
                    BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(
                            entity);
                    client.getConnectionManager().shutdown();
                    stream = bufHttpEntity.getContent();
                    // A missing body is turned into an exception so that the outer catch drops the
                    // whole download.
                    if (stream == null) {
                        throw new RuntimeException("stream is null");
                    }
                    byte[]tmpByte = null;
                    // An OutOfMemoryError while reading or decoding leaves bitmap null, so no file
                    // is written and the Handler shows nothing.
                    try {
                        tmpByte = readStream(stream);
                        if(tmpByte != null){
                            bitmap = BitmapFactory.decodeByteArray(tmpByte,
                                    0,tmpByte.length);
                        }
                    }catch (OutOfMemoryError e){
                        e.printStackTrace();
                    }

                    stream.close();
                    if (bitmap != null) {
                        // If the cache file cannot be opened, the exception reaches the outer
                        // catch. The message is then never sent and the image is not shown. The
                        // finally block closes the file even when the write fails.
                        OutputStream os = new FileOutputStream(imageManager.getImageCacheFile(url));
                        try {
                            os.write(tmpByte);
                        } finally {
                            os.close();
                        }
                    }
                    // The bitmap is posted to the handler because setImageBitmap must run on the
                    // UI thread. A null bitmap is ignored there, and so is one of another url.
                    Message msg = handler.obtainMessage(0, bitmap);
                    // The url travels with the message so that handleMessage can compare it with
                    // the view's current url field.
                    msg.getData().putString("url", url);

                    handler.sendMessage(msg);
                    // The memory cache is filled on the download thread, after the message is
                    // queued.
                    imageUtils.addCache(url, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Created without a Looper argument, the Handler binds to the looper of the thread that
     * constructs the view. So setImageBitmap runs on that thread, normally the UI thread.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message message) {
            Bitmap bitmap = (Bitmap) message.obj;
            if (bitmap != null && TextUtils.equals(url, message.getData().getString("url"))) {
                setImageBitmap(bitmap);
            }
        }
    };

    /**
     * Convert Drawable to Bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A null drawable gives null. A BitmapDrawable gives its own bitmap object rather than a
        // new one.
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Other drawables are drawn into a new bitmap at their intrinsic size. ARGB_8888
                // keeps alpha when the drawable is not opaque, and RGB_565 is used when it is
                // opaque. createBitmap throws if either intrinsic size is not positive.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ?
                                Bitmap.Config.ARGB_8888:
                                Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
        }
        return bitmap;
    }

    /**
     *
     * 读取方法
     *
     * @param inStream
     *
     * @return
     * @throws IOException
     *
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        // ByteArrayOutputStream内声明了一个byte数组作为缓冲区,并且他会随着数据量的大小自动增长，不用担心会不够用而溢出。
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        // Reads 1024-byte chunks until read returns −1, so the returned array holds the whole
        // stream.
        byte[] buffer = new byte[1024];

        int len = -1;

        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        // The caller's input stream is closed here as well.
        inStream.close();
        return outStream.toByteArray();

    }

    public float getScale() {
        return scale;
    }

    public int getsHeight() {
        return sHeight;
    }

	public boolean isFilter() {
		return isFilter;
	}

	public boolean isScale() {
		return isScale;
	}

    public void setDefautDrawable(Drawable drawable) {
        defaultDrawable = drawable;
    }

	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}

    /**
     * The float overload stores the scale value, while setScale(boolean) sets the isScale flag.
     * The argument type picks which one runs.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

	public void setScale(boolean isScale) {
		this.isScale = isScale;
	}

	/**
	 * A memory-cache hit is shown at once. On a miss the two-argument overload runs with loadAsync
	 * true, and it checks the memory cache again before the file cache.
	 */
	public void setURLAsync(String url) {
		this.url = url;
		Bitmap b = imageUtils.getBitmap(url);
		if (b != null) {
			setImageBitmap(b);
		} else {
			setURLAsync(url, true);
		}

	}

	public void setURLAsync(String url, boolean loadAsync) {
		// url is recorded even when it is empty or loadAsync is false. In those cases nothing else
		// happens, the current image stays, and any pending download for an earlier url will not
		// be shown.
		this.url = url;
		if (!TextUtils.isEmpty(url) && loadAsync) {
            Bitmap bitmap1 = null;
            Bitmap bitmap = imageUtils.getBitmap(url);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            } else {
                // 从文件缓存里加载
                if (imageManager.isImageCached(url)) {
                    File imageCacheFile = imageManager.getImageCacheFile(url);
                    // A null cache file ends the lookup: nothing is shown and no download starts.
                    if (imageCacheFile != null) {
                        try {
                            bitmap1 = BitmapFactory.decodeFile(imageCacheFile.getPath());
                            // A file that decodes is also put into the memory cache, so the next
                            // call for this url is served from memory.
                            if (bitmap1 != null) {
                                imageUtils.addCache(url, bitmap1);
                                setImageBitmap(bitmap1);
                            } else {
                                // A cached file that does not decode triggers a new download. On
                                // success that download overwrites the file.
                                downloadImage(url);// 下载原图
                            }
                        } catch (OutOfMemoryError e) {
                            if (bitmap1 != null) {
                                bitmap1.recycle();
                            }
                        }
                    }
                } else {
                    try {
                        // downloadImage only starts a thread, so errors during the download happen
                        // on that thread and are handled there.
                        downloadImage(url);
                    } catch (OutOfMemoryError e) {
                        if (bitmap1 != null) {
                            bitmap1.recycle();
                        }
                    }
                }
            }
        }

    }

    public void setURLDisplayAsync(String url, DisplayImageOptions options) {
        // This overload does not change the url field and does not use the caches that setURLAsync
        // relies on.
        imageLoader.displayImage(url, this, options);
    }

    /**
     * Loads through Universal Image Loader; the listener receives this view.
     */
    public void setURLAsync(String url, ImageLoadingListener listener) {
        imageLoader.displayImage(url, this, listener);
    }

	public void setsHeight(int sHeight) {
		this.sHeight = sHeight;
	}

	public void setsWidth(int sWidth) {
		this.sWidth = sWidth;
	}

}
