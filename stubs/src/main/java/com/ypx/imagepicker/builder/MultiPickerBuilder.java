/*
 * pick and crop both go through start, which turns mimeTypes into the intent's type list and works
 * out room, the slots left after lastImageList: maxCount 9 with 3 earlier items gives 6, so
 * multi-select is allowed and at most 6 results are read. Each call registers a launcher under a
 * fresh key, and that launcher unregisters itself on its first result. readItems keeps each Uri
 * whose type passes allowed and whose path is not shielded, and copies it into the cache; a Uri
 * whose copy fails is skipped. A crop reads only one item; otherwise the earlier items are put in
 * front.
 */
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.FileIOUtils;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for ypx ImagePicker's MultiPickerBuilder. The library's own grid screen is replaced by
 * the system picker (ACTION_GET_CONTENT), started for a result through the activity's result
 * registry. Each returned item is copied into the app's cache (its path) and handed to the
 * listener; crop centre-crops the first item to the crop ratio (a circle for cropAsCircle) into
 * its cropUrl. Options that only shape the library's grid (columns, camera cell, preview, original
 * toggle, video durations, select mode) have no counterpart in the system picker and change
 * nothing.
 */
public class MultiPickerBuilder {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final IPickerPresenter presenter;
    private int maxCount = 9;
    private Set<MimeType> mimeTypes = MimeType.ofAll();
    private int cropRatioX;
    private int cropRatioY;
    private boolean cropAsCircle;
    private ArrayList<ImageItem> lastImageList;
    private ArrayList<String> shieldList;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes == null || mimeTypes.isEmpty() ? MimeType.ofAll() : EnumSet.copyOf(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... filters) {
        Set<MimeType> allowed = EnumSet.copyOf(mimeTypes);
        allowed.removeAll(Arrays.asList(filters));
        mimeTypes = allowed;
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        return this;
    }

    /** Items picked before: they come back first in the result. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> lastImageList) {
        this.lastImageList = lastImageList;
        return this;
    }

    /** Paths that may not be picked. */
    public MultiPickerBuilder setShieldList(ArrayList<String> shieldList) {
        this.shieldList = shieldList;
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        this.cropRatioX = x;
        this.cropRatioY = y;
        return this;
    }

    public MultiPickerBuilder cropAsCircle() {
        this.cropAsCircle = true;
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        start(activity, false, listener);
    }

    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        start(activity, true, listener);
    }

    private void start(Activity activity, boolean crop, OnImagePickCompleteListener listener) {
        if (!(activity instanceof ComponentActivity)) {
            presenter.tip(activity, "无法打开相册");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        List<String> types = new ArrayList<>();
        boolean onlyImages = true;
        for (MimeType type : mimeTypes) {
            types.add(type.getMimeTypeName());
            onlyImages &= type.getMimeTypeName().startsWith("image/");
        }
        intent.setType(onlyImages ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        int room = maxCount - (lastImageList == null ? 0 : lastImageList.size());
        if (!crop && room > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "ypx_image_picker_" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                        return;
                    }
                    ArrayList<ImageItem> items = readItems(activity, result.getData(), crop ? 1 : Math.max(room, 1));
                    if (items.isEmpty()) {
                        presenter.tip(activity, "无法读取所选文件");
                        return;
                    }
                    if (crop) {
                        items.get(0).setCropUrl(cropped(activity, items.get(0).getPath()));
                    } else if (lastImageList != null) {
                        items.addAll(0, lastImageList);
                    }
                    if (listener != null) {
                        listener.onImagePickComplete(items);
                    }
                });
        launcher[0].launch(intent);
    }

    private ArrayList<ImageItem> readItems(Activity activity, Intent data, int limit) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = activity.getContentResolver();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            if (items.size() >= limit) {
                break;
            }
            String mime = resolver.getType(uri);
            if (mime == null) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
            }
            if (!allowed(mime) || (shieldList != null && shieldList.contains(uri.getPath()))) {
                continue;
            }
            String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            File file = new File(new File(activity.getCacheDir(), "imagepicker"),
                    System.currentTimeMillis() + "_" + items.size() + (extension == null ? "" : "." + extension));
            if (!copy(resolver, uri, file)) {
                continue;
            }
            ImageItem item = new ImageItem();
            item.setPath(file.getAbsolutePath());
            item.setUriPath(uri.toString());
            item.mimeType = mime;
            item.setVideo(mime != null && mime.startsWith("video/"));
            items.add(item);
        }
        return items;
    }

    private boolean allowed(String mime) {
        if (mime == null) {
            return true;
        }
        for (MimeType type : MimeType.ofAll()) {
            if (type.getMimeTypeName().equalsIgnoreCase(mime)) {
                return mimeTypes.contains(type);
            }
        }
        // a type the library does not list, e.g. image/heic: taken if its kind is offered
        String kind = mime.substring(0, mime.indexOf('/') + 1);
        for (MimeType type : mimeTypes) {
            if (type.getMimeTypeName().startsWith(kind)) {
                return true;
            }
        }
        return false;
    }

    private static boolean copy(ContentResolver resolver, Uri uri, File target) {
        try {
            return FileIOUtils.writeFileFromIS(target, resolver.openInputStream(uri));
        } catch (Exception e) {
            return false;
        }
    }

    /** Centre-crops the picture to the crop ratio (or a circle); the original path if it can't. */
    private String cropped(Activity activity, String path) {
        int ratioX = cropAsCircle ? 1 : cropRatioX;
        int ratioY = cropAsCircle ? 1 : cropRatioY;
        if (ratioX <= 0 || ratioY <= 0) {
            return path;
        }
        try {
            Bitmap source = BitmapFactory.decodeFile(path);
            if (source == null || source.getWidth() == 0 || source.getHeight() == 0) {
                return path;
            }
            int width = source.getWidth();
            int height = width * ratioY / ratioX;
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = height * ratioX / ratioY;
            }
            Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            if (cropAsCircle) {
                Bitmap circle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(crop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(circle).drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
                crop = circle;
            }
            File file = new File(new File(activity.getCacheDir(), "imagepicker"), "crop_" + System.currentTimeMillis()
                    + (cropAsCircle ? ".png" : ".jpg"));
            try (OutputStream out = new FileOutputStream(file)) {
                crop.compress(cropAsCircle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (Exception | OutOfMemoryError e) {
            return path;
        }
    }
}
