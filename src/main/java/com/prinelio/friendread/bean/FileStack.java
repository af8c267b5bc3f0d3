/*
 * Implements a linked-list stack of FileSnapshot objects: push puts a snapshot on top, pop takes
 * the newest one, and count tracks how many are stored.
 */
package com.prinelio.friendread.bean;

import java.io.File;
import java.util.List;

/**
 * 文件选择器  当前文件退入下一级的时候  需要保存当前文件  文件列表
 * 当文件返回的时候 取回之前记录的文件列表以及Listview滚动位置
 */
public class FileStack {
    private int count;
    private Node node;

    public class Node {
        FileSnapshot fileSnapshot;
        Node next;

    }

    public int getSize() {
        return count;
    }

    public FileStack() {
        node = null;
        count = 0;
    }

    /**
     * Returns null on an empty stack instead of throwing, and leaves count at 0 in that case.
     */
    public FileSnapshot pop() {
        if (node == null) {
            return null;
        }
        FileSnapshot fileSnapshot = node.fileSnapshot;
        node = node.next;
        count--;
        return fileSnapshot;
    }

    /**
     * Drops null snapshots without touching count, which keeps count equal to the number of stored
     * snapshots.
     */
    public void push(FileSnapshot fileSnapshot) {
        if (fileSnapshot == null) {
            return;
        }

        Node node = new Node();
        node.fileSnapshot = fileSnapshot;
        node.next = this.node;
        this.node = node;
        count++;
    }

    public static class FileSnapshot {
        // 是当前文件路径
        public String filePath;
        // 是滚动到的位置
        public int scrollOffset;

        public List<File> files;
    }
}
