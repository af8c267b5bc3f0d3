/*
 * Represents one notice message (id, read flag, tag, title, content, creation time and numeric
 * type) as an item in a multi-type list of the BaseRecyclerViewAdapterHelper library.
 */
package com.prinelio.friendread.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseNoticeMessageBean implements MultiItemEntity {
    private String id;
    /**
     * The read flag is held as a String, not as a boolean.
     */
    private String is_read;
    private String msg_tag;

    private String msg_title;
    private String msg_content;
    private String create_time;
    private int msg_type;

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getIs_read() {
        return is_read;
    }

    @Override
    public int getItemType() {
        return msg_type;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getMsg_tag() {
        return msg_tag;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public void setMsg_tag(String msg_tag) {
        this.msg_tag = msg_tag;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * Always returns false here, so no notice is treated as VIP.
     */
    public boolean isVip(){
        return false;
    }
}
