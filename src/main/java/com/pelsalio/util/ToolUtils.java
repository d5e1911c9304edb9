package com.pelsalio.util;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.wellanix.framework.log.Logger;
import com.brasalia.moyuchat.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small app-wide helpers: toasts, version codes, level names and icons, installed-app checks,
 * clipboard and gallery.
 */
public class ToolUtils {

    /**
     * Indexed by level - 1, for levels 1 to 6.
     */
    private static final String[] LEVEL_NUMBERS = {"一", "二", "三", "四", "五", "六"};

    /**
     * Both 0 and 7 give 日, so either Sunday numbering works.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六", "日"};

    /**
     * Shows a short toast over the activity; nothing when it is gone or the text is empty.
     */
    public static void showToast(Activity activity, String msg) {
        // The toast uses the application context, so a toast posted from another thread does not
        // keep the activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showToastByContext(activity.getApplicationContext(), msg);
    }

    /**
     * Shows a short toast from any context and any thread.
     */
    public static void showToastByContext(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts need a thread with a looper, so calls from other threads are posted to the main
        // one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Turns a version name into the number the build's version code uses: major * 10000 +
     * minor * 100 + patch, so "1.1.5" gives 10105 and "1.2" gives 10200. Letters around the
     * numbers ("v1.1.6", "1.1.6-beta") are ignored; an empty or unreadable name gives 0.
     */
    public static int versionToCode(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        String[] parts = version.trim().split("\\.");
        int code = 0;
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                // Strips the leading non-digits, then everything from the first non-digit on, so
                // "v1" gives "1" and "6-beta" gives "6".
                String digits = parts[i].replaceAll("^\\D+", "").replaceAll("\\D.*$", "");
                // The four-digit cap keeps parseInt and the sum inside int: at most 9999*10000 +
                // 9999*100 + 9999 = 100999899. A longer or empty minor or patch part counts as 0.
                // Parts above 99 carry into the next place, so "1.100.0" gives 20000.
                if (!digits.isEmpty() && digits.length() <= 4) {
                    part = Integer.parseInt(digits);
                } else if (i == 0) {
                    return 0;
                }
            }
            code = code * 100 + part;
        }
        return code;
    }

    /**
     * The date part of a "yyyy-MM-dd HH:mm:ss" time, e.g. "1998-05-20".
     */
    public static String getDate(String time) {
        if (time == null) {
            return "";
        }
        int space = time.indexOf(' ');
        // With no space, or a space at the very start, the whole string comes back.
        return space > 0 ? time.substring(0, space) : time;
    }

    /**
     * Badge icon of a level 1 to 6: the god set for men (sex 1), the goddess set otherwise; null
     * (no image) for other levels.
     */
    public static Integer getGodLevelImg(int level, int sex) {
        int[] god = {R.mipmap.god_1, R.mipmap.god_2, R.mipmap.god_3, R.mipmap.god_4, R.mipmap.god_5, R.mipmap.god_6};
        int[] goddess = {R.mipmap.goddess_1, R.mipmap.goddess_2, R.mipmap.goddess_3,
                R.mipmap.goddess_4, R.mipmap.goddess_5, R.mipmap.goddess_6};
        if (level < 1 || level > 6) {
            return null;
        }
        return sex == 1 ? god[level - 1] : goddess[level - 1];
    }

    /**
     * Name of a level 1 to 6, e.g. "三级男神" for sex 1 and "三级女神" otherwise.
     */
    public static String getGodLevelName(int level, int sex) {
        String kind = sex == 1 ? "男神" : "女神";
        if (level < 1 || level > 6) {
            // An out-of-range level gives just the kind, e.g. level 0 with sex 2 gives "女神".
            return kind;
        }
        return LEVEL_NUMBERS[level - 1] + "级" + kind;
    }

    /**
     * Day of the week as written after "每周": 1 to 6 give 一 to 六, 7 (or 0) gives 日; other
     * numbers are written in digits.
     */
    public static String numberToCharacters(int number) {
        if (number < 0 || number >= WEEK_DAYS.length) {
            return String.valueOf(number);
        }
        return WEEK_DAYS[number];
    }

    /**
     * Name of the process with this id, or null if it cannot be read.
     */
    public static String getProcessName(int pid) {
        // Application.getProcessName exists only from API 28 and only names this process. Other
        // processes are read from /proc, where the arguments are split by NUL and the first one is
        // the name. Any read error gives null.
        if (pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try {
            byte[] cmdline = Files.readAllBytes(new File("/proc/" + pid + "/cmdline").toPath());
            String name = new String(cmdline, StandardCharsets.UTF_8);
            int end = name.indexOf('\0');
            return (end >= 0 ? name.substring(0, end) : name).trim();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAliPayInstalled(Activity activity) {
        return isInstalled(activity, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Activity activity) {
        return isInstalled(activity, "com.tencent.mm");
    }

    /**
     * From Android 11 this lookup sees only the packages the app declares it queries; the others
     * read as not installed.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Copies a saved image into the phone's gallery (Pictures), so it shows in the album.
     */
    public static void savePhoto(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // The MIME type is always JPEG, whatever the file holds.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android Q; before that, MediaStore picks the folder
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            Logger.e("savePhoto", e);
        }
    }
}
