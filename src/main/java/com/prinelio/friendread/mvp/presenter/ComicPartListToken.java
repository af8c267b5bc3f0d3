/*
 * A Gson type token for List<ComicPartContentBean>, so Gson can read a JSON array into that
 * generic list type. The ChapterCache constructor argument is not stored.
 */
package com.prinelio.friendread.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.prinelio.friendread.bean.ComicPartContentBean;

import java.util.List;

class ComicPartListToken extends TypeToken<List<ComicPartContentBean>> {
    ComicPartListToken(ComicPresenter.ChapterCache chapterCache) {
    }
}
