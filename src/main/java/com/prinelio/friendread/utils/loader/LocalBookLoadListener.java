package com.prinelio.friendread.utils.loader;

import java.io.File;
import java.util.List;

/**
 * <p>描述：本地书籍加载监听器<br>
 */
public interface LocalBookLoadListener {
    /**
     * 当文件加载完成的回调
     *
     * @param files 文件列表
     */
    void onFilesLoaded(List<File> files);
}
