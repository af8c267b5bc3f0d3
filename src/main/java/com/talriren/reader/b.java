package com.talriren.reader;

/**
 * Listener of the page engine: {@link PageView} calls it when the reader moves to another page or
 * into another section (chapter). The short names are the ones the app code implements
 * (ReaderPresenter).
 */
public interface b {

    /**
     * The page shown changed.
     *
     * @param pageIndex index of the text page inside its section, from 0; page ads do not count
     */
    void a(int pageIndex);

    /**
     * The page shown now belongs to another section than before, or the reader jumped to one.
     *
     * @param chapter the section id, as the adapter ({@link f_2}) numbers its sections
     */
    void b(int chapter);
}
