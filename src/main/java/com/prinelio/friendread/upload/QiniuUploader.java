/*
 * Uploads local files to Qiniu storage and emits their public URLs. Each public method first
 * fetches a token and a URL prefix from UserApi, then flatMaps into uploads through the one
 * UploadManager owned by the lazily created singleton. A single path yields one URL; several paths
 * are uploaded concurrently and zipped into a list in the order the paths were given. Each stored
 * object is named with a random UUID, so local file names never appear in the URL.
 */
package com.prinelio.friendread.upload;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.response.QiNiuSignBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class QiniuUploader {
    private UploadManager uploadManager;

    private QiniuUploader(){
        // Uploads go to the host of the API base URL, over HTTPS when that URL is HTTPS, so the
        // SDK does not first ask Qiniu's uc.qbox.me which host to use.
        URI api = URI.create(AppConfig.apiBaseUrl());
        // getAuthority keeps any port from the base URL and drops its path.
        uploadManager = new UploadManager(new Configuration.Builder().useHttps("https".equals(api.getScheme()))
                .zone(new FixedZone(new String[]{api.getAuthority()})).build());
    }

    public static QiniuUploader getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public Observable<String> uploadFile(String filePath){
        return ArmsUtils.obtainAppComponentFromContext(TsApplication.getsInstance())
                .repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .getUploadToken().flatMap(response -> uploadToQiniu(filePath,response.data));
    }

    /**
     * One token request covers every file in the batch.
     */
    public Observable<List<String>> uploadFiles(List<String> filePaths){
        return ArmsUtils.obtainAppComponentFromContext(TsApplication.getsInstance())
                .repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .getUploadToken().flatMap(response -> uploadAllToQiniu(filePaths,response.data));
    }

    private Observable<String> uploadToQiniu(final String filePath,final QiNiuSignBean qiNiuSignBean){
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A new UUID is drawn on each subscription, so resubscribing uploads the file
                // again under a new key.
                final String key = UUID.randomUUID().toString();
                // The URL is the token response's url string with the key appended directly, so
                // any separator between them must already end that prefix.
                uploadManager.put(filePath, key, qiNiuSignBean.getToken(), (key1, info, response) -> {
                    if (info.isOK()) {
                        LogUtils.debugInfo("upload", "upload:" + info.toString());
                        emitter.onNext(qiNiuSignBean.getUrl()+key1);
                    }else{
                        // Any upload that is not OK becomes an error, and in uploadFiles that
                        // error fails the whole zipped list.
                        emitter.onError(new Exception("上传失败"));
                    }
                }, null);
            }
        });
    }

    private Observable<List<String>> uploadAllToQiniu(List<String> filePaths,QiNiuSignBean qiNiuSignBean){
        List<Observable<String>> observables = new ArrayList<>();
        for(String filePath:filePaths){
            observables.add(uploadToQiniu(filePath,qiNiuSignBean));
        }
        // zip waits for one URL from every upload and keeps the path order, so [a, b] gives [urlA,
        // urlB] whichever finishes first. An empty path list completes without emitting a list.
        return Observable.zip(observables, new Function<Object[], List<String>>() {
            @Override
            public List<String> apply(Object[] objects) throws Exception {
                List<String> list = new ArrayList<>();
                for(Object object:objects){
                    // Each element is already a String URL, so toString returns it unchanged.
                    list.add(object.toString());
                }
                return list;
            }
        });

    }

    private static class InstanceHolder {
        private final static QiniuUploader INSTANCE = new QiniuUploader();
    }
}
