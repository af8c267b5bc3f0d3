/*
 * Declares the model contract for photos. uploadImages turns picked LocalMedia items into a list
 * of Strings, and the two submit calls take image codes as Strings under a key.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface PhotoUploadModel extends IModel {

    Observable<BaseResponse> submitPhoto(String key, String value, String imgCode);

    /**
     * Takes several image codes plus a remark, unlike submitPhoto, which takes one code and a
     * value.
     */
    Observable<BaseResponse> submitPhotoList(String key,List<String> imgCodes,String remark);

    Observable<List<String>> uploadImages(List<LocalMedia> imageList);

}
