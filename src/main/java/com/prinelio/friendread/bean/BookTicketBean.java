/*
 * Holds a coupon value and its end time as strings.
 */
package com.prinelio.friendread.bean;

public class BookTicketBean {
    private String book_coupon;
    private String endTime;

    public String getBook_coupon() {
        return book_coupon;
    }

    public void setBook_coupon(String book_coupon) {
        this.book_coupon = book_coupon;
    }

    /**
     * The field endTime is exposed as getEnd_time and setEnd_time.
     */
    public String getEnd_time() {
        return endTime;
    }

    public void setEnd_time(String endTime) {
        this.endTime = endTime;
    }
}
