/*
 * Uploads call audio files and bitmap snapshots to Huawei OBS object storage and returns their
 * URLs. uploadAudio and uploadVideoSnapshot each build a random object key and call uploadFile
 * with a fixed endpoint and the bucket from Constants. The returned URL then passes through
 * dealVisitUrl. uploadFile creates and closes its own ObsClient on every call, so no client state
 * is shared. The public wrappers log failures and return null instead of throwing.
 */
package com.pelsalio.util.obs;

import android.graphics.Bitmap;

import com.wellanix.framework.log.Logger;
import com.pelsalio.constant.Constants;
import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.model.ObjectMetadata;
import com.obs.services.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class ObsUtil {

    public static String VIDEO = "video";

    public static final String PICTURE = "picture";

    public static final String AUDIO = "audio";


    /**
     * Timeouts are in milliseconds: 30 s for the socket and 10 s for connecting. fileSize becomes
     * the declared content length. Any failure is logged and rethrown as a new Exception with only
     * a fixed message, with no cause attached.
     */
    public static String uploadFile(String ak, String sk, String endPoint, String bucket, String objectKey, InputStream inputStream, Long fileSize) throws Exception {

        ObsConfiguration configuration = new ObsConfiguration();
        configuration.setSocketTimeout(30000);
        configuration.setConnectionTimeout(10000);
        configuration.setEndPoint(endPoint);

        ObsClient obsClient = new ObsClient(ak, sk, configuration);

        try {
            ObjectMetadata metadata = new ObjectMetadata();

            metadata.setContentLength(fileSize);
            PutObjectResult putObjectResult = obsClient.putObject(bucket, objectKey, inputStream, metadata);
            Logger.i("uploadFile  result {}\"", putObjectResult.toString());
            return putObjectResult.getObjectUrl();
        } catch (Exception e) {
            Logger.e("uploadFile  result {}\"", e.toString());
            throw new Exception("上传文件到obs出错");
        } finally {
            // The caller's stream is closed here, so it cannot be reused after the call. The
            // client is closed right after the stream, inside the same null check.
            if (inputStream != null) {
                try {
                    inputStream.close();
                    obsClient.close();
                } catch (IOException e) {
                    Logger.e("  result {}\"", e.toString());
                }
            }
        }
    }

    public static String uploadAudio(String filePath) {

        try {

            InputStream inputStream = new FileInputStream(filePath);
            // available() on the freshly opened FileInputStream is taken as the file length for
            // the upload's content length.
            int fileSize = inputStream.available();
            StringBuffer key = new StringBuffer();
            // A UUID with its dashes removed gives 32 hex characters, yielding names like
            // "moyu-call-audio-<32 hex>.aac" that differ on each upload.
            key.append("moyu-call-audio-").append(UUID.randomUUID().toString().replaceAll("-", "")).append(".aac");


            String oosUrl = uploadFile("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", "obs.cn-east-2.myhuaweicloud.com", Constants.obsBucketPoint,
                    key.toString(), inputStream, Long.valueOf(fileSize));

            return dealVisitUrl(oosUrl);
        } catch (Exception e) {
            Logger.e("getSig", e.getMessage());
            return null;
        }
    }

    public static String uploadVideoSnapshot(Bitmap bitmap) {
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect. The content length is
            // the buffer size, which equals the byte array passed on.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            int count = baos.size();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());

            StringBuffer key = new StringBuffer();
            key.append("moyu-video-snapshot-").append(UUID.randomUUID().toString().replaceAll("-", "")).append(".png");

            String oosUrl = uploadFile("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", "obs.cn-east-2.myhuaweicloud.com", Constants.obsBucketPoint,
                    key.toString(), inputStream, Long.valueOf(count));

            return dealVisitUrl(oosUrl);
        } catch (Exception e) {
            Logger.e("  result {}\"", e.getMessage());
            return null;
        }
    }


    private static String dealVisitUrl(String oosUrl) {

        if (oosUrl.contains(":443") && oosUrl.startsWith("http:")) {
            return oosUrl.replace("http", "https");
        }


        return oosUrl;


    }


}
