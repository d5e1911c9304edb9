/*
 * Unlike the library, which shows its own album grid, this activity shows no screen: onCreate
 * starts the system image picker once (not again after recreation), and onPicked copies each
 * returned Uri into a file, leaving out any copy that fails.
 */
package cn.bingoogolapple.photopicker.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGA PhotoPicker's BGAPhotoPickerActivity. The library's album grid is replaced by
 * the system picker (ACTION_GET_CONTENT, images): the photos picked there are copied into the
 * camera-file dir (or the cache) and returned as paths, the earlier selection first, at most
 * maxChooseCount in all; read them with getSelectedPhotos. Cancelling returns RESULT_CANCELED.
 */
public class BGAPhotoPickerActivity extends AppCompatActivity {
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    private final ActivityResultLauncher<Intent> systemPicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPicked);

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where picked photos are stored; the cache is used when null. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            // In the library a null directory turns off the grid's take-photo entry; here it only
            // changes where the copies are written.
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /**
         * The stub stores this extra but never reads it; in the library it pauses image loading
         * while the album grid scrolls.
         */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The photo paths a picker or preview returned (null without a result intent). */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxChooseCount() - selected().size() > 1);
            systemPicker.launch(pick);
        }
    }

    private int maxChooseCount() {
        return Math.max(getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1), 1);
    }

    private ArrayList<String> selected() {
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return selected == null ? new ArrayList<>() : new ArrayList<>(selected);
    }

    private void onPicked(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        if (dir == null) {
            dir = new File(getCacheDir(), "bga_photos");
        }
        ArrayList<String> photos = selected();
        ContentResolver resolver = getContentResolver();
        for (Uri uri : uris) {
            if (photos.size() >= maxChooseCount()) {
                break;
            }
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File file = new File(dir, System.currentTimeMillis() + "_" + photos.size() + "." + (extension == null ? "jpg" : extension));
            if (copy(resolver, uri, file)) {
                photos.add(file.getAbsolutePath());
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos));
        finish();
    }

    private static boolean copy(ContentResolver resolver, Uri uri, File target) {
        try {
            return FileIOUtils.writeFileFromIS(target, resolver.openInputStream(uri));
        } catch (Exception e) {
            return false;
        }
    }
}
