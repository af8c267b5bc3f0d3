package com.talriren.reader;

/**
 * Listener of the page engine: {@link PageView} calls it when the reader moves to another page or
 * into another section (chapter). ReaderPresenter implements it.
 */
public interface OnPageChangeListener {

    /**
     * The page shown changed.
     *
     * @param pageIndex index of the text page inside its section, from 0; page ads do not count
     */
    void onPageChanged(int pageIndex);

    /**
     * The page shown now belongs to another section than before, or the reader jumped to one.
     *
     * @param chapter the section id, as the adapter ({@link PageAdapter}) numbers its sections
     */
    void onChapterChanged(int chapter);
}
