/*
 * Scans an imported text file once, line by line, tracking the absolute byte offset where each
 * line starts, and turns chapter-title lines into the boundaries of BookChapterBean byte ranges.
 * Text before the first title is cut into parts of about PART_BYTES, and these parts are named
 * only after parsing ends, once the chapter count is known. readChapterContent later seeks
 * straight to a stored range and decodes only those bytes, using the same charset detection as
 * parsing. Offsets include any BOM, so a range can be used directly for seeking in the raw file.
 */
package com.prinelio.friendread.utils;

import android.support.annotation.NonNull;

import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.talriren.reader.util.IOUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Chapters of an imported TXT book. The file is cut at chapter-title lines ("第十二章 …",
 * "Chapter 3", "序章", "番外" …); each chapter keeps the byte range of its text after the title
 * line, so a chapter is read back without decoding the whole file. Text before the first title
 * becomes "前言"; a file without titles is cut into parts of about 32 KB ("第1节", "第2节" …). The
 * text is UTF-8 when it decodes as such (with or without BOM), GBK otherwise.
 */
public class LocalChapterUtils {

    /**
     * A line is a title when the whole of it is a numbered heading 第…章/节/回 etc. (Chinese, Arabic
     * or full-width numerals), one of the fixed heads, or "chapter N", followed by at most 30 more
     * characters. Example: "第十二章 归来" matches; "他在第三章里写道" does not, because matching starts at the
     * beginning of the line.
     */
    private static final Pattern CHAPTER_TITLE = Pattern.compile(
            "(第[0-9０-９零〇一二两三四五六七八九十百千万壹贰叁肆伍陆柒捌玖拾佰仟]+[章节回卷集部篇]"
                    + "|序章|序言|楔子|引子|前言|尾声|后记|番外|chapter\\s*[0-9]+).{0,30}",
            Pattern.CASE_INSENSITIVE);
    /**
     * Applied to the trimmed line on top of the pattern, so a long run of numerals plus 30
     * characters still cannot count as a title.
     */
    private static final int MAX_TITLE_LENGTH = 40;
    /** Size of the parts that untitled text is cut into. */
    private static final int PART_BYTES = 32 * 1024;
    /** Bytes read to tell UTF-8 from GBK. */
    private static final int SAMPLE_BYTES = 64 * 1024;
    /**
     * Charset here is java.nio's, because the explicit import takes precedence over the enum of
     * the same name in this package.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Splits the file into chapters numbered from 1. The beans have title, number, start and end
     * (byte offsets, end exclusive) and the file's modification time; the caller sets the book id.
     */
    public static List<BookChapterBean> parseLocalChapters(String path) throws IOException {
        File file = new File(path);
        Charset charset = detectCharset(file);
        long updateTime = file.lastModified();
        List<BookChapterBean> chapters = new ArrayList<>();
        // Holds the same bean objects as chapters, so renaming them after parsing changes the
        // returned list.
        List<BookChapterBean> untitled = new ArrayList<>();
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file), 64 * 1024);
            // With a BOM, offset starts at 3, so every stored range stays an absolute position in
            // the file.
            long offset = skipBom(in);
            String title = null;
            long bodyStart = offset;
            boolean bodyHasText = false;
            ByteArrayOutputStream line = new ByteArrayOutputStream(256);
            // Starting at 0 rather than -1 lets the outer loop run at least once.
            int b = 0;
            while (b != -1) {
                line.reset();
                long lineStart = offset;
                // The '\n' counts in offset but is not stored in line; a '\r' before it stays in
                // line, and trim removes it.
                while ((b = in.read()) != -1) {
                    offset++;
                    if (b == '\n') break;
                    line.write(b);
                }
                // A file that ends in '\n', and an empty file, produce no extra empty last line.
                if (b == -1 && line.size() == 0) break;
                // U+3000 is replaced because trim only strips characters up to U+0020, so
                // full-width indentation would otherwise stay.
                String text = new String(line.toByteArray(), charset).replace('\u3000', ' ').trim();
                if (isChapterTitle(text)) {
                    // A title closes the previous range at lineStart, so the title line belongs to
                    // no range. Blank lines alone before the first title make no chapter.
                    if (title != null || bodyHasText) {
                        add(chapters, untitled, title, bodyStart, lineStart, updateTime);
                    }
                    title = text;
                    // The new chapter's text starts after its title line; the title is kept only
                    // in the bean.
                    bodyStart = offset;
                    bodyHasText = false;
                } else {
                    bodyHasText |= !text.isEmpty();
                    if (title == null && bodyHasText && offset - bodyStart >= PART_BYTES) {
                        add(chapters, untitled, null, bodyStart, offset, updateTime);
                        bodyStart = offset;
                        bodyHasText = false;
                    }
                }
            }
            // Closes the last range at the end of the file; a title on the last line gives a
            // chapter with an empty range.
            if (title != null || bodyHasText) {
                add(chapters, untitled, title, bodyStart, offset, updateTime);
            }
        } finally {
            IOUtils.close(in);
        }
        // Example: one untitled range followed by five titled ones gives "前言"; a file with no
        // titles and one part has only one chapter, so it is named "第1节".
        boolean preface = untitled.size() == 1 && chapters.size() > 1;
        for (int i = 0; i < untitled.size(); i++) {
            untitled.get(i).setTitle(preface ? "前言" : "第" + (i + 1) + "节");
        }
        return chapters;
    }

    /**
     * Reads a chapter's text from the file by its byte range. A file that cannot be read gives an
     * empty text, so the reader shows an empty chapter instead of failing.
     */
    @NonNull
    public static BookChapterContentBean readChapterContent(@NonNull BookChapterBean chapter, String path) {
        // Stays empty if any step below throws.
        String content = "";
        RandomAccessFile file = null;
        try {
            File source = new File(path);
            // The charset is detected again from the file rather than stored with the chapter, so
            // it matches the one used when the file was parsed only while the file is unchanged.
            Charset charset = detectCharset(source);
            file = new RandomAccessFile(source, "r");
            // The end is clamped to the current length, and a negative size becomes 0, so a start
            // beyond the end reads nothing. The int cast limits one chapter to under 2 GB.
            long end = Math.min(chapter.getEnd(), file.length());
            byte[] bytes = new byte[(int) Math.max(0, end - chapter.getStart())];
            file.seek(chapter.getStart());
            file.readFully(bytes);
            content = new String(bytes, charset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(file);
        }
        // Number, book id and title come from the bean; only the text comes from the file.
        return new BookChapterContentBean(chapter.getNumber(), chapter.getBook_id(), chapter.getTitle(), content, null);
    }

    private static boolean isChapterTitle(String line) {
        // The line is already trimmed; it must be non-empty, within MAX_TITLE_LENGTH, and match
        // the pattern in full.
        return !line.isEmpty() && line.length() <= MAX_TITLE_LENGTH && CHAPTER_TITLE.matcher(line).matches();
    }

    private static void add(List<BookChapterBean> chapters, List<BookChapterBean> untitled, String title,
                            long start, long end, long updateTime) {
        // Numbers follow the order in the file and run from 1 without gaps, because every chapter
        // passes through here.
        BookChapterBean chapter = new BookChapterBean(chapters.size() + 1, title, false, null, start, end, null, updateTime);
        chapter.setCanRead(true);
        chapters.add(chapter);
        // Only ranges without a title are kept for the naming step after parsing.
        if (title == null) untitled.add(chapter);
    }

    /** Skips a UTF-8 byte order mark; returns the bytes skipped. */
    private static long skipBom(InputStream in) throws IOException {
        // The mark lets reset return to the first byte when the head is not a BOM.
        in.mark(3);
        byte[] head = new byte[3];
        int n = in.read(head);
        if (n == 3 && head[0] == (byte) 0xEF && head[1] == (byte) 0xBB && head[2] == (byte) 0xBF) {
            return 3;
        }
        // Without a BOM, the three bytes are read again as text and offsets start at 0.
        in.reset();
        return 0;
    }

    /** UTF-8 if the file starts with a BOM or its first 64 KB decode as UTF-8, else GBK. */
    private static Charset detectCharset(File file) throws IOException {
        byte[] sample = new byte[SAMPLE_BYTES];
        int length = 0;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int n;
            // read may return fewer bytes than asked, so the loop keeps filling until 64 KB or end
            // of file.
            while (length < sample.length && (n = in.read(sample, length, sample.length - length)) != -1) {
                length += n;
            }
        } finally {
            IOUtils.close(in);
        }
        if (length >= 3 && sample[0] == (byte) 0xEF && sample[1] == (byte) 0xBB && sample[2] == (byte) 0xBF) {
            return UTF_8;
        }
        // REPORT makes invalid bytes produce an error result instead of being silently replaced.
        CharsetDecoder decoder = UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        // not end of input: a character cut at the end of the sample is no error
        boolean endOfInput = length < sample.length;
        // A buffer of length chars is enough, because UTF-8 never yields more chars than bytes.
        // Pure ASCII and an empty file both count as UTF-8; Chinese GBK text almost always fails
        // here.
        boolean utf8 = !decoder.decode(ByteBuffer.wrap(sample, 0, length), CharBuffer.allocate(length), endOfInput).isError();
        return utf8 ? UTF_8 : GBK;
    }
}
