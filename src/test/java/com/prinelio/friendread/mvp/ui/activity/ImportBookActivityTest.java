/*
 * Runs the import screen under Robolectric against a TXT file written to external storage, which
 * MediaIndex reports as the only result of any media query. The first test ticks that file in the
 * local tab and adds it to the shelf. It then finds the saved book in the local database by its
 * path and opens the reader with the book's id, chapter and page extras. The second test walks the
 * folder tab from the storage root into the file's folder and deletes the ticked file. Each test
 * must set MediaIndex.txtPath before registering the provider and launching the screen, because
 * every query reads it.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.ui.fragment.LocalBookFragment;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;
import com.talriren.reader.PageView;
import com.talriren.reader.PageAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** TXT files on the device's storage: imported to the shelf and read in the reader, or deleted. */
public class ImportBookActivityTest extends AppTestBase {

    /** The system's media index: lists the one TXT file of the test. */
    public static class MediaIndex extends ContentProvider {
        /**
         * Shared by every query and set by each test before the provider is registered; a null
         * value would make query throw on new File(null).
         */
        static String txtPath;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it has no other state to prepare.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the uri, projection, selection and sort order, so every query gets the same
            // one-row cursor of path and file name. For example, a path ending in
            // Download/山间小记.txt gives the name 山间小记.txt.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{txtPath, new File(txtPath).getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The write side is never used by these tests: no type, no inserted uri, and zero rows
            // changed by delete or update.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aTxtFileIsAddedToTheShelfAndOpensInTheReader() throws Exception {
        AppStart.firstStart();
        // Home fetches the reader's ad settings.
        launch(MainActivity.class);
        // Waits on the cached config itself rather than a fixed time, so the later steps start
        // only after the fetch has landed.
        idleUntil(() -> LoginCacheUtil.getReadAdConfig() != null);
        File txt = new File(Environment.getExternalStorageDirectory(), "Download/山间小记.txt");
        // mkdirs creates the Download folder if it is missing; its result is ignored because the
        // folder may already exist.
        txt.getParentFile().mkdirs();
        // Two chapter heading lines, each followed by one body line, written as UTF-8 so the text
        // reads back unchanged.
        Files.write(txt.toPath(), "第一章 出山\n清晨的山路上雾气未散。\n第二章 入城\n城门口人来人往。\n"
                .getBytes(StandardCharsets.UTF_8));
        MediaIndex.txtPath = txt.getAbsolutePath();
        // Registers the provider under the authority media, the one MediaStore content uris use,
        // so the screen's scan reaches MediaIndex.
        Robolectric.setupContentProvider(MediaIndex.class, "media");

        ImportBookActivity importer = launch(ImportBookActivity.class);
        RecyclerView found = localTab(importer).getView().findViewById(R.id.local_book_rv_content);
        // The list fills asynchronously; exactly one row is expected because the provider always
        // returns one.
        idleUntil(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Asserting that the button is enabled after the tick separates a selection failure from
        // an import failure.
        assertTrue(importer.findViewById(R.id.file_system_btn_add_book).isEnabled());
        importer.findViewById(R.id.file_system_btn_add_book).performClick();

        // Keeps the shelf book whose local path matches; if none matches, book stays null and the
        // next assertion throws a NullPointerException.
        CollBookBean book = null;
        for (CollBookBean b : DBManger.getInstance().getCollBooks()) {
            if (txt.getAbsolutePath().equals(b.getPathLocal())) {
                book = b;
            }
        }
        // The expected name is the file name without its .txt extension, and the expected type is
        // "0".
        assertEquals("山间小记", book.getBook_name());
        assertEquals("0", book.getType());

        // Opened from the shelf as the bookshelf opens a book.
        ReaderActivity reader = launch(ReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                        .putExtra("book_id", book.getBook_id())
                        .putExtra("book_part", book.getPart_id())
                        .putExtra("book_page", book.getPart_page()));
        PageView pages = reader.findViewById(R.id.pv_read);
        // The current page can be null or a non-text page while the chapters are split, so the
        // wait requires a text page.
        idleUntil(() -> pages.getCurrentPage() != null && pages.getCurrentPage().isText());
        PageAdapter.Page page = pages.getCurrentPage();
        // Joins the page's lines so the check does not depend on where they wrap; the first body
        // line must appear.
        assertTrue(TextUtils.join("", page.getLines()).contains("清晨的山路上雾气未散"));
        // Opened again, the chapters parsed the first time fill the catalogue.
        assertEquals(2, ((RecyclerView) launch(ReaderActivity.class, reader.getIntent())
                .findViewById(R.id.read_rv_section)).getAdapter().getItemCount());
    }

    @Test
    public void aFileChosenInTheFolderTabIsDeletedFromTheStorageAfterConfirming() throws Exception {
        // Same setup as the import test, but the file sits in a Books folder so the folder tab has
        // a directory to open, and no first start is run.
        File txt = new File(Environment.getExternalStorageDirectory(), "Books/旧书.txt");
        txt.getParentFile().mkdirs();
        Files.write(txt.toPath(), "第一章\n正文\n".getBytes(StandardCharsets.UTF_8));
        MediaIndex.txtPath = txt.getAbsolutePath();
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        ImportBookActivity importer = launch(ImportBookActivity.class);
        ((ViewPager) importer.findViewById(R.id.tab_vp)).setCurrentItem(1);
        // Looked up on the activity, since findViewById searches the whole hierarchy, including
        // the selected tab's page.
        RecyclerView folders = importer.findViewById(R.id.file_category_rv_content);

        // The storage root lists the Books folder; in it, the file is ticked.
        idleUntil(() -> find(folders, "Books") != null);
        // rowOf clicks the list's direct child rather than the text view that only shows the name.
        rowOf(folders, "Books").performClick();
        idleUntil(() -> find(folders, "旧书.txt") != null);
        rowOf(folders, "旧书.txt").performClick();
        importer.findViewById(R.id.file_system_btn_delete).performClick();
        // Confirms the dialog by the text of the app's delete string.
        click(ShadowDialog.getLatestDialog(), importer.getString(R.string.delete));
        // The only check is that the file is gone from disk; nothing about the list is asserted
        // afterwards.
        idleUntil(() -> !txt.exists());
    }

    /** The list row that shows the name. */
    private static View rowOf(RecyclerView list, String name) {
        // find must return a view here, or the getParent call below throws.
        View view = find(list, name);
        // Climbs until the parent is the RecyclerView, which yields the row; the loop assumes the
        // view sits inside list.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static LocalBookFragment localTab(ImportBookActivity activity) {
        // Returns the first LocalBookFragment among the attached fragments and fails the test if
        // the tab was never created.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalBookFragment) {
                return (LocalBookFragment) f;
            }
        }
        throw new AssertionError("no local book tab");
    }
}
